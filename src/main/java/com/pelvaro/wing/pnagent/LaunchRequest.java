package com.pelvaro.wing.pnagent;

/**
 * This interface represents a request to launch a resource.
 */
public interface LaunchRequest extends Request {
}
