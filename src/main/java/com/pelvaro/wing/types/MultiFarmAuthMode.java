package com.pelvaro.wing.types;

/**
 * The ways a user is authenticated when several farms are configured.
 */
public enum MultiFarmAuthMode {
    FIRST_FARM,
    EVERY_FARM
}
