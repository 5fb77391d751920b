/*
 * Screen where the user enters a name for an HD52 device, in an add flow (type 1, the default) or
 * another mode set by the "type" extra. initData reads the extras written by Companion.start,
 * looks up the connected BleDevice for the mac, registers bleListener for that mac (onDestroy
 * removes it) and installs a TextWatcher that filters the name and caps its length. initListeners
 * reads type, device and deviceName, so it takes the intended branch only after initData has set
 * them. It then observes connectEvent, resetEvent and disconnectEvent, and the two success paths
 * store the typed name in MMKV under "user_name" before finishing.
 */
package com.norvetix.main.device.hd.hd52;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.lifecycle.LiveData;

import app.badge.BlockClickWrapper;
import app.base2.BaseMvvmActivity;
import app.base2.BindingActivity;
import app.binding2.AddInformationBinding;
import app.ble.BleDeviceListenerRegistry;
import app.ble.DataCommandManager;
import app.ble.callback2.HdCallbackAdapter;
import app.ble.device.DeviceVersionData;
import app.ble2.BleHelper;
import cache.DeviceCache;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.click.DispatchingClickListener;
import app.device.callbacks3.ActivityStartObserver;
import app.device.fl71.LiveDataObserver;
import app.device.hd52.Hd52InfoDevicesDetailsLoader;
import app.device.hd52.ReadAction;
import app.device.hd52.SettingsViewModel;
import kotlin.jvm.functions.Function1;
import app.log.LogUtil;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import app.ui.listeners.FunctionObserver;

import com.clj.fastble.data.BleDevice;
import com.tencent.mmkv.MMKV;
import com.zalberex.norvetix.R;

import java.util.ArrayList;

import kotlin.Unit;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ActivityUtils;

public final class Hd52InformationAddActivity extends BaseMvvmActivity<AddInformationBinding, SettingsViewModel> {
    /** Placeholder constant read by the shared dispatchers (its value is not used). */
    public static final int DEFAULT_VALUE = 0;
    public static final int $stable = 0;
    /**
     * Connected device for the mac extra; it can be null, and both places that use it check for
     * that.
     */
    public BleDevice device;
    public String deviceName = "";
    public String productCode = "";
    /**
     * Mode from the "type" extra: 1 takes the add path in initListeners and onBackPressed, and 2
     * blocks confirming an unchanged name.
     */
    public int type = 1;
    /**
     * Writes the reported BLE version into versionField, but only while this activity is the top
     * activity; callbacks arriving while another screen is on top are dropped.
     */
    public final HdCallbackAdapter bleListener = new HdCallbackAdapter() {
        @Override // app.ble.callback2.HdCallbackAdapter
        public final void onDeviceInfo(BleDevice bleDevice, DeviceVersionData deviceVersionData) {
            Activity topActivity = ActivityUtils.getTopActivity();
            if (!Intrinsics.areEqual(topActivity, Hd52InformationAddActivity.this)) {
                return;
            }
            Hd52InformationAddActivity.this.getViewModel().versionField.set(deviceVersionData.bleVersion);
        }
    };

