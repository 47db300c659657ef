package com.pelvaro.wing;

/**
 * This interface represents a requester of identity information.
 */
public interface IdentityInfoRequester {
}
