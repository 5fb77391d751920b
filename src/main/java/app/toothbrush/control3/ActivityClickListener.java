/*
 * Handles clicks for several screens through one listener: the type chosen at construction selects
 * a branch, and the target is cast to the screen that branch serves. The branches cover leaving a
 * wallpaper screen, toggling two Tc51 device flags over BLE, picking an age from a wheel popup,
 * starting or continuing a firmware upgrade, requesting a login code behind a captcha, and running
 * an agreement dialog's callback. The device branches first check the BLE state for the screen's
 * MAC and, on failure, show a tip and stop; the toggle branches also undo the flip the click
 * already made. Shared helpers are lazily created singletons, built under a class lock before use.
 */
package app.toothbrush.control3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import app.ble.FileUpdateManager;
import app.ble.TbDataCommands;
import app.ble.UpgradeLogHelper;
import app.ble2.BleHelper;
import app.binding2.OtaBinding;
import app.binding2.ActivityTc51SettingBinding;
import app.binding2.UsefulOptionBinding;
import cache.DeviceCache;
import app.context.AppContextHolder;
import app.device.Tc51DeviceSettings;
import app.dialog.DialogHelper;
import app.dialog.FileDownloader;
import app.login.suspend.LoginViewModel;
import app.login.suspend.SendCodeAction;
import app.login.suspend.ToastResourceShower;
import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;
import app.ota.task.ConnectResultListener;
import app.ota.task.OtaActionRunnable;
import app.ota.task.OtaStepRunnable;
import app.ota.task.ScanResultListener;
import com.lxj.xpopup.core.PopupInfo;
import app.toast.TipToaster;
import app.ui.binding.ActivityLoginBinding;
import app.util2.ActivityStack;
import app.viewmodel2.DetailViewModel;
import app.viewmodel2.ResultViewModel;
import app.viewmodel2.ScanViewModel;
import captcha.CaptchaDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.main.connect.ScanningDevicesListActivity;
import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity;
import com.norvetix.main.device.hd.hd51.Hd51DeviceSettingActivity;
import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbDeviceSettingActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseWallpaperActivity;
import com.norvetix.main.device.tb.tc51.Tc51DeviceSettingActivity;
import com.norvetix.main.device.tb.tc51.Tc51ModeParamsActivity;
import com.norvetix.main.device.tb.tc51.Tc51UsefulOptionActivity;
import com.norvetix.main.ota.BleOtaConnectCallback;
import com.norvetix.main.ota.BleOtaActivity;
import com.norvetix.main.ota.OtaUpgrader;
import com.norvetix.main.ota.ResetUiAction;
import com.norvetix.mlogin.login.LoginActivity;
import com.zalberex.norvetix.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.log.LogUtil;
import profile.dialog.AgreementDialog;

import java.util.ArrayList;

/**
 * One instance serves one screen. The target must be of the class that its type's branch casts to,
 * or the first click fails with a ClassCastException.
 */
