package com.pelvaro.wing.webpn;

/**
 * A session of a user on a resource: active, or else disconnected.
 */
public record SessionInfo(String resourceName, boolean active) {
}
