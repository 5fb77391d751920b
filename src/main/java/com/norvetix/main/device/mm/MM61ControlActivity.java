package com.norvetix.main.device.mm;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.blankj.utilcode.util.ActivityUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.norvetix.framework.weights.seekbar_v3.OnSeekChangeListener;
import com.norvetix.framework.weights.seekbar_v3.SeekParams;
import com.zalberex.norvetix.R;

import java.io.Serializable;
import java.util.Objects;

import app.base2.BaseMvvmActivity;
import app.binding2.ActivityMm61ControlBinding;
import app.ble.ChecksumUtil;
import app.ble.DataCommandManager;
import app.ble.EventListenerRegistry;
import app.ble.ListenerRegistry;
import app.ble.callback2.DevicesModelCallbackAdapter;
import app.ble.callback2.Mm61CallbackAdapter;
import app.ble.device.DeviceVersionData;
import app.ble2.BleHelper;
import app.ble2.DeviceUpdateTask;
import app.device.LampState;
import app.device.callbacks2.BackLightTipClickListener;
import app.device.callbacks2.BleStateRunnable;
import app.device.callbacks2.BleStatusDisplayHandler;
import app.device.callbacks2.BluetoothClickListener;
import app.device.callbacks2.ConnectClickListener;
import app.device.callbacks2.ConnectionUiRunnable;
import app.device.callbacks2.SettingsApplyRunnable;
import app.device.callbacks4.ConnectionStateDispatcher;
import app.click.DispatchingClickListener;
import app.click.ClickDispatcher;
import app.badge.BlockClickWrapper;
import app.dialog.PopupFactory;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;
import app.tasks.UiCallbackTask;
import app.toast.TipToaster;
import app.binding4.ViewExtensionsKt;
import app.log.LogUtil;
import device.mm61.viewmodel.ClearStatusAction;
import device.mm61.viewmodel.ControlViewModel;
import device.mm61.viewmodel.IgnoreValueAction;
import device.mm61.viewmodel.LatestFirmwareTask;
import device.mm61.viewmodel.RefreshVersionTask;
import kotlin.Unit;
import throttle.ValueThrottle;
import ui.attrs.UiUpdateTask;

/**
 * MM61 lamp control screen, opened from the home card and after registering an MM61. It shows the
 * battery, connection and lamp state (main switch, upper and lower light, colour temperature,
 * light mode, sensor) reported by the device, sends the controls' changes and checks the firmware
 * and driver for updates. The satellites in app/device/callbacks2 do most of the UI work.
 *
 * Frames written here follow the MM61 frame of the practical options (AA 04 cmd 00 00 len data
 * checksum) with the MM61 command numbers of the project's constants (LfContent CMD_MM_*): 0x402
 * front (upper) light brightness, 0x403 colour temperature (two bytes, as the status frame
 * reports it), 0x404 back (lower) light switch, 0x405 back light brightness, 0x406 light mode.
 */
public final class MM61ControlActivity extends BaseMvvmActivity<ActivityMm61ControlBinding, ControlViewModel> {

    /** Placeholder values the satellites read before their work; they select nothing. */
    public static final int DEFAULT_FLAG = 0;
    public static final int NO_FLAG = 0;

    /** Index of the light mode tab for the back light: colour and upper light do not apply. */
    public static final int BACK_LIGHT_TAB = 3;

    /** One selectable light mode of the bottom tabs; sceneId is the device's scene mode number. */
    public static final class LightMode {
        public final int sceneId;
        public final int nameRes;

        public LightMode(int sceneId, int nameRes) {
            this.sceneId = sceneId;
            this.nameRes = nameRes;
        }

        public final int getSceneId() {
            return sceneId;
        }
    }

    /** The bottom tabs in order; the device reports the selected one as its scene mode. */
    public final LightMode[] lightModes = new LightMode[]{
            new LightMode(1, R.string.mm_mode_1),
            new LightMode(2, R.string.mm_mode_2),
            new LightMode(3, R.string.mm_mode_3),
            new LightMode(4, R.string.mm_mode_4)
    };

    /** Throttle of the colour temperature slider; UiCallbackTask type 13 sends its value. */
    public static final class PendingSend extends ValueThrottle {
    }

