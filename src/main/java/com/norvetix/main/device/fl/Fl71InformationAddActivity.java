/*
 * Lets the user name an FL71 device, either right after adding it (type 1) or when editing an
 * existing one, and shows the device's BLE version while the screen is open. initData reads the
 * launch extras, looks up the connected BleDevice by mac, registers bleListener for that mac and
 * attaches a filter to the name field. initListeners then either sends a public-data query over
 * BLE or loads the device record by deviceId, and observes three view-model LiveData streams.
 * navigateEvent ends the add flow by opening Fl71ControlActivity, flagEvent ends a rename, and
 * resultEvent pre-fills the name field. onDestroy removes the listener that initData added, under
 * the same mac.
 */
package com.norvetix.main.device.fl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LiveData;

import app.base2.BaseMvvmActivity;
import app.base2.BindingActivity;
import app.ble.ConnectionListenerRegistry;
import app.ble.DataCommandManager;
import app.ble.callback2.Fl71CallbackAdapter;
import app.ble2.BleHelper;
import app.ble.device.DeviceVersionData;
import cache.DeviceCache;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.click.ClickDispatcher;
import app.click.DispatchClickListener;
import kotlin.Unit;
import app.binding2.ActivityAddInformationBinding;
import app.device.fl71.LiveDataObserver;
import kotlin.jvm.functions.Function1;
import app.log.LogUtil;
import app.model.DeviceDetails;
import app.device.callbacks3.ActivityLaunchObserver;
import app.device.callbacks3.ForwardingObserver;
import app.toast.TipToaster;
import app.ble.viewmodel.ClearToastAction;
import app.ble.viewmodel.DevicesDetailsContinuation;
import app.ble.viewmodel.SettingsViewModel;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.clj.fastble.data.BleDevice;
import com.tencent.mmkv.MMKV;
import com.zalberex.norvetix.R;

import java.util.ArrayList;

