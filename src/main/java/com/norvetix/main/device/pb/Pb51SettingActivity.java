/*
 * Settings screen for one PB-series device. It takes DeviceDetails from the launching intent,
 * stores them in the view model and reads them back from there for each action. initData wires
 * click actions on the screen's rows and copies the product code. initListeners registers two BLE
 * listeners keyed by the device MAC, asks the device for its info and observes view-model data
 * that shows or hides rows. Most user actions first check that the MAC has a live BLE link and
 * show a disconnect tip if not. onDestroy removes the same listener objects under the same MAC
 * before the base teardown.
 */
package com.norvetix.main.device.pb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.PostedStep;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import app.base2.BaseMvvmActivity;
import app.binding2.ActivityPbSettingBinding;
import app.binding4.ViewExtensionsKt;
import app.ble.BleListenerRegistry;
import app.ble.DataCommandManager;
import app.ble.ListenerRegistry;
import app.ble.callback2.DevicesModelCallbackAdapter;
import app.ble.callback2.Pb51CallbackAdapter;
import app.ble.device.DeviceVersionData;
import app.ble2.BleHelper;
import app.click.DeviceClickListener;
import app.click.DispatchClickListener;
import app.device.ChargerState;
import app.device.callbacks.RestoreFailedRunnable;
import app.device.callbacks3.ActivityLaunchObserver;
import app.device.callbacks3.ForwardingObserver;
import runnables.DelayedRunnable;
import app.dialog.ActionDispatcher;
import app.dialog.DialogHelper;
import app.log.LogUtil;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.UserManualBean;
import app.tasks.UiCallbackTask;
import app.toast.TipToaster;

import kotlin.Unit;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.ota.BleOtaActivity;
import com.zalberex.norvetix.R;

import viewmodel.LaunchHandler;
import device.viewmodel.ProductManualContinuation;
import viewmodel.TbDeviceSettingViewModel;

