/*
 * Lets the user name a TB92 device, either while adding it (mode 1, the default "type" extra) or
 * while editing saved details in any other mode. initData reads the intent extras, looks up the
 * connected device for the "mac" extra, and registers the BLE listener for that MAC. It also sets
 * up the name input's filters, the validator that enables the button, and the button's label.
 * initListeners relies on the mode and bleDevice set by initData. In add mode it queries the
 * device and posts two delayed tasks; in edit mode it loads details by deviceId. Either way it
 * then observes three LiveData whose handlers open the control page, report a save, or fill the
 * form. Back press in add mode disconnects the device, and onDestroy unregisters the listener and
 * releases the validator.
 */
package com.norvetix.main.device.tb.tb92;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;

import androidx.activity.PostedAction;
import androidx.lifecycle.LiveData;

import app.base2.BaseMvvmActivity;
import app.base2.BindingActivity;
import app.binding2.ActivityAddTb92InformationBinding;
import app.ble2.BleHelper;
import cache.DeviceCache;
import app.ble.callback2.Tc51CallbackAdapter;
import app.click.ClickDispatcher;
import app.click.DispatchingClickListener;
import app.device.ExtendedBrushSettings;
import app.dialog.InputValidator;
import app.ble.device.DeviceVersionData;
import app.log.LogUtil;
import app.ble.BleListenerRegistry2;
import app.ble.DataCommandManager;
import app.model.DeviceDetails;
import app.device.callbacks3.ActivityLaunchObserver;
import app.device.callbacks3.ActivityStartObserver;
import app.device.callbacks3.ForwardingObserver;
import app.tasks.ActionRunnable;
import app.toast.TipToaster;
import app.tb92.viewmodel.GetDevicesDetailsCoroutine;
import app.tb92.viewmodel.SettingsCallbackC;
import app.tb92.viewmodel.SettingsViewModel;

import com.angcyo.tablayout.DslTabLayout;
import com.clj.fastble.data.BleDevice;
import com.tencent.mmkv.MMKV;
import com.zalberex.norvetix.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * 92添加设备信息页面
 */
public final class Tb92InformationAddActivity extends BaseMvvmActivity<ActivityAddTb92InformationBinding, SettingsViewModel> {
    /** Read (and ignored) by the shared click and task handlers under both names. */
    public static final int DEFAULT_FLAG = 0, FLAG_DEFAULT = 0;

