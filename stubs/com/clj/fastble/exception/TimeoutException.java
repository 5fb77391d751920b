/*
 * Stand-in for FastBle's TimeoutException (com.clj.fastble is not served on Maven Central): the
 * BleException reported when a connect attempt runs past the configured connect time-out.
 */
package com.clj.fastble.exception;

public class TimeoutException extends BleException {

    private static final long serialVersionUID = 1L;

    public TimeoutException() {
        super(ERROR_CODE_TIMER, "Timeout Exception Occurred!");
    }
}
