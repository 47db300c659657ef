package com.pelvaro.wing;

/**
 * Thrown when the service on which a resource resides is not available.
 */
public class ResourceUnavailableException extends Exception {

    public ResourceUnavailableException(String message) {
        super(message);
    }
}
