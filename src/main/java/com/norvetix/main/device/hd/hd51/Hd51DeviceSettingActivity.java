/*
 * Settings screen for one BLE device, driven by the DeviceDetails passed in the intent and by the
 * live data of a DeviceListViewModel. initData reads the details, takes the product code and wires
 * each row's click handler. initListeners registers a connection listener and a data listener
 * under the device MAC, sends a device info query and observes three live data streams; onDestroy
 * removes both listeners under the same MAC. BLE callbacks hand their results to runOnUiThread
 * before any view is touched. HD51 and HD71 differ in which rows are shown and which screens the
 * rows open.
 */
package com.norvetix.main.device.hd.hd51;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import app.ble.BleDeviceListenerRegistry;
import app.ble.DataCommandManager;
import app.ble.ListenerRegistry;
import app.ble.callback2.DevicesModelCallbackAdapter;
import app.ble.callback2.HdCallbackAdapter;
import app.ble.device.DeviceVersionData;
import app.ble2.BleHelper;
import app.ble2.DeviceUpdateTask;
import app.base2.BaseMvvmActivity;
import app.binding2.HdSettingBinding;
import cache.DeviceCache;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.click.ClickDispatcher;
import app.click.DeviceClickListener;
import app.click.DispatchClickListener;
import app.click.DispatchingClickListener;
import app.badge.BlockClickWrapper;
import app.context.AppContextHolder;
import app.control.ui.AutoOffTimeSelectCallback;
import app.control.ui.DurationSelectListener;
import app.device.ApplianceSettings;
import app.device.DeviceParams;
import app.device.callbacks3.ActivityLaunchObserver;
import app.device.callbacks3.ForwardingObserver;
import app.device.callbacks3.PlaceholderRunnable;
import app.dialog.ActionDispatcher;
import app.dialog.DialogHelper;
import kotlin.jvm.functions.Function1;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.UserManualBean;
import com.lxj.xpopup.core.PopupInfo;
import app.tasks.ActionRunnable;
import app.tasks.UiCallbackTask;
import app.toast.TipToaster;
import app.ui.tasks.UiTaskRunnable;
import app.viewmodel3.DeviceListViewModel;
import app.viewmodel3.NoopStateHandler;
import app.viewmodel3.ProductManualUrlJob;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.main.device.hd.hd71.Hd71DustCleanActivity;
import com.norvetix.main.device.hd.hd71.Hd71InformationAddActivity;
import com.norvetix.main.ota.BleOtaActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalberex.norvetix.R;

import java.io.Serializable;
import java.util.ArrayList;

import app.binding4.ViewExtensionsKt;

import app.log.LogUtil;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

/**
 * Device details are read again from stateLiveData each time they are needed instead of being
 * cached, and getValue can be null. That is why most reads guard with a null check or
 * checkNotNull.
 */
public final class Hd51DeviceSettingActivity extends BaseMvvmActivity<HdSettingBinding, DeviceListViewModel> {
    /** Log tag of this screen. */
    public final String tag = "Hd51DeviceSettingActivity";
    /**
     * showErrorTip treats this value as no error and shows nothing.
     */
    public static final int NO_ERROR = 0;
    /**
     * Starts as HD51 and is replaced in initData by the product code from the intent. Row handlers
     * compare against it, and the manual URL job receives it.
     */
    public String productCode = "HD51";
    public String lastAddress;
    /**
     * The OTA row does nothing while this path is null or empty.
     */
    public String otaFilePath;

    @Override
    public final void onDestroy() {

        // getInstance is only null-checked; the removal itself is a static call keyed by MAC.
        Intrinsics.checkNotNull(BleDeviceListenerRegistry.getInstance());
        DeviceDetails details = getViewModel().stateLiveData.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        Intrinsics.checkNotNull(mac);
        BleDeviceListenerRegistry.removeListenerForMac(mac, deviceInfoListener);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails current = getViewModel().stateLiveData.getValue();
        String deviceMac = current != null ? current.getDeviceMac() : null;
        Intrinsics.checkNotNull(deviceMac);
        ListenerRegistry.removeListener(deviceMac, connectListener);
        super.onDestroy();
    }