    /** Throttle of the upper light slider; DeviceUpdateTask type 13 sends its value. */
    public static final class LevelChangeListener extends ValueThrottle {
    }

    /** Throttle of the lower light slider. */
    public final ValueThrottle lowerSend = new ValueThrottle();
    public final PendingSend colorSend = new PendingSend();
    public final LevelChangeListener upperSend = new LevelChangeListener();

    public String currentVersion = "";
    public String productCode = "";
    public String deviceNo = "";
    public int currentTabIndex;
    /** Set once the firmware check ran for this screen, so the upgrade popups show once. */
    public boolean isUpgradeChecked;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void initData(Bundle bundle) {
        getBinding().setHandler(getViewModel());
        Intent intent = getIntent();
        Serializable extra;
        if (Build.VERSION.SDK_INT >= 33) {
            extra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            extra = intent.getSerializableExtra("deviceDetails");
        }
        DeviceDetails deviceDetails = extra instanceof DeviceDetails ? (DeviceDetails) extra : null;
        getViewModel().deviceInfo.setValue(deviceDetails);
        if (deviceDetails != null) {
            productCode = deviceDetails.getProductCode() != null ? deviceDetails.getProductCode() : "";
            deviceNo = deviceDetails.getDeviceNo() != null ? deviceDetails.getDeviceNo() : "";
        }

        ViewExtensionsKt.onClick(getBinding().titleBar.getLlBackLayer(), v -> {
            finish();
            return Unit.INSTANCE;
        });
        ViewExtensionsKt.onClick(getBinding().titleBar.getRightImView(), v -> {
            DeviceDetails details = getViewModel().deviceInfo.getValue();
            if (!BleHelper.isMacConnected(details != null ? details.getDeviceMac() : null)) {
                TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
            } else {
                Intent settings = new Intent(MM61ControlActivity.this, MM61DeviceSettingActivity.class);
                settings.putExtra("deviceDetails", details);
                startActivity(settings);
            }
            return Unit.INSTANCE;
        });
        // Connect / reconnect, main switch, sensor options, factory reset of the light.
        getBinding().label2.setOnClickListener(new BluetoothClickListener(0, this));
        getBinding().icon6.setOnClickListener(new DispatchingClickListener(17, this));
        getBinding().panel8.setOnClickListener(new ConnectClickListener(1, this));
        getBinding().icon5.setOnClickListener(new BluetoothClickListener(1, this));
        // The masks over the controls only explain why they are locked: not connected (mask1),
        // not connected or main switch off (mask2, main switch mask).
        getBinding().divider1.setOnClickListener(new ConnectClickListener(0, this));
        getBinding().divider2.setOnClickListener(new BlockClickWrapper(15, this));
        getBinding().divider4.setOnClickListener(new ClickDispatcher(this, 18));
        getBinding().divider3.setOnClickListener(new BackLightTipClickListener(0));

        getBinding().toggle.setOnClickListener(v -> {
            LampState lamp = getViewModel().updateResult.getValue();
            boolean checked = getBinding().toggle.isChecked();
            if (lamp == null || !isDeviceConnected()) {
                getBinding().toggle.setChecked(!checked);
                TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                return;
            }
            lamp.setLowerSwitch(checked);
            sendFrame(0x04, new byte[]{(byte) (checked ? 1 : 0)});
            updateLowerLight(checked);
        });

        getBinding().seekBar1.setOnSeekChangeListener(new SliderListener(colorSend, 13));
        getBinding().seekBar3.setOnSeekChangeListener(new SliderListener(upperSend, 14));
        getBinding().seekBar2.setOnSeekChangeListener(new SliderListener(lowerSend, 15));

        for (LightMode mode : lightModes) {
            android.widget.TextView tab = new android.widget.TextView(this);
            tab.setText(mode.nameRes);
            getBinding().tabLayout.addView(tab);
        }
        getBinding().tabLayout.observeIndexChange((fromIndex, toIndex, reselect, fromUser) -> {
            currentTabIndex = toIndex;
            LampState lamp = getViewModel().updateResult.getValue();
            if (fromUser && toIndex >= 0 && toIndex < lightModes.length && lamp != null) {
                lamp.setSceneMode(lightModes[toIndex].sceneId);
                sendFrame(0x06, new byte[]{(byte) lightModes[toIndex].sceneId});
                runOnUiThread(new UiUpdateTask(lamp, 12, this));
            }
            return Unit.INSTANCE;
        });
        ViewExtensionsKt.visible(getBinding().panel6);
    }

