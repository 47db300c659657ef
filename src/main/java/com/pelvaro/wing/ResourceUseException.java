package com.pelvaro.wing;

/**
 * Thrown when a resource could not be used.
 */
public class ResourceUseException extends Exception {

    public ResourceUseException(String message) {
        super(message);
    }
}
