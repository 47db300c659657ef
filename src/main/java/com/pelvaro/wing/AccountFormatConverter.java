package com.pelvaro.wing;

/**
 * This interface represents the conversion of account string formats.
 */
public interface AccountFormatConverter {
}
