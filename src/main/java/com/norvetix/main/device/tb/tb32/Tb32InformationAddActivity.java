/*
 * Screen where the user names a tb32 device and picks one of two tabs, either while adding a newly
 * connected device (type 1, the default) or while editing a saved one (any other type). initData
 * reads the intent extras, registers bleCallback under the given mac, and sets up the name field
 * and button. initListeners then either sends a data query to the BLE device or loads the saved
 * details by deviceId, and subscribes to three view-model events. Those events open the control
 * screen, show a save result, or fill the form. initListeners depends on type and device, which
 * initData sets.
 */
package com.norvetix.main.device.tb.tb32;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;

import app.badge.BlockClickWrapper;

import app.base2.BaseMvvmActivity;
import app.base2.BindingActivity;

import app.ble2.BleHelper;

import cache.DeviceCache;

import app.ble.callback2.Tc51CallbackAdapter;

import app.click.DispatchClickListener;

import com.angcyo.tablayout.DslTabLayout;
import com.clj.fastble.data.BleDevice;
import com.tencent.mmkv.MMKV;
import com.zalberex.norvetix.R;

import app.ble.BleListenerRegistry2;
import app.ble.DataCommandManager;

import app.binding2.ActivityAddTb92InformationBinding;

import app.device.ExtendedBrushSettings;

import app.dialog.ActionDispatcher;
import app.dialog.InputValidator;

import app.model.DeviceDetails;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.log.LogUtil;

import app.device.callbacks3.ActivityLaunchObserver;
import app.device.callbacks3.ForwardingObserver;

import app.ble.device.DeviceVersionData;

import kotlin.Unit;

import app.toast.TipToaster;

import app.tb32.firmware.GetDevicesDetailsContinuation;
import app.tb32.firmware.TipAndClearErrorAction;
import app.tb32.firmware.SettingsViewModel;

import app.device.fl71.LiveDataObserver;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ActivityUtils;

public final class Tb32InformationAddActivity extends BaseMvvmActivity<ActivityAddTb92InformationBinding, SettingsViewModel> {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds the bleVersion from the last version message, not a user name.
     */
    public String lastName;
    /**
     * The connected BleDevice for the intent's mac; stays null if none is connected, which turns
     * off the query and the disconnect on back.
     */
    public BleDevice device;
    public int type = 1;
    public String productCode = "";

    /**
     * Set when an add-mode query is sent.
     */
    public boolean adding;

    @Override
    public final void onBackPressed() {
        // Leaving add mode with a connected device clears the cached device name and drops the BLE
        // connection before closing.
        if (type == 1 && device != null) {
            DeviceCache.deviceName = null;
            BleHelper.disconnectDevice(device);
        }
        super.onBackPressed();
    }

    /**
     * The listener is removed under the mac it was registered with in initData.
     */
    @Override
    public final void onDestroy() {
        // The validator is released first, so a missing mac extra, which skips the listener
        // removal, still frees it.
        InputValidator.releaseFor(getMBinding().button);
        String mac = getIntent().getStringExtra("mac");
        if (mac == null) {
            super.onDestroy();
            return;
        }
        // 移除监听
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        BleListenerRegistry2.removeListenerForMac(mac, bleCallback);
        super.onDestroy();
    }