    /**
     * Both callbacks return early while another activity is on top. Tips and refreshes therefore
     * happen only while this screen is the top one.
     */
    public final DevicesModelCallbackAdapter connectListener = new DevicesModelCallbackAdapter() {
        @Override
        public void onGattError(BleDevice data, int errorCode, String functionCode) {
            if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), Hd51DeviceSettingActivity.this)) {
                return;
            }
            showErrorTip(errorCode);
        }

        @Override
        public void onGattDevice(BleDevice data) {
            if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), Hd51DeviceSettingActivity.this)) {
                return;
            }
            // A null device is ignored. For a connected device, the loading state is cleared, the
            // number is refreshed, and an ActionRunnable is posted 1000 ms later. For a
            // disconnected one, a PlaceholderRunnable is posted to the UI thread.
            if (data != null) {
                if (BleHelper.Holder.INSTANCE.isDeviceConnected(data)) {
                    dismissLoading();
                    updateDeviceName();
                    // new Handler() binds to the calling thread's looper, so the delayed action
                    // runs on that thread.
                    new Handler().postDelayed(new ActionRunnable(8, Hd51DeviceSettingActivity.this), 1000);
                } else {
                    runOnUiThread(new PlaceholderRunnable(1));
                }
            }
        }
    };

    @SuppressLint("SetTextI18n")
    public final void updateDeviceName() {
        DeviceDetails details = getViewModel().stateLiveData.getValue();
        getBinding().textFifth.setText(details != null ? details.getDeviceNo() : null);
    }

    /**
     * Sends a device info query only while the MAC is connected. It is called from initListeners
     * and from onRestart.
     */
    public final void fetchDeviceInfo() {
        DeviceDetails details = getViewModel().stateLiveData.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        if (BleHelper.Holder.INSTANCE.isMacConnected(mac)) {
            // create the shared command manager on first use
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            Intrinsics.checkNotNull(DataCommandManager.instance);
            DeviceDetails current = getViewModel().stateLiveData.getValue();
            DataCommandManager.queryDeviceInfo(current != null ? current.getDeviceMac() : null);
        }
    }


    /**
     * Maps a GATT error code to a tip. Each of the six listed codes has its own string, any other
     * non-zero code gets error_code_tip_3, and NO_ERROR shows nothing. For example, 70 shows
     * error_code_tip_2 and 99 shows error_code_tip_3.
     */
    public final void showErrorTip(int cause) {
        if (NO_ERROR == cause) {
            return;
        }
        switch (cause) {

            case 35:
                TipToaster.INSTANCE.showTip(R.string.error_code_tip_4);
                break;
            case 69:
                TipToaster.INSTANCE.showTip(R.string.error_code_tip_1);
                break;
            case 70:
                TipToaster.INSTANCE.showTip(R.string.error_code_tip_2);
                break;
            case 71:
                TipToaster.INSTANCE.showTip(R.string.error_code_tip_5);
                break;
            case 72:
                TipToaster.INSTANCE.showTip(R.string.error_code_tip_7);
                break;
            case 73:
                TipToaster.INSTANCE.showTip(R.string.error_code_tip_6);
                break;
            default:
                TipToaster.INSTANCE.showTip(R.string.error_code_tip_3);
                break;

        }
    }

    /**
     * onDeviceInfo handles replies whichever activity is on top. The other two callbacks skip
     * replies unless this screen is on top.
     */
    public final HdCallbackAdapter deviceInfoListener = new HdCallbackAdapter() {
        @Override
        @SuppressLint("SetTextI18n")
        public void onDeviceInfo(BleDevice bleDevice, DeviceVersionData deviceVersion) {
            LogUtil.debug(LogUtil.INSTANCE, tag + "----版本---" + deviceVersion.bleVersion, null, 14);
            // The version data is handed to a DeviceUpdateTask on the UI thread because this
            // callback may run off it.
            runOnUiThread(new DeviceUpdateTask(Hd51DeviceSettingActivity.this, 9, deviceVersion));
        }

        @Override
        public void onDeviceDetail(BleDevice bleDevice, DeviceParams dataBean) {
            if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), Hd51DeviceSettingActivity.this)) {
                return;
            }
            // Only the view update goes through runOnUiThread. The follow-up query below is sent
            // at once from the callback's own thread.
            runOnUiThread(new UiTaskRunnable(Hd51DeviceSettingActivity.this, 4, dataBean));

            // Each detail reply leads to a public data query, which is sent only while the device
            // is still reported as connected.
            refreshDeviceInfo(Hd51DeviceSettingActivity.this);
        }

        @Override
        public void onDeviceResult(BleDevice bleDevice, ApplianceSettings dataBean) {
            if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), Hd51DeviceSettingActivity.this)) {
                return;
            }
            runOnUiThread(new UiCallbackTask(Hd51DeviceSettingActivity.this, 6, dataBean));

            // Same follow-up query as in onDeviceDetail.
            refreshDeviceInfo(Hd51DeviceSettingActivity.this);
        }

    };

    /**
     * Static helper that sends a public data query with no callback for the activity's device. It
     * does nothing unless the MAC is reported as connected.
     */
    public static final void refreshDeviceInfo(Hd51DeviceSettingActivity activity) {
        DeviceDetails details = activity.getViewModel().stateLiveData.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        if (BleHelper.Holder.INSTANCE.isMacConnected(mac)) {
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            Intrinsics.checkNotNull(DataCommandManager.instance);
            DeviceDetails current = activity.getViewModel().stateLiveData.getValue();
            DataCommandManager.queryPublicDataWithCallback(current != null ? current.getDeviceMac() : null, null);
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();

        fetchDeviceInfo();
    }

    @Override
    public final void onResume() {
        super.onResume();

        HdSettingBinding fdSettingBinding = getBinding();
        DeviceDetails details = getViewModel().stateLiveData.getValue();
        Intrinsics.checkNotNull(details);
        String mac = details.getDeviceMac();
        Intrinsics.checkNotNull(mac);
        fdSettingBinding.textSixth.setText(DeviceCache.getDeviceName(mac));
    }

    @Override
    public final void initListeners() {
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails details = getViewModel().stateLiveData.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        Intrinsics.checkNotNull(mac);
        ListenerRegistry.addListener(mac, connectListener);
        Intrinsics.checkNotNull(BleDeviceListenerRegistry.getInstance());
        DeviceDetails current = getViewModel().stateLiveData.getValue();
        String deviceMac = current != null ? current.getDeviceMac() : null;
        Intrinsics.checkNotNull(deviceMac);
        BleDeviceListenerRegistry.addListenerForMac(deviceMac, deviceInfoListener);

        fetchDeviceInfo();

        updateDeviceName();

        // Each observer is tied to this activity's lifecycle, so LiveData stops delivering once it
        // is destroyed.
        getViewModel().objectLiveData.observe(this, new ActionDispatcher(2, this));
        getViewModel().deviceLiveData.observe(this, new ActivityLaunchObserver(new DeviceStateLambda(), 3));

        getViewModel().pageLiveData.observe(this, new ForwardingObserver(new UserManualLambda(), 3));

        DeviceListViewModel viewModel = getViewModel();
        String code = productCode;
        // Uses productCode as it is when this runs; initData replaces the HD51 default with the
        // intent's code.
        ProductManualUrlJob job = new ProductManualUrlJob(viewModel, code);
        viewModel.launchUI(NoopStateHandler.INSTANCE, job);
    }


    /**
     * Observer body for pageLiveData. layoutSecond and its divider are visible only when displayed
     * is exactly 1; null or any other value hides them. A null bean leaves them unchanged.
     */
    public class UserManualLambda extends Lambda implements Function1 {
        public UserManualLambda() {
            // super(1) declares an arity of one argument, matching Function1.
            super(1);
        }

        public Object invoke(Object value) {
            UserManualBean it = (UserManualBean) value;

            if (it != null) {
                Integer displayed = it.getDisplayed();
                // displayed is an Integer, so the null check comes first; displayed != 1 then
                // compares the unboxed value.
                if (displayed == null || displayed != 1) {
                    getBinding().divider.setVisibility(View.GONE);
                    getBinding().layoutSecond.setVisibility(View.GONE);

                } else {
                    getBinding().divider.setVisibility(View.VISIBLE);
                    getBinding().layoutSecond.setVisibility(View.VISIBLE);

                }
            }
            return Unit.INSTANCE;
        }
    }


    /**
     * Observer body for deviceLiveData. While disconnected it only shows a tip. While connected,
     * titleText is shown when isUpgraded() is true and hidden otherwise, and a null value changes
     * nothing.
     */
    public class DeviceStateLambda extends Lambda implements Function1 {

        public DeviceStateLambda() {
            super(1);
        }

        public Object invoke(Object value) {
            BleUpdateInfo it = (BleUpdateInfo) value;
            DeviceDetails details = getViewModel().stateLiveData.getValue();
            String mac = details != null ? details.getDeviceMac() : null;
            if (!BleHelper.Holder.INSTANCE.isMacConnected(mac)) {
                TipToaster.INSTANCE.showTip(R.string.ble_disconnect);

            } else {
                if (it != null) {
                    if (it.isUpgraded()) {
                        getBinding().titleText.setVisibility(View.VISIBLE);
                    } else {
                        getBinding().titleText.setVisibility(View.GONE);

                    }
                }
            }

            return Unit.INSTANCE;
        }
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        int sdk = Build.VERSION.SDK_INT;
        Serializable value;
        // From API 33 the typed getSerializableExtra is used. Older versions use the untyped call,
        // where the instanceof check turns a value of another type into null rather than a
        // ClassCastException.
        if (sdk >= 33) {
            value = (Serializable) intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable legacyValue = intent.getSerializableExtra("deviceDetails");
            value = legacyValue instanceof DeviceDetails ? (legacyValue) : null;
        }

        DeviceDetails details = (DeviceDetails) value;
        getViewModel().getResultLiveData().setValue(details);


        getBinding().checkBoxFirst.setOnClickListener(new DispatchClickListener(9, this));
        getBinding().checkBoxFourth.setOnClickListener(new DeviceClickListener(this, 5));
        getBinding().checkBoxThird.setOnClickListener(new ClickDispatcher(this, 11));
        // details is passed as read from the intent and may be null here.
        getBinding().checkBoxSecond.setOnClickListener(new app.dialog.DeviceClickListener(this, details, 1));

        ViewExtensionsKt.setSafeClickListener(getBinding().layoutTenth, new OptionPickerLambda());
        ViewExtensionsKt.setSafeClickListener(getBinding().layoutFourth, new HourPickerLambda());
        ViewExtensionsKt.setSafeClickListener(getBinding().layoutThird, new DustCleanLambda());
        ViewExtensionsKt.setSafeClickListener(getBinding().layoutEighth, new NourishLambda());
        getBinding().layoutNinth.setOnClickListener(new BlockClickWrapper(9, this));
        ViewExtensionsKt.setSafeClickListener(getBinding().saveButton,new DeleteLambda());
        ViewExtensionsKt.setSafeClickListener(getBinding().layoutFirst, new InformationAddLambda());
        getBinding().layoutSecond.setOnClickListener(new DispatchingClickListener(10, this));
        ViewExtensionsKt.setSafeClickListener(getBinding().layoutTwelfth,new OtaLambda());

        DeviceDetails current = (DeviceDetails) getViewModel().getResultLiveData().getValue();
        String tempCode = current != null ? current.getProductCode() : null;
        // A missing extra or product code makes checkNotNull throw here.
        Intrinsics.checkNotNull(tempCode);
        productCode = tempCode;

        // only the rows belonging to the connected model are shown
        if (Intrinsics.areEqual(tempCode, "HD51")) {
            getBinding().textSecond.setVisibility(View.GONE);
            getBinding().layoutSixth.setVisibility(View.GONE);
            getBinding().textThird.setVisibility(View.VISIBLE);
            getBinding().layoutSeventh.setVisibility(View.VISIBLE);

        } else if (Intrinsics.areEqual(productCode, "HD71")) {
            getBinding().textSecond.setVisibility(View.VISIBLE);
            getBinding().layoutSixth.setVisibility(View.VISIBLE);
            getBinding().textThird.setVisibility(View.GONE);
            getBinding().layoutSeventh.setVisibility(View.GONE);
        }

    }

    /**
     * Starts BleOtaActivity only when otaFilePath is non-empty, the device is connected and
     * deviceLiveData holds update info. An empty path does nothing, and no connection shows the
     * disconnect tip.
     */
    public class OtaLambda extends Lambda implements Function1 {
        public OtaLambda() {
            super(1);
        }

        public Object invoke(Object value) {
            LinearLayout it = (LinearLayout) value;

            if (!TextUtils.isEmpty(otaFilePath)) {
                DeviceDetails details = getViewModel().stateLiveData.getValue();
                String mac = details != null ? details.getDeviceMac() : null;
                if (!BleHelper.Holder.INSTANCE.isMacConnected(mac)) {
                    TipToaster.showTextTip(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                } else {
                    if (getViewModel().deviceLiveData.getValue() != null) {
                        DeviceDetails current = getViewModel().stateLiveData.getValue();
                        String deviceMac = current != null ? current.getDeviceMac() : null;
                        // MAC, device number and device id must all be non-null, or checkNotNull
                        // throws before the launch.
                        Intrinsics.checkNotNull(deviceMac);
                        String deviceNo = current != null ? current.getDeviceNo() : null;
                        Intrinsics.checkNotNull(deviceNo);
                        String deviceId = current != null ? current.getDeviceId() : null;
                        Intrinsics.checkNotNull(deviceId);
                        Object updateInfo = getViewModel().deviceLiveData.getValue();
                        Intrinsics.checkNotNull(updateInfo);
                        BleOtaActivity.BleOtaLauncher.start(Hd51DeviceSettingActivity.this, deviceMac,
                                deviceNo, deviceId,
                                productCode, otaFilePath, (BleUpdateInfo) updateInfo, null, false, false, "");

                    }

                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Opens the information screen that matches productCode, passing the device id, product code
     * and MAC. A disconnected device gets the tip instead, and other codes open nothing.
     */
    private class InformationAddLambda extends Lambda implements Function1 {
        public InformationAddLambda() {
            super(1);
        }

        public Object invoke(Object value) {
            LinearLayout it = (LinearLayout) value;

            DeviceDetails details = getViewModel().stateLiveData.getValue();
            String mac = details != null ? details.getDeviceMac() : null;
            if (!BleHelper.Holder.INSTANCE.isMacConnected(mac)) {
                TipToaster.showTextTip(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));

            } else {
                if (Intrinsics.areEqual(productCode, "HD51")) {
                    DeviceDetails current = getViewModel().stateLiveData.getValue();
                    String deviceId = current != null ? current.getDeviceId() : null;
                    Intrinsics.checkNotNull(deviceId);
                    String code = current != null ? current.getProductCode() : null;
                    Intrinsics.checkNotNull(code);
                    String deviceMac = current != null ? current.getDeviceMac() : null;
                    Intrinsics.checkNotNull(deviceMac);
                    Hd51InformationAddActivity.Hd51InformationAddLauncher.start(Hd51DeviceSettingActivity.this,
                            deviceId, code,
                            2, deviceMac);

                } else if (Intrinsics.areEqual(productCode, "HD71")) {
                    DeviceDetails current = getViewModel().stateLiveData.getValue();
                    String deviceId = current != null ? current.getDeviceId() : null;
                    Intrinsics.checkNotNull(deviceId);
                    String code = current != null ? current.getProductCode() : null;
                    Intrinsics.checkNotNull(code);
                    String deviceMac = current != null ? current.getDeviceMac() : null;
                    Intrinsics.checkNotNull(deviceMac);
                    Hd71InformationAddActivity.IntentLauncher.start(Hd51DeviceSettingActivity.this,
                            deviceId, code,
                            2, deviceMac);
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Shows a confirmation dialog for deleting the device; the confirm and cancel actions belong
     * to Hd51SettingCallback.
     */
    public class DeleteLambda extends Lambda implements Function1 {
        public DeleteLambda() {
            super(1);
        }

        public Object invoke(Object value) {
            QMUIRoundButton it = (QMUIRoundButton) value;

            DialogHelper.createDialog(Hd51DeviceSettingActivity.this, getString(R.string.confirm_delete_device), getString(R.string.delete_confirm),
                    getString(R.string.main_pop_cancel), getString(R.string.delete), false, "RED", false,
                    false, new Hd51SettingCallback(Hd51DeviceSettingActivity.this));
            return Unit.INSTANCE;
        }
    }

    /**
     * Opens the nourish screen without a connection check.
     */
    public class NourishLambda extends Lambda implements Function1 {
        public NourishLambda() {
            super(1);
        }

        public Object invoke(Object value) {
            LinearLayout it = (LinearLayout) value;
            HdNourishActivity.HdNourishLauncher.start(Hd51DeviceSettingActivity.this);

            return Unit.INSTANCE;
        }
    }

    /**
     * Does not check the connection. HD51 uses its launcher, HD71 a plain Intent, and any other
     * code opens nothing.
     */
    public class DustCleanLambda extends Lambda implements Function1 {
        public DustCleanLambda() {
            super(1);
        }

        public Object invoke(Object value) {
            LinearLayout it = (LinearLayout) value;

            if (Intrinsics.areEqual(productCode, "HD51")) {
                Hd51DustCleanActivity.Hd51DustCleanLauncher.start(Hd51DeviceSettingActivity.this);

            } else if (Intrinsics.areEqual(productCode, "HD71")) {
                Intent intent = new Intent(Hd51DeviceSettingActivity.this, Hd71DustCleanActivity.class);
                startActivity(intent);
            }

            return Unit.INSTANCE;
        }
    }


    /**
     * Opens a wheel picker of four hour values, preselecting the one shown in textFirst, with a
     * DurationSelectListener as its click listener. A disconnected device gets the tip instead.
     */
    public class HourPickerLambda extends Lambda implements Function1 {

        public HourPickerLambda() {
            super(1);
        }

        public Object invoke(Object value) {
            LinearLayout it = (LinearLayout) value;
            DeviceDetails details = getViewModel().stateLiveData.getValue();
            String mac = details != null ? details.getDeviceMac() : null;
            if (!BleHelper.Holder.INSTANCE.isMacConnected(mac)) {
                TipToaster.showTextTip(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
            } else {
                ArrayList list = CollectionsKt.arrayListOf(new String[]{"25h", "30h", "35h", "40h"});
                // indexOf returns -1 when the shown text is not in the list, so the picker falls
                // back to the first entry. For example, "35h" gives position 2, while an empty or
                // unknown text gives position 0 and "25h".
                Integer index = list.indexOf(getBinding().textFirst.getText().toString());
                int defaultPosition = index >= 0 ? index : 0;
                String durationString = (String) list.get(defaultPosition);
                DurationSelectListener headListener = new DurationSelectListener(Hd51DeviceSettingActivity.this);

                // The popup is built on the top activity, which checkNotNullExpressionValue
                // requires to be non-null.
                Activity tempContext = ActivityUtils.getTopActivity();

                Intrinsics.checkNotNullExpressionValue(tempContext, "getTopActivity()");
                PopupOptionWheelSelect popup = new PopupOptionWheelSelect(tempContext, list, defaultPosition);
                popup.setCheckedDuration(durationString);
                popup.setOnClickListener(headListener);

                // Both pickers build their own PopupInfo and turn autoDismiss off.
                PopupInfo popupSettings = new PopupInfo();
                popupSettings.autoDismiss = Boolean.FALSE;
                popup.popupInfo = popupSettings;
                popup.show();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Same picker for the auto-off time, but it always preselects the first entry, 15min, whatever
     * value is shown. The choice is handled by AutoOffTimeSelectCallback.
     */
    private class OptionPickerLambda extends Lambda implements Function1 {
        public OptionPickerLambda() {
            super(1);
        }

        public Object invoke(Object value) {
            LinearLayout it = (LinearLayout) value;

            DeviceDetails details = getViewModel().stateLiveData.getValue();
            String mac = details != null ? details.getDeviceMac() : null;
            if (!BleHelper.Holder.INSTANCE.isMacConnected(mac)) {
                TipToaster.showTextTip(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
            } else {
                // Position 0 and the checked value both point at the first entry, so the wheel and
                // its checked text agree.
                ArrayList list = CollectionsKt.arrayListOf(new String[]{"15min", "30min", "45min", "60min"});
                String defaultCheckedMinutes = (String) list.get(0);
                AutoOffTimeSelectCallback autoOffTimeSelectCallback = new AutoOffTimeSelectCallback(Hd51DeviceSettingActivity.this);
                Activity tempActivity = ActivityUtils.getTopActivity();
                Intrinsics.checkNotNullExpressionValue(tempActivity, "getTopActivity()");

                PopupOptionWheelSelect popup = new PopupOptionWheelSelect(tempActivity, list, 0);
                popup.setCheckedDuration(defaultCheckedMinutes);
                popup.setOnClickListener(autoOffTimeSelectCallback);

                PopupInfo popupSettings = new PopupInfo();
                popupSettings.autoDismiss = Boolean.FALSE;
                popup.popupInfo = popupSettings;
                popup.show();
            }

            return Unit.INSTANCE;
        }
    }


}
