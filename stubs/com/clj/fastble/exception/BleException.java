/*
 * Stand-in for FastBle's BleException (com.clj.fastble is not served on Maven Central): the error
 * value handed to the failure callbacks, a numeric code plus a human-readable description.
 */
package com.clj.fastble.exception;

import java.io.Serializable;

/**
 * Error passed to {@code onConnectFail}, {@code onNotifyFailure} and {@code onWriteFailure}. It is a
 * plain value, not a Throwable. Callers read {@link #getDescription()}.
 */
public abstract class BleException implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The operation did not complete in time. */
    public static final int ERROR_CODE_TIMER = 100;
    /** The GATT layer reported a failure status. */
    public static final int ERROR_CODE_GATT = 101;
    /** Any other failure (not connected, missing characteristic, bad argument, ...). */
    public static final int ERROR_CODE_OTHER = 102;

    private int code;
    private String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public BleException setCode(int code) {
        this.code = code;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public BleException setDescription(String description) {
        this.description = description;
        return this;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", description='" + description + "'}";
    }
}