import cache.DeviceCache;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class Pb51SettingActivity extends BaseMvvmActivity<ActivityPbSettingBinding, TbDeviceSettingViewModel> {
    /** Read by the UI-thread tasks that name this screen. */
    public static final int initialCode = 0;

    /**
     * The footer row does nothing while this is empty. When it is set, it is passed to the OTA
     * screen.
     */
    public String deviceAddress;
    public String extraInfo;
    /**
     * Holds "HD52" until initData replaces it with the product code from the device details. It is
     * sent to the OTA screen and to the manual request launched in initListeners.
     */
    public String productCode = "HD52";

    /**
     * Connection listener, added under the device MAC in initListeners and removed in onDestroy.
     * Both callbacks return at once unless this screen is the top activity, so events that arrive
     * while another screen is in front are dropped.
     */
    public final DevicesModelCallbackAdapter deviceListener = new DevicesModelCallbackAdapter() {
        @Override
        public final void onGattDevice(BleDevice bleDevice) {
            Activity top = ActivityUtils.getTopActivity();
            Pb51SettingActivity activity = Pb51SettingActivity.this;

            if (!Intrinsics.areEqual(top, activity)) {
                return;
            }

            if (bleDevice == null) {
                return;
            }

            boolean deviceConnected = BleHelper.isDeviceConnected(bleDevice);

            // On a live link the loading state is cleared and the title is read again, then a
            // follow-up step is posted half a second later.
            if (deviceConnected) {
                activity.dismissLoading();
                activity.refreshDeviceName();

                new Handler().postDelayed(new PostedStep(10, activity), 500L);

            } else {
                // A lost link is handed to a runnable on the UI thread rather than handled here.
                activity.runOnUiThread(new RestoreFailedRunnable(1));

            }

        }

        @Override
        public final void onGattError(BleDevice bleDevice, int i, String functionCode) {
            Activity top = ActivityUtils.getTopActivity();
            Pb51SettingActivity activity = Pb51SettingActivity.this;

            if (!Intrinsics.areEqual(top, activity)) {
                return;
            }

            final int errorCode = i;

            // Code 0 shows nothing. Codes 69 to 73 each pick their own tip; for example, 72 shows
            // error_code_tip_7. In the default branch 35 shows error_code_tip_4, and every other
            // code shows error_code_tip_3.
            if (errorCode != 0) {
                switch (errorCode) {
                    case 69:
                        TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_1);
                        return;

                    case 70:
                        TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_2);
                        return;

                    case 71:
                        TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_5);
                        return;

                    case 72:
                        TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_7);
                        return;

                    case 73:
                        TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_6);
                        return;

                    default: {
                        if (i == 35) {
                            TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_4);
                        } else {
                            TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_3);
                        }
                    }
                }

            }
        }
    };

    /**
     * Puts the device number, not its name, in the title. With no details in the view model the
     * title gets null text. The name goes to the subtitle in onResume.
     */
    @SuppressLint("SetTextI18n")
    public final void refreshDeviceName() {
        ActivityPbSettingBinding binding = getBinding();
        DeviceDetails details = getViewModel().deviceDetails.getValue();
        String deviceNo = details != null ? details.getDeviceNo() : null;

        binding.titleText.setText(deviceNo);

    }

    /**
     * Reads the details from the intent under the key "deviceDetails" and publishes them through
     * the view model. It then wires the row clicks and copies the product code out of the details.
     * If the intent carried no DeviceDetails, the final checkNotNull fails.
     */
    @Override
    public final void initData(Bundle bundle) {
        Intent intent = getIntent();
        Serializable serializable;
        // the typed lookup is only available from API 33 on
        if (Build.VERSION.SDK_INT >= 33) {
            serializable = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable extra = intent.getSerializableExtra("deviceDetails");
            // On older APIs an extra of some other type is treated as absent, so no cast error is
            // thrown.
            serializable = extra instanceof DeviceDetails ? extra : null;
        }

        // setValue updates the live data at once, so the product code read at the end of this
        // method already sees these details.
        getViewModel().getDeviceDetailsLiveData().setValue((DeviceDetails) serializable);

        ActivityPbSettingBinding binding = getBinding();
        ConstraintLayout constraintLayout5 = binding.layoutExtra;
        constraintLayout5.setOnClickListener(new DeviceClickListener(this, 11));

        ActivityPbSettingBinding binding1 = getBinding();
        ConstraintLayout layoutTop = binding1.layoutTop;
        // Deleting needs a confirmation; Pb51SettingCallback does the work when the user agrees.
        ViewExtensionsKt.setClickAction(layoutTop, new Function1() {
            public Object invoke(Object view) {
                // Title and button labels come from string resources. The boolean flags and "RED"
                // are passed to DialogHelper as given.
                DialogHelper.createDialog(
                        Pb51SettingActivity.this,
                        getString(R.string.confirm_delete_device),
                        getString(R.string.delete_confirm),
                        getString(R.string.main_pop_cancel),
                        getString(R.string.delete), false, "RED", false, false, new Pb51SettingCallback(Pb51SettingActivity.this));

                return Unit.INSTANCE;
            }
        });

        ActivityPbSettingBinding binding2 = getBinding();
        ConstraintLayout layoutMiddle = binding2.layoutMiddle;
        // With the link down this row shows the disconnect tip; otherwise it opens the name screen in edit mode.
        ViewExtensionsKt.setClickAction(layoutMiddle, new Function1() {
            public Object invoke(Object view) {
                boolean deviceConnected;

                DeviceDetails deviceDetails = getViewModel().deviceDetails.getValue();
                String mac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;

                deviceConnected = BleHelper.isMacConnected(mac);

                if (!deviceConnected) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));

                } else {
                    // The information screen receives type 2 plus the device id, product code and
                    // MAC. The MAC passed is the one just checked for a live link.
                    Intent intent = new Intent(Pb51SettingActivity.this, Pb51InformationAddActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("deviceId", deviceDetails.getDeviceId());
                    intent.putExtra("productCode", deviceDetails.getProductCode());
                    intent.putExtra("mac", mac);
                    startActivity(intent);
                }

                return Unit.INSTANCE;
            }
        });

        ActivityPbSettingBinding binding3 = getBinding();
        ConstraintLayout layoutBottom = binding3.layoutBottom;
        layoutBottom.setOnClickListener(new DispatchClickListener(15, this));

        ActivityPbSettingBinding binding4 = getBinding();
        ConstraintLayout layoutFooter = binding4.layoutFooter;
        // The upgrade row does nothing while deviceAddress is empty or while the view model holds
        // no update info. It shows the disconnect tip when the link is down.
        ViewExtensionsKt.setClickAction(layoutFooter, new Function1() {
            public Object invoke(Object view) {
                Pb51SettingActivity activity = Pb51SettingActivity.this;

                if (!TextUtils.isEmpty(activity.deviceAddress)) {
                    boolean deviceConnected;

                    DeviceDetails deviceDetails = getViewModel().deviceDetails.getValue();
                    String deviceMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;

                    deviceConnected = BleHelper.isMacConnected(deviceMac);

                    if (!deviceConnected) {
                        TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));

                    } else {
                        BleUpdateInfo bleUpdateInfo = getViewModel().updateInfo.getValue();

                        // Only when update info is present does it collect MAC, device number and
                        // id. Each is checked non-null, so a missing value fails here and is never
                        // passed to the OTA screen.
                        if (bleUpdateInfo != null) {
                            DeviceDetails deviceInfo1 = getViewModel().deviceDetails.getValue();
                            String mac = deviceInfo1 != null ? deviceInfo1.getDeviceMac() : null;
                            Intrinsics.checkNotNull(mac);

                            DeviceDetails deviceInfo2 = getViewModel().deviceDetails.getValue();
                            String deviceNo = deviceInfo2 != null ? deviceInfo2.getDeviceNo() : null;
                            Intrinsics.checkNotNull(deviceNo);

                            DeviceDetails deviceInfo3 = getViewModel().deviceDetails.getValue();
                            String deviceId = deviceInfo3 != null ? deviceInfo3.getDeviceId() : null;
                            Intrinsics.checkNotNull(deviceId);

                            String productName = activity.productCode;
                            String deviceAddress = activity.deviceAddress;

                            BleUpdateInfo bleUpdateInfo1 = getViewModel().updateInfo.getValue();
                            Intrinsics.checkNotNull(bleUpdateInfo1);

                            // The product code goes into the product-name slot. The last four
                            // arguments are fixed.
                            BleOtaActivity.Launcher.start(activity, mac, deviceNo, deviceId, productName, deviceAddress, bleUpdateInfo1, null, false, false, "");

                        }

                    }

                }

                return Unit.INSTANCE;
            }
        });
        // Read back from the live data set above. An intent without DeviceDetails makes the
        // checkNotNull below throw.
        DeviceDetails details = (DeviceDetails) getViewModel().getDeviceDetailsLiveData().getValue();
        String productCode = details != null ? details.getProductCode() : null;
        Intrinsics.checkNotNull(productCode);

        this.productCode = productCode;

    }

    /**
     * Sends a public-data query with no callback when the link is up. It does nothing, with no
     * tip, when the link is down. In this class it is only called from onRestart.
     */
    public final void requestDeviceStatus() {
        boolean deviceConnected;

        DeviceDetails deviceDetails = getViewModel().deviceDetails.getValue();
        String mac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;

        deviceConnected = BleHelper.isMacConnected(mac);

        if (deviceConnected) {
            // lazily create the shared command manager
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            Intrinsics.checkNotNull(DataCommandManager.instance);

            DeviceDetails deviceInfo1 = getViewModel().deviceDetails.getValue();
            String deviceMac = deviceInfo1 != null ? deviceInfo1.getDeviceMac() : null;
            DataCommandManager.queryPublicDataWithCallback(deviceMac, null);

        }
    }

    /**
     * Same link check and singleton setup as requestDeviceStatus, but sends a device-info query.
     * It is called from initListeners and onRestart.
     */
    public final void requestDeviceInfo() {
        boolean deviceConnected;

        DeviceDetails deviceDetails = getViewModel().deviceDetails.getValue();
        String mac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;

        deviceConnected = BleHelper.isMacConnected(mac);

        if (deviceConnected) {
            // lazily create the shared command manager
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            Intrinsics.checkNotNull(DataCommandManager.instance);

            DeviceDetails deviceInfo1 = getViewModel().deviceDetails.getValue();
            String deviceMac = deviceInfo1 != null ? deviceInfo1.getDeviceMac() : null;
            DataCommandManager.queryDeviceInfo(deviceMac);

        }
    }

    /**
     * Needs device details with a MAC, or the checkNotNull calls fail. Both listeners are
     * registered before requestDeviceInfo, so they are in place before the first query goes out.
     */
    @Override
    public final void initListeners() {
        ListenerRegistry instance1 = ListenerRegistry.getInstance();
        Intrinsics.checkNotNull(instance1);

        DeviceDetails deviceInfo1 = getViewModel().deviceDetails.getValue();
        String mac = deviceInfo1 != null ? deviceInfo1.getDeviceMac() : null;
        Intrinsics.checkNotNull(mac);

        // The MAC is read again for each registration. onDestroy removes these same listener
        // objects under the same key.
        ListenerRegistry.addListener(mac, this.deviceListener);

        BleListenerRegistry instance2 = BleListenerRegistry.getInstance();
        Intrinsics.checkNotNull(instance2);

        DeviceDetails deviceInfo2 = getViewModel().deviceDetails.getValue();
        mac = deviceInfo2 != null ? deviceInfo2.getDeviceMac() : null;
        Intrinsics.checkNotNull(mac);

        BleListenerRegistry.addListener(mac, this.infoListener);

        requestDeviceInfo();
        refreshDeviceName();
        getViewModel().statusLiveData.observe(this, new ActionDispatcher(5, this));
        LiveData updateInfo = getViewModel().updateInfo;
        Function1 updateInfoObserver = new Function1() {
            public Object invoke(Object value) {
                BleUpdateInfo bleUpdateInfo = (BleUpdateInfo) value;

                DeviceDetails deviceDetails = getViewModel().deviceDetails.getValue();
                String deviceMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;

                boolean deviceConnected = BleHelper.isMacConnected(deviceMac);

                // With the link down, a tip is shown and the spacer keeps its current visibility.
                // A null value also leaves the spacer unchanged.
                if (!deviceConnected) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);

                } else if (bleUpdateInfo != null) {
                    // spacerView is shown when isUpgraded() returns true and hidden when it
                    // returns false.
                    if (bleUpdateInfo.isUpgraded()) {
                        ActivityPbSettingBinding binding = getBinding();
                        View spacerView = binding.spacerView;
                        spacerView.setVisibility(View.VISIBLE);

                    } else {
                        ActivityPbSettingBinding binding1 = getBinding();
                        View spacerView = binding1.spacerView;
                        spacerView.setVisibility(View.GONE);

                    }
                }

                return Unit.INSTANCE;
            }
        };
        updateInfo.observe(this, new ActivityLaunchObserver(updateInfoObserver, 9));

        LiveData manualBean = getViewModel().manualBean;
        Function1 manualObserver = new Function1() {
            public Object invoke(Object value) {
                UserManualBean userManualBean = (UserManualBean) value;

                // layoutBottom is shown only when displayed equals 1. A null displayed or any
                // other value hides it. A null bean leaves it as it is.
                if (userManualBean != null) {
                    Integer displayed = userManualBean.getDisplayed();
                    if (displayed != null && displayed == 1) {
                        ActivityPbSettingBinding binding = getBinding();
                        ConstraintLayout layoutBottom = binding.layoutBottom;
                        layoutBottom.setVisibility(View.VISIBLE);

                    } else {
                        ActivityPbSettingBinding binding1 = getBinding();
                        ConstraintLayout layoutBottom = binding1.layoutBottom;
                        layoutBottom.setVisibility(View.GONE);

                    }
                }

                return Unit.INSTANCE;
            }
        };
        manualBean.observe(this, new ForwardingObserver(manualObserver, 11));

        TbDeviceSettingViewModel viewModel = getViewModel();
        // Uses the productCode field. It holds the value copied in initData if that has run, else
        // the "HD52" default.
        viewModel.launch(LaunchHandler.INSTANCE, new ProductManualContinuation(viewModel, productCode, null));

    }

    /**
     * Data listener, added under the MAC in BleListenerRegistry. onDataReceived logs the BLE
     * version and posts a UI task with the version data. Unlike onDataResult and deviceListener,
     * it makes no top-activity check.
     */
    public final Pb51CallbackAdapter infoListener = new Pb51CallbackAdapter() {
        @SuppressLint("SetTextI18n")
        @Override
        public final void onDataReceived(DeviceVersionData deviceVersionData) {
            LogUtil logUtil = LogUtil.INSTANCE;
            Pb51SettingActivity activity = Pb51SettingActivity.this;
            LogUtil.debug(logUtil, activity.TAG + "----版本---" + deviceVersionData.bleVersion, null, 14);

            activity.runOnUiThread(new UiCallbackTask(activity, 18, deviceVersionData));

        }

        @SuppressLint("SetTextI18n")
        @Override
        public final void onDataResult(String functionCode, ChargerState pb51DeviceInfoBean) {
            Activity top = ActivityUtils.getTopActivity();
            Pb51SettingActivity activity = Pb51SettingActivity.this;

            if (!Intrinsics.areEqual(top, activity)) {
                return;
            }

            // Runs only while this screen is in front. The work is done by a runnable on the UI
            // thread.
            activity.runOnUiThread(new DelayedRunnable(4));
        }
    };

    /**
     * The subtitle shows the name stored in DeviceCache for this MAC. It is read on every resume,
     * so cache changes made while another screen was in front show on return. Missing details or a
     * missing MAC make checkNotNull throw.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ActivityPbSettingBinding binding = getBinding();
        ArrayList<DeviceDetails> cache = DeviceCache.devices;
        DeviceDetails deviceInfo = getViewModel().deviceDetails.getValue();
        Intrinsics.checkNotNull(deviceInfo);

        String deviceMac = deviceInfo.getDeviceMac();
        Intrinsics.checkNotNull(deviceMac);

        String deviceName = DeviceCache.getDeviceName(deviceMac);
        binding.subtitleText.setText(deviceName);

    }

    /**
     * Coming back from the stopped state resends both queries. Each is skipped quietly when the
     * link is down.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        requestDeviceInfo();
        requestDeviceStatus();
    }

    /**
     * Removes both listeners under the MAC they were added with, before the base class teardown.
     * Missing details make checkNotNull throw here.
     */
    @Override
    public final void onDestroy() {
        BleListenerRegistry instance2 = BleListenerRegistry.getInstance();
        Intrinsics.checkNotNull(instance2);

        DeviceDetails deviceInfo = getViewModel().deviceDetails.getValue();
        String mac = deviceInfo != null ? deviceInfo.getDeviceMac() : null;
        Intrinsics.checkNotNull(mac);

        BleListenerRegistry.removeListener(mac, this.infoListener);

        ListenerRegistry instance1 = ListenerRegistry.getInstance();
        Intrinsics.checkNotNull(instance1);

        deviceInfo = getViewModel().deviceDetails.getValue();
        mac = deviceInfo != null ? deviceInfo.getDeviceMac() : null;
        Intrinsics.checkNotNull(mac);

        ListenerRegistry.removeListener(mac, this.deviceListener);

        super.onDestroy();
    }
}
