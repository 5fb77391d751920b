/*
 * Lets the user register a connected Bluetooth device (mode 1) or edit a registered one (other
 * modes), and fills the form's code, version and mode fields from what the device reports.
 * initData resolves the device from the "mac" extra and, by its BLE name prefix, subscribes one of
 * two listeners: bleCallback for the LFTB01-SE, LFTB01-Mini, LFTB02-S- and LFTB02-SE families,
 * dataCallback for all others. Both callbacks drop events from any other MAC and write into
 * FormViewModel fields. initListeners observes three FormViewModel results: add, edit and loaded
 * details. onDestroy unsubscribes the listeners and releases the save-button validator.
 */
package com.norvetix.main.device.tb.tb91_tb31;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.NumberHelpers;
import androidx.lifecycle.LiveData;

import app.base2.BaseMvvmActivity;
import app.base2.BindingActivity;
import app.device.DeviceStatus;
import app.ble2.BleHelper;
import app.ble.device.DeviceSnData;
import app.ble.device.DeviceVersionData;
import cache.DeviceCache;
import app.ble.callback2.HistoryCallbackAdapter;
import app.ble.callback2.Tc51CallbackAdapter;
import app.device.callbacks.MultiResultCallback;
import app.click.ClickDispatcher;
import app.click.DispatchingClickListener;

import com.angcyo.tablayout.DslTabLayout;
import com.blankj.utilcode.util.ActivityUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.popup.PopupBirthdaySelect;
import com.tencent.mmkv.MMKV;

import kotlin.Unit;
import app.binding2.AddTbInformationBinding;
import form.ClearUploadAction;
import form.FormViewModel;
import form.InformationGetDevicesDetailsJob;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.log.LogUtil;
import app.model.DeviceDetails;
import app.device.callbacks3.ForwardingObserver;
import app.ui.listeners.FunctionObserver;
import com.lxj.xpopup.core.PopupInfo;
import kotlin.ranges.IntRange;
import app.ble.DataCommandManager;
import com.norvetix.main.device.tb.tb32.CharsetInputFilter;
import app.ble.BleReadListenerRegistry;
import app.ble.BleListenerRegistry2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.ui.callback.ActionCallbacks;
import app.toast.TipToaster;
import app.dialog.InputValidator;
import app.binding4.ViewExtensionsKt;
import app.device.fl71.LiveDataObserver;
import com.blankj.utilcode.util.ClickUtils;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;

public final class TbInformationAddActivity extends BaseMvvmActivity<AddTbInformationBinding, FormViewModel> {
    /**
     * Resolved in initData from the "mac" extra; every BLE callback compares its MAC with this
     * device's, and onDestroy needs it non-null to unsubscribe.
     */
    public BleDevice bleDevice;
    /**
     * Read from the "type" extra, default 1. Value 1 runs the add flow; any other value takes the
     * edit branch of initData, and the details handler only sets the spinner when this is 2.
     */
    public int mode = 1;
    /**
     * Copied from the "productCode" extra, which initData requires to be present.
     */
    public String productCode = "";

