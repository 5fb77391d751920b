/*
 * Collects a name for a TC51 device, either when adding a newly connected one (type 1, the
 * default) or when editing an existing one identified by the "deviceId" extra. initData reads the
 * launch extras, looks up the connected BLE device by the "mac" extra, registers the BLE listener
 * under that mac, and sets up the name field and the save button. initListeners branches on type:
 * it either queries the device over BLE or asks the view model for the stored details, and it
 * observes the view model's loading, error and detail outputs. BLE events fill the view model's
 * version and genderCode fields, and onDestroy removes the listener under the same mac.
 */
package com.norvetix.main.device.tb.tc51;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;

import androidx.lifecycle.LiveData;

import app.base2.BaseMvvmActivity;
import app.base2.BindingActivity;
import app.binding2.ActivityAddTc51InformationBinding;
import app.ble.BleListenerRegistry2;
import app.ble.DataCommandManager;
import app.ble.callback2.Tc51CallbackAdapter;
import app.ble2.BleHelper;
import cache.DeviceCache;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.click.DeviceClickListener;
import app.device.Tc51DeviceSettings;
import app.device.callbacks3.ActivityLaunchObserver;
import app.device.callbacks3.ActivityStartObserver;
import app.dialog.InputValidator;
import kotlin.jvm.functions.Function1;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import app.toothbrush.control3.SettingClickListener;
import app.ui.listeners.FunctionObserver;
import app.ble.device.DeviceVersionData;
import app.viewmodel2.FormViewModel;
import app.viewmodel2.GetDevicesDetailsCoroutine;
import app.viewmodel2.LogAndClearStatusAction;

import com.angcyo.tablayout.DslTabLayout;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.clj.fastble.data.BleDevice;
import com.tencent.mmkv.MMKV;
import com.zalberex.norvetix.R;

import java.util.ArrayList;

import kotlin.Unit;

public final class Tc51InformationAddActivity extends BaseMvvmActivity<ActivityAddTc51InformationBinding, FormViewModel> {
    /** Placeholder constant read by the shared dispatchers (its value is not used). */
    public static final int DEFAULT_VALUE = 0;
    /**
     * The connected device found for the "mac" extra, or null when that mac is not connected. When
     * it is null, no BLE queries are sent and back press does not disconnect anything.
     */
    public BleDevice bleDevice;

    /**
     * The last BLE version string the device reported, copied into the view model's version field.
     */
    public String deviceName;

    /**
     * Set to true when initListeners starts the BLE queries for a connected device.
     */
    public boolean connecting;

    /**
     * 1 means adding a newly connected device and any other value means editing an existing one.
     * It picks the save button text, whether back press disconnects, and which loading path
     * initListeners takes. initData overwrites it with the "type" extra, defaulting to 1.
     */
    public int type = 1;
    /**
     * Product code from the launch extras. initData throws through checkNotNull if the extra is
     * missing.
     */
    public String productCode = "";
    /**
     * BLE callbacks for this screen, registered per mac in initData and removed in onDestroy.
     */
    public final Tc51CallbackAdapter BleListener = new Tc51CallbackAdapter() {

        @Override
        public final void onEventMessage(BleDevice device, String str, DeviceVersionData deviceVersionData) {
            Intrinsics.checkNotNullParameter(str, "functionCode");
            Activity activity = ActivityUtils.getTopActivity();
            Tc51InformationAddActivity tc51InformationAddActivity = Tc51InformationAddActivity.this;
            // Version events are applied only while this activity is on top, so an instance hidden
            // behind another screen leaves its fields unchanged.
            if (Intrinsics.areEqual(activity, tc51InformationAddActivity)) {
                tc51InformationAddActivity.deviceName = deviceVersionData.bleVersion;
                tc51InformationAddActivity.getViewModel().version.set(tc51InformationAddActivity.deviceName);
            }
        }

        @Override
        public final void onEventRecord(BleDevice device, String str, Tc51DeviceSettings tc51DeviceInfoBean) {
            Intrinsics.checkNotNullParameter(str, "functionCode");
            Intrinsics.checkNotNullParameter(tc51DeviceInfoBean, "tc51DeviceInfoBean");
            BleDevice current = Tc51InformationAddActivity.this.bleDevice;
            // Settings events are accepted only when their mac matches this screen's device. If
            // both macs are null (no connected device and an event with no device), areEqual still
            // returns true and the colour is applied.
            if (Intrinsics.areEqual(current != null ? current.getMac() : null, device != null ? device.getMac() : null)) {
                // The body colour reported by the device is stored in the view model's genderCode
                // field.
                Tc51InformationAddActivity.this.getViewModel().genderCode.set(tc51DeviceInfoBean.getBodyColor());
            }
        }
    };
    /**
     * Used together with a 20-character LengthFilter on the name field.
     */
    public final CharFilter mInputFilter = new CharFilter();