    @Override
    public final void initListeners() {
        // Add mode with no connected device sends nothing; edit mode loads details only when a
        // deviceId extra is present.
        if (type == 1) {
            if (device != null) {
                adding = true;
                // Lazily create the shared command manager
                if (DataCommandManager.instance == null) {
                    synchronized (DataCommandManager.class) {
                        if (DataCommandManager.instance == null) {
                            DataCommandManager.instance = new DataCommandManager();
                        }
                    }
                }
                Intrinsics.checkNotNull(DataCommandManager.instance);
                DataCommandManager.queryPublicDataWithCallback(device == null ? null : device.getMac(), null);
                LogUtil.debug(LogUtil.INSTANCE, "添加---" + device, null, 14);
            }
        } else {
           if (getIntent().getStringExtra("deviceId") != null) {
               String deviceId = getIntent().getStringExtra("deviceId");
               SettingsViewModel viewModel = getMViewModel();
               Intrinsics.checkNotNull(deviceId);
               // The id is read from the intent twice; checkNotNull guards the second read.
               viewModel.launch(new TipAndClearErrorAction(viewModel), new GetDevicesDetailsContinuation(viewModel, deviceId, null));
            }
        }

        // Fires with the created device's details. It puts them first in the cached list, opens
        // Tb32ControlActivity with them, stores the typed name under "user_name", and finishes
        // this screen. A null payload is ignored.
        getMViewModel().dialogEvent.observe(this, new ActivityLaunchObserver(new Function1<DeviceDetails, Unit>() {
            @Override
            public Unit invoke(DeviceDetails deviceDetails) {
                if (deviceDetails != null) {
                    ArrayList<DeviceDetails> currentList = DeviceCache.deviceList;
                    if (currentList != null) {
                        // Index 0 puts the new device at the head of the list; if there is no
                        // cached list, the insert is skipped.
                        currentList.add(0, deviceDetails);
                    }
                    Tb32InformationAddActivity activity = Tb32InformationAddActivity.this;
                    Intent intent = new Intent(activity, Tb32ControlActivity.class);
                    intent.putExtra("deviceDetails", deviceDetails);
                    activity.startActivity(intent);
                    String sharedPreference = String.valueOf(activity.getMBinding().nameInput.getText());
                    MMKV.defaultMMKV().encode("user_name", sharedPreference);
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
        }, 14));

        // The payload is inverted here: non-null means the edit failed and only a tip is shown,
        // while null means success, which saves the name and closes the screen.
        getMViewModel().toastEvent.observe(this, new ForwardingObserver(new Function1<DeviceDetails, Unit>() {
            @Override
            public Unit invoke(DeviceDetails deviceDetails) {
                if (deviceDetails != null) {
                    TipToaster.INSTANCE.showTipRes(R.string.device_info_edit_error);
                } else {
                    TipToaster.INSTANCE.showTipRes(R.string.device_info_edit_success);
                    String userName = String.valueOf(getMBinding().nameInput.getText());
                    MMKV.defaultMMKV().encode("user_name", userName);
                    finish();
                }
                return Unit.INSTANCE;
            }
        }, 12));

        // Fills the form from loaded details: name into the field with the cursor at its end, and
        // tab 0 for gender 1 or tab 1 for gender 2.
        getMViewModel().errorEvent.observe(this, new LiveDataObserver(new Function1<DeviceDetails, Unit>() {
            @Override
            public Unit invoke(DeviceDetails deviceDetails) {
                String str;
                getMBinding().nameInput.setText(deviceDetails != null ? deviceDetails.getName() : null);
                ActivityAddTb92InformationBinding dialogInput = getMBinding();
                if (deviceDetails != null) {
                    str = deviceDetails.getName();
                } else {
                    str = null;
                }
                // Puts the cursor after the last character; for the name "Anna" the selection is
                // 4, and a null name gives 0.
                dialogInput.nameInput.setSelection(str != null ? str.length() : 0);
                Integer num = deviceDetails != null ? deviceDetails.getGender() : null;
                // Any gender other than 1 or 2, or null, leaves the selected tab as it was.
                if (num != null && num == 1) {
                    DslTabLayout dslTabLayout = getMBinding().dslTabLayout;
                    Intrinsics.checkNotNullExpressionValue(dslTabLayout, "mBinding.dslTabLayout");
                    dslTabLayout.setCurrentItem(0, true, false);
                } else if (num != null && num == 2){
                    DslTabLayout dslTabLayout = getMBinding().dslTabLayout;
                    Intrinsics.checkNotNullExpressionValue(dslTabLayout, "mBinding.dslTabLayout");
                    dslTabLayout.setCurrentItem(1, true, false);
                }
                return Unit.INSTANCE;
            }
        }, 11));
    }

    public final Tc51CallbackAdapter bleCallback = new Tc51CallbackAdapter() {
        @Override
        public final void onEventMessage(BleDevice device, String functionCode, DeviceVersionData deviceVersionData) {
            Intrinsics.checkNotNullParameter(functionCode, "functionCode");
            // Ignored unless ActivityUtils.getTopActivity() equals this activity.
            if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), Tb32InformationAddActivity.this)) return;
            // deviceVersionData is not null-checked, so a null payload throws here.
            lastName = deviceVersionData.bleVersion;
            getMViewModel().version.set(lastName);
        }

