package com.pelvaro.wing.pnagent;

/**
 * Thrown when the content of a request is malformed.
 */
public class InvalidProtocolException extends Exception {

    public InvalidProtocolException(String message) {
        super(message);
    }
}
