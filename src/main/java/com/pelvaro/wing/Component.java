package com.pelvaro.wing;

import com.pelvaro.authentication.tokens.AccessToken;
import com.pelvaro.wing.webpn.ResourceInfo;
import com.pelvaro.wing.webpn.SessionInfo;

/**
 * This interface represents the engine through which a service reaches the farms.
 */
public interface Component {

    /**
     * Returns the resources published to the user.
     */
    ResourceInfo[] getResources(AccessToken token) throws AccessTokenException, ResourceUnavailableException;

    /**
     * Returns the user's sessions, active and disconnected.
     */
    SessionInfo[] getSessions(AccessToken token) throws AccessTokenException, ResourceUnavailableException;

    /**
     * Restarts one of the user's desktops.
     */
    void control(AccessToken token, ResourceInfo desktop) throws AccessTokenException, ResourceUseException;
}
