/*
 * Device settings screen. initData reads DeviceDetails from the intent into the view model, wires
 * the delete, connection, manual, firmware and layoutFourth rows, and finally copies the product
 * code out of those details. initListeners registers bleCallback with ListenerRegistry and
 * hubListener with BleListenerHub under the device MAC, queries device info, observes the result,
 * update-info and user-manual LiveData, and requests the product manual with productCode;
 * onDestroy removes both listeners under the same MAC. Every BLE command here first checks
 * BleHelper.isMacConnected and lazily creates the shared DataCommandManager. initListeners,
 * onResume and onDestroy throw when the details or their MAC are null.
 */
package com.norvetix.main.device.sc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import app.ble.DataCommandManager;
import app.ble.ListenerRegistry;
import app.ble.BleListenerHub;

import app.dialog.DialogHelper;

import app.ble2.BleHelper;

import app.ble.callback2.DevicesModelCallbackAdapter;

import app.device.callbacks.MultiResultCallback;

import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.UserManualBean;

import app.base2.BaseMvvmActivity;
import app.base2.BindingActivity;

import app.binding2.ActivitySc51SettingBinding;

import cache.DeviceCache;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.click.DeviceClickListener;
import app.click.DispatchingClickListener;

import app.device.callbacks3.ActivityStartObserver;
import app.device.callbacks3.ActivityLaunchObserver;

import kotlin.jvm.functions.Function1;

import app.device.callbacks4.RestoreFailedRunnable;

import app.toast.TipToaster;

import app.binding4.ViewExtensionsKt;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.ota.BleOtaActivity;
import com.zalberex.norvetix.R;

import app.viewmodel.ProductManualErrorHandler;
import k8.ProductManualUrlContinuation;
import k8.Sc51SettingViewModel;

import kotlin.Unit;

import java.io.Serializable;
import java.util.ArrayList;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