        @Override
        public final void onEventNamed(BleDevice bleDevice, String functionCode, ExtendedBrushSettings tb92DeviceInfoBean) {
            Intrinsics.checkNotNullParameter(functionCode, "functionCode");
            Intrinsics.checkNotNullParameter(tb92DeviceInfoBean, "tb92DeviceInfoBean");
            // Only messages for this screen's device are applied. If both macs are null they still
            // compare equal and the mode is applied.
            if (!Intrinsics.areEqual(device == null ? null : device.getMac(), bleDevice == null ? null : bleDevice.getMac())) return;
            // The mode value is written into the view model's hour field.
            getMViewModel().hour.set(tb92DeviceInfoBean.getMode());
        }
    };

    /**
     * Runs before the 20-character length filter. An insertion that contains any character outside
     * its set is dropped whole; for example, pasting "ab c" inserts nothing.
     */
    public final CharsetInputFilter nameFilter = new CharsetInputFilter();

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final void initData(Bundle savedBundle) {
        final String mac = getIntent().getStringExtra("mac");
        // The device is looked up before the mac is checked, so a missing mac extra reaches
        // getConnectedDevice as null and then throws on the next check.
        device = BleHelper.getConnectedDevice(mac);
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        Intrinsics.checkNotNull(mac);
        // Registered under the same mac extra that onDestroy uses for removal; both read the
        // intent, so they always match.
        BleListenerRegistry2.addListenerForMac(mac, bleCallback);
        type = getIntent().getIntExtra("type", 1);
        // A missing productCode extra throws, even though the field starts as an empty string.
        productCode = getIntent().getStringExtra("productCode");
        Intrinsics.checkNotNull(productCode);

        getMBinding().titleBar.getLlBackLayer().setOnClickListener(new DispatchClickListener(20, this));
        getMBinding().nameInput.setFilters(new InputFilter[]{nameFilter, new InputFilter.LengthFilter(20)});
        InputValidator.create().button = getMBinding().button;
        InputValidator validator = InputValidator.instance;
        validator.listener = new ActionDispatcher(7, this);
        validator.watch(getMBinding().nameInput);
        // The button starts disabled; the validator set up above is the only code here that gets
        // the name field's changes.
        getMBinding().button.setEnabled(false);

        // Type 1 labels the button for finishing an add; any other type labels it as save.
        if (type == 1) {
            getMBinding().button.setText(getString(R.string.add_complete));
        } else {
            getMBinding().button.setText(getString(R.string.save));
        }

        // Clicks within 3000 ms of an accepted click are ignored, which keeps a double tap from
        // sending two requests.
        ClickUtils.applySingleDebouncing(getMBinding().button, 3000L, new BlockClickWrapper(25, this));
        getMBinding().nameInput.requestFocus();
    }

    public static final class EditActivityLauncher {
        /**
         * Puts in all four extras that initData and initListeners read. mac must be non-null or
         * initData throws, while deviceId is used only when type is not 1.
         */
        public static void start(BindingActivity context, String deviceId, String productCode, int type, String mac) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, Tb32InformationAddActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("productCode", productCode);
            intent.putExtra("mac", mac);
            context.startActivity(intent);
        }
    }
}