    @Override
    public final void initListeners() {
        DeviceDetails details = getViewModel().deviceInfo.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        if (mac != null) {
            EventListenerRegistry.addListenerForMac(mac, lampListener);
        }
        ListenerRegistry.addGlobalListener(connectionListener);

        getViewModel().latestFirmware.observe(this, info -> {
            if (info != null && isUpgradeChecked && info.getFirmware() != null && info.isUpgraded()) {
                PopupFactory.showUpgradePopup(getString(R.string.upgrade_found),
                        Html.fromHtml(info.getFirmware().getContent() != null ? info.getFirmware().getContent() : "", 0),
                        getString(R.string.main_pop_cancel), getString(R.string.upgrade_now),
                        info.getFirmware().getUpgradeType() == 2, new DfuUpgradeListener(this, info));
            }
        });
        getViewModel().latestDriver.observe(this, info -> {
            if (info != null && isUpgradeChecked && info.getDriver() != null && info.isUpgraded()) {
                PopupFactory.showUpgradePopup(getString(R.string.upgrade_found),
                        Html.fromHtml(info.getDriver().getContent() != null ? info.getDriver().getContent() : "", 0),
                        getString(R.string.main_pop_cancel), getString(R.string.upgrade_now),
                        info.getDriver().getUpgradeType() == 2, () -> {
                            // A charging lamp may update at any battery level; otherwise the
                            // low-battery guard applies.
                            LampState lamp = getViewModel().updateResult.getValue();
                            if (lamp != null && lamp.getChargingState() != 0) {
                                new OtaStartListener(this, info).onConfirm();
                            } else {
                                new OtaLowPowerStartListener(this, info).onConfirm();
                            }
                        });
            }
        });

        if (BleHelper.isMacConnected(mac)) {
            runOnUiThread(new ConnectionUiRunnable(true, this));
            getViewModel().connectionIcon.set(R.mipmap.ic_ble_connected);
            queryDeviceState(mac);
            handler.postDelayed(new DeviceUpdateTask(this, 14, BleHelper.getConnectedDevice(mac)), 300L);
        } else {
            runOnUiThread(new BleStateRunnable(1, this));
            showConnecting();
        }
    }

    public final boolean isDeviceConnected() {
        DeviceDetails details = getViewModel().deviceInfo.getValue();
        return BleHelper.isMacConnected(details != null ? details.getDeviceMac() : null);
    }

    /** Asks the device for its status frame; the lamp listener receives it. */
    public final void queryDeviceState(String mac) {
        if (BleHelper.isMacConnected(mac)) {
            DataCommandManager.queryDeviceInfo(mac);
        }
    }

    /** Shows the connecting state and connects with an 8 s scan; the result goes to kind 1. */
    public final void showConnecting() {
        DeviceDetails details = getViewModel().deviceInfo.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        getBinding().panel1.setVisibility(View.VISIBLE);
        getBinding().panel7.setVisibility(View.GONE);
        getBinding().label3.setText(R.string.ble_connecting);
        getBinding().label2.setVisibility(View.GONE);
        View loading = getBinding().icon7;
        loading.setVisibility(View.VISIBLE);
        Animation rotate = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotate.setDuration(1000L);
        rotate.setRepeatCount(-1);
        rotate.setInterpolator(new LinearInterpolator());
        loading.startAnimation(rotate);
        if (mac != null) {
            BleHelper.scanAndConnectMac(BleHelper.SingletonHolder.INSTANCE, mac, 8000L, new ConnectionStateDispatcher(this, 1));
        }
    }

    /** Asks the device for its version; the lamp listener's version report follows. */
    public final void checkDeviceVersion(String mac) {
        if (BleHelper.isMacConnected(mac)) {
            DataCommandManager.queryPublicDataWithCallback(mac, null);
        }
    }

