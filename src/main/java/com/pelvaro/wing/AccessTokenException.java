package com.pelvaro.wing;

/**
 * Thrown when user credentials are invalid or lacking.
 */
public class AccessTokenException extends Exception {

    public AccessTokenException(String message) {
        super(message);
    }
}
