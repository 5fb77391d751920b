package com.norvetix.main.ota.dfu;

import m6.g_2;

/**
 * Service that DfuManager.startDfu starts. It overrides d() to do nothing.
 */
public final class DfuService extends g_2 {
    @Override
    public final void d() {

    }
}
