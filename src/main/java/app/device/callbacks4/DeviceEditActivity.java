/*
 * Screen for naming a device being added or renaming an existing one. initData reads the "mac",
 * "type" and "productCode" extras, looks up the connected BLE device and registers connectCallback
 * for that MAC so version replies fill versionInput. It also attaches a filter that limits what
 * can be typed in the name field. initListeners reads the deviceType and device that initData
 * sets: for type 1 it queries the connected device, otherwise it loads the record named by the
 * "deviceId" extra. It then observes the view model's addResult, editResult and detailResult. Back
 * press on the type 1 path drops the BLE link, and onDestroy unregisters the MAC listener.
 */
package app.device.callbacks4;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LiveData;

import app.ble.DataCommandManager;
import app.ble.BleDeviceListenerRegistry;
import app.ble.callback2.HdCallbackAdapter;
import app.ble.device.DeviceVersionData;
import app.ble2.BleHelper;
import app.base2.BaseMvvmActivity;
import app.base2.BindingActivity;
import app.binding2.ActivityAddHs51InformationBinding;
import app.click.ClickDispatcher;
import app.click.DispatchClickListener;
import app.device.callbacks3.ActivityLaunchObserver;
import app.device.callbacks3.ForwardingObserver;
import app.device.fl71.LiveDataObserver;
import app.log.LogUtil;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import app.viewmodel.hs51.DeviceEditViewModel;
import app.viewmodel.hs51.LoadDeviceBlock;
import app.viewmodel.hs51.LoadDeviceByIdBlock;
import cache.DeviceCache;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hs51.Hs51ControlsActivity;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ActivityUtils;

public final class DeviceEditActivity extends BaseMvvmActivity<ActivityAddHs51InformationBinding, DeviceEditViewModel> {
    public static final int DEFAULT_FLAG = 0;
    /**
     * 1 selects the connected-device path in initListeners and onBackPressed; initData overwrites
     * it from the "type" extra, which also defaults to 1. Any other value takes the "deviceId"
     * load path.
     */
    public int deviceType = 1;
    /**
     * Connected device for the "mac" extra; it stays null when BleHelper finds none, and then both
     * the type 1 query and the disconnect on back are skipped.
     */
    public BleDevice device;
    /**
     * Filled from the "productCode" extra; initData throws through checkNotNull when that extra is
     * absent.
     */
    public String productCode = "";