public final class Fl71InformationAddActivity extends BaseMvvmActivity<ActivityAddInformationBinding, SettingsViewModel> {
    /** Placeholder constant read by the shared dispatchers (its value is not used). */
    public static final int INDEX_DEFAULT = 0;
    /**
     * Builds the launch Intent. The extra keys "type", "deviceId", "productCode" and "mac" must
     * match the keys that initData and initListeners read back. initData throws on its null checks
     * if mac or productCode is missing.
     */
    public static final class IntentLauncher {
        public static void start(BindingActivity context, String deviceId, String productCode, int type, String mac) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, Fl71InformationAddActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("productCode", productCode);
            intent.putExtra("mac", mac);
            context.startActivity(intent);
        }
    }

    public static final int DEFAULT_VALUE = 0;
    /**
     * Connected device for the mac extra, set only in initData. The type-1 query and the
     * back-press disconnect both use it.
     */
    public BleDevice bleDevice;
    /**
     * Set from DeviceVersionData.bleVersion in bleListener and copied into versionField.
     */
    public String deviceName;
    /**
     * 1 selects the add flow: the add_complete label, the public-data query and a disconnect on
     * back. Any other value loads details by deviceId and labels the button default_save. Read
     * from the "type" extra, which defaults to 1.
     */
    public int type = 1;
    public String productCode = "";

    @Override
    @SuppressLint({"UseCompatLoadingForDrawables"})
    public final void initData(Bundle bundle) {
        // A missing mac extra makes the checkNotNull below throw, after the lookup and the
        // serialField update have already run.
        String stringExtra = getIntent().getStringExtra("mac");
        BleHelper.SingletonHolder.INSTANCE.getClass();
        // Null when no connected device matches this mac. The add-flow query and back-press
        // disconnect both skip in that case.
        this.bleDevice = BleHelper.getConnectedDevice(stringExtra);
        getViewModel().serialField.set(stringExtra);
        ConnectionListenerRegistry.INSTANCE.getClass();
        Intrinsics.checkNotNull(ConnectionListenerRegistry.getInstance());
        Intrinsics.checkNotNull(stringExtra);
        // Registered under the mac key. onDestroy removes the same listener object under the same
        // key, so the registry does not keep this activity after it closes.
        ConnectionListenerRegistry.addListener(stringExtra, this.bleListener);
        this.type = getIntent().getIntExtra("type", 1);
        String productCodeExtra = getIntent().getStringExtra("productCode");
        Intrinsics.checkNotNull(productCodeExtra);
        this.productCode = productCodeExtra;
        getBinding().titleBar.getLlBackLayer().setOnClickListener(new DispatchClickListener(6, this));
        getBinding().editText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            // Keeps letters, digits and ideographs only; ideographs count twice towards a width limit of 20.
            @Override
            public final void afterTextChanged(Editable editable) {
                if (editable != null) {
                    String text = editable.toString();
                    if (text != null) {
                        final Fl71InformationAddActivity fl71InformationAddActivity = Fl71InformationAddActivity.this;
                        StringBuilder builder = new StringBuilder();
                        for (int index = 0; index < text.length(); ) {
                            int codePointAt = text.codePointAt(index);
                            // Keeps digits, letters, ideographs and code points whose
                            // general-category value is 5. Everything else, such as spaces,
                            // punctuation and emoji, is dropped.
                            if (Character.isDigit(codePointAt) || Character.isLetter(codePointAt) || Character.isIdeographic(codePointAt) || ((byte) Character.getType(codePointAt)) == 5) {
                                builder.append(Character.toChars(codePointAt));
                            }
                            // Steps by code point, so a surrogate pair is kept or dropped whole
                            // and never split.
                            index += Character.charCount(codePointAt);
                        }
                        String filterName = builder.toString();
                        Intrinsics.checkNotNullExpressionValue(filterName, "sb.toString()");
                        // Save is enabled from the raw text, not the filtered text. If filtering
                        // empties the field, the setText below runs this method again with "" and
                        // turns save off.
                        boolean hasText = true;
                        if (text.length() <= 0) {
                            hasText = false;
                        }
                        fl71InformationAddActivity.getBinding().saveText.setEnabled(hasText);
                        // Fast path: nothing was filtered and the width fits, so the field is left
                        // alone and no setText loop starts. Example: "ab中" gives a width of 1+1+2
                        // = 4.
                        if (Intrinsics.areEqual(filterName, text)) {
                            int width = 0;
                            int codePoint;
                            for (int index = 0; index < filterName.length(); index += Character.charCount(codePoint)) {
                                codePoint = filterName.codePointAt(index);
                                width += Character.isIdeographic(codePoint) ? 2 : 1;
                            }
                            if (width <= 20) {
                                return;
                            }
                        }
                        int width = 0;
                        int codePoint;
                        // Cuts before the first code point that pushes the width past 20. Example:
                        // ten ideographs followed by "a" reach 20 after the tenth ideograph and 21
                        // at "a", so the cut is at index 10 and only the ten ideographs remain.
                        for (int index = 0; index < filterName.length(); index += Character.charCount(codePoint)) {
                            codePoint = filterName.codePointAt(index);
                            width += Character.isIdeographic(codePoint) ? 2 : 1;
                            if (width > 20) {
                                filterName = filterName.substring(0, index);
                                Intrinsics.checkNotNullExpressionValue(filterName, "substring(...)");
                                break;
                            }
                        }
                        // Rewrites the field only when something changed. The nested
                        // afterTextChanged call then sees clean, short text and leaves through the
                        // fast path, so the recursion stops after one level. The cursor is then
                        // moved to the end.
                        if (!Intrinsics.areEqual(filterName, text)) {
                            fl71InformationAddActivity.getBinding().editText.setText(filterName);
                            fl71InformationAddActivity.getBinding().editText.setSelection(filterName.length());
                        }
                        return;
                    }
                }
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        // Save stays disabled until the watcher sees text in the field.
        getBinding().saveText.setEnabled(false);
        if (this.type == 1) {
            getBinding().saveText.setText(getString(R.string.add_complete));
        } else {
            getBinding().saveText.setText(getString(R.string.default_save));
        }
        // The 3000 ms single debounce lets repeated taps within 3 s reach the click handler only
        // once.
        ClickUtils.applySingleDebouncing(getBinding().saveText, 3000L, new ClickDispatcher(this, 8));
        getBinding().editText.requestFocus();
    }

    @Override
    public final void initListeners() {
        // The type-1 path needs a connected device. With none, no query is sent and only the
        // observers below are set up.
        if (this.type == 1) {
            if (this.bleDevice != null) {
                // Double-checked lazy creation of the shared DataCommandManager. The query itself
                // is a static call made once the instance is known to exist.
                if (DataCommandManager.instance == null) {
                    synchronized (DataCommandManager.class) {
                        if (DataCommandManager.instance == null) {
                            DataCommandManager.instance = new DataCommandManager();
                        }
                    }
                }
                Intrinsics.checkNotNull(DataCommandManager.instance);
                BleDevice bleDevice = this.bleDevice;
                DataCommandManager.queryPublicDataWithCallback(bleDevice != null ? bleDevice.getMac() : null, null);
                LogUtil.debug(LogUtil.INSTANCE, "添加---" + this.bleDevice, null, 14);
            }
        } else if (getIntent().getStringExtra("deviceId") != null) {
            String stringExtra = getIntent().getStringExtra("deviceId");
            SettingsViewModel viewModel = getViewModel();
            Intrinsics.checkNotNull(stringExtra);
            viewModel.launchUI(new ClearToastAction(viewModel), new DevicesDetailsContinuation(viewModel, stringExtra, null));
        }
        LiveData navigateEvent = getViewModel().navigateEvent;
        final class NavigateHandler extends Lambda implements Function1 {
            public NavigateHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                DeviceDetails deviceDetails = (DeviceDetails) o;
                if (deviceDetails != null) {
                    // DeviceCache.devices may be null, and then the new device is not cached.
                    // Inserting at index 0 puts it at the front of the list.
                    ArrayList<DeviceDetails> devices = DeviceCache.devices;
                    if (devices != null) {
                        devices.add(0, deviceDetails);
                    }
                    Fl71InformationAddActivity activity = Fl71InformationAddActivity.this;
                    Intrinsics.checkNotNullParameter(activity, "context");
                    Intent intent = new Intent(activity, Fl71ControlActivity.class);
                    intent.putExtra("deviceDetails", deviceDetails);
                    activity.startActivity(intent);
                    // The name is stored under "user_name" exactly as the field holds it. It is
                    // read after startActivity and before finish.
                    String name = String.valueOf(activity.getBinding().editText.getText());
                    MMKV.defaultMMKV().encode("user_name", name);
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
        }
        NavigateHandler navigateHandler = new NavigateHandler();
        navigateEvent.observe(this, new ActivityLaunchObserver(navigateHandler, 2));
        LiveData flagEvent = getViewModel().flagEvent;
        final class FlagHandler extends Lambda implements Function1 {
            public FlagHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Boolean flag = (Boolean) o;
                // Only FALSE or TRUE trigger a reaction. A null value shows nothing and keeps the
                // screen open.
                if (Intrinsics.areEqual(flag, Boolean.FALSE)) {
                    TipToaster.INSTANCE.showTipRes(R.string.device_name_edit_failed);
                } else if (Intrinsics.areEqual(flag, Boolean.TRUE)) {
                    TipToaster.INSTANCE.showTipRes(R.string.device_name_edit_success);
                    Fl71InformationAddActivity activity = Fl71InformationAddActivity.this;
                    String name = String.valueOf(activity.getBinding().editText.getText());
                    MMKV.defaultMMKV().encode("user_name", name);
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
        }
        FlagHandler flagHandler = new FlagHandler();
        flagEvent.observe(this, new ForwardingObserver(flagHandler, 2));
        LiveData resultEvent = getViewModel().resultEvent;
        final class ResultHandler extends Lambda implements Function1 {
            public ResultHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                DeviceDetails deviceDetails = (DeviceDetails) o;
                Fl71InformationAddActivity activity = Fl71InformationAddActivity.this;
                String name = deviceDetails != null ? deviceDetails.getDeviceName() : null;
                // setText runs the watcher, which may enable save. Disabling save afterwards means
                // a loaded name cannot be saved unchanged until the user edits it.
                activity.getBinding().editText.setText(name);
                String currentName;
                int length;
                // A null record or a null name leaves the field empty with the cursor at 0.
                if (deviceDetails != null && (currentName = deviceDetails.getDeviceName()) != null) {
                    length = currentName.length();
                } else {
                    length = 0;
                }
                activity.getBinding().editText.setSelection(length);
                activity.getBinding().saveText.setEnabled(false);
                return Unit.INSTANCE;
            }
        }
        ResultHandler resultHandler = new ResultHandler();
        resultEvent.observe(this, new LiveDataObserver(resultHandler, 1));
    }

    @Override
    public final void onBackPressed() {
        // The add flow clears DeviceCache.deviceMac and disconnects on back, so leaving without
        // saving drops the connection. Both branches then call super.
        if (this.type == 1) {
            BleDevice bleDevice = this.bleDevice;
            if (bleDevice != null) {
                DeviceCache.deviceMac = null;
                BleHelper.SingletonHolder.INSTANCE.getClass();
                BleHelper.disconnectDevice(bleDevice);
            }
            super.onBackPressed();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        String mac = getIntent().getStringExtra("mac");
        // Without a mac extra, initData threw before registering anything, so there is nothing to
        // remove.
        if (mac == null) {
            return;
        }
        ConnectionListenerRegistry.INSTANCE.getClass();
        Intrinsics.checkNotNull(ConnectionListenerRegistry.getInstance());
        ConnectionListenerRegistry.removeListener(mac, this.bleListener);
    }

    public final Fl71CallbackAdapter bleListener = new Fl71CallbackAdapter() {
        @Override
        public final void onNotifyData(DeviceVersionData deviceVersionData) {
            // Notifications that arrive while another activity is on top are dropped, not queued.
            if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), Fl71InformationAddActivity.this)) {
                return;
            }
            Fl71InformationAddActivity.this.deviceName = deviceVersionData.bleVersion;
            Fl71InformationAddActivity.this.getViewModel().versionField.set(Fl71InformationAddActivity.this.deviceName);
        }
    };
}
