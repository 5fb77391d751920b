/*
 * Device list screen on the MVVM base with UserDevicesViewModel; its own setup only sets a fixed
 * title in the title bar.
 */
package com.norvetix.user.device;

import android.os.Bundle;

import app.base2.BaseMvvmActivity;
import app.binding.DevicesListActivityBinding;

import devices.UserDevicesViewModel;

public final class UserDevicesListActivity extends BaseMvvmActivity<DevicesListActivityBinding, UserDevicesViewModel> {

    @Override
    public final void initData(Bundle savedInstanceState) {
        getBinding().titleBar.setMiddleText("设备");
    }
}