public final class Sc51SettingActivity extends BaseMvvmActivity<ActivitySc51SettingBinding, Sc51SettingViewModel> {
    /** Read by the UI-thread tasks that name this screen. */
    public static final int defaultValue = 0;
    public static final int NONE;
    /**
     * Starts as "HD52" and is replaced at the end of initData. initListeners sends whatever value
     * it holds at that moment to the manual request, and the firmware row does nothing while it is
     * empty.
     */
    public String productCode = "HD52";
    /**
     * Both handlers ignore events while another activity is on top, so this screen shows no tips
     * from the back stack.
     */
    public final DevicesModelCallbackAdapter bleCallback = new DevicesModelCallbackAdapter() {
        @Override
        public final void onGattDevice(BleDevice bleDevice) {
            // Every GATT event is dropped unless this activity is the top activity.
            Activity topActivity = ActivityUtils.getTopActivity();
            if (!Intrinsics.areEqual(topActivity, Sc51SettingActivity.this)) {
                return;
            }
            if (bleDevice != null) {
                BleHelper.SingletonHolder.INSTANCE.getClass();
                // A null device is ignored. When connected, loading is dismissed, the name is
                // refreshed, and the info queries run 500 ms later. Otherwise the restore-failed tip is posted to the UI
                // thread.
                if (BleHelper.isDeviceConnected(bleDevice)) {
                    Sc51SettingActivity.this.dismissLoading();
                    Sc51SettingActivity.this.showDeviceName();
                    // new Handler() uses the calling thread's Looper. After 500 ms it queries
                    // device info and then public data, and each call rechecks the connection.
                    new Handler().postDelayed(() -> { connectDevice(); unbindDevice(); }, 500L);
                } else {
                    Sc51SettingActivity.this.runOnUiThread(new RestoreFailedRunnable(3));
                }
            }
        }

        @Override
        public final void onGattError(BleDevice bleDevice, int i, String str) {
            Intrinsics.checkNotNullParameter(str, "functionCode");
            Activity topActivity = ActivityUtils.getTopActivity();
            if (!Intrinsics.areEqual(topActivity, Sc51SettingActivity.this)) {
                return;
            }
            // Code 0 shows nothing. Otherwise 35 gives error_code_tip_4, 69 gives tip_1, 70 gives
            // tip_2, 71 gives tip_5, 72 gives tip_7, 73 gives tip_6, and any other code gives
            // tip_3. For example, 72 passes the != 71 test, fails the != 72 test and falls through
            // to tip_7.
            if (i != 0) {
                if (i == 35) {
                    TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_4);
                } else if (i == 69) {
                    TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_1);
                } else if (i == 70) {
                    TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_2);
                } else if (i != 71) {
                    if (i != 72) {
                        if (i != 73) {
                            TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_3);
                            return;
                        } else {
                            TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_6);
                            return;
                        }
                    }
                    TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_7);
                } else {
                    TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_5);
                }
            }
        }
    };
    /**
     * Added to BleListenerHub in initListeners and removed in onDestroy.
     */
    public final Sc51SettingActivity$DefaultValue hubListener = new Sc51SettingActivity$DefaultValue();

    static {
        NONE = 0;
    }

    @SuppressLint({"SetTextI18n"})
    public final void showDeviceName() {
        // Shows the product name from the details in textView2; with no details the text is set to
        // null.
        ActivitySc51SettingBinding binding = getBinding();
        DeviceDetails details = ((Sc51SettingViewModel) getViewModel()).deviceDetails.getValue();
        binding.textView2.setText(details != null ? details.getProductName() : null);
    }

    /**
     * Only when the device's MAC is connected, creates the shared manager if needed and asks that
     * MAC for its device info, reading the MAC again from the view model for the query.
     */
    public final void connectDevice() {
        String str;
        BleHelper companion = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails details = ((Sc51SettingViewModel) getViewModel()).deviceDetails.getValue();
        if (details != null) {
            str = details.getDeviceMac();
        } else {
            str = null;
        }
        companion.getClass();
        if (BleHelper.isMacConnected(str)) {
            // Lazily creates the shared command manager
            if (DataCommandManager.instance == null) {
                // The second null check inside the lock keeps concurrent callers to a single
                // manager.
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            Intrinsics.checkNotNull(DataCommandManager.instance);
            DeviceDetails currentDetails = ((Sc51SettingViewModel) getViewModel()).deviceDetails.getValue();
            DataCommandManager.queryDeviceInfo(currentDetails != null ? currentDetails.getDeviceMac() : null);
        }
    }

    /**
     * Uses the same connection check and lazy manager creation as connectDevice, but sends
     * queryPublicDataWithCallback for the MAC with a null callback.
     */
    public final void unbindDevice() {
        String str;
        BleHelper companion = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails details = ((Sc51SettingViewModel) getViewModel()).deviceDetails.getValue();
        if (details != null) {
            str = details.getDeviceMac();
        } else {
            str = null;
        }
        companion.getClass();
        if (BleHelper.isMacConnected(str)) {
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            Intrinsics.checkNotNull(DataCommandManager.instance);
            DeviceDetails currentDetails = ((Sc51SettingViewModel) getViewModel()).deviceDetails.getValue();
            DataCommandManager.queryPublicDataWithCallback(currentDetails != null ? currentDetails.getDeviceMac() : null, null);
        }
    }

    @Override
    public final void onDestroy() {
        // Listeners are removed before super.onDestroy under the same MAC they were added with;
        // null details or a null MAC throw here, and super.onDestroy is then never reached.
        Intrinsics.checkNotNull(BleListenerHub.getInstance());
        DeviceDetails hubDetails = ((Sc51SettingViewModel) getViewModel()).deviceDetails.getValue();
        String hubMac = hubDetails != null ? hubDetails.getDeviceMac() : null;
        Intrinsics.checkNotNull(hubMac);
        BleListenerHub.removeListener(hubMac, this.hubListener);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails registryDetails = ((Sc51SettingViewModel) getViewModel()).deviceDetails.getValue();
        String registryMac = registryDetails != null ? registryDetails.getDeviceMac() : null;
        Intrinsics.checkNotNull(registryMac);
        ListenerRegistry.removeListener(registryMac, this.bleCallback);
        super.onDestroy();
    }

    @Override
    public final void onRestart() {
        // Returning to this screen re-queries device info and then public data, each skipped when
        // the device is not connected.
        super.onRestart();
        connectDevice();
        unbindDevice();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivitySc51SettingBinding binding = getBinding();
        ArrayList<DeviceDetails> devices = DeviceCache.devices;
        // Refreshes textView6 from DeviceCache on every resume, so it reflects the cache each time
        // the screen comes back; throws if the details or MAC are null.
        Object details = ((Sc51SettingViewModel) getViewModel()).deviceDetails.getValue();
        Intrinsics.checkNotNull(details);
        String deviceMac = ((DeviceDetails) details).getDeviceMac();
        Intrinsics.checkNotNull(deviceMac);
        binding.textView6.setText(DeviceCache.getDeviceName(deviceMac));
    }

    @Override
    public final void initListeners() {
        // Registration order is bleCallback on ListenerRegistry, then hubListener on
        // BleListenerHub, both keyed by the MAC; each step throws if the details or MAC are null.
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails registryDetails = ((Sc51SettingViewModel) getViewModel()).deviceDetails.getValue();
        String registryMac = registryDetails != null ? registryDetails.getDeviceMac() : null;
        Intrinsics.checkNotNull(registryMac);
        ListenerRegistry.addListener(registryMac, this.bleCallback);
        Intrinsics.checkNotNull(BleListenerHub.getInstance());
        DeviceDetails hubDetails = ((Sc51SettingViewModel) getViewModel()).deviceDetails.getValue();
        String hubMac = hubDetails != null ? hubDetails.getDeviceMac() : null;
        Intrinsics.checkNotNull(hubMac);
        BleListenerHub.addListener(hubMac, this.hubListener);
        // Queries device info (only if connected) and fills in the product name before any
        // observer is attached.
        connectDevice();
        showDeviceName();
        ((Sc51SettingViewModel) getViewModel()).resultData.observe(this, new MultiResultCallback(1, this));
        LiveData updateInfo = ((Sc51SettingViewModel) getViewModel()).updateInfo;
        // Runs on each update-info emission. A disconnected device shows the disconnect tip
        // whatever the value is; when connected, a null value changes nothing and isUpgraded
        // decides whether statusView is visible.
        final class OnUpdateInfo extends Lambda implements Function1 {
            public OnUpdateInfo() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                BleUpdateInfo info = (BleUpdateInfo) obj;
                BleHelper companion = BleHelper.SingletonHolder.INSTANCE;
                Sc51SettingActivity activity = Sc51SettingActivity.this;
                DeviceDetails details = ((Sc51SettingViewModel) activity.getViewModel()).deviceDetails.getValue();
                String deviceMac = details != null ? details.getDeviceMac() : null;
                companion.getClass();
                if (!BleHelper.isMacConnected(deviceMac)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                } else if (info != null) {
                    if (info.isUpgraded()) {
                        ((ActivitySc51SettingBinding) activity.getBinding()).statusView.setVisibility(View.VISIBLE);
                    } else {
                        ((ActivitySc51SettingBinding) activity.getBinding()).statusView.setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        OnUpdateInfo onUpdateInfo = new OnUpdateInfo();
        updateInfo.observe(this, new ActivityStartObserver(onUpdateInfo, 11));
        LiveData userManual = ((Sc51SettingViewModel) getViewModel()).userManual;
        // A null manual leaves layoutThird as it is; displayed equal to 1 shows it, and null or
        // any other value hides it.
        final class OnUserManual extends Lambda implements Function1 {
            public OnUserManual() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                UserManualBean manual = (UserManualBean) obj;
                if (manual != null) {
                    Integer displayed = manual.getDisplayed();
                    BindingActivity host = Sc51SettingActivity.this;
                    if (displayed == null || displayed.intValue() != 1) {
                        ((ActivitySc51SettingBinding) host.getBinding()).layoutThird.setVisibility(View.GONE);
                    } else {
                        ((ActivitySc51SettingBinding) host.getBinding()).layoutThird.setVisibility(View.VISIBLE);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        OnUserManual onUserManual = new OnUserManual();
        userManual.observe(this, new ActivityLaunchObserver(onUserManual, 10));
        Sc51SettingViewModel viewModel = getViewModel();
        // The manual request is built from the current productCode, which must be non-null, and is
        // handed to launchRequest with ProductManualErrorHandler.
        String code = this.productCode;
        Intrinsics.checkNotNullParameter(code, "productCode");
        ProductManualUrlContinuation request = new ProductManualUrlContinuation(viewModel, code, null);
        viewModel.launchRequest(ProductManualErrorHandler.INSTANCE, request);
    }

    @Override
    public final void initData(Bundle bundle) {
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        int sdkInt = Build.VERSION.SDK_INT;
        String str = null;
        Serializable serializableExtra;
        // API 33 added the typed getSerializableExtra. Older releases use the untyped call, and a
        // value of another type becomes null instead of throwing ClassCastException.
        if (sdkInt >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable serializable = intent.getSerializableExtra("deviceDetails");
            serializableExtra = (DeviceDetails) (!(serializable instanceof DeviceDetails) ? null : serializable);
        }
        // A missing or mistyped extra stores null in the view model.
        DeviceDetails deviceDetails = (DeviceDetails) serializableExtra;
        ((Sc51SettingViewModel) getViewModel()).getDeviceData().setValue(deviceDetails);
        ((ActivitySc51SettingBinding) getBinding()).layoutFourth.setOnClickListener(new DispatchingClickListener(25, this));
        ActivitySc51SettingBinding deleteBinding = getBinding();
        // Opens a dialog built from the four strings below, "RED" and three false flags, with a
        // DeleteDeviceCallback bound to this activity.
        final class OnDeleteClick extends Lambda implements Function1 {
            public OnDeleteClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((ConstraintLayout) obj, "it");
                Sc51SettingActivity sc51SettingActivity = Sc51SettingActivity.this;
                String string = sc51SettingActivity.getString(R.string.confirm_delete_device);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.confirm_delete_device)");
                String string2 = sc51SettingActivity.getString(R.string.delete_confirm);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.delete_confirm)");
                String string3 = sc51SettingActivity.getString(R.string.main_pop_cancel);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.main_pop_cancel)");
                String string4 = sc51SettingActivity.getString(R.string.delete);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.delete)");
                DialogHelper.createDialog(sc51SettingActivity, string, string2, string3, string4, false, "RED", false, false,
                        new DeleteDeviceCallback(sc51SettingActivity));
                return Unit.INSTANCE;
            }
        }
        OnDeleteClick onDeleteClick = new OnDeleteClick();
        ViewExtensionsKt.setOnClick(deleteBinding.layoutFirst, onDeleteClick);
        ActivitySc51SettingBinding connectionBinding = getBinding();
        // Only reports a disconnected device; when connected, the click does nothing.
        final class OnConnectionClick extends Lambda implements Function1 {
            public OnConnectionClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((ConstraintLayout) obj, "it");
                BleHelper companion = BleHelper.SingletonHolder.INSTANCE;
                DeviceDetails details = ((Sc51SettingViewModel) Sc51SettingActivity.this.getViewModel()).deviceDetails.getValue();
                String deviceMac = details != null ? details.getDeviceMac() : null;
                companion.getClass();
                if (!BleHelper.isMacConnected(deviceMac)) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                }
                return Unit.INSTANCE;
            }
        }
        OnConnectionClick onConnectionClick = new OnConnectionClick();
        ViewExtensionsKt.setOnClick(connectionBinding.layoutSecond, onConnectionClick);
        ((ActivitySc51SettingBinding) getBinding()).layoutThird.setOnClickListener(new DeviceClickListener(this, 14));
        ActivitySc51SettingBinding firmwareBinding = getBinding();
        // Does nothing for an empty productCode or a null updateInfo and shows the disconnect tip
        // when not connected. Otherwise it starts BleOtaActivity with the MAC, product name,
        // device id, productCode and update info.
        final class OnFirmwareUpdateClick extends Lambda implements Function1 {
            public OnFirmwareUpdateClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((ConstraintLayout) obj, "it");
                Sc51SettingActivity sc51SettingActivity = Sc51SettingActivity.this;
                String deviceId = null;
                if (!TextUtils.isEmpty(sc51SettingActivity.productCode)) {
                    BleHelper companion = BleHelper.SingletonHolder.INSTANCE;
                    DeviceDetails details = ((Sc51SettingViewModel) sc51SettingActivity.getViewModel()).deviceDetails.getValue();
                    String deviceMac = details != null ? details.getDeviceMac() : null;
                    companion.getClass();
                    if (!BleHelper.isMacConnected(deviceMac)) {
                        TipToaster.showTipInternal(TipToaster.INSTANCE,
                                StringUtils.getString(R.string.ble_disconnect));
                    } else if ((BleUpdateInfo) ((Sc51SettingViewModel) sc51SettingActivity.getViewModel()).updateInfo.getValue() != null) {
                        DeviceDetails macDetails = ((Sc51SettingViewModel) sc51SettingActivity.getViewModel()).deviceDetails.getValue();
                        String mac;
                        if (macDetails != null) {
                            mac = macDetails.getDeviceMac();
                        } else {
                            mac = null;
                        }
                        Intrinsics.checkNotNull(mac);
                        DeviceDetails nameDetails = ((Sc51SettingViewModel) sc51SettingActivity.getViewModel()).deviceDetails.getValue();
                        String productName;
                        if (nameDetails != null) {
                            productName = nameDetails.getProductName();
                        } else {
                            productName = null;
                        }
                        Intrinsics.checkNotNull(productName);
                        DeviceDetails idDetails = ((Sc51SettingViewModel) sc51SettingActivity.getViewModel()).deviceDetails.getValue();
                        // deviceId is null here, so missing details make the next check throw.
                        String id = idDetails != null ? idDetails.getDeviceId() : deviceId;
                        Intrinsics.checkNotNull(id);
                        String code = sc51SettingActivity.productCode;
                        Object info = ((Sc51SettingViewModel) sc51SettingActivity.getViewModel()).updateInfo.getValue();
                        Intrinsics.checkNotNull(info);
                        // Each argument was asserted non-null just above, so incomplete
                        // DeviceDetails throw rather than opening the update screen.
                        BleOtaActivity.Launcher.start(sc51SettingActivity, mac, productName, id, code, null, (BleUpdateInfo) info, null, false, false, "");
                    }
                }
                return Unit.INSTANCE;
            }
        }
        OnFirmwareUpdateClick onFirmwareUpdateClick = new OnFirmwareUpdateClick();
        ViewExtensionsKt.setOnClick(firmwareBinding.layoutFifth, onFirmwareUpdateClick);
        // Reads back the value stored through getDeviceData() at the start of this method; null
        // details or a null code throw and leave productCode unchanged.
        DeviceDetails deviceDetails2 = (DeviceDetails) ((Sc51SettingViewModel) getViewModel()).getDeviceData().getValue();
        if (deviceDetails2 != null) {
            str = deviceDetails2.getProductCode();
        }
        Intrinsics.checkNotNull(str);
        this.productCode = str;
    }

    /**
     * Dialog confirm handler: on confirm it checks the connection, shows loading and sends
     * queryFlag with a ConnectStatusCallback for the same activity.
     */
    public static final class DeleteConfirmListener implements DialogHelper.ConfirmCallback {
        public final Sc51SettingActivity activity;

        public DeleteConfirmListener(Sc51SettingActivity sc51SettingActivity) {
            this.activity = sc51SettingActivity;
        }

        @Override
        public final void onConfirm() {
            BleHelper companion = BleHelper.SingletonHolder.INSTANCE;
            DeviceDetails details = ((Sc51SettingViewModel) this.activity.getViewModel()).deviceDetails.getValue();
            String str = null;
            String deviceMac = details != null ? details.getDeviceMac() : null;
            companion.getClass();
            // When disconnected, only the tip shows and no loading is started, so there is nothing
            // to dismiss.
            if (!BleHelper.isMacConnected(deviceMac)) {
                TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                return;
            }
            // Loading is shown before the command. ConnectStatusCallback dismisses it on a failed
            // send, and onGattDevice dismisses it when a connected-device event reaches this
            // activity while it is on top.
            this.activity.showDefaultLoading();
            // Lazily creates the shared command manager
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            Intrinsics.checkNotNull(DataCommandManager.instance);
            DeviceDetails currentDetails = ((Sc51SettingViewModel) this.activity.getViewModel()).deviceDetails.getValue();
            DataCommandManager.queryFlag(currentDetails != null ? currentDetails.getDeviceMac() : str, new Sc51SettingActivity$ConnectStatusCallback(this.activity));
        }

        /**
         * Cancelling does nothing, since no loading or command has started at that point.
         */
        @Override
        public final void onCancel() {
        }
    }
}
