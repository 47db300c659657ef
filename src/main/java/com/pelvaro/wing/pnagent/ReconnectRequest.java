package com.pelvaro.wing.pnagent;

import com.pelvaro.authentication.tokens.AccessToken;
import com.pelvaro.wing.AccessTokenException;
import com.pelvaro.wing.ResourceUnavailableException;
import com.pelvaro.wing.webpn.SessionInfo;

/**
 * This interface represents the receipt and examination of a request for a list
 * of reconnectable sessions owned by the user.
 *
 * @see PNAgentService#parseReconnectRequest
 */
public interface ReconnectRequest extends Request {

    /**
     * Indicates whether this request should include active sessions in addition to disconnected sessions.
     *
     * @return <tt>true</tt> if this request should include active sessions in addition
     *         to disconnected sessions, <tt>false</tt> otherwise.
     */
    boolean getIncludeActiveSessions();

    /**
     * Sets whether this request should include active sessions in addition to disconnected sessions.
     *
     * @param includeActiveSessions <tt>true</tt> to indicate that this request should include active sessions
     *                              in addition to disconnected sessions, <tt>false</tt> otherwise.
     */
    void setIncludeActiveSessions(boolean includeActiveSessions);

    /**
     * Returns the reconnectable sessions owned by the user.
     *
     * @return Returns the list of sessions. Each {@link com.pelvaro.wing.webpn.SessionInfo} entry in the array represents
     *         a single session.
     * @throws AccessTokenException User credentials are invalid or lacking.
     * @throws ResourceUnavailableException The sessions could not be obtained.
     */
     SessionInfo[] getReconnectableSessions() throws
            AccessTokenException,
            ResourceUnavailableException;

    /**
     * Returns the AccessToken associated with this ReconnectRequest.
     */
    AccessToken getAccessToken();
}
