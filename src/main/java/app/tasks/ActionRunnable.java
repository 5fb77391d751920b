/*
 * Carries an integer action code and a target object, and when run dispatches to one
 * screen-specific step chosen by that code. The steps swap loading views for content, restore full
 * opacity to device controls once connected, query or reset BLE devices, reset wind-mode values,
 * and finish the splash screen. Each branch casts target to the one activity or context type it
 * expects, so whoever builds an instance must pair each code with a matching object or run throws
 * ClassCastException. Most branches touch views, so run is meant for the main thread. Several
 * branches post further delayed steps, so one run can schedule more work.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ble.DataCommandManager;
import app.ble.TbDataCommands;
import app.ble.viewmodel.ClearProgressAction;
import app.ble.viewmodel.PropertyListContinuation;
import app.ble.viewmodel.ScanViewModel;
import app.ble2.BleHelper;
import app.context.AppContextHolder;
import app.dialog.ViewAlphaUtils;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import app.device.DeviceStatus.WindModel;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.connect.DeviceCategoryActivity;
import com.norvetix.main.device.InstructionsActivity;
import com.norvetix.main.device.UserGuideActivity;
import com.norvetix.main.device.fl.Fl71ControlActivity;
import com.norvetix.main.device.fl.Fl71DeviceSettingActivity;
import com.norvetix.main.device.hd.hd51.Hd51DeviceSettingActivity;
import com.norvetix.main.device.hd.hd52.Hd52ControlsActivity;
import com.norvetix.main.device.mm.MM61ControlActivity;
import com.norvetix.main.device.pb.Pb51ControlActivity;
import com.norvetix.main.device.sc.Sc51DrinkReminderActivity;
import com.norvetix.main.device.sc.Sc51WaterIntakeSetActivity;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import com.norvetix.main.device.tb.tb92.Tb92DeviceSettingActivity;
import com.norvetix.main.device.tb.tb92.Tb92InformationAddActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseSettingActivity;
import com.norvetix.main.device.tb.tc51.Tc51DeviceSettingActivity;
import com.norvetix.main.device.tb.tc51.Tc51ReportActivity;
import com.norvetix.main.ui.SplashActivity;
import com.norvetix.mlogin.policy.PrivacyPolicyActivity;
import com.norvetix.user.help.UserHelpActivity;
import com.zalberex.norvetix.R;
import com.umeng.commonsdk.UMConfigure;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.StringUtils;

/**
 * Runs one of several deferred actions, selected by {@code action}, on the given target object.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run. Codes 0 and 3 through 21 have their own cases. Every other value,
     * including 1, 2 and negatives, falls to the default branch.
     */
    public final int action;
    /**
     * Object the chosen branch casts and acts on. Its runtime type must match the action code; for
     * example, action 19 needs a Tc51ReportActivity, or the cast in run throws ClassCastException.
     */
    public final Object target;

    /**
     * Stores both values without checks. A null target passes every Java cast, and every branch
     * except case 0 then fails in the Kotlin null check on it.
     */
    public ActionRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    /**
     * Each branch is independent and nothing runs after the switch. The local mac is shared
     * scratch that only cases 12, 13 and 16 fill in, and it stays null when they find no device.
     */
    @Override
    public final void run() {
        String mac = null;
        switch (this.action) {
            case 0:
                Context context = (Context)this.target;
                // Hands a follow-up step to a fresh executor with zero core threads, at most one
                // thread, zero keep-alive and an unbounded queue. The step therefore runs off the
                // calling thread, and the worker ends soon after the queue empties.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new androidx.activity.PostedStep(3, context));
                break;
            case 3:
                DeviceCategoryActivity categoryActivity = (DeviceCategoryActivity)this.target;
                int initialPosition = DeviceCategoryActivity.initialPosition;
                Intrinsics.checkNotNullParameter(categoryActivity, "this$0");
                // Clearing isAutoScrolling is the whole effect of this step; no views are changed
                // here.
                categoryActivity.isAutoScrolling = false;
                break;
            case 4:
                InstructionsActivity instructionsActivity = (InstructionsActivity)this.target;
                Intrinsics.checkNotNullParameter(instructionsActivity, "this$0");
                // Stops the spinner animation before its layout is hidden, then shows the web view
                // in place of the loading layer.
                instructionsActivity.getBinding().imvLoading.clearAnimation();
                instructionsActivity.getBinding().layoutLoading.setVisibility(View.GONE);
                instructionsActivity.getBinding().webView.setVisibility(View.VISIBLE);
                break;
            case 5:
                UserGuideActivity userGuideActivity = (UserGuideActivity)this.target;
                Intrinsics.checkNotNullParameter(userGuideActivity, "this$0");
                // Ends the animation on the second guide image and swaps the visible layout from
                // step 1 to step 2.
                userGuideActivity.getBinding().imvGuide2.clearAnimation();
                userGuideActivity.getBinding().layoutStep1.setVisibility(View.GONE);
                userGuideActivity.getBinding().layoutStep2.setVisibility(View.VISIBLE);
                break;
            case 6:
                Fl71ControlActivity fl71ControlActivity = (Fl71ControlActivity)this.target;
                Intrinsics.checkNotNullParameter(fl71ControlActivity, "this$0");
                ScanViewModel mViewModel = fl71ControlActivity.getViewModel();
                String productCode = fl71ControlActivity.productCode;
                // If the activity's productCode is null, the Kotlin check throws here before
                // launchUI runs.
                Intrinsics.checkNotNullParameter(productCode, "productCode");
                // launchUI gets two objects built from the same view model: a ClearProgressAction,
                // and a PropertyListContinuation carrying the product code with a null third
                // argument.
                mViewModel.launchUI(new ClearProgressAction(mViewModel), new PropertyListContinuation(mViewModel, productCode, null));
                break;
            case 7:
                Fl71DeviceSettingActivity fl71SettingActivity = (Fl71DeviceSettingActivity)this.target;
                Intrinsics.checkNotNullParameter(fl71SettingActivity, "this$0");
                // The connecting indicator is shown before the connect call, so it is visible
                // while the attempt runs.
                fl71SettingActivity.showLoadingRes(R.string.connecting);
                BleHelper instance = BleHelper.Holder.INSTANCE;
                DeviceDetails value = fl71SettingActivity.getViewModel().detailEvent.getValue();
                // If detailEvent holds no DeviceDetails yet, connectByMac receives a null MAC.
                instance.connectByMac(value != null ? value.getDeviceMac() : null, null);
                break;
            case 8:
                Hd51DeviceSettingActivity hd51SettingActivity = (Hd51DeviceSettingActivity)this.target;
                Intrinsics.checkNotNullParameter(hd51SettingActivity, "this$0");
                // Only delegates; the request itself is built inside the activity.
                hd51SettingActivity.fetchDeviceInfo();
                break;
            case 9:
                Hd52ControlsActivity hd52ControlsActivity = (Hd52ControlsActivity)this.target;
                int defaultValue2 = Hd52ControlsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(hd52ControlsActivity, "this$0");
                // Status is requested before version, so the two requests are issued in that
                // order.
                hd52ControlsActivity.requestDeviceStatus();
                hd52ControlsActivity.requestDeviceVersion();
                break;
            case 10:
                MM61ControlActivity mm61ControlActivity = (MM61ControlActivity)this.target;
                int defaultFlag = MM61ControlActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mm61ControlActivity, "this$0");
                // Marks the connected state. It sets the connected BLE icon, shows label1 and
                // hides both dividers. It then sets every child of the four control layouts below
                // to alpha 1.0f, so they draw fully opaque.
                mm61ControlActivity.getViewModel().connectionIcon.set(R.mipmap.ic_ble_connected);
                mm61ControlActivity.getBinding().label1.setVisibility(View.VISIBLE);
                mm61ControlActivity.getBinding().divider1.setVisibility(View.GONE);
                mm61ControlActivity.getBinding().divider2.setVisibility(View.GONE);
                ConstraintLayout layoutColor = mm61ControlActivity.getBinding().layoutColor;
                Intrinsics.checkNotNullExpressionValue(layoutColor, "mBinding.layoutColor");
                ViewAlphaUtils.setChildrenAlpha(layoutColor, 1.0f);
                ConstraintLayout layoutBrightness = mm61ControlActivity.getBinding().layoutBrightness;
                Intrinsics.checkNotNullExpressionValue(layoutBrightness, "mBinding.layoutBrightness");
                ViewAlphaUtils.setChildrenAlpha(layoutBrightness, 1.0f);
                ConstraintLayout layoutSensor = mm61ControlActivity.getBinding().layoutSensor;
                Intrinsics.checkNotNullExpressionValue(layoutSensor, "mBinding.layoutSensor");
                ViewAlphaUtils.setChildrenAlpha(layoutSensor, 1.0f);
                ConstraintLayout layoutBottomTab = mm61ControlActivity.getBinding().layoutBottomTab;
                Intrinsics.checkNotNullExpressionValue(layoutBottomTab, "mBinding.layoutBottomTab");
                ViewAlphaUtils.setChildrenAlpha(layoutBottomTab, 1.0f);
                break;
            case 11:
                Pb51ControlActivity pb51ControlActivity = (Pb51ControlActivity)this.target;
                int defaultValue3 = Pb51ControlActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(pb51ControlActivity, "this$0");
                // Same connected-state treatment as action 10. The icon is set directly on
                // ivFirst, and six layouts are raised to alpha 1.0f.
                pb51ControlActivity.getBinding().ivFirst.setImageResource(R.mipmap.ic_ble_connected);
                pb51ControlActivity.getBinding().tvSecond.setVisibility(View.VISIBLE);
                pb51ControlActivity.getBinding().divider.setVisibility(View.GONE);
                ConstraintLayout layoutTypeC1 = pb51ControlActivity.getBinding().layoutTypeC1;
                Intrinsics.checkNotNullExpressionValue(layoutTypeC1, "mBinding.layoutTypeC1");
                ViewAlphaUtils.setChildrenAlpha(layoutTypeC1, 1.0f);
                ConstraintLayout layoutTypeC2 = pb51ControlActivity.getBinding().layoutTypeC2;
                Intrinsics.checkNotNullExpressionValue(layoutTypeC2, "mBinding.layoutTypeC2");
                ViewAlphaUtils.setChildrenAlpha(layoutTypeC2, 1.0f);
                ConstraintLayout layoutWirelessCharging = pb51ControlActivity.getBinding().layoutWirelessCharging;
                Intrinsics.checkNotNullExpressionValue(layoutWirelessCharging, "mBinding.layoutWirelessCharging");
                ViewAlphaUtils.setChildrenAlpha(layoutWirelessCharging, 1.0f);
                ConstraintLayout layoutChargingMode = pb51ControlActivity.getBinding().layoutChargingMode;
                Intrinsics.checkNotNullExpressionValue(layoutChargingMode, "mBinding.layoutChargingMode");
                ViewAlphaUtils.setChildrenAlpha(layoutChargingMode, 1.0f);
                ConstraintLayout layoutBatteryInformation = pb51ControlActivity.getBinding().layoutBatteryInformation;
                Intrinsics.checkNotNullExpressionValue(layoutBatteryInformation, "mBinding.layoutBatteryInformation");
                ViewAlphaUtils.setChildrenAlpha(layoutBatteryInformation, 1.0f);
                ConstraintLayout layoutScreenStyle = pb51ControlActivity.getBinding().layoutScreenStyle;
                Intrinsics.checkNotNullExpressionValue(layoutScreenStyle, "mBinding.layoutScreenStyle");
                ViewAlphaUtils.setChildrenAlpha(layoutScreenStyle, 1.0f);
                break;
            case 12:
                Sc51DrinkReminderActivity drinkReminderActivity = (Sc51DrinkReminderActivity)this.target;
                int defaultValue4 = Sc51DrinkReminderActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(drinkReminderActivity, "this$0");
                BleHelper instance2 = BleHelper.Holder.INSTANCE;
                // mac is filled only when deviceDetail holds a value.
                DeviceDetails value2 = drinkReminderActivity.getViewModel().deviceDetail.getValue();
                if (value2 != null) {
                    mac = value2.getDeviceMac();
                }
                // Calling getClass throws if the holder's instance is null. This happens before
                // the static isMacConnected is reached.
                instance2.getClass();
                // mac stays null when the device detail has not loaded, and the reset is sent only
                // when this MAC is reported as connected.
                if (BleHelper.isMacConnected(mac)) {
                    // Lazily create the shared command manager
                    if (DataCommandManager.instance == null) {
                        // Double-checked creation under the class lock. The outer test skips
                        // locking once the manager exists, and the inner test stops two threads
                        // that both saw null from each creating one.
                        synchronized (DataCommandManager.class) {
                            if (DataCommandManager.instance == null) {
                                DataCommandManager.instance = new DataCommandManager();
                            }
                        }
                    }
                    // Throws if the manager is still null; the block above has set it by this
                    // point.
                    Intrinsics.checkNotNull(DataCommandManager.instance);
                    DeviceDetails value3 = drinkReminderActivity.getViewModel().deviceDetail.getValue();
                    // The MAC is read again from the view model rather than reused from mac.
                    DataCommandManager.resetDevice(value3 != null ? value3.getDeviceMac() : null);
                }
                break;
            case 13:
                Sc51WaterIntakeSetActivity waterIntakeSetActivity = (Sc51WaterIntakeSetActivity)this.target;
                int initialCode = Sc51WaterIntakeSetActivity.initialCode;
                Intrinsics.checkNotNullParameter(waterIntakeSetActivity, "this$0");
                BleHelper instance3 = BleHelper.Holder.INSTANCE;
                DeviceDetails value4 = waterIntakeSetActivity.getViewModel().deviceDetail.getValue();
                if (value4 != null) {
                     mac = value4.getDeviceMac();
                }
                instance3.getClass();
                // Same connected check, lazy manager creation and reset as action 12, applied to
                // the water-intake screen's view model.
                if (BleHelper.isMacConnected(mac)) {
                    if (DataCommandManager.instance == null) {
                        synchronized (DataCommandManager.class) {
                            if (DataCommandManager.instance == null) {
                                DataCommandManager.instance = new DataCommandManager();
                            }
                        }
                    }
                    Intrinsics.checkNotNull(DataCommandManager.instance);
                    DeviceDetails value5 = waterIntakeSetActivity.getViewModel().deviceDetail.getValue();
                    DataCommandManager.resetDevice(value5 != null ? value5.getDeviceMac() : null);
                }
                break;
            case 14:
                OldTbControlsActivity oldTbControlsActivity = (OldTbControlsActivity)this.target;
                Intrinsics.checkNotNullParameter(oldTbControlsActivity, "this$0");
                // The restored toast is always shown first. Then only the currently selected tab,
                // index 0 to 3, gets its mode reset; any other index leaves every mode untouched.
                TipToaster.showTipInternal(TipToaster.INSTANCE, oldTbControlsActivity.getString(R.string.restored));
                int currentItemIndex = oldTbControlsActivity.getBinding().tabLayout.getCurrentItemIndex();
                // Defaults per tab as angle/amplit/speed: index 0 gives 1/3/1, index 1 gives
                // 1/6/1, index 2 gives 1/10/1 and index 3 gives 11/1/1. Each branch then refreshes
                // the seek values and passes the same index to updateModeIcons.
                if (currentItemIndex != 0) {
                    if (currentItemIndex != 1) {
                        if (currentItemIndex != 2) {
                            if (currentItemIndex == 3) {
                                WindModel windModel = oldTbControlsActivity.modeFourSetting;
                                // A null mode object skips all three setters, but applySeekValues
                                // is still called with that null.
                                if (windModel != null) {
                                    windModel.setAngle(11);
                                }
                                WindModel windModel2 = oldTbControlsActivity.modeFourSetting;
                                if (windModel2 != null) {
                                    windModel2.setAmplit(1);
                                }
                                WindModel windModel3 = oldTbControlsActivity.modeFourSetting;
                                if (windModel3 != null) {
                                    windModel3.setSpeed(1);
                                }
                                oldTbControlsActivity.applySeekValues(oldTbControlsActivity.modeFourSetting);
                                oldTbControlsActivity.updateModeIcons(3);
                            }
                        } else {
                            WindModel windModel4 = oldTbControlsActivity.modeThreeSetting;
                            if (windModel4 != null) {
                                windModel4.setAngle(1);
                            }
                            WindModel windModel5 = oldTbControlsActivity.modeThreeSetting;
                            if (windModel5 != null) {
                                windModel5.setAmplit(10);
                            }
                            WindModel windModel6 = oldTbControlsActivity.modeThreeSetting;
                            if (windModel6 != null) {
                                windModel6.setSpeed(1);
                            }
                            oldTbControlsActivity.applySeekValues(oldTbControlsActivity.modeThreeSetting);
                            oldTbControlsActivity.updateModeIcons(2);
                        }
                    } else {
                        WindModel windModel7 = oldTbControlsActivity.modeTwoSetting;
                        if (windModel7 != null) {
                            windModel7.setAngle(1);
                        }
                        WindModel windModel8 = oldTbControlsActivity.modeTwoSetting;
                        if (windModel8 != null) {
                            windModel8.setAmplit(6);
                        }
                        WindModel windModel9 = oldTbControlsActivity.modeTwoSetting;
                        if (windModel9 != null) {
                            windModel9.setSpeed(1);
                        }
                        oldTbControlsActivity.applySeekValues(oldTbControlsActivity.modeTwoSetting);
                        oldTbControlsActivity.updateModeIcons(1);
                    }
                } else {
                    WindModel windModel10 = oldTbControlsActivity.modeOneSetting;
                    if (windModel10 != null) {
                        windModel10.setAngle(1);
                    }
                    WindModel windModel11 = oldTbControlsActivity.modeOneSetting;
                    if (windModel11 != null) {
                        windModel11.setAmplit(3);
                    }
                    WindModel windModel12 = oldTbControlsActivity.modeOneSetting;
                    if (windModel12 != null) {
                        windModel12.setSpeed(1);
                    }
                    oldTbControlsActivity.applySeekValues(oldTbControlsActivity.modeOneSetting);
                    oldTbControlsActivity.updateModeIcons(0);
                }
                break;
            case 15:
                Tb92DeviceSettingActivity tb92SettingActivity = (Tb92DeviceSettingActivity)this.target;
                Intrinsics.checkNotNullParameter(tb92SettingActivity, "this$0");
                int DEFAULT_FLAG2 = Tb92DeviceSettingActivity.DEFAULT_FLAG;
                tb92SettingActivity.syncDeviceInfo();
                break;
            case 16:
                Tb92InformationAddActivity tb92InformationAddActivity = (Tb92InformationAddActivity)this.target;
                int DEFAULT_FLAG3 = Tb92InformationAddActivity.FLAG_DEFAULT;
                Intrinsics.checkNotNullParameter(tb92InformationAddActivity, "this$0");
                // TbDataCommands gets the same double-checked lazy creation as DataCommandManager
                // above.
                if (TbDataCommands.instance == null) {
                    synchronized (TbDataCommands.class) {
                        if (TbDataCommands.instance == null) {
                            TbDataCommands.instance = new TbDataCommands();
                        }
                    }
                }
                Intrinsics.checkNotNull(TbDataCommands.instance);
                BleDevice device = tb92InformationAddActivity.bleDevice;
                // With no BLE device, mac stays null and that null is passed on as the address.
                if (device != null) {
                    mac = device.getMac();
                }
                // Sends 450 to the device through setWordNoCallback, so no reply handler is
                // attached.
                TbDataCommands.setWordNoCallback(450, mac);
                break;
            case 17:
                Tc51BaseSettingActivity tc51BaseSettingActivity = (Tc51BaseSettingActivity)this.target;
                Intrinsics.checkNotNullParameter(tc51BaseSettingActivity, "this$0");
                // pendingAction is cleared first, so a second run of this step neither repeats the
                // toast nor posts another follow-up.
                if (tc51BaseSettingActivity.pendingAction) {
                    tc51BaseSettingActivity.pendingAction = false;
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.factory_data_reset_success_new));
                    // The current loading dialog is dismissed before the connecting one is shown.
                    // Then a PostedStep with code 19 is posted to run on this activity 2500 ms
                    // later.
                    tc51BaseSettingActivity.dismissLoading();
                    tc51BaseSettingActivity.showLoadingRes(R.string.connecting);
                    // The no-argument Handler binds to the calling thread's Looper, so this branch
                    // must run on a thread that has one, such as the main thread.
                    new Handler().postDelayed(new androidx.activity.PostedStep(19, tc51BaseSettingActivity), 2500L);
                }
                break;
            case 18:
                Tc51DeviceSettingActivity tc51SettingActivity = (Tc51DeviceSettingActivity)this.target;
                Intrinsics.checkNotNullParameter(tc51SettingActivity, "this$0");
                // The two flags are checked independently. If both are set, both blocks run: one
                // toast, one connecting indicator, and two follow-ups due 1000 ms later, each with
                // code 20 but of different step classes.
                if (tc51SettingActivity.isUpgrading) {
                    tc51SettingActivity.isUpgrading = false;
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.factory_data_reset_success_new));
                    new Handler().postDelayed(new androidx.activity.PostedStep(20, tc51SettingActivity), 1000L);
                }
                if (tc51SettingActivity.isSyncing) {
                    tc51SettingActivity.isSyncing = false;
                    tc51SettingActivity.showLoadingRes(R.string.connecting);
                    new Handler().postDelayed(new androidx.appcompat.app.TbDelayedStep(20, tc51SettingActivity), 1000L);
                }
                break;
            case 19:
                Tc51ReportActivity tc51ReportActivity = (Tc51ReportActivity)this.target;
                Intrinsics.checkNotNullParameter(tc51ReportActivity, "this$0");
                // Calls a page-side function through the web view. The null callback means the
                // script's return value is ignored.
                tc51ReportActivity.getBinding().webView.evaluateJavascript("window.nativeApp.onUploadFailed()", null);
                break;
            case 20:
                SplashActivity splashActivity = (SplashActivity)this.target;
                int DEFAULT_TAB_INDEX = SplashActivity.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // Initialises the analytics SDK only when it reports itself not yet initialised,
                // so a repeated run does not initialise it twice. The channel is read from the
                // app's manifest meta-data key UMENG_CHANNEL.
                if (!UMConfigure.getInitStatus()) {
                    UMConfigure.init(AppContextHolder.getContext(), "YOUR_UMENG_APP_KEY", com.blankj.utilcode.util.MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL"), 1, "");
                }
                Intent intentHandle = splashActivity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intentHandle, "intent");
                // handleIntent receives the launch intent before finish is called, so it works on
                // a live activity; finish then closes the splash screen.
                splashActivity.handleIntent(intentHandle);
                splashActivity.finish();
                break;
            case 21:
                PrivacyPolicyActivity privacyPolicyActivity = (PrivacyPolicyActivity)this.target;
                int DEFAULT_FLAG4 = PrivacyPolicyActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(privacyPolicyActivity, "this$0");
                // Only the loading dialog is dismissed; nothing else changes.
                privacyPolicyActivity.dismissLoading();
                break;
            default:
                // Reached by every code not matched above. It stops the spinner, hides the loading
                // layer and shows layoutNoNet in its place.
                UserHelpActivity userHelpActivity = (UserHelpActivity)this.target;
                int FLAG_DEFAULT = UserHelpActivity.FLAG_DEFAULT;
                Intrinsics.checkNotNullParameter(userHelpActivity, "this$0");
                userHelpActivity.getBinding().imvLoading.clearAnimation();
                userHelpActivity.getBinding().layoutLoading.setVisibility(View.GONE);
                userHelpActivity.getBinding().layoutNoNet.setVisibility(View.VISIBLE);
                break;
        }
    }
}
