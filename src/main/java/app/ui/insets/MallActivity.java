/*
 * Runs a screen bound to ExtraWaterListBinding and MallViewModel whose data and listener hooks are
 * empty. It acts in two places. When the activity restarts, it reads the device details held in
 * the view model. If BleHelper reports the main device's MAC as connected, it sends a device-info
 * query for that MAC and then for the slave device's MAC. Each query goes through openJumpUrl,
 * which checks that MAC's own connection. On back press it stops the BLE scan once the default
 * back handling has run.
 */
package app.ui.insets;

import android.os.Bundle;

import app.ble.DataCommandManager;

import app.ble2.BleHelper;

import app.model.DeviceDetails;
import app.model.DeviceSlaveBean;

import kotlin.jvm.internal.Intrinsics;

import k8.MallViewModel;

import app.binding2.ExtraWaterListBinding;

import app.base2.BaseMvvmActivity;

public final class MallActivity extends BaseMvvmActivity<ExtraWaterListBinding, MallViewModel> {

    /**
     * str is a MAC address; a query is sent only when BleHelper reports that address as connected,
     * and otherwise nothing happens.
     */
    public final void openJumpUrl(String str) {
        // Throws NullPointerException if the helper singleton is not yet set.
        BleHelper.SingletonHolder.INSTANCE.getClass();
        if (BleHelper.isMacConnected(str)) {
            // Lazily creates the shared command manager with double-checked locking
            if (DataCommandManager.instance == null) {
                // The inner null check makes sure that when two threads pass the outer check
                // together, only the first one to get the lock creates the manager.
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            Intrinsics.checkNotNull(DataCommandManager.instance);
            DataCommandManager.queryDeviceInfo(str);
        }
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then the scan is stopped.
        super.onBackPressed();
        BleHelper.SingletonHolder.INSTANCE.stopScan();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        DeviceSlaveBean deviceSlave;
        super.onRestart();
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        // getValue is null until the view model has posted details, so every read below guards
        // against null.
        DeviceDetails value = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        String str = null;
        String deviceMac = value != null ? value.getDeviceMac() : null;
        bleHelper.getClass();
        // The slave query is attempted only when the main device is connected.
        if (BleHelper.isMacConnected(deviceMac)) {
            DeviceDetails value2 = ((MallViewModel) getViewModel()).deviceDetails.getValue();
            openJumpUrl(value2 != null ? value2.getDeviceMac() : null);
            DeviceDetails value3 = ((MallViewModel) getViewModel()).deviceDetails.getValue();
            if (value3 != null) {
                deviceSlave = value3.getDeviceSlave();
                if (deviceSlave != null) {
                    str = deviceSlave.getMacAddress();
                }
            }
            // str stays null when there are no details or no slave device; openJumpUrl then leaves
            // the decision to BleHelper.isMacConnected.
            openJumpUrl(str);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
