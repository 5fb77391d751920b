/*
 * Runs one piece of screen work, chosen by taskId, against an owner screen and a payload:
 * refreshing toothbrush control, setting, theme, pressure and festival views from device data,
 * reacting to send results, or starting a firmware upgrade. The constructor stores the three
 * values and run() switches on taskId, casting owner and payload to the types that branch expects.
 * Cases 13 and 15 hand off to the private helpers, and any id outside 0 to 15 falls to the default
 * branch. The festival branch posts further delayed runnables to the main looper, including a new
 * instance of this class with task 6, which sends a single festival date.
 */
package app.toothbrush.control2;

import android.bluetooth.BluetoothDevice;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import app.ui.adapter3.FestivalAdapter;
import app.base2.BaseMvvmFragment;
import app.base2.BindingActivity;
import app.ble.TbDataCommands;
import app.ble.device.DeviceVersionData;
import app.ble2.BleHelper;
import app.ble2.DeviceUpdateTask;
import app.ble2.SendStatus;
import app.binding2.BaseThemeBinding;
import app.binding2.ControlBinding;
import app.binding2.ModeBinding;
import app.binding2.OtaBinding;
import app.binding2.OverPressureBinding;
import app.binding2.PressureMonitorBinding;
import app.binding2.ToothbrushSettingBinding;
import app.binding2.ActivityTbSettingBinding;
import app.binding2.UsefulOptionBinding;
import app.binding2.ActivityTc51BaseWallpaperSettingBinding;
import app.binding4.ViewExtensionsKt;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.GlobalScope;
import app.device.DeviceSettings;
import app.device.Tc51DeviceSettings;
import app.device.DeviceStatus;
import app.device.ExtendedBrushSettings;
import app.device.UserModeData;
import app.dialog.VibrationHelperKt;
import app.home.viewmodel.HomeViewModel;
import app.model.DeviceDetails;
import app.model.Tc51FestivalBean;
import app.ota.task.ConnectPresetCoroutine;
import app.ota.task.ScanCoroutine;
import app.ota.task.ScanForDeviceCoroutine;
import app.support.ScheduledTask;
import ui.attrs.UiUpdateTask;
import app.tb92.callback.NoOpStatusCallback;
import app.tb92.viewmodel.HomeCallbackC;
import app.tb92.viewmodel.GetLatestFirmwareCoroutine;
import app.tb92.viewmodel.BatteryViewModel;
import app.tb92.viewmodel.Tb92ControlViewModel;
import app.toast.TipToaster;
import app.toothbrush.settings.ExtendedWakeupSheet;
import app.toothbrush.settings.OverpressureDialogFragment;
import app.toothbrush.settings.SceneEditFragment;
import app.viewmodel2.GetAudioCoroutine;
import app.viewmodel2.ScanViewModel;
import app.viewmodel2.NoOpActionO;
import app.viewmodel2.ChartViewModel;

import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.norvetix.main.device.tb.tb91_tb31.TbDeviceSettingActivity;
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;
import com.norvetix.main.device.tb.tb92.Tb92DeviceSettingActivity;
import com.norvetix.main.device.tb.tb92.Tb92ModeActivity;
import com.norvetix.main.device.tb.tb92.TbPressureMonitorActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseFestivalActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseThemeActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseWallpaperSettingActivity;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.norvetix.main.device.tb.tc51.Tc51ModeParamsActivity;
import com.norvetix.main.device.tb.tc51.Tc51OverPressureActivity;
import com.norvetix.main.device.tb.tc51.Tc51UsefulOptionActivity;
import com.norvetix.main.ota.BleOtaActivity;
import com.norvetix.main.ota.BleOtaRetryAction;
import com.norvetix.main.ota.FirstOtaManager;
import com.norvetix.main.ui.home.HomeFragment;
import com.galnodor.otalib.ble.OTACore;
import com.galnodor.otalib.model.PhyDevice;
import com.zalberex.norvetix.R;

import lunar.LunarDate;
import lunar.SolarDate;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Runs one of several UI update tasks on an owner screen, chosen by taskId.
 */
public final class UiTaskRunnable implements Runnable
{
    /**
     * Selects the branch in run(). Ids 0 to 15 each have their own case; every other value,
     * including negative ones, reaches the default branch, which expects a HomeFragment owner and
     * a DeviceStatus payload.
     */
    public final int taskId;
    /**
     * Despite its name this is not always the screen. In tasks 0, 1, 3 and 4 it holds the data (a
     * SendStatus, ExtendedBrushSettings or BleDevice) and the activity arrives in payload. In
     * every other task it is the activity or fragment.
     */
    public final Object owner;
    /**
     * Second argument for the chosen task. Its runtime type must match the cast in that task's
     * branch, or run() throws ClassCastException.
     */
    public final Object payload;

    /**
     * Argument order differs from field order: the first object becomes owner, the int becomes
     * taskId and the last object becomes payload. The festival branch calls new
     * UiTaskRunnable(activity, 6, lunaDate), so owner is the activity, taskId is 6 and payload is
     * the date holder.
     */
    public UiTaskRunnable(Object object, int n, Object object2)
    {
        this.taskId = n;
        this.owner = object;
        this.payload = object2;
    }

    /**
     * Task 13 copies five switch states from Tc51DeviceSettings into the Tc51UsefulOptionActivity
     * binding. If owner or payload has any other type, the casts throw ClassCastException.
     */
    private void updateUsefulOptions()
    {
        BindingActivity activity = (Tc51UsefulOptionActivity) this.owner;
        Tc51DeviceSettings settings = (Tc51DeviceSettings) this.payload;
        ((UsefulOptionBinding) activity.getBinding()).shakeSwitch.setChecked(settings.getShake());
        ((UsefulOptionBinding) activity.getBinding()).pressureSwitch.setChecked(settings.getPressureOpen());
        ((UsefulOptionBinding) activity.getBinding()).fadeInSwitch.setChecked(settings.getFadeIn());
        ((UsefulOptionBinding) activity.getBinding()).spinSwitch.setChecked(settings.getSpin());
        ((UsefulOptionBinding) activity.getBinding()).sleepProtectSwitch.setChecked(settings.getSleepProtect());
    }