    /** Looks up the latest driver for the reported version; latestDriver's observer offers it. */
    public final void checkDriverVersion(String mac) {
        if (BleHelper.isMacConnected(mac) && currentVersion.length() > 0) {
            isUpgradeChecked = true;
            getViewModel().getLatestDriver(currentVersion, deviceNo, productCode);
        }
    }

    /** Looks up the latest BLE firmware for the reported version; latestFirmware's observer offers it. */
    public final void checkUpgradeStatus() {
        if (isDeviceConnected() && currentVersion.length() > 0) {
            isUpgradeChecked = true;
            ControlViewModel viewModel = getViewModel();
            viewModel.launchUI(new ClearStatusAction(viewModel), new LatestFirmwareTask(viewModel, currentVersion, deviceNo, productCode, null));
        }
    }

    /** Controls answer only while the main switch is on; off dims them to 40 %. */
    public final void setControlsEnabled(boolean enabled) {
        float alpha = enabled ? 1.0f : 0.4f;
        getBinding().seekBar1.setEnabled(enabled);
        getBinding().seekBar3.setEnabled(enabled);
        getBinding().toggle.setEnabled(enabled);
        getBinding().panel4.setAlpha(alpha);
        getBinding().panel3.setAlpha(alpha);
        getBinding().panel8.setAlpha(alpha);
        LampState lamp = getViewModel().updateResult.getValue();
        updateLowerLight(enabled && lamp != null && lamp.isLowerSwitch());
    }

    private void updateLowerLight(boolean on) {
        getBinding().seekBar2.setEnabled(on);
        getBinding().icon8.setAlpha(on ? 1.0f : 0.4f);
        getBinding().icon9.setAlpha(on ? 1.0f : 0.4f);
        getBinding().divider3.setVisibility(on ? View.GONE : View.VISIBLE);
    }

    /** Sends the colour temperature (K) kept by the colour slider's throttle. */
    public static final void sendValue(int value, MM61ControlActivity activity) {
        LampState lamp = activity.getViewModel().updateResult.getValue();
        if (lamp != null) {
            lamp.setLightColor(value);
        }
        activity.sendFrame(0x03, new byte[]{(byte) (value >> 8), (byte) value});
    }

    /** Sends the upper light brightness (%) kept by the upper slider's throttle. */
    public static final void sendLightLevel(int value, MM61ControlActivity activity) {
        LampState lamp = activity.getViewModel().updateResult.getValue();
        if (lamp != null) {
            lamp.setUpperBrightness(value);
        }
        activity.sendFrame(0x02, new byte[]{(byte) value});
    }

    /** Sends the lower light brightness (%). */
    public static final void sendLowerLevel(int value, MM61ControlActivity activity) {
        LampState lamp = activity.getViewModel().updateResult.getValue();
        if (lamp != null) {
            lamp.setLowerBrightness(value);
        }
        activity.sendFrame(0x05, new byte[]{(byte) value});
    }

    /** Writes one MM61 frame; a disconnected device only shows the tip. */
    public final void sendFrame(int command, byte[] data) {
        DeviceDetails details = getViewModel().deviceInfo.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        if (!BleHelper.isMacConnected(mac)) {
            TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
            return;
        }
        byte[] frame = new byte[7 + data.length];
        frame[0] = (byte) 0xAA;
        frame[1] = 0x04;
        frame[2] = (byte) command;
        frame[3] = 0;
        frame[4] = 0;
        frame[5] = (byte) data.length;
        System.arraycopy(data, 0, frame, 6, data.length);
        frame[frame.length - 1] = (byte) ChecksumUtil.checksum(frame.length - 1, frame);
        LogUtil.logBytes(frame, new StringBuilder("VmData: "), "LfDataCommandManager");
        BleHelper.SingletonHolder.INSTANCE.send(40 + command, BleHelper.getConnectedDevice(mac), frame, new BleStatusDisplayHandler(this));
    }

    /**
     * Slider listener: the label follows every drag, the value is sent at most every 100 ms through
     * the throttle's delayed task, and the release sends the final value.
     */
    private final class SliderListener implements OnSeekChangeListener {
        private final ValueThrottle throttle;
        private final int kind;
        private long lastSend;

