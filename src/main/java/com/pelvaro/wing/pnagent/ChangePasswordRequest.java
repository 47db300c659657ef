package com.pelvaro.wing.pnagent;

/**
 * This interface represents a request to change the user's password.
 */
public interface ChangePasswordRequest extends Request {
}
