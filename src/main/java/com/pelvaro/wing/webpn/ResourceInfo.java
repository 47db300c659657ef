package com.pelvaro.wing.webpn;

/**
 * A resource published to a user: a desktop, or else an application.
 */
public record ResourceInfo(String name, boolean desktop) {
}
