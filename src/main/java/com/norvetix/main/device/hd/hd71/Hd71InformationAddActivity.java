/*
 * Shows a name-and-category form that serves two flows: adding a device found by a scan (type 1)
 * and editing an existing one (any other type). initData resolves the connected BLE device from
 * the "mac" extra, registers a device-info listener for that MAC, reads the type and product code,
 * and wires the name filter and confirm button. initListeners reads bleDevice and addType, so it
 * depends on initData having run first. It then queries the device or loads stored details, and
 * observes three view-model results. onBackPressed and onDestroy undo the connection and
 * registrations.
 */
package com.norvetix.main.device.hd.hd71;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;

import app.device.fl71.LiveDataObserver;
import app.base2.BaseMvvmActivity;
import app.base2.BindingActivity;
import app.binding2.ActivityAddHd71InformationBinding;
import app.ble2.BleHelper;
import app.ble.BleDeviceListenerRegistry;
import app.ble.DataCommandManager;
import cache.DeviceCache;
import app.ble.callback2.HdCallbackAdapter;
import kotlin.Unit;
import app.click.ClickDispatcher;
import app.click.DispatchingClickListener;
import app.ble.device.DeviceVersionData;
import app.ui.listeners.FunctionObserver;
import app.log.LogUtil;
import app.model.DeviceDetails;
import app.device.callbacks3.ForwardingObserver;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.toast.TipToaster;
import app.dialog.InputValidator;
import app.hd71.work.ClearFlagAction;
import app.hd71.work.InfoDevicesDetailsJob;
import app.hd71.work.SettingsViewModel;

import com.angcyo.tablayout.DslTabLayout;
import com.clj.fastble.data.BleDevice;
import com.tencent.mmkv.MMKV;
import com.zalberex.norvetix.R;

import java.util.ArrayList;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ActivityUtils;

public final class Hd71InformationAddActivity extends BaseMvvmActivity<ActivityAddHd71InformationBinding, SettingsViewModel> {

    public static final int DEFAULT_MODE = 0;

    /**
     * Set in initData from the "mac" extra and may be null. When it is null, initListeners skips
     * the device query and onBackPressed skips the disconnect.
     */
    public BleDevice bleDevice;
    /**
     * Set to true only in initListeners, on the add path, once a connected device is present.
     */
    public boolean deviceBound = false;
    //type=1 扫描新增设备，其他为修改设备信息
    public int addType = 1;

    //产品编码
    public String productCode = "";

    /**
     * A single instance placed first in the input's filter chain in initData, ahead of the
     * 20-character length limit.
     */
    public final NameInputFilter nameFilter = new NameInputFilter();