    @Override
    public final void onBackPressed() {
        // Leaving the type 1 flow with a device clears DeviceCache.deviceName and disconnects
        // before the normal back handling runs.
        if (this.type == 1) {
            BleDevice bleDevice = this.device;
            if (bleDevice != null) {
                DeviceCache.deviceName = null;
                BleHelper.Holder.INSTANCE.getClass();
                BleHelper.disconnectDevice(bleDevice);
            }
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        Intrinsics.checkNotNull(BleDeviceListenerRegistry.getInstance());
        // Unregisters the same bleListener instance that initData added, under the same mac extra.
        String mac = getIntent().getStringExtra("mac");
        // Removal is skipped when the extra is missing; in that case initData has already thrown
        // at its checkNotNull before registering.
        if (mac != null) {
            BleDeviceListenerRegistry.removeListenerForMac(mac, this.bleListener);
        }
        super.onDestroy();
    }

    @Override
    public final void initData(Bundle bundle) {
        getBinding().setViewModel(getViewModel());
        String stringExtra = getIntent().getStringExtra("mac");
        BleHelper.Holder.INSTANCE.getClass();
        // The same mac drives the device lookup, modelField and the listener registration.
        this.device = BleHelper.getConnectedDevice(stringExtra);
        getViewModel().modelField.set(stringExtra);
        Intrinsics.checkNotNull(BleDeviceListenerRegistry.getInstance());
        // A missing mac throws here, after the lookup and the modelField update but before the
        // listener is added.
        Intrinsics.checkNotNull(stringExtra);
        BleDeviceListenerRegistry.addListenerForMac(stringExtra, this.bleListener);
        this.type = getIntent().getIntExtra("type", 1);
        String stringExtra2 = getIntent().getStringExtra("productCode");
        // productCode and deviceName extras are required, and a missing one throws a
        // NullPointerException.
        Intrinsics.checkNotNull(stringExtra2);
        this.productCode = stringExtra2;
        String stringExtra3 = getIntent().getStringExtra("deviceName");
        Intrinsics.checkNotNull(stringExtra3);
        this.deviceName = stringExtra3;
        getBinding().titleBar.getLlBackLayer().setOnClickListener(new BlockClickWrapper(12, this));
        EditText editText = getBinding().editText;
        editText.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public final void afterTextChanged(Editable editable) {
                // Runs after every edit: it keeps only allowed code points, sets whether tvCancel
                // is enabled, and caps the name at 20 units where an ideograph counts as 2.
                if (editable != null) {
                    String trimmed = editable.toString();
                    if (trimmed != null) {
                        Hd52InformationAddActivity hd52InformationAddActivity = Hd52InformationAddActivity.this;
                        // Keep only digits, letters and ideographs
                        StringBuilder sb = new StringBuilder();
                        int index = 0;
                        while (true) {
                            int length = trimmed.length();
                            boolean keep = true;
                            if (index >= length) {
                                break;
                            }
                            // Walking by code point keeps surrogate pairs together; index advances
                            // by 1 or 2 chars, so a two-char emoji is dropped as one unit.
                            int codePointAt = trimmed.codePointAt(index);
                            if (!Character.isDigit(codePointAt) && !Character.isLetter(codePointAt)
                                    && !Character.isIdeographic(codePointAt)
                                    && Character.getType(codePointAt) != Character.OTHER_LETTER) {
                                keep = false;
                            }
                            if (keep) {
                                sb.append(Character.toChars(codePointAt));
                            }
                            index += Character.charCount(codePointAt);
                        }
                        String sb2 = sb.toString();
                        Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
                        AddInformationBinding binding = hd52InformationAddActivity.getBinding();
                        // Uses the unfiltered text. For example, in type 2 with deviceName "Desk",
                        // typing "Desk" disables tvCancel and "Desk1" enables it; in other modes
                        // any non-empty text enables it.
                        boolean canConfirm = trimmed.length() > 0
                                && (hd52InformationAddActivity.type != 2 || !Intrinsics.areEqual(trimmed, hd52InformationAddActivity.deviceName));
                        binding.tvCancel.setEnabled(canConfirm);
                        // Ideographs count as two units toward the limit of 20
                        if (Intrinsics.areEqual(sb2, trimmed)) {
                            int units = 0;
                            int codePointAt2;
                            for (int offset = 0; offset < sb2.length(); offset += Character.charCount(codePointAt2)) {
                                codePointAt2 = sb2.codePointAt(offset);
                                units += Character.isIdeographic(codePointAt2) ? 2 : 1;
                            }
                            // Returns early only when nothing was filtered out and the text fits;
                            // 10 ideographs count 20 and stay, while 21 letters count 21 and fall
                            // through to trimming.
                            if (units <= 20) {
                                return;
                            }
                        }
                        // Recounts the filtered text and cuts before the code point that pushes
                        // the sum past 20. For example, "ab" plus 10 BMP ideographs reaches 22 on
                        // the last one, so the cut at offset 11 keeps "ab" plus 9 ideographs,
                        // which is 20 units.
                        int units = 0;
                        int codePointAt2;
                        for (int offset = 0; offset < sb2.length(); offset += Character.charCount(codePointAt2)) {
                            codePointAt2 = sb2.codePointAt(offset);
                            units += Character.isIdeographic(codePointAt2) ? 2 : 1;
                            if (units > 20) {
                                sb2 = sb2.substring(0, offset);
                                Intrinsics.checkNotNullExpressionValue(sb2, "substring(...)");
                                break;
                            }
                        }
                        // setText fires this watcher again, but the second pass finds the text
                        // already clean and within the limit and returns early, so the rewrite
                        // does not loop; the cursor is then moved to the end.
                        if (!Intrinsics.areEqual(sb2, trimmed)) {
                            hd52InformationAddActivity.getBinding().editText.setText(sb2);
                            hd52InformationAddActivity.getBinding().editText.setSelection(sb2.length());
                        }
                        return;
                    }
                }
            }

            @Override // android.text.TextWatcher
            public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        AddInformationBinding binding = getBinding();
        DispatchingClickListener clickListener = new DispatchingClickListener(12, this);
        // tvCancel serves as the confirm button; its clicks are debounced to one every 3000 ms
        // before reaching DispatchingClickListener.
        ClickUtils.applySingleDebouncing(binding.tvCancel, 3000L, clickListener);
        getBinding().editText.requestFocus();
    }

    @Override
    public final void initListeners() {
        // Add flow: with a connected device, it queries that device's public data by mac, with no
        // callback.
        if (this.type == 1) {
            if (this.device != null) {
                // Lazily create the shared command manager
                if (DataCommandManager.instance == null) {
                    // The second null test, made under the class lock, keeps two callers from both
                    // creating an instance after passing the first test.
                    synchronized (DataCommandManager.class) {
                        if (DataCommandManager.instance == null) {
                            DataCommandManager.instance = new DataCommandManager();
                        }
                    }
                }
                Intrinsics.checkNotNull(DataCommandManager.instance);
                BleDevice bleDevice = this.device;
                DataCommandManager.queryPublicDataWithCallback(bleDevice != null ? bleDevice.getMac() : null, null);
                LogUtil.debug(LogUtil.INSTANCE, "mira 添加---" + this.device, null, 14);
            }
        } else {
            // Edit path: addressField gets the current name, and pending bindings are executed
            // before the EditText text is read, so the cursor is placed using the length after
            // binding.
            getViewModel().addressField.set(this.deviceName);
            getBinding().executePendingBindings();
            EditText editText = getBinding().editText;
            Editable text = getBinding().editText.getText();
            editText.setSelection(text != null ? text.length() : 0);
            // Details are loaded only when the deviceId extra is non-null; Companion.start always
            // puts the key, but the value it puts may be null.
            if (getIntent().getStringExtra("deviceId") != null) {
                String stringExtra = getIntent().getStringExtra("deviceId");
                SettingsViewModel settingsViewModel = (SettingsViewModel) getViewModel();
                Intrinsics.checkNotNull(stringExtra);
                settingsViewModel.launchUI(new ReadAction(settingsViewModel), new Hd52InfoDevicesDetailsLoader(settingsViewModel, stringExtra));
            }
        }
        LiveData connectEvent = getViewModel().connectEvent;
        // Handles a non-null connectEvent value: inserts it at the front of DeviceCache.deviceList
        // when that list exists, opens Hd52ControlsActivity with it, saves the typed name and
        // finishes. A null value does nothing.
        final class OnDeviceAdded extends Lambda implements Function1 {
            public OnDeviceAdded() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                DeviceDetails deviceDetails = (DeviceDetails) obj;
                if (deviceDetails != null) {
                    ArrayList<DeviceDetails> arrayList = DeviceCache.deviceList;
                    if (arrayList != null) {
                        arrayList.add(0, deviceDetails);
                    }
                    int stable = 0;
                    Hd52InformationAddActivity hd52InformationAddActivity = Hd52InformationAddActivity.this;
                    Intrinsics.checkNotNullParameter(hd52InformationAddActivity, "context");
                    Intent intent = new Intent(hd52InformationAddActivity, Hd52ControlsActivity.class);
                    intent.putExtra("deviceDetails", deviceDetails);
                    hd52InformationAddActivity.startActivity(intent);
                    MMKV.defaultMMKV().encode("user_name", String.valueOf(hd52InformationAddActivity.getBinding().editText.getText()));
                    hd52InformationAddActivity.finish();
                }
                return Unit.INSTANCE;
            }
        }
        connectEvent.observe(this, new ActivityStartObserver(new OnDeviceAdded(), 5));
        LiveData resetEvent = getViewModel().resetEvent;
        // A null resetEvent value means success here: it shows the success tip, saves the name and
        // finishes. Any non-null DeviceDetails shows the error tip and keeps the screen open.
        final class OnInfoSaved extends Lambda implements Function1 {
            public OnInfoSaved() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                if ((DeviceDetails) obj != null) {
                    TipToaster.INSTANCE.showTipRes(R.string.device_info_edit_error);
                } else {
                    TipToaster.INSTANCE.showTipRes(R.string.device_info_edit_success);
                    Hd52InformationAddActivity hd52InformationAddActivity = Hd52InformationAddActivity.this;
                    MMKV.defaultMMKV().encode("user_name", String.valueOf(hd52InformationAddActivity.getBinding().editText.getText()));
                    hd52InformationAddActivity.finish();
                }
                return Unit.INSTANCE;
            }
        }
        resetEvent.observe(this, new LiveDataObserver(new OnInfoSaved(), 5));
        LiveData disconnectEvent = getViewModel().disconnectEvent;
        // disconnectEvent is observed with an action that ignores the value it receives.
        disconnectEvent.observe(this, new FunctionObserver(Hd52InformationAddActivity$IgnoreResult.INSTANCE, 3));
    }

    public static final class Companion {
        /**
         * Packs every extra that initData and initListeners read. productCode, mac and deviceName
         * must be non-null or initData throws, while deviceId may be null.
         */
        public static void start(BindingActivity<?> context, int type, String deviceId, String productCode, String mac, String deviceName) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, Hd52InformationAddActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("productCode", productCode);
            intent.putExtra("mac", mac);
            intent.putExtra("deviceName", deviceName);
            context.startActivity(intent);
        }
    }
}
