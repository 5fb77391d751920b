/*
 * Stand-in for FastBle's OtherException (com.clj.fastble is not served on Maven Central): the
 * BleException for every failure that is neither a time-out nor a GATT status, with a free text
 * description such as "This device not connect!" or "gatt writeCharacteristic fail".
 */
package com.clj.fastble.exception;

public class OtherException extends BleException {

    private static final long serialVersionUID = 1L;

    public OtherException(String description) {
        super(ERROR_CODE_OTHER, description);
    }
}