    /**
     * Registered for the MAC in initData and removed for the same MAC in onDestroy. Its only
     * effect is to copy the device's BLE version into the view model.
     */
    public final HdCallbackAdapter bleCallback = new HdCallbackAdapter() {
        @Override
        public final void onDeviceInfo(BleDevice bleDevice, DeviceVersionData versionData) {
            // 只在本页面位于前台时更新版本号
            if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), Hd71InformationAddActivity.this)
            ) {
                return;
            }
            // Each accepted report replaces the previous value, so the last version received while
            // this screen is in front is the one kept.
            getViewModel().version.set(versionData.bleVersion);
        }
    };

    @Override
    public final void initListeners() {
        // The add flow queries the connected device over BLE. Any other type loads saved details
        // using the deviceId extra instead.
        if (addType == 1) {
            if (bleDevice != null) {
                deviceBound = true;
                // 懒加载单例
                if (DataCommandManager.instance == null) {
                    // Double-checked creation under the class lock, so concurrent callers end up
                    // sharing one DataCommandManager.
                    synchronized (DataCommandManager.class) {
                        if (DataCommandManager.instance == null) {
                            DataCommandManager.instance = new DataCommandManager();
                        }
                    }
                }
                Intrinsics.checkNotNull(DataCommandManager.instance);
                // bleDevice was checked non-null just above, so the conditional always yields its
                // MAC here.
                DataCommandManager.queryPublicDataWithCallback(bleDevice != null ? bleDevice.getMac() : null, null);
                LogUtil.markLogDebug(LogUtil.INSTANCE, "tester 添加---" + bleDevice, (String) null, 14);
            }
        } else {
            //如果是修改数据
            if (getIntent().getStringExtra("deviceId") != null) {
                // In the edit flow, no details are requested when the intent has no deviceId
                // extra.
                String deviceId = getIntent().getStringExtra("deviceId");
                SettingsViewModel viewModel = getViewModel();
                Intrinsics.checkNotNull(deviceId);
                viewModel.launchUI(new ClearFlagAction(viewModel), new InfoDevicesDetailsJob(viewModel, deviceId));
            }
        }

        // 新增成功后进入控制页面
        final class ControlsInfoReceiver extends Lambda implements Function1 {
            /**
             * Observes connectResult. A null value is ignored. A non-null DeviceDetails is cached,
             * handed to the controls screen, the typed name is saved, and this form closes.
             */
            ControlsInfoReceiver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                DeviceDetails details = (DeviceDetails) o;
                if (details != null) {
                    ArrayList<DeviceDetails> deviceList = DeviceCache.deviceList;
                    if (deviceList != null) {
                        // Inserting at index 0 makes the new device the first entry of
                        // DeviceCache.deviceList. If that list is null, the device is not cached
                        // at all.
                        deviceList.add(0, details);
                    }
                    int state = Hd71ControlsActivity.DEFAULT_ZERO;
                    Hd71InformationAddActivity activity = Hd71InformationAddActivity.this;
                    Intent intent = new Intent(activity, Hd71ControlsActivity.class);
                    intent.putExtra("deviceDetails", details);
                    activity.startActivity(intent);
                    // The saved name comes from the input field, not from details, and is stored
                    // under "user_name" in the default MMKV store.
                    String name = String.valueOf(activity.getBinding().etInput.getText());
                    MMKV.defaultMMKV().encode("user_name", name);
                    // finish runs after startActivity, so pressing back from the controls screen
                    // does not return to this form.
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
        }

        // 修改设备信息的结果
        final class InformationAddActivity extends Lambda implements Function1 {
            /**
             * Observes scanResult. Any non-null value counts as a failure: only the error tip is
             * shown and the form stays open. Null counts as success: the name is saved and the
             * screen closes.
             */
            InformationAddActivity() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                if (o != null) {
                    TipToaster.INSTANCE.showTip(R.string.device_info_edit_error);
                } else {
                    TipToaster.INSTANCE.showTip(R.string.device_info_edit_success);
                    Hd71InformationAddActivity activity = Hd71InformationAddActivity.this;
                    String name = String.valueOf(activity.getBinding().etInput.getText());
                    MMKV.defaultMMKV().encode("user_name", name);
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
        }

        // 把已有的设备信息填入页面
        final class PairingHandler extends Lambda implements Function1 {
            /**
             * Observes pairResult and copies the device name and category from the delivered
             * details into the form.
             */
            PairingHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                DeviceDetails details = (DeviceDetails) o;
                Hd71InformationAddActivity activity = Hd71InformationAddActivity.this;
                ActivityAddHd71InformationBinding binding = activity.getBinding();
                Integer category = null;
                String nickname = details != null ? details.getDeviceName() : null;
                // With null details the input is cleared (setText(null) shows empty text) and the
                // category stays null.
                binding.etInput.setText(nickname);
                if (details != null) {
                    category = details.getGender();
                }
                // 类型1选中第一个标签，类型2选中第二个标签
                if (category == null || category.intValue() != 1) {
                    // Values other than 1 or 2, null included, leave the current tab selection
                    // unchanged.
                    if (category != null && category.intValue() == 2) {
                        DslTabLayout tabLayout = activity.getBinding().dslTabLayout;
                        tabLayout.setCurrentItem(1, true, false);
                    }
                } else {
                    DslTabLayout tabLayout = activity.getBinding().dslTabLayout;
                    tabLayout.setCurrentItem(0, true, false);
                }
                return Unit.INSTANCE;
            }
        }

        // Each observer uses this activity as its lifecycle owner, so LiveData stops delivering to
        // it once the activity is destroyed.
        getViewModel().connectResult.observe(this, new ForwardingObserver(
                new ControlsInfoReceiver(), 8));
        getViewModel().scanResult.observe(this, new LiveDataObserver(new InformationAddActivity(), 7));
        getViewModel().pairResult.observe(this, new FunctionObserver(new PairingHandler(), 7));
    }

    @Override
    public final void onBackPressed() {
        // Only the add flow with a connected device clears the cached device name and drops the
        // BLE connection before normal back handling. Backing out of an edit keeps the connection.
        if (addType == 1) {
            if (bleDevice != null) {
                DeviceCache.deviceName = null;
                BleHelper.SingletonHolder.instance.getClass();
                BleHelper.disconnectDevice(bleDevice);
            }
        }
        super.onBackPressed();

    }

    @Override
    public final void onDestroy() {
        BleDeviceListenerRegistry.INSTANCE.getClass();
        Intrinsics.checkNotNull(BleDeviceListenerRegistry.getInstance());
        // Reads the same "mac" extra that initData used to register the listener. Without a MAC
        // nothing is removed.
        String mac = getIntent().getStringExtra("mac");
        if (mac != null) {
            BleDeviceListenerRegistry.removeListenerForMac(mac, bleCallback);
        }
        // Releases the InputValidator that initData attached to the confirm button.
        InputValidator.releaseFor(getBinding().btnConfirm);
        super.onDestroy();
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // The "mac" extra is required. Note that the device lookup and the owner update run with a
        // null MAC before checkNotNull throws.
        String mac = getIntent().getStringExtra("mac");
        BleHelper.SingletonHolder.instance.getClass();
        bleDevice = BleHelper.getConnectedDevice(mac);
        getViewModel().owner.set(mac);
        BleDeviceListenerRegistry.INSTANCE.getClass();
        Intrinsics.checkNotNull(BleDeviceListenerRegistry.getInstance());
        Intrinsics.checkNotNull(mac);
        BleDeviceListenerRegistry.addListenerForMac(mac, bleCallback);

        // Type defaults to 1, so an intent without it is handled as an add. A missing productCode
        // extra makes checkNotNull throw.
        addType = getIntent().getIntExtra("type", 1);
        String code = getIntent().getStringExtra("productCode");
        Intrinsics.checkNotNull(code);
        productCode = code;

        getBinding().titleBar.getLlBackLayer().setOnClickListener(new ClickDispatcher(this, 16));

        // Filters run in array order, so characters are screened by NameInputFilter before the
        // 20-character LengthFilter trims the result.
        getBinding().etInput.setFilters(new InputFilter[]{nameFilter, new InputFilter.LengthFilter(20)});
        // Wires the validator: the confirm button is attached, NameValidityListener receives
        // validity changes, and the name input is watched.
        InputValidator.create().button = getBinding().btnConfirm;
        InputValidator watcher = InputValidator.instance;
        watcher.listener = new NameValidityListener(this);
        watcher.watch(getBinding().etInput);

        // Confirm starts disabled until the validator reports a valid name. Its label depends on
        // whether this is an add or an edit.
        getBinding().btnConfirm.setEnabled(false);
        if (addType == 1) {
            getBinding().btnConfirm.setText(getString(R.string.add_complete));
        } else {
            getBinding().btnConfirm.setText(getString(R.string.save));
        }
        // Taps on confirm are debounced, so a second tap within 3000 ms of the last accepted one
        // is dropped.
        ClickUtils.applySingleDebouncing(getBinding().btnConfirm, 3000L,
                new DispatchingClickListener(14, this));

    }

    /**
     * Confirm follows the name input: enabled (black) while a name is entered, else disabled
     * (grey), as on the other add-device screens.
     */
    public static final class NameValidityListener implements InputValidator.InputValidityListener {
        public final Hd71InformationAddActivity activity;

        public NameValidityListener(Hd71InformationAddActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onValidityChanged(boolean valid) {
            // The background colour, text colour and enabled state all come from the same flag, so
            // the button's look always matches whether it accepts taps.
            ActivityAddHd71InformationBinding binding = activity.getBinding();
            binding.btnConfirm.setBgData(android.content.res.ColorStateList.valueOf(activity.getColor(valid ? R.color.black : R.color.color_14747480)));
            binding.btnConfirm.setTextColor(android.content.res.ColorStateList.valueOf(activity.getColor(valid ? R.color.white : R.color.color_BCBCBF)));
            binding.btnConfirm.setEnabled(valid);
        }
    }

    /**
     * 启动帮助类
     */
    public static final class IntentLauncher {

        /**
         * Puts the four extras that initData and initListeners read. deviceId may be null for an
         * add, but a null mac or productCode makes initData throw.
         */
        public static void start(BindingActivity<?> context, String deviceId, String productCode, int addType, String mac) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, Hd71InformationAddActivity.class);
            intent.putExtra("type", addType);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("productCode", productCode);
            intent.putExtra("mac", mac);
            context.startActivity(intent);
        }
    }

}
