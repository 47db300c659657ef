package com.pelvaro.authentication.tokens;

/**
 * The credentials of a user.
 */
public record AccessToken(String user, String password) {
}
