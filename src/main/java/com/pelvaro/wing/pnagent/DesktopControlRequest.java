package com.pelvaro.wing.pnagent;

import com.pelvaro.wing.AccessTokenException;
import com.pelvaro.wing.NoSuchResourceException;
import com.pelvaro.wing.ResourceUnavailableException;
import com.pelvaro.wing.ResourceUseException;
import com.pelvaro.wing.webpn.ResourceInfo;

/**
 * This interface represents a request to control a desktop resource.
 */
public interface DesktopControlRequest extends Request {

    /**
     * Returns the resource targeted by this request.
     *
     * @return Information about the targeted resource.
     * @throws NoSuchResourceException No such resource exists.
     * @throws ResourceUnavailableException Service on which the resource resides is not available.
     * @throws AccessTokenException User credentials are invalid or lacking.
     */
    ResourceInfo getTarget() throws
            NoSuchResourceException,
            ResourceUnavailableException,
            AccessTokenException;

    /**
     * Returns the response to this request in string format.
     *
     * @return The response to this request in string format.
     * @throws AccessTokenException User credentials are invalid or lacking.
     * @throws ResourceUseException The resource could not be used.
     * @throws NoSuchResourceException No such resource exists.
     */
    String getResponse() throws
            AccessTokenException,
            ResourceUseException,
            NoSuchResourceException;

}
