package com.pelvaro.wing;

/**
 * Thrown when no such resource exists.
 */
public class NoSuchResourceException extends Exception {

    public NoSuchResourceException(String message) {
        super(message);
    }
}