    public static final class Launcher {


        public Launcher() {
        }

        /**
         * Builds the intent with the four extras that initData and initListeners read. Type 1
         * starts the add flow; any other value starts the edit flow using deviceId.
         */
        public static void start(BindingActivity context, String deviceId, String productCode, int type, String mac) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, Tc51InformationAddActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("productCode", productCode);
            intent.putExtra("mac", mac);
            context.startActivity(intent);
        }
    }

    @Override
    public final void onBackPressed() {
        // Only the add flow disconnects. Leaving before saving drops the new connection and clears
        // the cached device mac, while the edit flow keeps any existing connection.
        if (this.type == 1) {
            BleDevice bleDevice = this.bleDevice;
            if (bleDevice != null) {
                DeviceCache.deviceMac = null;
                BleHelper.disconnectDevice(bleDevice);
            }
        }
        super.onBackPressed();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The listener is removed under the same "mac" extra that initData registered it with,
        // whether or not a connected device was found.
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        BleListenerRegistry2.removeListenerForMac(getIntent().getStringExtra("mac"), this.BleListener);
        // Releases the validator that initData bound to the save button.
        InputValidator.releaseFor(((ActivityAddTc51InformationBinding) getBinding()).btnSave);
    }

    @Override
    public final void initListeners() {
        // Neither loading path runs when type is 1 and no device is connected, or when type is not
        // 1 and deviceId is missing; the observers below are registered in every case.
        if (this.type == 1) {
            if (this.bleDevice != null) {
                this.connecting = true;
                // lazily create the shared command manager
                if (DataCommandManager.instance == null) {
                    synchronized (DataCommandManager.class) {
                        if (DataCommandManager.instance == null) {
                            DataCommandManager.instance = new DataCommandManager();
                        }
                    }
                }
                Intrinsics.checkNotNull(DataCommandManager.instance);
                BleDevice device = this.bleDevice;
                // The public-data query goes out immediately, with a null callback.
                DataCommandManager.queryPublicDataWithCallback(device != null ? device.getMac() : null, null);
                BleDevice device1 = this.bleDevice;
                String mac = device1 != null ? device1.getMac() : null;
                // The device-info query follows 300 ms later on the main thread. The mac is
                // captured beforehand, so a later change to bleDevice does not affect which device
                // is queried.
                new Handler(Looper.getMainLooper()).postDelayed(() -> DataCommandManager.queryDeviceInfo(mac), 300L);
            }
        } else if (getIntent().getStringExtra("deviceId") != null) {
            String stringExtra = getIntent().getStringExtra("deviceId");
            FormViewModel viewModel = getViewModel();
            Intrinsics.checkNotNull(stringExtra);
            // Fetches the details for deviceId inside the view model's launchUI, with
            // LogAndClearStatusAction as the companion action.
            viewModel.launchUI(new LogAndClearStatusAction(viewModel), new GetDevicesDetailsCoroutine(viewModel, stringExtra, null));
        }

        // A non-null DeviceDetails on loadingState is put at the front of the cached device list
        // and opens the control screen. It also stores the entered name under "user_name" and
        // closes this screen. Null values are ignored.
        LiveData datas = getViewModel().loadingState;
        final class DeviceLoadedObserver extends Lambda implements Function1 {
            DeviceLoadedObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                DeviceDetails deviceDetails = (DeviceDetails) obj;
                if (deviceDetails != null) {
                    ArrayList<DeviceDetails> devices = DeviceCache.devices;
                    if (devices != null) {
                        // Skipped when the cached list has not been created; otherwise index 0
                        // puts the new device first.
                        devices.add(0, deviceDetails);
                    }
                    Tc51InformationAddActivity activity = Tc51InformationAddActivity.this;
                    Intent intent = new Intent(activity, Tc51ControlActivity.class);
                    intent.putExtra("deviceDetails", deviceDetails);
                    activity.startActivity(intent);
                    String name = String.valueOf(((ActivityAddTc51InformationBinding) activity.getBinding()).etInput.getText());
                    MMKV.defaultMMKV().encode("user_name", name);
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
        }
        DeviceLoadedObserver deviceLoadedObserver = new DeviceLoadedObserver();
        datas.observe(this, new FunctionObserver(deviceLoadedObserver, 17));
        // A non-null value on errorState means the edit failed: only an error tip is shown and the
        // screen stays open. Null means success: the name is stored under "user_name" and the
        // screen finishes.
        LiveData dataResult = getViewModel().errorState;
        final class EditResultObserver extends Lambda implements Function1 {
            EditResultObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                if ((DeviceDetails) obj != null) {
                    TipToaster.INSTANCE.showTipRes(R.string.device_info_edit_error);
                } else {
                    TipToaster.INSTANCE.showTipRes(R.string.device_info_edit_success);
                    Tc51InformationAddActivity activity = Tc51InformationAddActivity.this;
                    String name = String.valueOf(((ActivityAddTc51InformationBinding) activity.getBinding()).etInput.getText());
                    MMKV.defaultMMKV().encode("user_name", name);
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
        }
        EditResultObserver editResultObserver = new EditResultObserver();
        dataResult.observe(this, new ActivityLaunchObserver(editResultObserver, 20));
        // Fills the form from stored details. Gender 1 selects tab 0 and gender 2 selects tab 1;
        // any other value, or null details, leaves the tab unchanged.
        LiveData detailState = getViewModel().detailState;
        final class DetailObserver extends Lambda implements Function1 {
            DetailObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Integer num;
                DeviceDetails deviceDetails = (DeviceDetails) obj;
                Tc51InformationAddActivity activity = Tc51InformationAddActivity.this;
                String str = null;
                ((ActivityAddTc51InformationBinding) activity.getBinding()).etInput.setText(deviceDetails != null ? deviceDetails.getDeviceName() : str);
                String deviceName;
                ((ActivityAddTc51InformationBinding) activity.getBinding()).etInput.setSelection(deviceDetails != null && (deviceName = deviceDetails.getDeviceName()) != null ? deviceName.length() : 0);
                if (deviceDetails != null) {
                    num = deviceDetails.getGender();
                } else {
                    num = null;
                }
                if (num != null && num.intValue() == 1) {
                    DslTabLayout dslTabLayout = ((ActivityAddTc51InformationBinding) activity.getBinding()).tabLayout;
                    Intrinsics.checkNotNullExpressionValue(dslTabLayout, "mBinding.dslTabLayout");
                    dslTabLayout.setCurrentItem(0, true, false);
                } else if (num != null && num.intValue() == 2) {
                    DslTabLayout dslTabLayout2 = ((ActivityAddTc51InformationBinding) activity.getBinding()).tabLayout;
                    Intrinsics.checkNotNullExpressionValue(dslTabLayout2, "mBinding.dslTabLayout");
                    dslTabLayout2.setCurrentItem(1, true, false);
                }
                return Unit.INSTANCE;
            }
        }
        DetailObserver detailObserver = new DetailObserver();
        detailState.observe(this, new ActivityStartObserver(detailObserver, 22));

    }

    @Override
    @SuppressLint({"UseCompatLoadingForDrawables"})
    public final void initData(Bundle bundle) {
        BleDevice bleDevice;
        // The "mac" extra must be present. checkNotNull below throws before the listener is
        // registered, though the view model's address has already been set by then.
        String stringExtra = getIntent().getStringExtra("mac");
        bleDevice = BleHelper.getConnectedDevice(stringExtra);

        this.bleDevice = bleDevice;
        getViewModel().address.set(stringExtra);
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        Intrinsics.checkNotNull(stringExtra);
        BleListenerRegistry2.addListenerForMac(stringExtra, this.BleListener);
        this.type = getIntent().getIntExtra("type", 1);
        String productCode = getIntent().getStringExtra("productCode");
        Intrinsics.checkNotNull(productCode);
        this.productCode = productCode;

        ((ActivityAddTc51InformationBinding) getBinding()).titleBar.getLlBackLayer().setOnClickListener(new SettingClickListener(1, this));
        ((ActivityAddTc51InformationBinding) getBinding()).etInput.setFilters(new InputFilter[]{this.mInputFilter, new InputFilter.LengthFilter(20)});
        // Creates the shared validator bound to the save button. Its listener enables or disables
        // the button as the watched name field changes, and the button starts disabled.
        InputValidator.create().button = ((ActivityAddTc51InformationBinding) getBinding()).btnSave;
        InputValidator validator = InputValidator.instance;
        validator.listener = valid -> ((ActivityAddTc51InformationBinding) getBinding()).btnSave.setEnabled(valid);
        validator.watch(((ActivityAddTc51InformationBinding) getBinding()).etInput);
        ((ActivityAddTc51InformationBinding) getBinding()).btnSave.setEnabled(false);
        ((ActivityAddTc51InformationBinding) getBinding()).btnSave.setText(this.type == 1 ? getString(R.string.add_complete) : getString(R.string.confirm));
        // Save taps are debounced for 3000 ms, so several taps within 3 seconds reach the save
        // handler once.
        ClickUtils.applySingleDebouncing(((ActivityAddTc51InformationBinding) getBinding()).btnSave, 3000L, new DeviceClickListener(this, 22));
        ((ActivityAddTc51InformationBinding) getBinding()).etInput.requestFocus();

    }
}