    /**
     * Set to true only in initData's add branch, once a connected device is found.
     */
    public boolean isAddingDevice;
    /**
     * Written by onEventMessage and onReadRaw, each time together with the same text in
     * versionField.
     */
    public String firmwareVersion;
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Registered by initData only for names starting with LFTB01-SE, LFTB01-Mini, LFTB02-S- or
     * LFTB02-SE. Results are written into FormViewModel fields that the form binds to.
     */
    public final Tc51CallbackAdapter bleCallback = new Tc51CallbackAdapter() {
        @Override
        public final void onEventBuffer(BleDevice device, DeviceSnData snData) {
            TbInformationAddActivity activity = TbInformationAddActivity.this;
            BleDevice current = activity.bleDevice;
            // Events from any device other than the one on this screen are ignored; a null current
            // device also fails the match.
            if (!Intrinsics.areEqual(current != null ? current.getMac() : null, device.getMac())) {
                return;
            }
            String name = device.getName();
            Intrinsics.checkNotNullExpressionValue(name, "device.name");
            // Kotlin's IntRange is inclusive, so this takes the four characters at indices 9 to
            // 12. For a name "ABCDEFGHIJKLMN" that is "JKLM". Names shorter than 13 characters
            // throw here.
            String result = StringsKt.substring(name, new IntRange(9, 12));
            // UDID is built from the serial number and part of the device name
            String bleUdid = "LFTB1A" + snData.sn + result;
            Log.d("devtag", "bleUdid" + bleUdid);
            ((FormViewModel) activity.getViewModel()).codeField.set(bleUdid);
        }

        @Override
        public final void onEventResult(BleDevice device, DeviceStatus deviceInfoBean) {
            Intrinsics.checkNotNullParameter(deviceInfoBean, "deviceInfoBean");
            TbInformationAddActivity activity = TbInformationAddActivity.this;
            BleDevice current = activity.bleDevice;
            // Unlike onEventBuffer, this accepts a null device, which then matches only when the
            // current device's MAC is also null.
            if (!Intrinsics.areEqual(current != null ? current.getMac() : null, device != null ? device.getMac() : null)) {
                return;
            }
            ((FormViewModel) activity.getViewModel()).ageField.set(deviceInfoBean.getMode());
        }

        @Override
        public final void onEventMessage(BleDevice device, String functionCode, DeviceVersionData versionData) {
            Intrinsics.checkNotNullParameter(functionCode, "functionCode");
            Activity topActivity = ActivityUtils.getTopActivity();
            TbInformationAddActivity activity = TbInformationAddActivity.this;
            if (!Intrinsics.areEqual(topActivity, activity)) {
                return;
            }
            activity.firmwareVersion = versionData.bleVersion;
            ((FormViewModel) activity.getViewModel()).versionField.set(activity.firmwareVersion);
        }
    };
    /**
     * Registered by initData for every device name outside the four prefixes that bleCallback
     * handles. It parses raw frames into the UDID and the firmware version text.
     */
    public final HistoryCallbackAdapter dataCallback = new HistoryCallbackAdapter() {
        @Override
        public final void onReadBytes(BleDevice device, List<Byte> list) {
            Intrinsics.checkNotNullParameter(list, "list");
            TbInformationAddActivity activity = TbInformationAddActivity.this;
            BleDevice current = activity.bleDevice;
            if (!Intrinsics.areEqual(current != null ? current.getMac() : null, device != null ? device.getMac() : null)) {
                return;
            }
            // The size check guarantees indices 6 to 11 exist. Shorter frames are dropped without
            // changing codeField.
            if (list.size() > 11) {
                // Bytes 6 to 11 become 12 uppercase hex digits, two per byte, through byteToHex.
                // For example, 0x0A and 0xFF give "0AFF".
                String serialHex = activity.byteToHex(list.get(6).byteValue()) + activity.byteToHex(list.get(7).byteValue()) + activity.byteToHex(list.get(8).byteValue()) + activity.byteToHex(list.get(9).byteValue()) + activity.byteToHex(list.get(10).byteValue()) + activity.byteToHex(list.get(11).byteValue());
                Intrinsics.checkNotNull(device);
                String name = device.getName();
                Intrinsics.checkNotNullExpressionValue(name, "device!!.name");
                // Same layout as onEventBuffer: the "LFTB1A" prefix, then the hex serial, then
                // name characters 9 to 12. The name must be at least 13 characters long.
                String bleUdid = "LFTB1A" + serialHex + StringsKt.substring(name, new IntRange(9, 12));
                Log.d("devtag", "bleUdid" + bleUdid);
                ((FormViewModel) activity.getViewModel()).codeField.set(bleUdid);
            }
        }

        @Override
        public final void onReadRaw(BleDevice device, List<Byte> list) {
            Intrinsics.checkNotNullParameter(list, "list");
            TbInformationAddActivity activity = TbInformationAddActivity.this;
            BleDevice current = activity.bleDevice;
            if (!Intrinsics.areEqual(current != null ? current.getMac() : null, device != null ? device.getMac() : null)) {
                return;
            }
            // Besides the MAC match, the frame must arrive while this activity is in front, so
            // version text is never written into a screen that is covered.
            if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), activity)) {
                return;
            }
            // Version frames come in a short (9 bytes) and a long (19 bytes) layout
            int size = list.size();
            // Used only as the truthy value in the middlePart test below.
            int nonEmpty = 1;
            String middlePart = "";
            String tailPart;
            String headPart;
            String letterPart;
            String suffixPart;
            String branchPart;
            // Any size other than 9 or 19 leaves every part empty, so the version text becomes
            // just "V".
            if (size != 9) {
                if (size != 19) {
                    tailPart = "";
                    headPart = "";
                    letterPart = "";
                    suffixPart = "";
                    branchPart = "";
                } else {
                    StringBuilder headBuilder = new StringBuilder();
                    headBuilder.append(list.get(0).intValue());
                    headBuilder.append('.');
                    headBuilder.append(list.get(1).intValue());
                    headBuilder.append('.');
                    // Each part ends with a dot, so the parts can be joined directly. Bytes are
                    // signed, so intValue prints a byte above 127 as a negative number, for
                    // example 0xC8 as -56.
                    headPart = headBuilder.append(((Number) NumberHelpers.appendIntThenGet(list.get(2), headBuilder, list, 3)).intValue()).append('.').toString();
                    // Bytes 4 to 6 are cast to characters one by one. For bytes 65, 66, 67 this
                    // gives "ABC.".
                    letterPart = "" + (char) list.get(4).byteValue() + (char) list.get(5).byteValue()
                            + (char) list.get(6).byteValue() + ".";
                    // Byte 7 is a character, byte 8 is appended as a number, and byte 9 follows as
                    // a number and a dot. middlePart is therefore never empty in the 19-byte
                    // layout.
                    StringBuilder middleBuilder = new StringBuilder().append((char) list.get(7).byteValue())
                            .append(list.get(8).byteValue());
                    middlePart = middleBuilder.append(list.get(9).intValue()).append('.').toString();
                    // Byte 10 is read as a character and bytes 11 and 12 as signed numbers.
                    suffixPart = "" + (char) list.get(10).byteValue() + (int) list.get(11).byteValue()
                            + (int) list.get(12).byteValue() + ".";
                    StringBuilder branchBuilder = new StringBuilder(String.valueOf((char) list.get(13).byteValue()));
                    branchPart = branchBuilder.append(((Number) NumberHelpers.appendIntThenGet(list.get(14), branchBuilder, list, 15)).intValue()).append('.').toString();
                    StringBuilder tailBuilder = new StringBuilder();
                    // The last three bytes, 16 to 18, make up tailPart, which gets no trailing dot
                    // so the version ends on a digit.
                    tailPart = tailBuilder.append(((Number) NumberHelpers.appendIntThenGet((Number) NumberHelpers.appendIntThenGet(list.get(16), tailBuilder, list, 17), tailBuilder,
                            list, 18)).intValue()).toString();
                }
            } else {
                // The 9-byte layout has only head, branch and tail. For bytes 1, 2, 3, 66, ... the
                // head is "1.2.3." and the branch starts with "B".
                StringBuilder headBuilder = new StringBuilder().append(list.get(0).intValue()).append('.')
                        .append(list.get(1).intValue()).append('.');
                headPart = headBuilder.append(list.get(2).intValue()).append('.').toString();
                StringBuilder branchBuilder = new StringBuilder(String.valueOf((char) list.get(3).byteValue()));
                branchPart = branchBuilder.append(((Number) NumberHelpers.appendIntThenGet(list.get(4), branchBuilder, list, 5)).intValue()).append('.').toString();
                StringBuilder tailBuilder = new StringBuilder();
                tailPart = tailBuilder.append(((Number) NumberHelpers.appendIntThenGet((Number) NumberHelpers.appendIntThenGet(list.get(6), tailBuilder, list, 7), tailBuilder, list, 8))
                        .intValue()).toString();
                letterPart = "";
                suffixPart = "";
            }
            // middlePart is non-empty only for 19-byte frames, so this picks the long join for
            // them. Nine-byte frames and unknown sizes use the short join.
            if ((middlePart.length() <= 0 ? 0 : nonEmpty) != 0) {
                letterPart.length();
                activity.firmwareVersion = "V" + headPart + letterPart + middlePart + suffixPart + branchPart + tailPart;
                ((FormViewModel) activity.getViewModel()).versionField.set("V" + headPart + letterPart + middlePart + suffixPart + branchPart + tailPart);
            } else {
                // For an unknown frame size all three parts are empty, so both firmwareVersion and
                // versionField become "V".
                activity.firmwareVersion = "V" + headPart + branchPart + tailPart;
                ((FormViewModel) activity.getViewModel()).versionField.set("V" + headPart + branchPart + tailPart);
            }
        }
    };

    @Override
    public final void onBackPressed() {
        // Only in the add flow is the device disconnected and the cached device name cleared on
        // leaving, so a device connected just for adding is not left connected. In edit mode the
        // connection stays as it is.
        if (this.mode == 1) {
            BleDevice bleDevice = this.bleDevice;
            if (bleDevice != null) {
                DeviceCache.deviceName = null;
                BleHelper.SingletonHolder.INSTANCE.getClass();
                BleHelper.disconnectDevice(bleDevice);
            }
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // Undoes what initData set up: the validator bound to the save button, and the listeners
        // under this device's MAC. Removal is attempted from both registries although initData
        // added to only one. A null bleDevice throws here.
        InputValidator.releaseFor(((AddTbInformationBinding) getBinding()).saveButton);
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        BleDevice bleDevice = this.bleDevice;
        Intrinsics.checkNotNull(bleDevice);
        BleListenerRegistry2.removeListenerForMac(bleDevice.getMac(), this.bleCallback);
        Intrinsics.checkNotNull(BleReadListenerRegistry.getInstance());
        BleDevice bleDevice2 = this.bleDevice;
        Intrinsics.checkNotNull(bleDevice2);
        BleReadListenerRegistry.removeListener(bleDevice2.getMac(), this.dataCallback);
        super.onDestroy();
    }

    @Override
    public final void initListeners() {
        // The add result carries the new device's details. A null emission is ignored and the
        // screen stays open.
        LiveData addResult = ((FormViewModel) getViewModel()).loginResult;
        final class AddResultHandler extends Lambda implements Function1 {
            public AddResultHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                DeviceDetails details = (DeviceDetails) obj;
                if (details != null) {
                    ArrayList<DeviceDetails> deviceList = DeviceCache.deviceList;
                    if (deviceList != null) {
                        // The new device goes to the front of the cached list when that list
                        // exists; a null list is skipped without error.
                        deviceList.add(0, details);
                    }
                    String deviceName = TbInformationAddActivity.this.bleDevice.getName(); // the BLE name, not the nickname
                    Intrinsics.checkNotNull(deviceName);
                    // The BLE name prefix decides which controls screen opens next. Both receive
                    // the details under "deviceDetails".
                    boolean isOldModel = StringsKt.startsWith(deviceName, "LFTB01-P", false);
                    TbInformationAddActivity activity = TbInformationAddActivity.this;
                    if (isOldModel) {
                        int defaultIndex = OldTbControlsActivity.DEFAULT_INDEX;
                        Intrinsics.checkNotNullParameter(activity, "context");
                        Intent intent = new Intent(activity, OldTbControlsActivity.class);
                        intent.putExtra("deviceDetails", details);
                        activity.startActivity(intent);
                    } else {
                        int noFault = TbControlsActivity.NO_FAULT;
                        Intrinsics.checkNotNullParameter(activity, "context");
                        Intent intent = new Intent(activity, TbControlsActivity.class);
                        intent.putExtra("deviceDetails", details);
                        activity.startActivity(intent);
                    }
                    String userName = String.valueOf(((AddTbInformationBinding) activity.getBinding()).nameEdit.getText());
                    // The name typed in the form is saved under "user_name" before the activity
                    // finishes, in both the add and the edit result paths.
                    MMKV.defaultMMKV().encode("user_name", userName);
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
        }
        AddResultHandler addHandler = new AddResultHandler();
        addResult.observe(this, new FunctionObserver(addHandler, 16));

        // Handles the edit result: a non-null value shows the error tip and keeps the screen open,
        // and a null value counts as success, saves the name and closes.
        LiveData editResult = ((FormViewModel) getViewModel()).registerResult;
        final class EditResultHandler extends Lambda implements Function1 {
            public EditResultHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                DeviceDetails result = (DeviceDetails) obj;
                if (result != null) {
                    TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.device_info_edit_error);
                } else {
                    TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.device_info_edit_success);
                    TbInformationAddActivity activity = TbInformationAddActivity.this;
                    String userName = String.valueOf(((AddTbInformationBinding) activity.getBinding()).nameEdit.getText());
                    MMKV.defaultMMKV().encode("user_name", userName);
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
        }
        EditResultHandler editHandler = new EditResultHandler();
        editResult.observe(this, new ForwardingObserver(editHandler, 14));

        // Receives the details loaded by the fetch that initData launches in edit mode when a
        // "deviceId" extra is present.
        LiveData detailsResult = ((FormViewModel) getViewModel()).uploadResult;
        final class DetailsResultHandler extends Lambda implements Function1 {
            public DetailsResultHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                DeviceDetails viewData = (DeviceDetails) obj;
                // A null emission throws here rather than being skipped.
                Intrinsics.checkNotNull(viewData);
                if (viewData.getGender() != null) {
                    Integer gender = viewData.getGender();
                    TbInformationAddActivity activity = TbInformationAddActivity.this;
                    // Gender 1 selects tab 0 and gender 2 selects tab 1, the reverse of the
                    // mapping in TabSelectHandler. Any other value leaves the tab unchanged.
                    if (gender == null || gender.intValue() != 1) {
                        if (gender != null && gender.intValue() == 2) {
                            DslTabLayout tabLayout = ((AddTbInformationBinding) activity.getBinding()).tabLayout;
                            Intrinsics.checkNotNullExpressionValue(tabLayout, "mBinding.tabLayout");
                            tabLayout.setCurrentItem(1, true, false);
                        }
                    } else {
                        DslTabLayout tabLayout2 = ((AddTbInformationBinding) activity.getBinding()).tabLayout;
                        Intrinsics.checkNotNullExpressionValue(tabLayout2, "mBinding.tabLayout");
                        tabLayout2.setCurrentItem(0, true, false);
                    }
                    // The pattern is shown only in mode 2 and only for devices outside the four
                    // families whose extra options layout initData hides.
                    if (activity.mode == 2) {
                        BleDevice bleDevice = activity.bleDevice;
                        Intrinsics.checkNotNull(bleDevice);
                        String name = bleDevice.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "bleDevice!!.name");
                        if (!StringsKt.startsWith(name, "LFTB01-SE", false)) {
                            BleDevice bleDevice2 = activity.bleDevice;
                            Intrinsics.checkNotNull(bleDevice2);
                            String name2 = bleDevice2.getName();
                            Intrinsics.checkNotNullExpressionValue(name2, "bleDevice!!.name");
                            if (!StringsKt.startsWith(name2, "LFTB01-Mini", false)) {
                                BleDevice bleDevice3 = activity.bleDevice;
                                Intrinsics.checkNotNull(bleDevice3);
                                String name3 = bleDevice3.getName();
                                Intrinsics.checkNotNullExpressionValue(name3, "bleDevice!!.name");
                                if (!StringsKt.startsWith(name3, "LFTB02-S-", false)) {
                                    BleDevice bleDevice4 = activity.bleDevice;
                                    Intrinsics.checkNotNull(bleDevice4);
                                    String name4 = bleDevice4.getName();
                                    Intrinsics.checkNotNullExpressionValue(name4, "bleDevice!!.name");
                                    if (!StringsKt.startsWith(name4, "LFTB02-SE", false)) {
                                        ((AddTbInformationBinding) activity.getBinding()).spinner.setSelectedIndex(viewData.getPattern());
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        DetailsResultHandler detailsHandler = new DetailsResultHandler();
        detailsResult.observe(this, new LiveDataObserver(detailsHandler, 13));
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void initData(Bundle bundle) {
        getBinding().setViewModel(getViewModel());
        // The MAC must belong to a device that is already connected; if BleHelper finds none, the
        // checkNotNull throws and the screen cannot open.
        String stringExtra = getIntent().getStringExtra("mac");
        BleHelper.SingletonHolder.INSTANCE.getClass();
        BleDevice device = BleHelper.getConnectedDevice(stringExtra);
        this.bleDevice = device;
        Intrinsics.checkNotNull(device);
        String name = device.getName();
        Intrinsics.checkNotNullExpressionValue(name, "bleDevice!!.name");
        // Models without the data channel only get the info listener
        registerListener: {
            // Each prefix test runs in turn; the first match jumps out to the bleCallback
            // registration below, while the labeled break after addListener skips it, so exactly
            // one listener is added.
            if (!StringsKt.startsWith(name, "LFTB01-SE", false)) {
                BleDevice bleDevice2 = this.bleDevice;
                Intrinsics.checkNotNull(bleDevice2);
                String name2 = bleDevice2.getName();
                Intrinsics.checkNotNullExpressionValue(name2, "bleDevice!!.name");
                if (!StringsKt.startsWith(name2, "LFTB01-Mini", false)) {
                    BleDevice bleDevice3 = this.bleDevice;
                    Intrinsics.checkNotNull(bleDevice3);
                    String name3 = bleDevice3.getName();
                    Intrinsics.checkNotNullExpressionValue(name3, "bleDevice!!.name");
                    if (!StringsKt.startsWith(name3, "LFTB02-S-", false)) {
                        BleDevice bleDevice4 = this.bleDevice;
                        Intrinsics.checkNotNull(bleDevice4);
                        String name4 = bleDevice4.getName();
                        Intrinsics.checkNotNullExpressionValue(name4, "bleDevice!!.name");
                        if (!StringsKt.startsWith(name4, "LFTB02-SE", false)) {
                            Intrinsics.checkNotNull(BleReadListenerRegistry.getInstance());
                            Intrinsics.checkNotNull(stringExtra);
                            BleReadListenerRegistry.addListener(stringExtra, this.dataCallback);
                            break registerListener;
                        }
                    }
                }
            }
            Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
            Intrinsics.checkNotNull(stringExtra);
            BleListenerRegistry2.addListenerForMac(stringExtra, this.bleCallback);
        }
        // Read only after registration, so the listener choice never depends on the mode.
        this.mode = getIntent().getIntExtra("type", 1);
        String stringExtra2 = getIntent().getStringExtra("productCode");
        // A missing productCode extra throws here.
        Intrinsics.checkNotNull(stringExtra2);
        this.productCode = stringExtra2;
        if (this.mode == 1) {
            BleDevice bleDevice5 = this.bleDevice;
            if (bleDevice5 != null) {
                // Add flow: four-prefix devices hide the hint and container and query data at
                // once, while the rest only schedule a step 500 ms later.
                this.isAddingDevice = true;
                String name5 = bleDevice5.getName();
                Intrinsics.checkNotNullExpressionValue(name5, "bleDevice!!.name");
                prepareDevice: {
                    if (!StringsKt.startsWith(name5, "LFTB01-SE", false)) {
                        BleDevice bleDevice6 = this.bleDevice;
                        Intrinsics.checkNotNull(bleDevice6);
                        String name6 = bleDevice6.getName();
                        Intrinsics.checkNotNullExpressionValue(name6, "bleDevice!!.name");
                        if (!StringsKt.startsWith(name6, "LFTB01-Mini", false)) {
                            BleDevice bleDevice7 = this.bleDevice;
                            Intrinsics.checkNotNull(bleDevice7);
                            String name7 = bleDevice7.getName();
                            Intrinsics.checkNotNullExpressionValue(name7, "bleDevice!!.name");
                            if (!StringsKt.startsWith(name7, "LFTB02-S-", false)) {
                                BleDevice bleDevice8 = this.bleDevice;
                                Intrinsics.checkNotNull(bleDevice8);
                                String name8 = bleDevice8.getName();
                                Intrinsics.checkNotNullExpressionValue(name8, "bleDevice!!.name");
                                if (!StringsKt.startsWith(name8, "LFTB02-SE", false)) {
                                    new Handler().postDelayed(new androidx.appcompat.app.TbDelayedStep(17, this), 500L);
                                    break prepareDevice;
                                }
                            }
                        }
                    }
                    ((AddTbInformationBinding) getBinding()).tvHintText.setVisibility(View.GONE);
                    ((AddTbInformationBinding) getBinding()).layoutContainer.setVisibility(View.GONE);
                    // Lazily creates the shared DataCommandManager. The null check inside the lock
                    // stops two threads from both creating one.
                    if (DataCommandManager.instance == null) {
                        synchronized (DataCommandManager.class) {
                            if (DataCommandManager.instance == null) {
                                DataCommandManager.instance = new DataCommandManager();
                            }
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                    Intrinsics.checkNotNull(DataCommandManager.instance);
                    BleDevice bleDevice9 = this.bleDevice;
                    // The query goes out with a null callback. Replies reach this screen through
                    // bleCallback, which was registered above for these devices.
                    DataCommandManager.queryPublicDataWithCallback(bleDevice9 != null ? bleDevice9.getMac() : null, null);
                    // Posted on a Handler bound to the thread running initData, 1000 ms after the
                    // query.
                    new Handler().postDelayed(new androidx.activity.PostedStep(15, this), 1000L);
                }
                LogUtil.debug(LogUtil.INSTANCE, "devtag 添加---" + this.bleDevice, null, 14);
            }
        } else {
            // Edit flow: without a "deviceId" extra nothing is fetched and the form starts empty,
            // but the name watcher below is still added.
            if (getIntent().getStringExtra("deviceId") != null) {
                BleDevice bleDevice10 = this.bleDevice;
                Intrinsics.checkNotNull(bleDevice10);
                String name9 = bleDevice10.getName();
                Intrinsics.checkNotNullExpressionValue(name9, "bleDevice!!.name");
                if (!StringsKt.startsWith(name9, "LFTB01-SE", false)) {
                    BleDevice bleDevice11 = this.bleDevice;
                    Intrinsics.checkNotNull(bleDevice11);
                    String name10 = bleDevice11.getName();
                    Intrinsics.checkNotNullExpressionValue(name10, "bleDevice!!.name");
                    if (!StringsKt.startsWith(name10, "LFTB01-Mini", false)) {
                        BleDevice bleDevice12 = this.bleDevice;
                        Intrinsics.checkNotNull(bleDevice12);
                        String name11 = bleDevice12.getName();
                        Intrinsics.checkNotNullExpressionValue(name11, "bleDevice!!.name");
                        if (!StringsKt.startsWith(name11, "LFTB02-S-", false)) {
                            BleDevice bleDevice13 = this.bleDevice;
                            Intrinsics.checkNotNull(bleDevice13);
                            String name12 = bleDevice13.getName();
                            Intrinsics.checkNotNullExpressionValue(name12, "bleDevice!!.name");
                            if (StringsKt.startsWith(name12, "LFTB02-SE", false)) {
                                ((AddTbInformationBinding) getBinding()).tvHintText.setVisibility(View.GONE);
                                ((AddTbInformationBinding) getBinding()).layoutContainer.setVisibility(View.GONE);
                            }
                        } else {
                            ((AddTbInformationBinding) getBinding()).tvHintText.setVisibility(View.GONE);
                            ((AddTbInformationBinding) getBinding()).layoutContainer.setVisibility(View.GONE);
                        }
                    } else {
                        ((AddTbInformationBinding) getBinding()).tvHintText.setVisibility(View.GONE);
                        ((AddTbInformationBinding) getBinding()).layoutContainer.setVisibility(View.GONE);
                    }
                } else {
                    ((AddTbInformationBinding) getBinding()).tvHintText.setVisibility(View.GONE);
                    ((AddTbInformationBinding) getBinding()).layoutContainer.setVisibility(View.GONE);
                }
                String stringExtra3 = getIntent().getStringExtra("deviceId");
                FormViewModel formViewModel = (FormViewModel) getViewModel();
                Intrinsics.checkNotNull(stringExtra3);
                // ClearUploadAction and InformationGetDevicesDetailsJob are handed to launchUI
                // together; the loaded details come back on uploadResult, which
                // DetailsResultHandler observes.
                formViewModel.launchUI(new ClearUploadAction(formViewModel), new InformationGetDevicesDetailsJob(formViewModel, stringExtra3, null));
            }
            ((AddTbInformationBinding) getBinding()).saveButton.setEnabled(false);
            ((AddTbInformationBinding) getBinding()).nameEdit.addTextChangedListener(new NameTextWatcher());
        }

        // The name accepts input only through CharsetInputFilter and at most 20 characters. The
        // length limit is applied after that filter in the array.
        CharsetInputFilter nameFilter = new CharsetInputFilter();
        ((AddTbInformationBinding) getBinding()).nameEdit.setFilters(new InputFilter[]{nameFilter, new InputFilter.LengthFilter(20)});

        // Taps within 3000 ms of an accepted tap are ignored, so a quick double tap cannot submit
        // twice.
        ClickUtils.applySingleDebouncing(((AddTbInformationBinding) getBinding()).saveButton, 3000L, new DispatchingClickListener(27, this));

        final class BirthdayClickHandler extends Lambda implements Function1 {
            public BirthdayClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((TextView) obj, "it");
                TbInformationAddActivity activity = TbInformationAddActivity.this;
                // The label's current text is passed as the popup's starting date;
                // TbInformationBirthdayListener receives the selection.
                String dateStr = ((AddTbInformationBinding) activity.getBinding()).tvTypeLabel.getText().toString();
                TbInformationBirthdayListener listener = new TbInformationBirthdayListener(activity);
                Intrinsics.checkNotNullParameter(dateStr, "dateStr");
                Activity topActivity = ActivityUtils.getTopActivity();
                Intrinsics.checkNotNullExpressionValue(topActivity, "getTopActivity()");
                PopupBirthdaySelect select = new PopupBirthdaySelect(topActivity, dateStr);
                select.setOnClickListener(listener);
                PopupInfo options = new PopupInfo();
                // Drag is turned off, so the popup cannot be dragged away; it can close only
                // through its own controls.
                options.enableDrag = Boolean.FALSE;
                select.popupInfo = options;
                select.show();
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setOnClick(((AddTbInformationBinding) getBinding()).tvTypeLabel, new BirthdayClickHandler());

        ((AddTbInformationBinding) getBinding()).spinner.setItems(new String[]{getString(com.zalberex.norvetix.R.string.type_abs),
                getString(com.zalberex.norvetix.R.string.type_aluminum_alloy),
                getString(com.zalberex.norvetix.R.string.type_stainless_steel)});
        // Item index order is ABS 0, aluminum alloy 1, stainless steel 2; the details handler
        // selects by that index from the pattern.
        View spinnerView = ((AddTbInformationBinding) getBinding()).spinner;
        spinnerView.setBackground(ContextCompat.getDrawable(this, com.zalberex.norvetix.R.drawable.shape_bg_f2_32dp));
        ((AddTbInformationBinding) getBinding()).spinner.getPopupWindow().setBackgroundDrawable(getDrawable(com.zalberex.norvetix.R.drawable.shape_bg_card_12dp));

        ((AddTbInformationBinding) getBinding()).spinner.setOnItemSelectedListener(new ActionCallbacks(5, this));
        DslTabLayout tabLayout = ((AddTbInformationBinding) getBinding()).tabLayout;
        Intrinsics.checkNotNullExpressionValue(tabLayout, "mBinding.tabLayout");
        tabLayout.setCurrentItem(0, true, false);
        DslTabLayout dslTabLayout = ((AddTbInformationBinding) getBinding()).tabLayout;
        Intrinsics.checkNotNullExpressionValue(dslTabLayout, "mBinding.tabLayout");
        final class TabSelectHandler extends Lambda implements Function4 {
            public TabSelectHandler() {
                super(4);
            }

            @Override
            public final Object invoke(Object fromIndex, Object toIndex, Object reselect, Object fromUser) {
                ((Number) fromIndex).intValue();
                int selectedIndex = ((Number) toIndex).intValue();
                ((Boolean) reselect).booleanValue();
                ((Boolean) fromUser).booleanValue();
                TbInformationAddActivity activity = TbInformationAddActivity.this;
                // A tab change enables and restyles the save button only when the name is not
                // empty; with an empty name the button stays as it was.
                if (!TextUtils.isEmpty(((AddTbInformationBinding) activity.getBinding()).nameEdit.getText())) {
                    AddTbInformationBinding binding = activity.getBinding();
                    ColorStateList bgColors = ColorStateList.valueOf(activity.getColor(com.zalberex.norvetix.R.color.black));
                    binding.saveButton.setBgData(bgColors);
                    AddTbInformationBinding textBinding = activity.getBinding();
                    ColorStateList textColors = ColorStateList.valueOf(activity.getColor(com.zalberex.norvetix.R.color.white));
                    textBinding.saveButton.setTextColor(textColors);
                    ((AddTbInformationBinding) activity.getBinding()).saveButton.setEnabled(true);
                }
                // Tab 0 stores gender 1 and tab 1 stores gender 2; other indexes leave genderField
                // alone.
                if (selectedIndex != 0) {
                    if (selectedIndex == 1) {
                        ((FormViewModel) activity.getViewModel()).genderField.set(2);
                    }
                } else {
                    ((FormViewModel) activity.getViewModel()).genderField.set(1);
                }
                return Unit.INSTANCE;
            }
        }
        dslTabLayout.observeIndexChange(new TabSelectHandler());
        if (this.mode == 1) {
            ((AddTbInformationBinding) getBinding()).saveButton.setText(getString(com.zalberex.norvetix.R.string.add_complete));
        } else {
            ((AddTbInformationBinding) getBinding()).saveButton.setText(getString(com.zalberex.norvetix.R.string.save));
        }
        // InputValidator keeps one shared instance: create makes it, this line binds the save
        // button, and onDestroy releases it for that same button.
        InputValidator.create().button = ((AddTbInformationBinding) getBinding()).saveButton;
        InputValidator instance = InputValidator.instance;
        instance.listener = new MultiResultCallback(3, this);
        instance.watch(((AddTbInformationBinding) getBinding()).nameEdit);
        ((AddTbInformationBinding) getBinding()).titleBar.getLlBackLayer().setOnClickListener(new ClickDispatcher(this, 27));
    }

    /**
     * Formats one byte as two uppercase hex digits. The mask turns the signed value into 0 to 255,
     * so -1 gives "FF" and 10 gives "0A" after zero-padding.
     */
    public final String byteToHex(byte value) {
        String hexString = Integer.toHexString(value & 255);
        if (hexString.length() == 1) {
            hexString = "0".concat(hexString);
        }
        Intrinsics.checkNotNullExpressionValue(hexString, "hex");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        String upperCase = hexString.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return upperCase;
    }

    /** In edit mode the save button is disabled until the name is changed to a non-empty one. */
    public final class NameTextWatcher implements android.text.TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Only enables or disables; the black and white styling is applied only by the tab
         * handler.
         */
        @Override
        public void afterTextChanged(android.text.Editable editable) {
            ((AddTbInformationBinding) getBinding()).saveButton.setEnabled(editable != null && editable.length() > 0);
        }
    }

    public static final class Navigator {
        /**
         * Puts the four extras that initData reads. deviceId may be null, which skips the details
         * fetch in edit mode, while a null productCode or mac is rejected here.
         */
        public static void start(BindingActivity context, String deviceId, String productCode, int type, String mac) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(productCode, "productCode");
            Intrinsics.checkNotNullParameter(mac, "mac");
            Intent intent = new Intent(context, TbInformationAddActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("productCode", productCode);
            intent.putExtra("mac", mac);
            context.startActivity(intent);
        }
    }
}