    /**
     * deviceName receives the version string from onEventMessage; nothing here fills it with a
     * device name.
     */
    public String deviceName;
    /**
     * Connected device looked up for the "mac" extra; null when that MAC is not connected, which
     * skips the add-mode query and the disconnect on back.
     */
    public BleDevice bleDevice;
    /**
     * 1 means adding a new device; any other "type" value means editing an existing one found by
     * deviceId.
     */
    public int mode = 1;
    /**
     * Set when add mode sends its first query to the connected device.
     */
    public boolean isSending;
    /**
     * Replaced in initData by the "productCode" extra, which must be present or initData throws.
     */
    public String productCode = "";
    /**
     * Registered in initData for this page's MAC; both callbacks write into view model fields.
     */
    public final Tc51CallbackAdapter listener = new Tc51CallbackAdapter() {
        @Override
        public void onEventNamed(BleDevice device1, String type, ExtendedBrushSettings tb92DeviceInfoBean) {
            BleDevice current = bleDevice;
            // Drops events from other devices; with no connected device the left side is null, so
            // any event carrying a MAC is dropped.
            if (!Intrinsics.areEqual(current != null ? current.getMac() : null, device1 != null ? device1.getMac() : null))
                return;

            ((SettingsViewModel) getViewModel()).batteryLevel.set(tb92DeviceInfoBean.getMode());
        }

        @Override
        public void onEventMessage(BleDevice bleDevice, String functionCode, DeviceVersionData versionData) {
            // Acts only while this activity is the top activity, so version replies are ignored while
            // another page is in front.
            if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), Tb92InformationAddActivity.this))
                return;

            // The version string is kept both on this field and in the view model's version field.
            deviceName = versionData.bleVersion;
            ((SettingsViewModel) getViewModel()).version.set(deviceName);
        }
    };
    public final NameInputFilter filter = new NameInputFilter();

    @Override
    public final void onBackPressed() {
        // Only add mode with a connected device clears the cached name and disconnects; edit mode
        // leaves the link untouched.
        if (mode == 1 && bleDevice != null) {
            DeviceCache.deviceName = null;
            BleHelper.disconnectDevice(bleDevice);
        }
        
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // The listener is removed under the same "mac" extra that initData registered it with,
        // whether or not a connected device was found.
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        BleListenerRegistry2.removeListenerForMac(getIntent().getStringExtra("mac"), listener);
        // Releases the validator that initData bound to this button.
        InputValidator.releaseFor(((ActivityAddTb92InformationBinding) getBinding()).button);
        super.onDestroy();
    }

    @Override
    public final void initListeners() {
        // Add mode without a connected device sends nothing, but still reaches the observers
        // below.
        if (mode == 1) {
            if (bleDevice != null) {
                isSending = true;
                // Lazily creates the shared DataCommandManager with double-checked locking before
                // its static query is called.
                if (DataCommandManager.instance == null) {
                    synchronized (DataCommandManager.class) {
                        if (DataCommandManager.instance == null) {
                            DataCommandManager.instance = new DataCommandManager();
                        }
                    }
                }

                Intrinsics.checkNotNull(DataCommandManager.instance);
                BleDevice bleDevice1 = bleDevice;
                // Sends the public-data query for this MAC with a null callback.
                DataCommandManager.queryPublicDataWithCallback(bleDevice1 != null ? bleDevice1.getMac() : null, null);
                LogUtil.debug(LogUtil.INSTANCE, "添加---" + bleDevice, null, 14);
                // Two follow-up tasks run on the main thread, at 200 ms and 300 ms; each gets code
                // 16 and this activity.
                new Handler(Looper.getMainLooper()).postDelayed(new PostedAction(16, this), 200L);
                new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(16, this), 300L);
            }
        } else if (getIntent().getStringExtra("deviceId") != null) {
            String deviceId = getIntent().getStringExtra("deviceId");
            SettingsViewModel viewModel = (SettingsViewModel) getViewModel();
            Intrinsics.checkNotNull(deviceId);
            // Fetches the device details for this id through the view model's launchUI, with
            // SettingsCallbackC passed alongside.
            viewModel.launchUI(new SettingsCallbackC(viewModel), new GetDevicesDetailsCoroutine(viewModel, deviceId));
        }

        // Each observer is tied to this activity's lifecycle: pairState feeds AddResultHandler,
        // syncState feeds SaveHandler and resetState feeds InfoHandler.
        LiveData pairState = ((SettingsViewModel) getViewModel()).pairState;
        pairState.observe(this, new ActivityStartObserver(new AddResultHandler(), 17));
        LiveData syncState = ((SettingsViewModel) getViewModel()).syncState;
        syncState.observe(this, new ActivityLaunchObserver(new SaveHandler(), 18));
        LiveData resetState = ((SettingsViewModel) getViewModel()).resetState;
        resetState.observe(this, new ForwardingObserver(new InfoHandler(), 17));
    }

    @Override
    @SuppressLint({"UseCompatLoadingForDrawables"})
    public final void initData(Bundle savedInstanceState) {
        // The MAC is shown in the view model's content before checkNotNull, so a missing "mac"
        // extra still throws on the line after.
        String mac = getIntent().getStringExtra("mac");
        bleDevice = BleHelper.getConnectedDevice(mac);
        ((SettingsViewModel) getViewModel()).content.set(mac);
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        Intrinsics.checkNotNull(mac);
        BleListenerRegistry2.addListenerForMac(mac, listener);
        // A missing "type" extra falls back to 1, so the page opens in add mode.
        mode = getIntent().getIntExtra("type", 1);
        productCode = getIntent().getStringExtra("productCode");
        Intrinsics.checkNotNull(productCode);
        ((ActivityAddTb92InformationBinding) getBinding()).titleBar.getLlBackLayer().setOnClickListener(new ClickDispatcher(this, 28));
        ActivityAddTb92InformationBinding binding = (ActivityAddTb92InformationBinding) getBinding();
        InputFilter nameFilter = filter;
        // The character filter runs first and rejects any insertion containing other characters,
        // such as a pasted "ab c" with its space; the length filter then caps the name at 20
        // characters.
        InputFilter lengthFilter = new InputFilter.LengthFilter(20);
        InputFilter[] filters = new InputFilter[] { nameFilter, lengthFilter };
        binding.nameInput.setFilters(filters);
        // Binds the button to a new validator; the listener and watch below reach it through
        // InputValidator.instance.
        InputValidator.create().button = ((ActivityAddTb92InformationBinding) getBinding()).button;
        InputValidator validator = InputValidator.instance;
        // A valid name turns the button black and enables it; an empty one greys it out.
        validator.listener = valid -> {
            ActivityAddTb92InformationBinding b = (ActivityAddTb92InformationBinding) getBinding();
            b.button.setBgData(ColorStateList.valueOf(getColor(valid ? R.color.black : R.color.color_14747480)));
            b.button.setTextColor(ColorStateList.valueOf(getColor(valid ? R.color.white : R.color.color_BCBCBF)));
            b.button.setEnabled(valid);
        };
        // From here on, edits to the name input drive the listener above; the button starts
        // disabled until the first valid input.
        validator.watch(((ActivityAddTb92InformationBinding) getBinding()).nameInput);
        ((ActivityAddTb92InformationBinding) getBinding()).button.setEnabled(false);
        // Add mode labels the button "add complete", and every other mode labels it "save".
        if (mode == 1) {
            ActivityAddTb92InformationBinding addBinding = (ActivityAddTb92InformationBinding) getBinding();
            String addText = Tb92InformationAddActivity.this.getString(R.string.add_complete);
            addBinding.button.setText(addText);
        } else {
            ActivityAddTb92InformationBinding saveBinding = (ActivityAddTb92InformationBinding) getBinding();
            String saveText = Tb92InformationAddActivity.this.getString(R.string.save);
            saveBinding.button.setText(saveText);
        }
        
        ActivityAddTb92InformationBinding buttonBinding = (ActivityAddTb92InformationBinding) getBinding();
        DispatchingClickListener clickListener = new DispatchingClickListener(29, this);
        // Ignores further taps for 3000 ms after one, so a quick double tap cannot submit twice;
        // the click goes to DispatchingClickListener with code 29.
        ClickUtils.applySingleDebouncing(buttonBinding.button, 3000L, clickListener);
        ((ActivityAddTb92InformationBinding) getBinding()).nameInput.requestFocus();
    }

    /** Opens the control page for the newly added device and stores the entered name. */
    private final class AddResultHandler extends Lambda implements Function1 {
        AddResultHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            // A null result does nothing and leaves this page open.
            DeviceDetails details = (DeviceDetails) o;
            if (details != null) {
                // The new device goes to the front of the cached list, but only when that list
                // already exists.
                ArrayList<DeviceDetails> devices = DeviceCache.devices;
                if (devices != null) {
                    devices.add(0, details);
                }
                Tb92InformationAddActivity activity = Tb92InformationAddActivity.this;
                Intent intent = new Intent(activity, Tb92ControlActivity.class);
                intent.putExtra("deviceDetails", details);
                activity.startActivity(intent);
                // The entered name is read after the control page is started and saved under
                // "user_name" in the default MMKV store before this page closes.
                String name = String.valueOf(((ActivityAddTb92InformationBinding) activity.getBinding()).nameInput.getText());
                MMKV.defaultMMKV().encode("user_name", name);
                activity.finish();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Reports the edit result. A non-null DeviceDetails shows the error tip and keeps the page
     * open. Null counts as success: it shows the success tip, saves the name under "user_name" and
     * closes the page.
     */
    private final class SaveHandler extends Lambda implements Function1 {
        SaveHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            if ((DeviceDetails) o != null) {
                TipToaster.INSTANCE.showTip(R.string.device_info_edit_error);
            } else {
                TipToaster.INSTANCE.showTip(R.string.device_info_edit_success);
                Tb92InformationAddActivity activity = Tb92InformationAddActivity.this;
                String name = String.valueOf(((ActivityAddTb92InformationBinding) activity.getBinding()).nameInput.getText());
                MMKV.defaultMMKV().encode("user_name", name);
                activity.finish();
            }
            return Unit.INSTANCE;
        }
    }

    /** Fills the name input and selects the tab that matches the stored details. */
    private final class InfoHandler extends Lambda implements Function1 {
        InfoHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            // Null details clear the name input and leave the tab selection as it is.
            DeviceDetails details = (DeviceDetails) o;
            BindingActivity activity = Tb92InformationAddActivity.this;
            ActivityAddTb92InformationBinding binding = (ActivityAddTb92InformationBinding) activity.getBinding();
            Integer selectType = null;
            String name = details != null ? details.getDeviceName() : null;
            binding.nameInput.setText(name);
            ActivityAddTb92InformationBinding selectionBinding = (ActivityAddTb92InformationBinding) activity.getBinding();
            String currentName;
            int length;
            // Puts the cursor after the loaded name; for example "Bob" gives selection 3, and a
            // missing name gives 0.
            if (details != null && (currentName = details.getDeviceName()) != null) {
                length = currentName.length();
            } else {
                length = 0;
            }
            selectionBinding.nameInput.setSelection(length);
            if (details != null) {
                selectType = details.getGender();
            }
            // A gender of 1 selects tab 0 and 2 selects tab 1; null or any other value keeps the
            // current tab.
            if (selectType == null || selectType.intValue() != 1) {
                if (selectType != null && selectType.intValue() == 2) {
                    DslTabLayout dslTabLayout = ((ActivityAddTb92InformationBinding) activity.getBinding()).tabLayout;
                    dslTabLayout.setCurrentItem(1, true, false);
                }
            } else {
                DslTabLayout dslTabLayout = ((ActivityAddTb92InformationBinding) activity.getBinding()).tabLayout;
                dslTabLayout.setCurrentItem(0, true, false);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Writes the values under the extra keys this activity reads, with mode stored as "type".
     */
    public static final class Launcher {

        public static void start(BindingActivity context, String deviceId, String productCode, int mode, String mac) {
            Intent intent = new Intent(context, Tb92InformationAddActivity.class);
            intent.putExtra("type", mode);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("productCode", productCode);
            intent.putExtra("mac", mac);
            context.startActivity(intent);
        }
    }
}