public final class ActivityClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 to 5 each pick a specific screen, and any other value
     * treats the target as an agreement dialog.
     */
    public final int type;
    /**
     * The screen or dialog acted on, cast per branch. Every branch asserts it is non-null right
     * after the cast.
     */
    public final Object target;

    public ActivityClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Tc51BaseWallpaperActivity tc51BaseWallpaperActivity = (Tc51BaseWallpaperActivity) this.target;
                int i = Tc51BaseWallpaperActivity.firstPage;
                Intrinsics.checkNotNullParameter(tc51BaseWallpaperActivity, "this$0");
                // Double-checked creation: the unlocked test skips the lock once the instance
                // exists, and the second test under the lock stops two threads from each building
                // one. The same pattern recurs for each helper below.
                if (FileUpdateManager.instance == null) {
                    synchronized (FileUpdateManager.class) {
                        if (FileUpdateManager.instance == null) {
                            FileUpdateManager.instance = new FileUpdateManager();
                        }
                    }
                }
                FileUpdateManager instance = FileUpdateManager.instance;
                // Leaving directly is allowed only when no file upgrade is running and the screen
                // is not uploading; otherwise the exit dialog asks first. A null manager counts as
                // not upgrading.
                if (!(instance != null && instance.upgrading) && !tc51BaseWallpaperActivity.uploading) {
                    tc51BaseWallpaperActivity.finish();
                    return;
                } else {
                    tc51BaseWallpaperActivity.showExitDialog();
                    return;
                }
            case 1:
                // Runs after a click on the secondary check box, which Android has already
                // toggled, so each refusal below flips it back to the state shown before the
                // click.
                Tc51DeviceSettingActivity tc51DeviceSettingActivity = (Tc51DeviceSettingActivity) this.target;
                Intrinsics.checkNotNullParameter(tc51DeviceSettingActivity, "this$0");
                DeviceDetails details = ((DetailViewModel) tc51DeviceSettingActivity.getViewModel()).detailLive.getValue();
                // Refusals are tried in order: disconnected, then bound, then missing device name.
                // Only the first match applies.
                if (!BleHelper.isMacConnected(details != null ? details.getMac() : null)) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    ((ActivityTc51SettingBinding) tc51DeviceSettingActivity.getBinding()).checkBoxSecondary.setChecked(!((ActivityTc51SettingBinding) tc51DeviceSettingActivity.getBinding()).checkBoxSecondary.isChecked());
                    return;
                } else if (tc51DeviceSettingActivity.isBound) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, tc51DeviceSettingActivity.getString(R.string.please_turn_off_airplane_mode_first));
                    ((ActivityTc51SettingBinding) tc51DeviceSettingActivity.getBinding()).checkBoxSecondary.setChecked(!((ActivityTc51SettingBinding) tc51DeviceSettingActivity.getBinding()).checkBoxSecondary.isChecked());
                    return;
                } else if (tc51DeviceSettingActivity.deviceName == null) {
                    ((ActivityTc51SettingBinding) tc51DeviceSettingActivity.getBinding()).checkBoxSecondary.setChecked(!((ActivityTc51SettingBinding) tc51DeviceSettingActivity.getBinding()).checkBoxSecondary.isChecked());
                    return;
                } else {
                    // Turning the flag on shows the brush-head reminder first. Its callback
                    // ignores both buttons, so the command below does not depend on the dialog's
                    // outcome.
                    if (((ActivityTc51SettingBinding) tc51DeviceSettingActivity.getBinding()).checkBoxSecondary.isChecked()) {
                        String title = tc51DeviceSettingActivity.getString(R.string.tb_brush_head_tip);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.tb_brush_head_tip)");
                        String content1 = tc51DeviceSettingActivity.getString(R.string.tb_brush_head_tip_1);
                        Intrinsics.checkNotNullExpressionValue(content1, "getString(R.string.tb_brush_head_tip_1)");
                        String content2 = tc51DeviceSettingActivity.getString(R.string.tb_brush_head_tip_2);
                        Intrinsics.checkNotNullExpressionValue(content2, "getString(R.string.tb_brush_head_tip_2)");
                        String confirmText = tc51DeviceSettingActivity.getString(R.string.i_know);
                        Intrinsics.checkNotNullExpressionValue(confirmText, "getString(R.string.i_know)");
                        DialogHelper.showBrushHeadReminder(tc51DeviceSettingActivity, title, content1, content2, confirmText, "", "", new EmptyDialogCallback());
                    }
                    if (TbDataCommands.instance == null) {
                        synchronized (TbDataCommands.class) {
                            if (TbDataCommands.instance == null) {
                                TbDataCommands.instance = new TbDataCommands();
                            }
                        }
                    }
                    Intrinsics.checkNotNull(TbDataCommands.instance);
                    // The value sent is the new checked state, and DeviceSettingStatusPoster
                    // receives the send result for this screen.
                    boolean isChecked = ((ActivityTc51SettingBinding) tc51DeviceSettingActivity.getBinding()).checkBoxSecondary.isChecked();
                    DeviceDetails sendDetails = ((DetailViewModel) tc51DeviceSettingActivity.getViewModel()).detailLive.getValue();
                    TbDataCommands.setFlagCommand36b(sendDetails != null ? sendDetails.getMac() : null, new DeviceSettingStatusPoster(tc51DeviceSettingActivity), isChecked);
                    return;
                }
            case 2:
                Tc51ModeParamsActivity tc51ModeParamsActivity = (Tc51ModeParamsActivity) this.target;
                Intrinsics.checkNotNullParameter(tc51ModeParamsActivity, "this$0");
                DeviceDetails modeDetails = ((ScanViewModel) tc51ModeParamsActivity.getViewModel()).resultLive.getValue();
                if (!BleHelper.isMacConnected(modeDetails != null ? modeDetails.getMac() : null)) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    return;
                }
                ArrayList<String> arrayList = new ArrayList<>();
                Tc51DeviceSettings ageSettings = ((ScanViewModel) tc51ModeParamsActivity.getViewModel()).scanLive.getValue();
                // A null settings object counts as not the young group, but the age reads below
                // assert non-null and then throw NullPointerException.
                boolean youngAgeGroup = ageSettings != null && ageSettings.getAgeGroup() == 1;
                // Position is the age's offset from the first age in the list built below: 3 for
                // the young group on firmware 2035 or later, 5 on older firmware, 9 for the other
                // group. Example: young group, firmware 2035, age 5 gives position 2; on firmware
                // 2034 the same age gives position 0.
                int position;
                if (youngAgeGroup) {
                    if (tc51ModeParamsActivity.firmwareVersion >= 2035) {
                        Tc51DeviceSettings settings = ((ScanViewModel) tc51ModeParamsActivity.getViewModel()).scanLive.getValue();
                        Intrinsics.checkNotNull(settings);
                        position = settings.getAge() - 3;
                    } else {
                        Tc51DeviceSettings settings = ((ScanViewModel) tc51ModeParamsActivity.getViewModel()).scanLive.getValue();
                        Intrinsics.checkNotNull(settings);
                        position = settings.getAge() - 5;
                    }
                } else {
                    Tc51DeviceSettings settings = ((ScanViewModel) tc51ModeParamsActivity.getViewModel()).scanLive.getValue();
                    Intrinsics.checkNotNull(settings);
                    position = settings.getAge() - 9;
                }
                // An age below the first listed age would give a negative index, so it clamps to
                // the first entry; age 2 with a list starting at 3 selects index 0.
                int defaultPosition = position < 0 ? 0 : position;
                Tc51DeviceSettings listSettings = ((ScanViewModel) tc51ModeParamsActivity.getViewModel()).scanLive.getValue();
                // The group is read again from the live data rather than reusing the earlier flag.
                // Both reads must agree for the position to match this list.
                youngAgeGroup = listSettings != null && listSettings.getAgeGroup() == 1;
                // Upper bounds are exclusive: ages 3 to 8 give six labels, 5 to 8 give four, and 9
                // to 12 give four.
                if (youngAgeGroup) {
                    if (tc51ModeParamsActivity.firmwareVersion >= 2035) {
                        for (int age = 3; age < 9; age++) {
                            arrayList.add(tc51ModeParamsActivity.getString(R.string.age, Integer.valueOf(age)));
                        }
                    } else {
                        for (int age = 5; age < 9; age++) {
                            arrayList.add(tc51ModeParamsActivity.getString(R.string.age, Integer.valueOf(age)));
                        }
                    }
                } else {
                    for (int age = 9; age < 13; age++) {
                        arrayList.add(tc51ModeParamsActivity.getString(R.string.age, Integer.valueOf(age)));
                    }
                }
                String defaultLabel = arrayList.get(defaultPosition);
                Intrinsics.checkNotNullExpressionValue(defaultLabel, "list[defaultPosition]");
                // ModeDurationSelectListener is given the same list the wheel shows, so both share
                // one index order.
                ModeDurationSelectListener modeDurationSelectListener = new ModeDurationSelectListener(tc51ModeParamsActivity, arrayList);
                // The popup is attached to the activity ActivityUtils reports as on top, not
                // necessarily this screen.
                Activity topActivity = ActivityUtils.getTopActivity();
                Intrinsics.checkNotNullExpressionValue(topActivity, "getTopActivity()");
                PopupOptionWheelSelect popupOptionWheelSelect = new PopupOptionWheelSelect(topActivity, arrayList, defaultPosition);
                popupOptionWheelSelect.setCheckedDuration(defaultLabel);
                popupOptionWheelSelect.setOnClickListener(modeDurationSelectListener);
                // A fresh PopupInfo with autoOpenSoftInput off keeps the soft keyboard closed when
                // the wheel opens. It replaces any settings the popup already had.
                PopupInfo popupSettings = new PopupInfo();
                popupSettings.autoOpenSoftInput = Boolean.FALSE;
                popupOptionWheelSelect.popupInfo = popupSettings;
                popupOptionWheelSelect.show();
                return;
            case 3:
                Tc51UsefulOptionActivity tc51UsefulOptionActivity = (Tc51UsefulOptionActivity) this.target;
                Intrinsics.checkNotNullParameter(tc51UsefulOptionActivity, "this$0");
                DeviceDetails optionDetails = ((ResultViewModel) tc51UsefulOptionActivity.getViewModel()).messageLive.getValue();
                // The click has already toggled option 4. On disconnect it is flipped back first,
                // and the tip follows.
                if (!BleHelper.isMacConnected(optionDetails != null ? optionDetails.getMac() : null)) {
                    ((UsefulOptionBinding) tc51UsefulOptionActivity.getBinding()).option4.setChecked(!((UsefulOptionBinding) tc51UsefulOptionActivity.getBinding()).option4.isChecked());
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    return;
                }
                // Read after the connection check, so the value sent is the one the user just set.
                boolean optionChecked = ((UsefulOptionBinding) tc51UsefulOptionActivity.getBinding()).option4.isChecked();
                if (TbDataCommands.instance == null) {
                    synchronized (TbDataCommands.class) {
                        if (TbDataCommands.instance == null) {
                            TbDataCommands.instance = new TbDataCommands();
                        }
                    }
                }
                Intrinsics.checkNotNull(TbDataCommands.instance);
                DeviceDetails sendOptionDetails = ((ResultViewModel) tc51UsefulOptionActivity.getViewModel()).messageLive.getValue();
                // UsefulOptionStatusHandler gets the send result. A null detail record at this
                // point sends a null MAC.
                TbDataCommands.setFlagCommand36f(sendOptionDetails != null ? sendOptionDetails.getMac() : null, new UsefulOptionStatusHandler(tc51UsefulOptionActivity), optionChecked);
                return;
            case 4:
                BleOtaActivity bleOtaActivity = (BleOtaActivity) this.target;
                Intrinsics.checkNotNullParameter(bleOtaActivity, "this$0");
                // While a driver download runs the whole branch is skipped. The driver-only path
                // below sets this flag, so repeated taps cannot start a second download.
                if (!bleOtaActivity.downloadInProgress) {
                    BleHelper bleHelper = BleHelper.Holder.INSTANCE;
                    // With Bluetooth off, the code shows a tip and asks the system to enable it.
                    // The upgrade continues only on a later tap.
                    if (!BleHelper.isBluetoothEnabled()) {
                        TipToaster.showTipInternal(TipToaster.INSTANCE, bleOtaActivity.getString(R.string.please_turn_on_bluetooth));
                        BleHelper.requestEnableBluetooth(bleOtaActivity);
                        return;
                    }
                    // A stored fault code for this MAC blocks the upgrade. Six specific codes each
                    // map to their own tip, every other nonzero code maps to a general one, and
                    // nothing further runs.
                    if (DeviceCache.getFaultCode(bleOtaActivity.macAddress) != 0) {
                        int errorCode = DeviceCache.getFaultCode(bleOtaActivity.macAddress);
                        if (errorCode != 0) {
                            switch (errorCode) {
                                case 35:
                                    TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_4);
                                    return;
                                case 69:
                                    TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_1);
                                    return;
                                case 70:
                                    TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_2);
                                    return;
                                case 71:
                                    TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_5);
                                    return;
                                case 72:
                                    TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_7);
                                    return;
                                case 73:
                                    TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_6);
                                    return;
                                default:
                                    TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_3);
                                    return;
                            }
                        }
                        return;
                    }
                    if (!BleHelper.isMacConnected(bleOtaActivity.macAddress)) {
                        // Reconnect during an upgrade: scan for the MAC with a 2000 ms timeout,
                        // show reconnect text and the progress animation, and schedule
                        // OtaStepRunnable 8000 ms later. This path returns before the stage
                        // checks.
                        if (bleOtaActivity.upgradeFlag) {
                            bleHelper.scanAndConnect(bleOtaActivity.macAddress, 2000L, new BleOtaConnectCallback(bleOtaActivity));
                            ((OtaBinding) bleOtaActivity.getBinding()).tvInfo6.setTextColor(bleOtaActivity.getColor(R.color.black));
                            ((OtaBinding) bleOtaActivity.getBinding()).tvInfo6.setText(R.string.upgrading_ble_reconnect);
                            bleOtaActivity.startProgressAnimation();
                            // new Handler() binds to the calling thread's looper, the main thread
                            // here since onClick runs there, so the delayed step also runs on it.
                            new Handler().postDelayed(new OtaStepRunnable(bleOtaActivity, 0), 8000L);
                            return;
                        }
                        // When bleUpgradeNeeded is false, the code resets the progress and starts
                        // connecting with ConnectResultListener. It has no return, so control also
                        // reaches the stage checks below.
                        Boolean bleUpgrade = bleOtaActivity.bleUpgradeNeeded;
                        if (bleUpgrade != null && !bleUpgrade.booleanValue()) {
                            ((OtaBinding) bleOtaActivity.getBinding()).progressBar.setProgress(0);
                            ((OtaBinding) bleOtaActivity.getBinding()).tvInfo6.setTextColor(bleOtaActivity.getColor(R.color.black));
                            ((OtaBinding) bleOtaActivity.getBinding()).tvInfo6.setText(R.string.upgrading_tip_2);
                            ((OtaBinding) bleOtaActivity.getBinding()).tvInfo5.setText(R.string.upgrading_tip_3);
                            bleHelper.connectByMac(bleOtaActivity.macAddress, new ConnectResultListener(bleOtaActivity, 0));
                        } else if (bleOtaActivity.upgradeFinished == null) {
                            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                            return;
                        }
                    }
                    // Stage dispatch in this order: no BLE upgrade needed, then a driver-only
                    // update, then by upgradeFinished and product code.
                    Boolean upgradeNeeded = bleOtaActivity.bleUpgradeNeeded;
                    if (upgradeNeeded != null && !upgradeNeeded.booleanValue()) {
                        // With no BLE upgrade needed, only TB51 acts: it flashes
                        // driverFirmwareFile through the shared OtaUpgrader. Without that file, or
                        // for any other product, the click ends here.
                        if (Intrinsics.areEqual(bleOtaActivity.productCode, "TB51")) {
                            ((OtaBinding) bleOtaActivity.getBinding()).progressBar.setProgress(0);
                            ((OtaBinding) bleOtaActivity.getBinding()).tvInfo6.setTextColor(bleOtaActivity.getColor(R.color.black));
                            ((OtaBinding) bleOtaActivity.getBinding()).tvInfo6.setText(R.string.upgrading_tip_2);
                            ((OtaBinding) bleOtaActivity.getBinding()).tvInfo5.setText(R.string.upgrading_tip_3);
                            if (bleOtaActivity.driverFirmwareFile != null) {
                                if (OtaUpgrader.instance == null) {
                                    synchronized (OtaUpgrader.class) {
                                        if (OtaUpgrader.instance == null) {
                                            OtaUpgrader.instance = new OtaUpgrader();
                                        }
                                    }
                                }
                                OtaUpgrader upgrader = OtaUpgrader.instance;
                                Intrinsics.checkNotNull(upgrader);
                                String productCode = bleOtaActivity.productCode;
                                upgrader.startUpgrade(bleOtaActivity, bleOtaActivity.driverFirmwareFile, productCode, bleOtaActivity.macAddress);
                                return;
                            }
                            return;
                        }
                        return;
                    } else if (bleOtaActivity.isOnlyDriver) {
                        ((OtaBinding) bleOtaActivity.getBinding()).layoutContent.setEnabled(false);
                        // Driver-only path: the content is disabled and the back control hidden,
                        // so the screen cannot be left mid-download. downloadInProgress makes
                        // later taps return at the top of this branch.
                        bleOtaActivity.downloadInProgress = true;
                        ((OtaBinding) bleOtaActivity.getBinding()).titleBar.getLlBackLayer().setVisibility(View.GONE);
                        ((OtaBinding) bleOtaActivity.getBinding()).progressBar.setProgress(0);
                        ((OtaBinding) bleOtaActivity.getBinding()).progressBar.setVisibility(View.VISIBLE);
                        ((OtaBinding) bleOtaActivity.getBinding()).tvInfo5.setVisibility(View.VISIBLE);
                        ((OtaBinding) bleOtaActivity.getBinding()).tvInfo6.setTextColor(bleOtaActivity.getColor(R.color.black));
                        ((OtaBinding) bleOtaActivity.getBinding()).tvInfo6.setText(R.string.download_tip_1);
                        ((OtaBinding) bleOtaActivity.getBinding()).tvInfo5.setText(R.string.upgrading_tip_3);
                        bleOtaActivity.onlyDriverUpgrade = true;
                        if (FileDownloader.instance == null) {
                            synchronized (FileDownloader.class) {
                                if (FileDownloader.instance == null) {
                                    FileDownloader.instance = new FileDownloader();
                                }
                            }
                        }
                        FileDownloader downloader = FileDownloader.instance;
                        Intrinsics.checkNotNull(downloader);
                        // driverUpdateInfo must be non-null here, or the assertion throws
                        // NullPointerException. The download starts from the driver's file URL.
                        DriverUpdateInfo driverUpdateInfo = bleOtaActivity.driverUpdateInfo;
                        Intrinsics.checkNotNull(driverUpdateInfo);
                        downloader.download(driverUpdateInfo.getDriver().getFileUrl());
                        return;
                    } else {
                        Boolean upgradeFinished = bleOtaActivity.upgradeFinished;
                        // upgradeFinished false: T91, T91S, HD51 and HD71 close the upgrade screen
                        // and the listed control and setting screens, then open the device scan
                        // list. TB31 and TB51 restart by connecting with ScanResultListener. Other
                        // products do nothing.
                        if (upgradeFinished != null && !upgradeFinished.booleanValue()) {
                            if (Intrinsics.areEqual(bleOtaActivity.productCode, "T91") || Intrinsics.areEqual(bleOtaActivity.productCode, "T91S") || Intrinsics.areEqual(bleOtaActivity.productCode, "HD51") || Intrinsics.areEqual(bleOtaActivity.productCode, "HD71")) {
                                // Each screen is finished only if the stack holds it, so screens
                                // not opened along the way are skipped.
                                if (ActivityStack.containsActivity(BleOtaActivity.class)) {
                                    ActivityStack.finishActivity(BleOtaActivity.class);
                                }
                                if (ActivityStack.containsActivity(TbDeviceSettingActivity.class)) {
                                    ActivityStack.finishActivity(TbDeviceSettingActivity.class);
                                }
                                if (ActivityStack.containsActivity(OldTbControlsActivity.class)) {
                                    ActivityStack.finishActivity(OldTbControlsActivity.class);
                                }
                                if (ActivityStack.containsActivity(Hd51ControlsActivity.class)) {
                                    ActivityStack.finishActivity(Hd51ControlsActivity.class);
                                }
                                if (ActivityStack.containsActivity(Hd71ControlsActivity.class)) {
                                    ActivityStack.finishActivity(Hd71ControlsActivity.class);
                                }
                                if (ActivityStack.containsActivity(Hd51DeviceSettingActivity.class)) {
                                    ActivityStack.finishActivity(Hd51DeviceSettingActivity.class);
                                }
                                bleOtaActivity.startActivity(new Intent(bleOtaActivity, ScanningDevicesListActivity.class));
                                return;
                            } else if (Intrinsics.areEqual(bleOtaActivity.productCode, "TB31") || Intrinsics.areEqual(bleOtaActivity.productCode, "TB51")) {
                                ((OtaBinding) bleOtaActivity.getBinding()).progressBar.setProgress(0);
                                ((OtaBinding) bleOtaActivity.getBinding()).tvInfo6.setTextColor(bleOtaActivity.getColor(R.color.black));
                                ((OtaBinding) bleOtaActivity.getBinding()).tvInfo6.setText(R.string.upgrading_tip_1);
                                ((OtaBinding) bleOtaActivity.getBinding()).tvInfo5.setText(R.string.upgrading_tip_3);
                                bleHelper.connectByMac(bleOtaActivity.macAddress, new ScanResultListener(bleOtaActivity, 0));
                                return;
                            } else {
                                return;
                            }
                        } else if (Intrinsics.areEqual(bleOtaActivity.productCode, "TB31")) {
                            // upgradeFinished null or true: TB31 gets a command frame sent
                            // straight to the connected device, and every other product runs
                            // OtaActionRunnable.
                            if (TbDataCommands.instance == null) {
                                synchronized (TbDataCommands.class) {
                                    if (TbDataCommands.instance == null) {
                                        TbDataCommands.instance = new TbDataCommands();
                                    }
                                }
                            }
                            Intrinsics.checkNotNull(TbDataCommands.instance);
                            // Looks up the connected device by MAC; the frame below is sent to it.
                            BleDevice connectedDevice = BleHelper.getConnectedDevice(bleOtaActivity.macAddress);
                            if (TbDataCommands.instance == null) {
                                synchronized (TbDataCommands.class) {
                                    if (TbDataCommands.instance == null) {
                                        TbDataCommands.instance = new TbDataCommands();
                                    }
                                }
                            }
                            Intrinsics.checkNotNull(TbDataCommands.instance);
                            // 7-byte command frame with its checksum in the last byte
                            byte[] data = new byte[7];
                            data[0] = (byte) -86;
                            data[1] = 2;
                            data[2] = (byte) 518;
                            data[3] = 0;
                            // The checksum is computed after bytes 0 to 3 are set and is stored in
                            // the last byte. Bytes 4 and 5 keep the zero they got when the array
                            // was created.
                            data[6] = (byte) TbDataCommands.xorChecksum(7, data);
                            LogUtil logUtil = LogUtil.INSTANCE;
                            // Logs the frame with a fixed prefix before it is sent.
                            UpgradeLogHelper.appendLog(data, new StringBuilder("TbDataCommandManager + tbData---"), logUtil, null, null, 14);
                            bleHelper.send(35, connectedDevice, data, null);
                            // After sending, a 1000 ms timer on the activity's upgrade scope runs
                            // ResetUiAction.
                            bleOtaActivity.startTimer(bleOtaActivity.scopeUpgrade, 1000L, new ResetUiAction(bleOtaActivity));
                            return;
                        } else {
                            // runOnUiThread runs the action at once here, because onClick is
                            // already on the UI thread.
                            bleOtaActivity.runOnUiThread(new OtaActionRunnable(bleOtaActivity, 0));
                            return;
                        }
                    }
                } else {
                    return;
                }
            case 5:
                LoginActivity loginActivity = (LoginActivity) this.target;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // substring(1, 3) keeps the characters at indices 1 and 2, so a label "+12" yields
                // "12". A label shorter than three characters throws
                // StringIndexOutOfBoundsException.
                String countryCode = ((ActivityLoginBinding) loginActivity.getBinding()).registerText.getText().toString().substring(1, 3);
                Intrinsics.checkNotNullExpressionValue(countryCode, "substring(...)");
                String phone = String.valueOf(((ActivityLoginBinding) loginActivity.getBinding()).phoneInput.getText());
                // Only the length decides: any entry under 11 characters, including an empty one,
                // is rejected with a tip.
                if (phone.length() == 0 || phone.length() < 11) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.error_phone_number));
                    return;
                }
                Dialog dialog = loginActivity.loadingDialog;
                // A captcha is shown only when none is already showing and the view model enables
                // the button. A null or FALSE buttonEnabled blocks it.
                if (!(dialog != null && dialog.isShowing()) && Intrinsics.areEqual(((LoginViewModel) loginActivity.getViewModel()).buttonEnabled.get(), Boolean.TRUE)) {
                    // SendCodeAction receives the phone and the two-character code as captured
                    // now. Strings are immutable, so edits made after the captcha opens do not
                    // change the request.
                    CaptchaDialog captchaDialog = new CaptchaDialog(loginActivity, new SendCodeAction(loginActivity, phone, countryCode), ToastResourceShower.INSTANCE);
                    captchaDialog.show();
                    // Storing the captcha in loadingDialog is what lets the showing check above
                    // refuse a second captcha on repeated clicks.
                    loginActivity.loadingDialog = captchaDialog;
                }
                return;
            // Any type outside 0 to 5 lands here. If thirdCallback is unset, the click does
            // nothing.
            default:
                AgreementDialog agreementDialog = (AgreementDialog) this.target;
                Intrinsics.checkNotNullParameter(agreementDialog, "this$0");
                Function0<Unit> callback = agreementDialog.thirdCallback;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
        }
    }
}
