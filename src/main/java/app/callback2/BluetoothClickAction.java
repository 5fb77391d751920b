/*
 * Click action for the Bluetooth entry on the home fragment. If Bluetooth is off, it shows a tip
 * and asks the activity to enable it. Otherwise, it opens the location settings when location is
 * off, and only when location is on does it go on to the Bluetooth permission check.
 */
package app.callback2;

import app.ble2.BleHelper;

import com.norvetix.main.ui.home.HomeFragment;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.zalberex.norvetix.R;

import app.dialog.BlePermissionChecker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.toast.TipToaster;

/**
 * 蓝牙未开启时提示并请求开启；否则先检查位置服务，再检查蓝牙权限。
 */
public final class BluetoothClickAction extends Lambda implements Function1<QMUIRoundLinearLayout, Unit> {

    public final HomeFragment fragment;

    public BluetoothClickAction(HomeFragment homeFragment) {
        super(1);
        this.fragment = homeFragment;
    }

    /**
     * The clicked layout is not used; the result depends only on the Bluetooth and location state
     * at the time of the click.
     */
    public final Unit invoke(QMUIRoundLinearLayout qMUIRoundLinearLayout) {
        BleHelper.SingletonHolder.INSTANCE.getClass();
        boolean isBluetoothEnabled = BleHelper.isBluetoothEnabled();
        HomeFragment homeFragment = fragment;
        if (!isBluetoothEnabled) {
            String string = homeFragment.getString(R.string.please_turn_on_bluetooth);
            TipToaster.showTip(TipToaster.instance, string);
            // The enable request is made on the fragment's activity, so the fragment must be
            // attached, or requireActivity throws.
            BleHelper.requestBluetoothEnable(homeFragment.requireActivity());
        } else {
            BlePermissionChecker.holder.init();
            if (!BlePermissionChecker.isLocationEnabled2(homeFragment.requireContext())) {
                // The permission check is skipped on this path, so the user must tap again after
                // enabling location.
                homeFragment.openLocationSettings();
            } else {
                HomeFragment.checkBluetoothPermission(homeFragment);
            }
        }
        return Unit.INSTANCE;
    }
}
