/*
 * Stand-in for FastBle's BleBaseCallback (com.clj.fastble is not served on Maven Central): common
 * base of the per-operation callbacks, holding the key (characteristic UUID) the callback is
 * registered under and the handler it is delivered on.
 */
package com.clj.fastble.callback;

import android.os.Handler;

public abstract class BleBaseCallback {

    private String key;
    private Handler handler;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
