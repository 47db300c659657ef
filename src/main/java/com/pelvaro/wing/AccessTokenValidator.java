package com.pelvaro.wing;

import com.pelvaro.authentication.tokens.AccessToken;

/**
 * This interface represents the validation of access tokens.
 */
public interface AccessTokenValidator {

    /**
     * Validates the access token, throwing AccessTokenException when it is invalid.
     */
    void validate(AccessToken token) throws AccessTokenException;
}