    /**
     * Registered per MAC in initData and removed under the same MAC in onDestroy, so it only hears
     * from this screen's device.
     */
    public final HdCallbackAdapter connectCallback = new HdCallbackAdapter() {
        @Override
        public final void onDeviceInfo(BleDevice bleDevice, DeviceVersionData deviceVersionData) {
            // A callback that arrives while another activity is in front is dropped, so the
            // version field is written only while this screen is showing.
            if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), DeviceEditActivity.this)) {
                return;
            }
            ((DeviceEditViewModel) DeviceEditActivity.this.getViewModel()).versionInput.set(deviceVersionData.bleVersion);
        }
    };

    @Override
    public final void onBackPressed() {
        BleDevice bleDevice;
        // The cached device name is cleared and the link is closed only when a connected device
        // was used for adding; other types leave the connection alone.
        if (this.deviceType == 1 && (bleDevice = this.device) != null) {
            DeviceCache.deviceName = null;
            BleHelper.disconnectDevice(bleDevice);
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        Intrinsics.checkNotNull(BleDeviceListenerRegistry.getInstance());
        String mac = getIntent().getStringExtra("mac");
        // The listener is removed under the same "mac" extra that initData registered it with.
        if (mac != null) {
            BleDeviceListenerRegistry.removeListenerForMac(mac, this.connectCallback);
        }
        super.onDestroy();
    }

    @Override
    public final void initListeners() {
        // Only one data source is used per launch: the live device for type 1, or the stored
        // record for other types. A type 1 launch with no connected device loads nothing.
        if (this.deviceType == 1) {
            if (this.device != null) {
                // lazily create the shared command manager
                if (DataCommandManager.instance == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each creating an instance.
                    synchronized (DataCommandManager.class) {
                        if (DataCommandManager.instance == null) {
                            DataCommandManager.instance = new DataCommandManager();
                        }
                    }
                }
                Intrinsics.checkNotNull(DataCommandManager.instance);
                BleDevice bleDevice2 = this.device;
                // The MAC is taken from the device, and no callback is passed here.
                DataCommandManager.queryPublicDataWithCallback(bleDevice2 != null ? bleDevice2.getMac() : null, null);
                LogUtil.debug(LogUtil.INSTANCE, "alex 添加---" + this.device, null, 14);
            }
        } else if (getIntent().getStringExtra("deviceId") != null) {
            String stringExtra = getIntent().getStringExtra("deviceId");
            DeviceEditViewModel viewModel = getViewModel();
            Intrinsics.checkNotNull(stringExtra);
            viewModel.request(new LoadDeviceBlock(viewModel), new LoadDeviceByIdBlock(viewModel, stringExtra));
        }
        LiveData addResult = ((DeviceEditViewModel) getViewModel()).addResult;
        final class OnDeviceAdded extends Lambda implements Function1 {
            OnDeviceAdded() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // A null value does nothing. A non-null device is cached, passed to
                // Hs51ControlsActivity as "deviceDetails", and the typed name is saved under
                // "user_name" before this screen closes.
                DeviceDetails deviceDetails = (DeviceDetails) obj;
                if (deviceDetails != null) {
                    ArrayList<DeviceDetails> arrayList = DeviceCache.devices;
                    if (arrayList != null) {
                        // Index 0 puts the newly added device at the front of the cached list; a
                        // null list is left unchanged.
                        arrayList.add(0, deviceDetails);
                    }
                    int i = Hs51ControlsActivity.DEFAULT_FLAG;
                    DeviceEditActivity context = DeviceEditActivity.this;
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intent intent = new Intent(context, Hs51ControlsActivity.class);
                    intent.putExtra("deviceDetails", deviceDetails);
                    context.startActivity(intent);
                    // The name is read from the input field before finish, while the binding is
                    // still in use.
                    MMKV.defaultMMKV().encode("user_name", String.valueOf(((ActivityAddHs51InformationBinding) context.getBinding()).input.getText()));
                    context.finish();
                }
                return Unit.INSTANCE;
            }
        }
        addResult.observe(this, new ActivityLaunchObserver(new OnDeviceAdded(), 5));
        LiveData editResult = ((DeviceEditViewModel) getViewModel()).editResult;
        final class OnDeviceEdited extends Lambda implements Function1 {
            OnDeviceEdited() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // A non-null value shows the edit-error tip and keeps the screen open. Null shows
                // the success tip, saves the typed name under "user_name" and closes.
                if (((DeviceDetails) obj) != null) {
                    TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.device_info_edit_error);
                } else {
                    TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.device_info_edit_success);
                    MMKV.defaultMMKV().encode("user_name", String.valueOf(((ActivityAddHs51InformationBinding) DeviceEditActivity.this.getBinding()).input.getText()));
                    DeviceEditActivity.this.finish();
                }
                return Unit.INSTANCE;
            }
        }
        editResult.observe(this, new ForwardingObserver(new OnDeviceEdited(), 7));
        LiveData detailResult = ((DeviceEditViewModel) getViewModel()).detailResult;
        final class OnDetailLoaded extends Lambda implements Function1 {
            OnDetailLoaded() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // The field shows the loaded name, and the cursor is then moved to its end. The
                // length falls back to 0 when either the record or its name is null, so
                // setSelection(0) stays in range.
                DeviceDetails deviceDetails = (DeviceDetails) obj;
                ((ActivityAddHs51InformationBinding) DeviceEditActivity.this.getBinding()).input.setText(deviceDetails != null ? deviceDetails.getDeviceName() : null);
                String name;
                int length;
                if (deviceDetails != null && (name = deviceDetails.getDeviceName()) != null) {
                    length = name.length();
                } else {
                    length = 0;
                }
                ((ActivityAddHs51InformationBinding) DeviceEditActivity.this.getBinding()).input.setSelection(length);
                return Unit.INSTANCE;
            }
        }
        detailResult.observe(this, new LiveDataObserver(new OnDetailLoaded(), 6));
    }

    @Override
    public final void initData(Bundle bundle) {
        String stringExtra = getIntent().getStringExtra("mac");
        this.device = BleHelper.getConnectedDevice(stringExtra);
        ((DeviceEditViewModel) getViewModel()).macInput.set(stringExtra);
        Intrinsics.checkNotNull(BleDeviceListenerRegistry.getInstance());
        // A missing "mac" extra throws here, after macInput has already been set to null.
        Intrinsics.checkNotNull(stringExtra);
        BleDeviceListenerRegistry.addListenerForMac(stringExtra, this.connectCallback);
        // The type is read after the listener registration, so the MAC path runs whatever type is
        // passed.
        this.deviceType = getIntent().getIntExtra("type", 1);
        String stringExtra2 = getIntent().getStringExtra("productCode");
        Intrinsics.checkNotNull(stringExtra2);
        this.productCode = stringExtra2;
        getBinding().titleBar.getLlBackLayer().setOnClickListener(new DispatchClickListener(12, this));
        ((ActivityAddHs51InformationBinding) getBinding()).input.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                // Each edit is filtered and width-limited. Example: "ab!c" filters to "abc", which
                // differs from the text, so "abc" is written back. The setText call runs this
                // watcher again, and that pass sees matching text within the limit and returns
                // early, which is what ends the re-entry.
                if (editable != null) {
                    String text = editable.toString();
                    if (text != null) {
                        // keep only digits, letters, ideographs and other letters (type 5 = Character.OTHER_LETTER)
                        StringBuilder builder = new StringBuilder();
                        int index = 0;
                        // The index advances by charCount, so surrogate pairs are read as one code
                        // point and never split.
                        while (index < text.length()) {
                            int codePoint = text.codePointAt(index);
                            boolean allowed = Character.isDigit(codePoint) || Character.isLetter(codePoint)
                                    || Character.isIdeographic(codePoint)
                                    || (byte) Character.getType(codePoint) == 5;
                            if (allowed) {
                                builder.append(Character.toChars(codePoint));
                            }
                            index += Character.charCount(codePoint);
                        }
                        // secondText is enabled from the raw text, not the filtered one. Typing
                        // "!!" enables it briefly until the write-back of "" re-runs the watcher
                        // and disables it.
                        String filtered = builder.toString();
                        Intrinsics.checkNotNullExpressionValue(filtered, "sb.toString()");
                        ((ActivityAddHs51InformationBinding) DeviceEditActivity.this.getBinding()).secondText.setEnabled(text.length() > 0);
                        // The fast exit needs both conditions: nothing was filtered out and the
                        // width is within 20.
                        if (Intrinsics.areEqual(filtered, text)) {
                            // ideographs count as two units towards the limit of 20
                            int width = 0;
                            int codePoint;
                            for (int i = 0; i < filtered.length(); i += Character.charCount(codePoint)) {
                                codePoint = filtered.codePointAt(i);
                                width += Character.isIdeographic(codePoint) ? 2 : 1;
                            }
                            // Example: 10 ideographs give width 20 and return here, while 11 give
                            // 22 and fall through to truncation.
                            if (width <= 20) {
                                return;
                            }
                        }
                        int width = 0;
                        int codePoint;
                        for (int i = 0; i < filtered.length(); i += Character.charCount(codePoint)) {
                            codePoint = filtered.codePointAt(i);
                            width += Character.isIdeographic(codePoint) ? 2 : 1;
                            if (width > 20) {
                                // i is the start of the code point that pushed the width past 20,
                                // so that code point is dropped. With 11 ideographs the cut is
                                // substring(0, 10), leaving width 20.
                                filtered = filtered.substring(0, i);
                                Intrinsics.checkNotNullExpressionValue(filtered, "substring(...)");
                                break;
                            }
                        }
                        // The text is only written back when it changed. Writing it
                        // unconditionally would re-enter this watcher on every pass and never
                        // settle.
                        if (!Intrinsics.areEqual(filtered, text)) {
                            ((ActivityAddHs51InformationBinding) DeviceEditActivity.this.getBinding()).input.setText(filtered);
                            ((ActivityAddHs51InformationBinding) DeviceEditActivity.this.getBinding()).input.setSelection(filtered.length());
                        }
                        return;
                    }
                }
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Repeated taps on secondText within 3000 ms are ignored.
        ClickUtils.applySingleDebouncing(getBinding().secondText, 3000L, new ClickDispatcher(this, 14));
        ((ActivityAddHs51InformationBinding) getBinding()).input.requestFocus();
    }

    public static final class Companion {
        /**
         * Puts the five extras that initData and initListeners read. Passing deviceId as null
         * selects the add path, together with type 1.
         */
        public static void launch(BindingActivity context, String deviceId, String productCode, int type, String mac) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, DeviceEditActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("productCode", productCode);
            intent.putExtra("mac", mac);
            context.startActivity(intent);
        }
    }
}