    /**
     * Task 15 resets the upgrade progress and tips, prepares the shared upgrade manager and checks
     * the firmware file. It then either connects to a known device or starts a scan. Every path
     * ends at the timeout call at the bottom, even when a toast has reported a missing or wrong
     * file.
     */
    private void startUpgrade()
    {
        BleOtaActivity activity = (BleOtaActivity) this.owner;
        File appFile = (File) this.payload;
        ((OtaBinding) activity.getBinding()).upgradeProgress.setProgress(0);
        ((OtaBinding) activity.getBinding()).tipText.setText(R.string.upgrading_tip_1);
        ((OtaBinding) activity.getBinding()).subTipText.setText(R.string.upgrading_tip_3);
        // Creates the shared FirstOtaManager lazily. The check is repeated inside the class lock
        // so that two threads arriving together cannot each create an instance.
        if (FirstOtaManager.instance == null)
        {
            synchronized (FirstOtaManager.class)
            {
                if (FirstOtaManager.instance == null)
                {
                    FirstOtaManager.instance = new FirstOtaManager();
                }
            }
        }
        FirstOtaManager manager = FirstOtaManager.instance;
        Objects.requireNonNull(manager);
        // The manager is initialised with this activity before any address, file or scan work is
        // given to it.
        manager.init(activity);
        // Repeats the lazy creation. After the block above the field is normally already set, so
        // otaManager is the same manager that init just received unless the static field was
        // replaced in between.
        if (FirstOtaManager.instance == null)
        {
            synchronized (FirstOtaManager.class)
            {
                if (FirstOtaManager.instance == null)
                {
                    FirstOtaManager.instance = new FirstOtaManager();
                }
            }
        }
        FirstOtaManager otaManager = FirstOtaManager.instance;
        Objects.requireNonNull(otaManager);
        // These three values are read from the activity once, so later changes on the activity do
        // not affect this run.
        boolean reconnect = activity.reconnectMode;
        String mac = activity.mac;
        String deviceNo = activity.deviceNo;
        // The target address is set before either the direct connection or the scan below starts.
        otaManager.targetAddress = mac;
        String name = appFile.getName();
        Log.d("OtaDebug", "---ota name---" + appFile + "-----" + appFile.getPath());
        // A file that does not exist only shows the file_null toast. No parsing, scan or
        // connection happens, but the timeout is still armed.
        if (appFile.exists())
        {
            // Only a file name ending in ".hex16" is parsed. Any other extension shows the
            // wrong_file toast and stops there.
            if (name.endsWith(".hex16"))
            {
                OTACore phyCore = otaManager.phyCore;
                // The whole path string is handed to the upgrade core for parsing before any
                // device work begins.
                phyCore.parseFile(appFile.toString());
                String path = appFile.toString();
                // When the path ends with ".bin", only the SLB file check runs, and it shows
                // file_null if that file is absent. No scan or connection is started in this
                // branch.
                if (path.endsWith(".bin"))
                {
                    OTACore core = otaManager.phyCore;
                    if (core.getSLBFile() == null)
                    {
                        TipToaster.Companion.showResource(R.string.file_null);
                    }
                } else
                {
                    // Every coroutine below is launched on GlobalScope.INSTANCE, not on a
                    // scope owned by this activity.
                    GlobalScope scope = GlobalScope.INSTANCE;
                    // In reconnect mode a device object is built directly when possible.
                    // Otherwise, and in normal mode, the device has to be found by scanning.
                    if (reconnect)
                    {
                                                PhyDevice device;
                        // A PhyDevice is made only when deviceNo is non-empty and the BLE helper
                        // reports a connected device for this mac. Either condition failing leaves
                        // device null, which leads to a scan.
                        if (!TextUtils.isEmpty(deviceNo))
                        {
                            BleDevice bleDevice = BleHelper.getConnectedDevice(mac);
                            // The Android adapter's getRemoteDevice throws
                            // IllegalArgumentException for a malformed address, and
                            // getDefaultAdapter returns null on hardware without Bluetooth.
                            BluetoothDevice remoteDevice = android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
                            if (bleDevice != null)
                            {
                                device = new PhyDevice(deviceNo, mac, remoteDevice);
                            } else
                            {
                                device = null;
                            }
                        } else
                        {
                            device = null;
                        }
                        // When no device could be built, a scan starts only if none is running. A
                        // running scan instead shows the intercepting_device toast, and no new
                        // coroutine is launched.
                        if (device == null)
                        {
                            OTACore core = otaManager.phyCore;
                            if (!core.isScanning())
                            {
                                OTACore scanCore = otaManager.phyCore;
                                scanCore.startScan();
                                // launch returns the coroutine's Job, which is kept in the
                                // manager's page field alongside the scan just started.
                                otaManager.page = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanForDeviceCoroutine(otaManager, null));
                            } else
                            {
                                TipToaster.Companion.showResource(R.string.intercepting_device);
                            }
                        } else
                        {
                            // The known device is wrapped in a one-element list so the core tries
                            // it first. The connect coroutine's Job is not stored, so page keeps
                            // whatever value it had before.
                            ArrayList<PhyDevice> list = new ArrayList<>();
                            list.add(device);
                            OTACore core = otaManager.phyCore;
                            core.setDevicesConnectFirst(list);
                            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectPresetCoroutine(otaManager, null));
                        }
                    } else
                    {
                        // Normal mode always scans, but only when no scan is already running. An
                        // active scan leaves everything as it is and shows no toast.
                        OTACore core = otaManager.phyCore;
                        if (!core.isScanning())
                        {
                            Log.d("OtaDebug", "--isScanning---");
                            OTACore scanCore = otaManager.phyCore;
                            scanCore.startScan();
                            otaManager.page = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanCoroutine(otaManager, null));
                        }
                    }
                }
            } else
            {
                TipToaster.Companion.showResource(R.string.wrong_file);
            }
        } else
        {
            TipToaster.Companion.showResource(R.string.file_null);
        }
        // Arms the activity's timeout for 25000 ms (25 s), passing its current timeoutJob and a
        // retry action bound to the same activity.
        activity.startTimeout(activity.timeoutJob, 25000L, new BleOtaRetryAction(activity));
    }

    /**
     * Dispatches on taskId. Each case reads owner and payload in its own fixed types and returns
     * at its end, so exactly one branch runs per call.
     */
    @Override
    public final void run()
    {
        switch (this.taskId)
        {
            case 0:
            {
                // Task 0: on SUCCESS the checkbox vibrates, but only while it is checked. Any
                // other status, including null, shows the generic fail toast.
                SendStatus status = (SendStatus) this.owner;
                BindingActivity activity = (TbDeviceSettingActivity) this.payload;
                if (status == SendStatus.SUCCESS)
                {
                    if (((ActivityTbSettingBinding) activity.getBinding()).checkBox.isChecked())
                    {
                        VibrationHelperKt.performVibration(((ActivityTbSettingBinding) activity.getBinding()).checkBox);
                    }
                } else
                {
                    TipToaster.Companion.showText(StringUtils.getString(R.string.fail));
                }
                return;
            }
            case 1:
            {
                // Task 1 redraws the whole control screen from one device report. It also writes
                // the same report into the view model and into any open panels.
                ExtendedBrushSettings info = (ExtendedBrushSettings) this.owner;
                Tb92ControlActivity activity = (Tb92ControlActivity) this.payload;
                // A battery below 10 forces the power icon off and shows the low-charge toast,
                // whatever the work state. Above that, only work state 1 shows the on icon.
                if (info.getBattery() < 10)
                {
                    TipToaster.Companion.showText(StringUtils.getString(R.string.low_charge));
                    ((ControlBinding) activity.getBinding()).powerImage.setImageResource(R.mipmap.ic_tb_control_off);
                } else if (info.getWorkState() == 1)
                {
                    ((ControlBinding) activity.getBinding()).powerImage.setImageResource(R.mipmap.ic_tb_control_on);
                } else
                {
                    ((ControlBinding) activity.getBinding()).powerImage.setImageResource(R.mipmap.ic_tb_control_off);
                }
                // gear 3 falls back to gear 2 when high frequency is not available
                if (!info.isHighFreqAvailable() && info.getGear() == 3)
                {
                    // This changes the shared report object itself. The later store into
                    // deviceInfo, the gear view and both panels therefore all see gear 2.
                    info.setGear(2);
                }
                // The multiplication is done in float before dividing, so a brushTime of 40
                // against a totalTime of 120 gives 33.33, which the int cast truncates to a
                // progress of 33.
                float percent = (float) 100 * info.getBrushTime() / info.getTotalTime();
                ((ControlBinding) activity.getBinding()).timeProgress.setProgress((int) percent);
                // A brush time of 0 shows "--" instead of "00:00".
                if (info.getBrushTime() == 0)
                {
                    ((ControlBinding) activity.getBinding()).timeText.setText("--");
                } else
                {
                    ControlBinding binding = activity.getBinding();
                    int brushTime = info.getBrushTime();
                    // The seconds count is split into minutes and seconds. For example, 125 gives
                    // minutes 2 and seconds 5, formatted as "02:05".
                    int minutes = brushTime / 60;
                    int seconds = brushTime % 60;
                    String time = String.format("%02d:%02d",
                            Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2));
                    binding.timeText.setText(time);
                }
                // The bar turns red at 20 or below. The icon buckets below treat 20 as the "40"
                // level, so a battery of exactly 20 shows a red bar with the one-bar icon.
                if (info.getBattery() <= 20)
                {
                    ControlBinding binding = activity.getBinding();
                    Drawable drawable = activity.getDrawable(R.drawable.shape_bg_battery_red);
                    binding.batteryProgress.setProgressDrawable(drawable);
                } else
                {
                    ControlBinding binding = activity.getBinding();
                    Drawable drawable = activity.getDrawable(R.drawable.shape_bg_battery_green);
                    binding.batteryProgress.setProgressDrawable(drawable);
                }
                Tb92ControlViewModel viewModel = activity.getViewModel();
                int battery = info.getBattery();
                // Battery values map to buckets: 90 to 100 shows "100", 70 to 89 "80", 50 to 69
                // "60", 20 to 49 "40" and 0 to 19 "20". A negative value or one above 100 shows
                // the disconnect icon with empty text.
                boolean full = 90 <= battery && battery < 101;
                ObservableField<String> batteryLevel = viewModel.batteryLevel;
                ObservableField<Integer> batteryIcon = viewModel.batteryIcon;
                // Starts empty so that a frequency mode other than 0, 1 or 2 leaves the frequency
                // label blank.
                String frequencyText = "";
                if (full)
                {
                    batteryIcon.set(R.mipmap.ic_capacity);
                    batteryLevel.set("100");
                } else if (70 <= battery && battery < 90)
                {
                    batteryIcon.set(R.mipmap.ic_battery_three);
                    batteryLevel.set("80");
                } else if (50 <= battery && battery < 70)
                {
                    batteryIcon.set(R.mipmap.ic_battery_two);
                    batteryLevel.set("60");
                } else if (20 <= battery && battery < 50)
                {
                    batteryIcon.set(R.mipmap.ic_battery_one);
                    batteryLevel.set("40");
                } else if (battery >= 0 && battery < 20)
                {
                    batteryIcon.set(R.mipmap.ic_battery_red);
                    batteryLevel.set("20");
                } else
                {
                    batteryIcon.set(R.mipmap.ic_disconnect);
                    batteryLevel.set("");
                }
                ControlBinding batteryBinding = activity.getBinding();
                String batteryValue = String.valueOf(info.getBattery());
                // The numeric text and the bar show the raw battery value, not the rounded bucket
                // level set in the view model.
                batteryBinding.batteryText.setText(batteryValue);
                ((ControlBinding) activity.getBinding()).batteryProgress.setProgress(info.getBattery());
                // Charge state 0 hides the charging layout and clears ready. State 1 toasts, shows
                // the layout and sets ready. State 2 hides the layout, clears ready and forces the
                // bar and text to 100, overwriting the raw value set just above. Any other state
                // leaves the layout and ready as they were.
                int chargeState = info.getChargeState();
                if (chargeState != 0)
                {
                    if (chargeState != 1)
                    {
                        if (chargeState == 2)
                        {
                            ((ControlBinding) activity.getBinding()).chargingLayout.setVisibility(View.GONE);
                            activity.ready = false;
                            ((ControlBinding) activity.getBinding()).batteryProgress.setProgress(100);
                            ((ControlBinding) activity.getBinding()).batteryText.setText("100");
                        }
                    } else
                    {
                        TipToaster.Companion.showText(activity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                        ((ControlBinding) activity.getBinding()).chargingLayout.setVisibility(View.VISIBLE);
                        activity.ready = true;
                    }
                } else
                {
                    ((ControlBinding) activity.getBinding()).chargingLayout.setVisibility(View.GONE);
                    activity.ready = false;
                }
                ((Tb92ControlViewModel) activity.getViewModel()).deviceInfo.setValue(info);
                Tb92ControlActivity.updateGearView(info.getGear(), activity);
                ((ControlBinding) activity.getBinding()).switchPrimary.setChecked(info.isPrimarySwitchOn());
                if (info.isDeepClean())
                {
                    ((ControlBinding) activity.getBinding()).deepCleanText.setText(R.string.tb_deep_clean_open);
                } else
                {
                    ((ControlBinding) activity.getBinding()).deepCleanText.setText(R.string.tb_deep_clean_close);
                }
                // Counts the five reminder flags that are on. For example, over-pressure and sleep
                // protect on with the rest off gives 2, which fills the tb_option_open text; 0
                // uses the all-closed string.
                int openCount = info.isOverPressureReminder() ? 1 : 0;
                if (info.isZoneReminder())
                {
                    openCount++;
                }
                if (info.isBatteryReminder())
                {
                    openCount++;
                }
                if (info.isSleepProtect())
                {
                    openCount++;
                }
                if (info.isTimeReminder())
                {
                    openCount++;
                }
                String optionText;
                if (openCount == 0)
                {
                    optionText = activity.getString(R.string.tb_option_all_close);
                } else
                {
                    optionText = activity.getString(R.string.tb_option_open, Integer.valueOf(openCount));
                }
                ((ControlBinding) activity.getBinding()).optionText.setText(optionText);
                ControlBinding frequencyBinding = activity.getBinding();
                // Mode 0 is standard, 1 is high and 2 is low frequency.
                int frequencyMode = info.getFrequencyMode();
                if (frequencyMode != 0)
                {
                    if (frequencyMode != 1)
                    {
                        if (frequencyMode == 2)
                        {
                            frequencyText = activity.getString(R.string.tb_low_freq_mode);
                        }
                    } else
                    {
                        frequencyText = activity.getString(R.string.tb_high_freq_mode);
                    }
                } else
                {
                    frequencyText = activity.getString(R.string.tb_standard_freq_mode);
                }
                frequencyBinding.frequencyText.setText(frequencyText);
                ((ControlBinding) activity.getBinding()).switchSecondary.setChecked(info.isSecondarySwitchOn());
                // Each panel is touched only when its field is non-null. The wakeup sheet gets the
                // report and redraws; the over-pressure dialog only receives the report and is not
                // refreshed here.
                ExtendedWakeupSheet wakeupSheet = activity.panelG;
                if (wakeupSheet != null)
                {
                    wakeupSheet.settings = info;
                    wakeupSheet.refreshView();
                }
                OverpressureDialogFragment overpressureDialog = activity.panelF;
                if (overpressureDialog != null)
                {
                    overpressureDialog.settings = info;
                }
                return;
            }
            case 2:
            {
                Tb92DeviceSettingActivity activity = (Tb92DeviceSettingActivity) this.owner;
                DeviceVersionData versionData = (DeviceVersionData) this.payload;
                // Task 2 shows the BLE version string from the payload in the version text.
                TextView versionText = ((ToothbrushSettingBinding) activity.getBinding()).tvSettingVersion;
                String version = versionData.bleVersion;
                versionText.setText(version);
                activity.deviceMac = version;
                DeviceDetails device = activity.getViewModel().deviceDetails.getValue();
                // deviceSerial stays null when the view model holds no device details yet.
                activity.deviceSerial = device != null ? device.getDeviceNo() : null;
                // The flag is set before the lookup launches, so only the first report that finds
                // it false starts the latest-firmware request.
                if (!activity.versionChecked)
                {
                    activity.versionChecked = true;
                    app.tb92.viewmodel.HomeViewModel viewModel = activity.getViewModel();
                    String deviceNo = activity.deviceSerial;
                    // Throws NullPointerException when deviceSerial is null, before the request is
                    // launched.
                    Objects.requireNonNull(deviceNo);
                    String productCode = activity.productCode;
                    viewModel.launchUI(new HomeCallbackC(viewModel),
                            new GetLatestFirmwareCoroutine(version, viewModel, deviceNo, productCode));
                }
                return;
            }
            case 3:
            {
                SendStatus status = (SendStatus) this.owner;
                Tb92DeviceSettingActivity activity = (Tb92DeviceSettingActivity) this.payload;
                // Task 3: after a successful send with the second checkbox unchecked, a device
                // still on gear 3 gets command byte 2. A failed send only shows the fail toast.
                if (status == SendStatus.SUCCESS)
                {
                    if (!((ToothbrushSettingBinding) activity.getBinding()).checkBox2.isChecked())
                    {
                        ExtendedBrushSettings info = activity.getViewModel().pairStatus.getValue();
                        if (info != null && info.getGear() == 3)
                        {
                            // Creates the TbDataCommands singleton under its class lock if it is
                            // missing, although the send below is a static call.
                            if (TbDataCommands.instance == null)
                            {
                                synchronized (TbDataCommands.class)
                                {
                                    if (TbDataCommands.instance == null)
                                    {
                                        TbDataCommands.instance = new TbDataCommands();
                                    }
                                }
                            }
                            Objects.requireNonNull(TbDataCommands.instance);
                            DeviceDetails device = activity.getViewModel().deviceDetails.getValue();
                            // The mac passed is null when no device details are loaded; the no-op
                            // callback ignores the result.
                            TbDataCommands.setByteWithCallback(2, device != null ? device.getMac() : null, NoOpStatusCallback.INSTANCE);
                        }
                    }
                } else
                {
                    TipToaster.Companion.showText(StringUtils.getString(R.string.fail));
                }
                return;
            }
            case 4:
            {
                BleDevice bleDevice = (BleDevice) this.owner;
                BindingActivity activity = (Tb92ModeActivity) this.payload;
                // Task 4: the mask over the mode settings is hidden while the BLE helper reports
                // the device connected and shown otherwise.
                if (BleHelper.isConnected(bleDevice))
                {
                    View mask = ((ModeBinding) activity.getBinding()).maskModeSetting;
                    ViewExtensionsKt.hide(mask);
                } else
                {
                    View mask = ((ModeBinding) activity.getBinding()).maskModeSetting;
                    ViewExtensionsKt.show(mask);
                }
                return;
            }
            case 5:
            {
                TbPressureMonitorActivity activity = (TbPressureMonitorActivity) this.owner;
                ExtendedBrushSettings info = (ExtendedBrushSettings) this.payload;
                // Task 5 stores the report and its battery level in the view model before updating
                // any views.
                activity.getViewModel().deviceData.setValue(info);
                activity.getViewModel().setBatteryLevel(info.getBattery());
                // Gear 0 to 3 picks the label: 0 shows tb_gear_1, 1 tb_gear_2, 2 tb_gear_3 and 3
                // high_fre. Any other gear leaves the label unchanged.
                int gear = info.getGear();
                if (gear != 0)
                {
                    if (gear != 1)
                    {
                        if (gear != 2)
                        {
                            if (gear == 3)
                            {
                                ((PressureMonitorBinding) activity.getBinding()).gearText.setText(R.string.high_fre);
                            }
                        } else
                        {
                            ((PressureMonitorBinding) activity.getBinding()).gearText.setText(R.string.tb_gear_3);
                        }
                    } else
                    {
                        ((PressureMonitorBinding) activity.getBinding()).gearText.setText(R.string.tb_gear_2);
                    }
                } else
                {
                    ((PressureMonitorBinding) activity.getBinding()).gearText.setText(R.string.tb_gear_1);
                }
                // Work state 0 marks monitoring as over. If brushing had been paused the screen
                // closes at once. Otherwise the pressure views are hidden, the finished text is
                // shown and PostedStep 18 is queued on finishHandler after 2000 ms.
                if (info.getWorkState() == 0)
                {
                    activity.isMonitoring = true;
                    if (activity.isPaused)
                    {
                        activity.finish();
                    } else
                    {
                        ((PressureMonitorBinding) activity.getBinding()).pressureView.setVisibility(View.GONE);
                        ((PressureMonitorBinding) activity.getBinding()).pressureHint.setVisibility(View.GONE);
                        ((PressureMonitorBinding) activity.getBinding()).unitText.setText(R.string.brushing_down);
                        ((PressureMonitorBinding) activity.getBinding()).unitText.setTextColor(activity.getColor(R.color.black));
                        activity.finishHandler.postDelayed(new androidx.activity.PostedStep(18, activity), 2000L);
                    }
                } else if (info.getWorkState() == 1)
                {
                    // Work state 1 clears both flags and cancels any running countdown and a
                    // pending close. The field is then cleared so a later update does not cancel
                    // the same timer again.
                    activity.finishHandler.removeCallbacksAndMessages(null);
                    activity.isMonitoring = false;
                    activity.isPaused = false;
                    CountDownTimer timer = activity.reconnectTimer;
                    if (timer != null)
                    {
                        timer.cancel();
                    }
                    activity.reconnectTimer = null;
                } else if (info.getWorkState() == 2 && !activity.isMonitoring)
                {
                    activity.isPaused = true;
                    ((PressureMonitorBinding) activity.getBinding()).unitText.setText(R.string.pause_of_brushing);
                    ((PressureMonitorBinding) activity.getBinding()).unitText.setTextColor(activity.getColor(R.color.black));
                }
                return;
            }
            case 6:
            {
                Tc51BaseFestivalActivity activity = (Tc51BaseFestivalActivity) this.owner;
                // The holder is read when this task runs, not when it was posted, so the date sent
                // is whatever LunarDate the holder contains at that moment.
                Ref.ObjectRef lunaDate = (Ref.ObjectRef) this.payload;
                SolarDate solar = ((LunarDate) lunaDate.element).solar;
                // Sends the holder's solar year, month and day under festival id 5, the id the
                // festival list gives to the entry posted with task 6.
                Tc51BaseFestivalActivity.sendFestival(activity, 5, solar.year, solar.month, solar.day, true);
                return;
            }
            case 7:
            {
                Tc51BaseFestivalActivity activity = (Tc51BaseFestivalActivity) this.owner;
                // The list must hold at least eight entries, because indices 0 to 7 are read and
                // entry i supplies the enable and reminded flags for the rebuilt festival with id
                // i.
                List<Tc51FestivalBean> festivals = (List<Tc51FestivalBean>) this.payload;
                ArrayList<Tc51FestivalBean> list = new ArrayList<>();
                // When entry 0 matches the fixed date tested here, it is rebuilt on the last day
                // of the current year with its reminded flag cleared, and nothing is sent.
                if (festivals.get(0).getYear() == 2000 && festivals.get(0).getMonth() == 1 && festivals.get(0).getDay() == 1)
                {
                    list.add(new Tc51FestivalBean(0, "\u751f\u65e5\u5feb\u4e50", Tc51BaseFestivalActivity.getCurrentYear(), 12, 31,
                            festivals.get(0).isEnable(), false, true, false, "gif_festival_1.gif", 64));
                } else if (Tc51BaseFestivalActivity.isDateBeforeToday(festivals.get(0).getYear(), festivals.get(0).getMonth(),
                        festivals.get(0).getDay()))
                {
                    // A date that has already passed this year moves to the same month and day
                    // next year and keeps its flags. If it is enabled and already reminded, it is
                    // sent at once rather than through a delayed post.
                    Tc51FestivalBean birthday = new Tc51FestivalBean(0, "\u751f\u65e5\u5feb\u4e50", Tc51BaseFestivalActivity.getCurrentYear() + 1,
                            festivals.get(0).getMonth(), festivals.get(0).getDay(), festivals.get(0).isEnable(),
                            festivals.get(0).isAlreadyReminded(), true, true, "gif_festival_1.gif");
                    list.add(birthday);
                    if (festivals.get(0).isEnable() && festivals.get(0).isAlreadyReminded())
                    {
                        Tc51BaseFestivalActivity.sendFestival(activity, birthday.getId(), birthday.getYear(), birthday.getMonth(), birthday.getDay(), true);
                    }
                } else
                {
                    // A date that has not passed yet is kept exactly as given, with its reminded
                    // flag cleared.
                    list.add(new Tc51FestivalBean(0, "\u751f\u65e5\u5feb\u4e50", festivals.get(0).getYear(), festivals.get(0).getMonth(),
                            festivals.get(0).getDay(), festivals.get(0).isEnable(), false, true, true, "gif_festival_1.gif",
                            64));
                }
                // Each lunar festival below gets its own holder. The tasks posted below receive the
                // holder itself, which is not reassigned after the next festival starts.
                Ref.ObjectRef<LunarDate> lunaDate = new Ref.ObjectRef<>();
                // Festival dates are converted from lunar to solar for the current year. If the
                // solar date has passed, next year's date is used, so the list always shows the
                // next occurrence.
                LunarDate springFestival = new LunarDate(Tc51BaseFestivalActivity.getCurrentYear(), 1, 1);
                lunaDate.element = springFestival;
                SolarDate springSolar = springFestival.solar;
                if (Tc51BaseFestivalActivity.isDateBeforeToday(springSolar.year, springSolar.month, springSolar.day))
                {
                    lunaDate.element = new LunarDate(Tc51BaseFestivalActivity.getCurrentYear() + 1, 1, 1);
                    String message = "lunaDate.solar.month: " + lunaDate.element.solar.month;
                    String tag = activity.tag;
                    Log.i(tag, message);
                    Log.i(tag, "lunaDate.solar.day: " + lunaDate.element.solar.day);
                    if (festivals.get(1).isEnable() && festivals.get(1).isAlreadyReminded())
                    {
                        // Re-sends are staggered on the main looper at 100 ms for id 1, rising by
                        // 100 ms per id up to 700 ms for id 7, so they run in id order and apart
                        // from each other.
                        new Handler(Looper.getMainLooper())
                                .postDelayed(new androidx.appcompat.app.DeviceReportTask(activity, 21, lunaDate), 100L);
                    }
                }
                SolarDate springDate = lunaDate.element.solar;
                list.add(new Tc51FestivalBean(1, "\u6625\u8282", springDate.year, springDate.month, springDate.day, festivals.get(1).isEnable(),
                        festivals.get(1).isAlreadyReminded(), false, false, "gif_festival_2.gif", 384));
                LunarDate lanternFestival = new LunarDate(Tc51BaseFestivalActivity.getCurrentYear(), 1, 15);
                lunaDate = new Ref.ObjectRef<>();
                lunaDate.element = lanternFestival;
                SolarDate lanternSolar = lanternFestival.solar;
                if (Tc51BaseFestivalActivity.isDateBeforeToday(lanternSolar.year, lanternSolar.month, lanternSolar.day))
                {
                    lunaDate.element = new LunarDate(Tc51BaseFestivalActivity.getCurrentYear() + 1, 1, 15);
                    if (festivals.get(2).isEnable() && festivals.get(2).isAlreadyReminded())
                    {
                        new Handler(Looper.getMainLooper()).postDelayed(new UiUpdateTask(activity, 26, lunaDate), 200L);
                    }
                }
                SolarDate lanternDate = lunaDate.element.solar;
                list.add(new Tc51FestivalBean(2, "\u5143\u5bb5\u8282", lanternDate.year, lanternDate.month, lanternDate.day,
                        festivals.get(2).isEnable(), festivals.get(2).isAlreadyReminded(), false, false, "gif_festival_3.gif", 384));
                LunarDate dragonBoatFestival = new LunarDate(Tc51BaseFestivalActivity.getCurrentYear(), 5, 5);
                lunaDate = new Ref.ObjectRef<>();
                lunaDate.element = dragonBoatFestival;
                SolarDate dragonBoatSolar = dragonBoatFestival.solar;
                if (Tc51BaseFestivalActivity.isDateBeforeToday(dragonBoatSolar.year, dragonBoatSolar.month, dragonBoatSolar.day))
                {
                    lunaDate.element = new LunarDate(Tc51BaseFestivalActivity.getCurrentYear() + 1, 5, 5);
                    if (festivals.get(3).isEnable() && festivals.get(3).isAlreadyReminded())
                    {
                        new Handler(Looper.getMainLooper()).postDelayed(new DeviceUpdateTask(activity, 26, lunaDate), 300L);
                    }
                }
                SolarDate dragonBoatDate = lunaDate.element.solar;
                list.add(new Tc51FestivalBean(3, "\u7aef\u5348\u8282", dragonBoatDate.year, dragonBoatDate.month, dragonBoatDate.day,
                        festivals.get(3).isEnable(), festivals.get(3).isAlreadyReminded(), false, false, "gif_festival_4.gif", 384));
                // This entry and the other fixed-date entries (ids 6 and 7) are compared directly
                // on the solar calendar with no lunar conversion, and move to next year once
                // passed.
                if (Tc51BaseFestivalActivity.isDateBeforeToday(Tc51BaseFestivalActivity.getCurrentYear(), 6, 1))
                {
                    Tc51FestivalBean childrensDay = new Tc51FestivalBean(4, "\u513f\u7ae5\u8282", Tc51BaseFestivalActivity.getCurrentYear() + 1, 6, 1,
                            festivals.get(4).isEnable(), festivals.get(4).isAlreadyReminded(), false, false, "gif_festival_5.gif", 384);
                    list.add(childrensDay);
                    if (festivals.get(4).isEnable() && festivals.get(4).isAlreadyReminded())
                    {
                        new Handler(Looper.getMainLooper()).postDelayed(new ScheduledTask(activity, 19, childrensDay), 400L);
                    }
                } else
                {
                    list.add(new Tc51FestivalBean(4, "\u513f\u7ae5\u8282", Tc51BaseFestivalActivity.getCurrentYear(), 6, 1,
                            festivals.get(4).isEnable(), festivals.get(4).isAlreadyReminded(), false, false, "gif_festival_5.gif", 384));
                }
                LunarDate midAutumnFestival = new LunarDate(Tc51BaseFestivalActivity.getCurrentYear(), 8, 15);
                lunaDate = new Ref.ObjectRef<>();
                lunaDate.element = midAutumnFestival;
                SolarDate midAutumnSolar = midAutumnFestival.solar;
                if (Tc51BaseFestivalActivity.isDateBeforeToday(midAutumnSolar.year, midAutumnSolar.month, midAutumnSolar.day))
                {
                    lunaDate.element = new LunarDate(Tc51BaseFestivalActivity.getCurrentYear() + 1, 8, 15);
                    if (festivals.get(5).isEnable() && festivals.get(5).isAlreadyReminded())
                    {
                        // Posts this same class with task 6, which reads the holder and sends the
                        // date under id 5.
                        new Handler(Looper.getMainLooper()).postDelayed(new UiTaskRunnable(activity, 6, lunaDate), 500L);
                    }
                }
                SolarDate midAutumnDate = lunaDate.element.solar;
                list.add(new Tc51FestivalBean(5, "\u4e2d\u79cb\u8282", midAutumnDate.year, midAutumnDate.month, midAutumnDate.day,
                        festivals.get(5).isEnable(), festivals.get(5).isAlreadyReminded(), false, false, "gif_festival_6.gif", 384));
                if (Tc51BaseFestivalActivity.isDateBeforeToday(Tc51BaseFestivalActivity.getCurrentYear(), 10, 1))
                {
                    Tc51FestivalBean nationalDay = new Tc51FestivalBean(6, "\u56fd\u5e86\u8282", Tc51BaseFestivalActivity.getCurrentYear() + 1, 10, 1,
                            festivals.get(6).isEnable(), festivals.get(6).isAlreadyReminded(), false, false, "gif_festival_7.gif", 384);
                    list.add(nationalDay);
                    if (festivals.get(6).isEnable() && festivals.get(6).isAlreadyReminded())
                    {
                        new Handler(Looper.getMainLooper())
                                .postDelayed(new androidx.appcompat.app.DeviceReportTask(activity, 22, nationalDay), 600L);
                    }
                } else
                {
                    list.add(new Tc51FestivalBean(6, "\u56fd\u5e86\u8282", Tc51BaseFestivalActivity.getCurrentYear(), 10, 1,
                            festivals.get(6).isEnable(), festivals.get(6).isAlreadyReminded(), false, false, "gif_festival_7.gif", 384));
                }
                if (Tc51BaseFestivalActivity.isDateBeforeToday(Tc51BaseFestivalActivity.getCurrentYear(), 12, 25))
                {
                    Tc51FestivalBean christmas = new Tc51FestivalBean(7, "\u5723\u8bde\u8282", Tc51BaseFestivalActivity.getCurrentYear() + 1, 12, 25,
                            festivals.get(7).isEnable(), festivals.get(7).isAlreadyReminded(), false, false, "gif_festival_8.gif", 384);
                    list.add(christmas);
                    if (festivals.get(7).isEnable() && festivals.get(7).isAlreadyReminded())
                    {
                        new Handler(Looper.getMainLooper()).postDelayed(new UiUpdateTask(activity, 27, christmas), 700L);
                    }
                } else
                {
                    list.add(new Tc51FestivalBean(7, "\u5723\u8bde\u8282", Tc51BaseFestivalActivity.getCurrentYear(), 12, 25,
                            festivals.get(7).isEnable(), festivals.get(7).isAlreadyReminded(), false, false, "gif_festival_8.gif", 384));
                }
                // Replaces the adapter contents with the eight rebuilt entries, which were added
                // in id order 0 to 7.
                FestivalAdapter festivalAdapter = activity.festivalAdapter;
                festivalAdapter.setList(list);
                return;
            }
            case 8:
            {
                Tc51BaseThemeActivity activity = (Tc51BaseThemeActivity) this.owner;
                DeviceSettings settings = (DeviceSettings) this.payload;
                BaseThemeBinding bottomBinding = activity.getBinding();
                // Task 8: remind type 0, 1 or 2 selects the bottom, top or middle layout and shows
                // only the matching item among tvItem5, tvItem1 and tvItem3. Any other type
                // selects none and hides all three.
                boolean bottomSelected = settings.getBrushRemindType() == 0;
                bottomBinding.layoutBottom.setSelected(bottomSelected);
                BaseThemeBinding topBinding = activity.getBinding();
                boolean topSelected = settings.getBrushRemindType() == 1;
                topBinding.layoutTop.setSelected(topSelected);
                BaseThemeBinding middleBinding = activity.getBinding();
                boolean middleSelected = settings.getBrushRemindType() == 2;
                middleBinding.layoutMiddle.setSelected(middleSelected);
                BaseThemeBinding item5Binding = activity.getBinding();
                int item5Visibility = settings.getBrushRemindType() == 0 ? View.VISIBLE : View.GONE;
                item5Binding.tvItem5.setVisibility(item5Visibility);
                BaseThemeBinding item1Binding = activity.getBinding();
                int item1Visibility = settings.getBrushRemindType() == 1 ? View.VISIBLE : View.GONE;
                item1Binding.tvItem1.setVisibility(item1Visibility);
                BaseThemeBinding item3Binding = activity.getBinding();
                int item3Visibility = settings.getBrushRemindType() == 2 ? View.VISIBLE : View.GONE;
                item3Binding.tvItem3.setVisibility(item3Visibility);
                // Types 0, 1 and 4 map to default themes 1, 2 and 3. Any other type leaves tvItem6
                // as it is and starts an audio lookup for the partition id instead. The countdown
                // and interest blocks below follow the same pattern, so one run can launch up to
                // three lookups.
                if (settings.getPartitionType() == 0)
                {
                    ((BaseThemeBinding) activity.getBinding()).tvItem6.setText(activity.getString(R.string.tb_default_theme_1));
                } else if (settings.getPartitionType() == 1)
                {
                    ((BaseThemeBinding) activity.getBinding()).tvItem6.setText(activity.getString(R.string.tb_default_theme_2));
                } else if (settings.getPartitionType() == 4)
                {
                    ((BaseThemeBinding) activity.getBinding()).tvItem6.setText(activity.getString(R.string.tb_default_theme_3));
                } else
                {
                    ChartViewModel viewModel = activity.getViewModel();
                    int partitionId = settings.getPartitionId();
                    GetAudioCoroutine getAudio = new GetAudioCoroutine(viewModel, partitionId, null);
                    viewModel.launchUI(NoOpActionO.instance, getAudio);
                }
                if (settings.getCountdownType() == 0)
                {
                    ((BaseThemeBinding) activity.getBinding()).tvItem2.setText(activity.getString(R.string.tb_default_theme_1));
                } else if (settings.getCountdownType() == 1)
                {
                    ((BaseThemeBinding) activity.getBinding()).tvItem2.setText(activity.getString(R.string.tb_default_theme_2));
                } else if (settings.getCountdownType() == 4)
                {
                    ((BaseThemeBinding) activity.getBinding()).tvItem2.setText(activity.getString(R.string.tb_default_theme_3));
                } else
                {
                    ChartViewModel viewModel = activity.getViewModel();
                    int countdownId = settings.getCountdownId();
                    GetAudioCoroutine getAudio = new GetAudioCoroutine(viewModel, countdownId, null);
                    viewModel.launchUI(NoOpActionO.instance, getAudio);
                }
                if (settings.getInterestType() == 0)
                {
                    ((BaseThemeBinding) activity.getBinding()).tvItem4.setText(activity.getString(R.string.tb_default_theme_1));
                } else if (settings.getInterestType() == 1)
                {
                    ((BaseThemeBinding) activity.getBinding()).tvItem4.setText(activity.getString(R.string.tb_default_theme_2));
                } else if (settings.getInterestType() == 4)
                {
                    ((BaseThemeBinding) activity.getBinding()).tvItem4.setText(activity.getString(R.string.tb_default_theme_3));
                } else
                {
                    ChartViewModel viewModel = activity.getViewModel();
                    int interestId = settings.getInterestId();
                    GetAudioCoroutine getAudio = new GetAudioCoroutine(viewModel, interestId, null);
                    viewModel.launchUI(NoOpActionO.instance, getAudio);
                }
                BaseThemeBinding checkBinding = activity.getBinding();
                // The checkbox shows the inverse of the teach-voice switch: checked when that
                // switch is off.
                boolean checkAll = !settings.getTeachVoiceSwitch();
                checkBinding.checkAll.setChecked(checkAll);
                return;
            }
            case 9:
            {
                BindingActivity activity = (Tc51BaseWallpaperSettingActivity) this.owner;
                DeviceSettings settings = (DeviceSettings) this.payload;
                ((ActivityTc51BaseWallpaperSettingBinding) activity.getBinding()).checkBox.setChecked(settings.getWallpaperAutoChange());
                return;
            }
            case 10:
            {
                Tc51ControlActivity activity = (Tc51ControlActivity) this.owner;
                BleDevice bleDevice = (BleDevice) this.payload;
                // Task 10 hands the payload device to the activity's clock sync.
                activity.syncClock(bleDevice);
                return;
            }
            case 11:
            {
                Tc51ModeParamsActivity activity = (Tc51ModeParamsActivity) this.owner;
                UserModeData modeData = (UserModeData) this.payload;
                ((ScanViewModel) activity.getViewModel()).errorLive.setValue(modeData);
                Tc51ModeParamsActivity.refreshUi(activity);
                return;
            }
            case 12:
            {
                Tc51OverPressureActivity activity = (Tc51OverPressureActivity) this.owner;
                Tc51DeviceSettings settings = (Tc51DeviceSettings) this.payload;
                ((OverPressureBinding) activity.getBinding()).overPressureSwitch.setChecked(settings.getOverPressureReminder());
                ((OverPressureBinding) activity.getBinding()).lowPressureSwitch.setChecked(settings.getLowPressureReminder());
                // A true low-pressure record shows the "no" string, and false shows "yes".
                if (settings.getLowPressureRecord())
                {
                    OverPressureBinding binding = activity.getBinding();
                    String text = activity.getString(R.string.no);
                    binding.recordText.setText(text);
                } else
                {
                    OverPressureBinding binding = activity.getBinding();
                    String text = activity.getString(R.string.yes);
                    binding.recordText.setText(text);
                }
                return;
            }
            case 13:
                updateUsefulOptions();
                return;
            case 14:
            {
                SceneEditFragment sceneEditFragment = (SceneEditFragment) this.owner;
                IndicatorSeekBar seekBar = (IndicatorSeekBar) this.payload;
                // Task 14 throws NullPointerException when no seek bar was given, before sending
                // the brightness.
                Objects.requireNonNull(seekBar);
                // Sends the seek bar's progress at the moment this task runs, not the value it had
                // when the task was posted.
                SceneEditFragment.sendBrightness(sceneEditFragment, seekBar.getProgress());
                return;
            }
            case 15:
                startUpgrade();
                return;
            default:
            {
                // Reached for every taskId outside 0 to 15. It publishes the device status to the
                // home view model's state LiveData with setValue.
                BaseMvvmFragment fragment = (HomeFragment) this.owner;
                DeviceStatus deviceStatus = (DeviceStatus) this.payload;
                ((HomeViewModel) fragment.getViewModel()).getStateLiveData().setValue(deviceStatus);
                return;
            }
        }
    }
}