        SliderListener(ValueThrottle throttle, int kind) {
            this.throttle = throttle;
            this.kind = kind;
        }

        @Override
        public void onProgressChanged(SeekParams seekParams) {
            if (!seekParams.fromUser) {
                return;
            }
            throttle.pendingValue = seekParams.progress;
            long now = System.currentTimeMillis();
            if (now - lastSend >= 100L) {
                lastSend = now;
                handler.post(task());
            }
        }

        @Override
        public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            if (seekBar != null) {
                throttle.pendingValue = seekBar.getProgress();
                handler.postDelayed(task(), 200L);
            }
        }

        private Runnable task() {
            if (kind == 13) {
                return new UiCallbackTask(throttle, 13, MM61ControlActivity.this);
            }
            if (kind == 14) {
                return new DeviceUpdateTask(throttle, 13, MM61ControlActivity.this);
            }
            return () -> {
                Number value = throttle.pendingValue;
                if (value != null) {
                    sendLowerLevel(value.intValue(), MM61ControlActivity.this);
                    throttle.pendingValue = null;
                }
            };
        }
    }

    /** Status, version and radar reports of this lamp, acted on while the screen is on top. */
    public final Mm61CallbackAdapter lampListener = new Mm61CallbackAdapter() {
        @Override
        public void onWriteResult(BleDevice bleDevice, String cmd, LampState lampState) {
            getViewModel().updateResult.postValue(lampState);
            if (!Objects.equals(ActivityUtils.getTopActivity(), MM61ControlActivity.this)) {
                return;
            }
            runOnUiThread(new UiUpdateTask(lampState, 12, MM61ControlActivity.this));
            runOnUiThread(new SettingsApplyRunnable(MM61ControlActivity.this, lampState.isMainSwitch(), lampState.isLowerSwitch() || lampState.isMainSwitch(), lampState.isLowerSwitch()));
        }

        @Override
        public void onWriteData(DeviceVersionData deviceVersionData) {
            String version = deviceVersionData.bleVersion;
            if (version == null || version.length() == 0) {
                return;
            }
            currentVersion = version;
            DeviceDetails details = getViewModel().deviceInfo.getValue();
            if (details != null && !Objects.equals(details.getVersion(), version)) {
                ControlViewModel viewModel = getViewModel();
                viewModel.launchUI(IgnoreValueAction.INSTANCE, new RefreshVersionTask(viewModel, version, null));
            }
            if (!isUpgradeChecked && Objects.equals(ActivityUtils.getTopActivity(), MM61ControlActivity.this)) {
                runOnUiThread(new BleStateRunnable(0, MM61ControlActivity.this));
                handler.postDelayed(() -> checkUpgradeStatus(), 300L);
            }
        }

        @Override
        public void onWriteState(boolean radarOn) {
            runOnUiThread(new ConnectionUiRunnable(MM61ControlActivity.this, radarOn));
        }
    };

    /** Connection changes of this lamp. */
    public final DevicesModelCallbackAdapter connectionListener = new DevicesModelCallbackAdapter() {
        @Override
        public void onGattDevice(BleDevice bleDevice) {
            DeviceDetails details = getViewModel().deviceInfo.getValue();
            if (bleDevice == null || details == null || !Objects.equals(bleDevice.getMac(), details.getDeviceMac())) {
                return;
            }
            if (BleHelper.isConnected(bleDevice)) {
                getViewModel().connectionIcon.set(R.mipmap.ic_ble_connected);
                queryDeviceState(bleDevice.getMac());
                handler.postDelayed(new DeviceUpdateTask(MM61ControlActivity.this, 14, bleDevice), 300L);
                handler.post(new BleStateRunnable(2, MM61ControlActivity.this));
            } else {
                runOnUiThread(new BleStateRunnable(1, MM61ControlActivity.this));
            }
        }
    };

    @Override
    public final void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        DeviceDetails details = getViewModel().deviceInfo.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        if (mac != null) {
            EventListenerRegistry.removeListenerForMac(mac, lampListener);
        }
        ListenerRegistry.removeGlobalListener(connectionListener);
    }
}
