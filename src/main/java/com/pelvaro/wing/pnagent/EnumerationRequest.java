package com.pelvaro.wing.pnagent;

import com.pelvaro.authentication.tokens.AccessToken;
import com.pelvaro.wing.AccessTokenException;
import com.pelvaro.wing.ResourceUnavailableException;
import com.pelvaro.wing.webpn.ResourceInfo;

/**
 * This interface represents the receipt and examination of a request for a list of all resources
 * available to the user.
 *
 * @see com.pelvaro.wing.pnagent.PNAgentService#parseEnumerationRequest
 */
public interface EnumerationRequest extends Request {

    /**
     * Returns all resources available to the user.
     *
     * @return Returns the list of resources.
     * @throws AccessTokenException User credentials are invalid or lacking.
     * @throws ResourceUnavailableException The resources could not be obtained.
     */
    ResourceInfo[] getAllResources() throws AccessTokenException, ResourceUnavailableException;

    /**
     * Returns the AccessToken associated with this EnumerationRequest.
     */
    AccessToken getAccessToken();
}
