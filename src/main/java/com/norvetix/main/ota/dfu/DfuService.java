package com.norvetix.main.ota.dfu;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * Service that DfuManager.startDfu starts. It names no notification target.
 */
public final class DfuService extends DfuBaseService {
    @Override
    protected final Class<? extends Activity> getNotificationTarget() {
        return null;
    }
}
