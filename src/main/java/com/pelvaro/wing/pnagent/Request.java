package com.pelvaro.wing.pnagent;

/**
 * This interface represents a request of a PNAgent client.
 */
public interface Request {
}
