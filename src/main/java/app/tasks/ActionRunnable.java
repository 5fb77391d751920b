package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.HelpActivityBinding;
import app.binding2.ControlBinding4;
import app.binding2.ControlPanelBinding2;
import app.binding2.InstructionsBinding;
import app.binding2.TbControlBinding;
import app.binding2.TbReportBinding;
import app.binding2.UserGuideBinding;
import app.ble.DataCommandManager;
import app.ble.TbDataCommands;
import app.ble.viewmodel.ClearProgressAction;
import app.ble.viewmodel.DeviceSettingsViewModel;
import app.ble.viewmodel.PropertyListContinuation;
import app.ble.viewmodel.ScanViewModel;
import app.ble2.BleHelper;
import app.context.AppContextHolder;
import app.dialog.ViewAlphaUtils;
import k8.MallViewModel;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import app.device.DeviceStatus.WindModel;
import device.mm61.viewmodel.ControlViewModel;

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
    public final int action;
    public final Object target;

    public ActionRunnable(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    /**
     * The switch selects the action, and each case casts target to the type that action expects. A
     * target of any other type throws ClassCastException. Values outside 0 to 21, including
     * negative ones, fall to the default case and treat target as a UserHelpActivity.
     */
    @Override
    public final void run() {
        int i = this.action;
        String str = null;
        switch (i) {
            case 0:
                Context context = (Context)this.target;
                // Each run builds a new executor with zero core threads, at most one thread, a
                // zero keep-alive and an unbounded queue, so the task runs on one thread that
                // exits once it goes idle. Separate runs of this case get separate executors and
                // are not queued behind one another.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new androidx.activity.g_2(3, context));
                break;
            case 3:
                DeviceCategoryActivity this$03 = (DeviceCategoryActivity)this.target;
                int initialPosition = DeviceCategoryActivity.initialPosition;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Clearing this flag marks the automatic scroll as finished.
                this$03.isAutoScrolling = false;
                break;
            case 4:
                Object object = this.target;
                InstructionsActivity this$04 = (InstructionsActivity)object;
                // Hides the loading spinner (GONE is 8) and reveals the web content (VISIBLE is 0)
                // in one step. The animation is cleared first so the spinner does not keep running
                // while hidden.
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                ((InstructionsBinding)this$04.getBinding()).imvLoading.clearAnimation();
                ((InstructionsBinding)this$04.getBinding()).layoutLoading.setVisibility(8);
                ((InstructionsBinding)this$04.getBinding()).webView.setVisibility(0);
                break;
            case 5:
                Object object2 = this.target;
                UserGuideActivity this$05 = (UserGuideActivity)object2;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                ((UserGuideBinding)this$05.getBinding()).imvGuide2.clearAnimation();
                ((UserGuideBinding)this$05.getBinding()).layoutStep1.setVisibility(8);
                ((UserGuideBinding)this$05.getBinding()).layoutStep2.setVisibility(0);
                break;
            case 6:
                Fl71ControlActivity this$06 = (Fl71ControlActivity)this.target;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                ScanViewModel mViewModel = this$06.getViewModel();
                String productCode = this$06.productCode;
                Intrinsics.checkNotNullParameter(productCode, "productCode");
                // The progress-clearing action and the property-list continuation are handed to
                // launchUI together. The continuation is built for this activity's productCode.
                mViewModel.launchUI(new ClearProgressAction(mViewModel), new PropertyListContinuation(mViewModel, productCode, null));
                break;
            case 7:
                Fl71DeviceSettingActivity this$07 = (Fl71DeviceSettingActivity)this.target;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                this$07.showLoadingRes(R.string.connecting);
                BleHelper instance = BleHelper.Holder.INSTANCE;
                DeviceDetails value = ((DeviceSettingsViewModel)this$07.getViewModel()).detailEvent.getValue();
                // The MAC is null while the detail event holds no value, and that null is passed
                // straight to connectByMac. The loading text is shown first so it is visible
                // during the connect attempt.
                instance.connectByMac(value != null ? value.getDeviceMac() : null, null);
                break;
            case 8:
                Hd51DeviceSettingActivity this$08 = (Hd51DeviceSettingActivity)this.target;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                this$08.fetchDeviceInfo();
                break;
            case 9:
                Hd52ControlsActivity this$09 = (Hd52ControlsActivity)this.target;
                int defaultValue2 = Hd52ControlsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                // Status is requested before version.
                this$09.requestDeviceStatus();
                this$09.requestDeviceVersion();
                break;
            case 10:
                Object object3 = this.target;
                MM61ControlActivity this$010 = (MM61ControlActivity)object3;
                int defaultFlag = MM61ControlActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                ((ControlViewModel)this$010.getViewModel()).connectionIcon.set(R.mipmap.ic_ble_connected);
                ((ControlBinding4)this$010.getBinding()).label1.setVisibility(0);
                ((ControlBinding4)this$010.getBinding()).divider1.setVisibility(8);
                ((ControlBinding4)this$010.getBinding()).divider2.setVisibility(8);
                ConstraintLayout layoutColor = ((ControlBinding4)this$010.getBinding()).layoutColor;
                Intrinsics.checkNotNullExpressionValue(layoutColor, "mBinding.layoutColor");
                ViewAlphaUtils.setChildrenAlpha(layoutColor, 1.0f);
                ConstraintLayout layoutBrightness = ((ControlBinding4)this$010.getBinding()).layoutBrightness;
                Intrinsics.checkNotNullExpressionValue(layoutBrightness, "mBinding.layoutBrightness");
                ViewAlphaUtils.setChildrenAlpha(layoutBrightness, 1.0f);
                ConstraintLayout layoutSensor = ((ControlBinding4)this$010.getBinding()).layoutSensor;
                Intrinsics.checkNotNullExpressionValue(layoutSensor, "mBinding.layoutSensor");
                ViewAlphaUtils.setChildrenAlpha(layoutSensor, 1.0f);
                ConstraintLayout layoutBottomTab = ((ControlBinding4)this$010.getBinding()).layoutBottomTab;
                Intrinsics.checkNotNullExpressionValue(layoutBottomTab, "mBinding.layoutBottomTab");
                ViewAlphaUtils.setChildrenAlpha(layoutBottomTab, 1.0f);
                break;
            case 11:
                Object object4 = this.target;
                Pb51ControlActivity this$011 = (Pb51ControlActivity)object4;
                int defaultValue3 = Pb51ControlActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                ((ControlPanelBinding2)this$011.getBinding()).ivFirst.setImageResource(R.mipmap.ic_ble_connected);
                ((ControlPanelBinding2)this$011.getBinding()).tvSecond.setVisibility(0);
                ((ControlPanelBinding2)this$011.getBinding()).divider.setVisibility(8);
                ConstraintLayout layoutTypeC1 = ((ControlPanelBinding2)this$011.getBinding()).layoutTypeC1;
                Intrinsics.checkNotNullExpressionValue(layoutTypeC1, "mBinding.layoutTypeC1");
                ViewAlphaUtils.setChildrenAlpha(layoutTypeC1, 1.0f);
                ConstraintLayout layoutTypeC2 = ((ControlPanelBinding2)this$011.getBinding()).layoutTypeC2;
                Intrinsics.checkNotNullExpressionValue(layoutTypeC2, "mBinding.layoutTypeC2");
                ViewAlphaUtils.setChildrenAlpha(layoutTypeC2, 1.0f);
                ConstraintLayout layoutWirelessCharging = ((ControlPanelBinding2)this$011.getBinding()).layoutWirelessCharging;
                Intrinsics.checkNotNullExpressionValue(layoutWirelessCharging, "mBinding.layoutWirelessCharging");
                ViewAlphaUtils.setChildrenAlpha(layoutWirelessCharging, 1.0f);
                ConstraintLayout layoutChargingMode = ((ControlPanelBinding2)this$011.getBinding()).layoutChargingMode;
                Intrinsics.checkNotNullExpressionValue(layoutChargingMode, "mBinding.layoutChargingMode");
                ViewAlphaUtils.setChildrenAlpha(layoutChargingMode, 1.0f);
                ConstraintLayout layoutBatteryInformation = ((ControlPanelBinding2)this$011.getBinding()).layoutBatteryInformation;
                Intrinsics.checkNotNullExpressionValue(layoutBatteryInformation, "mBinding.layoutBatteryInformation");
                ViewAlphaUtils.setChildrenAlpha(layoutBatteryInformation, 1.0f);
                ConstraintLayout layoutScreenStyle = ((ControlPanelBinding2)this$011.getBinding()).layoutScreenStyle;
                Intrinsics.checkNotNullExpressionValue(layoutScreenStyle, "mBinding.layoutScreenStyle");
                ViewAlphaUtils.setChildrenAlpha(layoutScreenStyle, 1.0f);
                break;
            case 12:
                Object object5 = this.target;
                Sc51DrinkReminderActivity this$012 = (Sc51DrinkReminderActivity)object5;
                int defaultValue4 = Sc51DrinkReminderActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$012, "this$0");
                BleHelper instance2 = BleHelper.Holder.INSTANCE;
                DeviceDetails value2 = ((MallViewModel)this$012.getViewModel()).deviceDetail.getValue();
                if (value2 != null) {
                    str = value2.getDeviceMac();
                }
                instance2.getClass();
                // str stays null when the device detail has not loaded, and the reset is sent only
                // when this MAC is reported as connected.
                if (BleHelper.isMacConnected(str)) {
                    // Lazily create the shared command manager
                    if (DataCommandManager.instance == null) {
                        synchronized (DataCommandManager.class) {
                            if (DataCommandManager.instance == null) {
                                DataCommandManager.instance = new DataCommandManager();
                            }
                        }
                    }
                    Intrinsics.checkNotNull(DataCommandManager.instance);
                    DeviceDetails value3 = ((MallViewModel)this$012.getViewModel()).deviceDetail.getValue();
                    // The MAC is read again from the view model rather than reused from str.
                    DataCommandManager.resetDevice(value3 != null ? value3.getDeviceMac() : null);
                }
                break;
            case 13:
                Sc51WaterIntakeSetActivity this$013 = (Sc51WaterIntakeSetActivity)this.target;
                int initialCode = Sc51WaterIntakeSetActivity.initialCode;
                Intrinsics.checkNotNullParameter(this$013, "this$0");
                BleHelper instance3 = BleHelper.Holder.INSTANCE;
                DeviceDetails value4 = ((MallViewModel)this$013.getViewModel()).deviceDetail.getValue();
                if (value4 != null) {
                     str = value4.getDeviceMac();
                }
                instance3.getClass();
                if (BleHelper.isMacConnected(str)) {
                    // Same lazy creation and connected-only reset as the drink reminder case.
                    if (DataCommandManager.instance == null) {
                        synchronized (DataCommandManager.class) {
                            if (DataCommandManager.instance == null) {
                                DataCommandManager.instance = new DataCommandManager();
                            }
                        }
                    }
                    Intrinsics.checkNotNull(DataCommandManager.instance);
                    DeviceDetails value5 = ((MallViewModel)this$013.getViewModel()).deviceDetail.getValue();
                    DataCommandManager.resetDevice(value5 != null ? value5.getDeviceMac() : null);
                }
                break;
            case 14:
                OldTbControlsActivity this$014 = (OldTbControlsActivity)this.target;
                Intrinsics.checkNotNullParameter(this$014, "this$0");
                TipToaster.showTipInternal(TipToaster.INSTANCE, this$014.getString(R.string.restored));
                int currentItemIndex = ((TbControlBinding)this$014.getBinding()).tabLayout.getCurrentItemIndex();
                // Only tab indexes 0 to 3 reset a wind model. Any other index shows the toast and
                // changes nothing else. Each branch writes fixed values, then applies that model
                // and reselects its tab. Angle, amplitude and speed are 1, 3, 1 for tab 0; 1, 6, 1
                // for tab 1; 1, 10, 1 for tab 2; and 11, 1, 1 for tab 3.
                if (currentItemIndex != 0) {
                    if (currentItemIndex != 1) {
                        if (currentItemIndex != 2) {
                            if (currentItemIndex == 3) {
                                WindModel windModel = this$014.modeFourSetting;
                                // A null model skips the setters, but applyWindModel below is
                                // still called with that null.
                                if (windModel != null) {
                                    windModel.setAngle(11);
                                }
                                WindModel windModel2 = this$014.modeFourSetting;
                                if (windModel2 != null) {
                                    windModel2.setAmplit(1);
                                }
                                WindModel windModel3 = this$014.modeFourSetting;
                                if (windModel3 != null) {
                                    windModel3.setSpeed(1);
                                }
                                this$014.applySeekValues(this$014.modeFourSetting);
                                this$014.updateModeIcons(3);
                            }
                        } else {
                            WindModel windModel4 = this$014.modeThreeSetting;
                            if (windModel4 != null) {
                                windModel4.setAngle(1);
                            }
                            WindModel windModel5 = this$014.modeThreeSetting;
                            if (windModel5 != null) {
                                windModel5.setAmplit(10);
                            }
                            WindModel windModel6 = this$014.modeThreeSetting;
                            if (windModel6 != null) {
                                windModel6.setSpeed(1);
                            }
                            this$014.applySeekValues(this$014.modeThreeSetting);
                            this$014.updateModeIcons(2);
                        }
                    } else {
                        WindModel windModel7 = this$014.modeTwoSetting;
                        if (windModel7 != null) {
                            windModel7.setAngle(1);
                        }
                        WindModel windModel8 = this$014.modeTwoSetting;
                        if (windModel8 != null) {
                            windModel8.setAmplit(6);
                        }
                        WindModel windModel9 = this$014.modeTwoSetting;
                        if (windModel9 != null) {
                            windModel9.setSpeed(1);
                        }
                        this$014.applySeekValues(this$014.modeTwoSetting);
                        this$014.updateModeIcons(1);
                    }
                } else {
                    WindModel windModel10 = this$014.modeOneSetting;
                    if (windModel10 != null) {
                        windModel10.setAngle(1);
                    }
                    WindModel windModel11 = this$014.modeOneSetting;
                    if (windModel11 != null) {
                        windModel11.setAmplit(3);
                    }
                    WindModel windModel12 = this$014.modeOneSetting;
                    if (windModel12 != null) {
                        windModel12.setSpeed(1);
                    }
                    this$014.applySeekValues(this$014.modeOneSetting);
                    this$014.updateModeIcons(0);
                }
                break;
            case 15:
                Tb92DeviceSettingActivity this$015 = (Tb92DeviceSettingActivity)this.target;
                Intrinsics.checkNotNullParameter(this$015, "this$0");
                int DEFAULT_FLAG2 = Tb92DeviceSettingActivity.DEFAULT_FLAG;
                this$015.syncDeviceInfo();
                break;
            case 16:
                Tb92InformationAddActivity this$016 = (Tb92InformationAddActivity)this.target;
                int DEFAULT_FLAG3 = Tb92InformationAddActivity.FLAG_DEFAULT;
                Intrinsics.checkNotNullParameter(this$016, "this$0");
                // The shared command object is created at most once, using the same double-checked
                // pattern.
                if (TbDataCommands.instance == null) {
                    synchronized (TbDataCommands.class) {
                        if (TbDataCommands.instance == null) {
                            TbDataCommands.instance = new TbDataCommands();
                        }
                    }
                }
                Intrinsics.checkNotNull(TbDataCommands.instance);
                BleDevice device = this$016.bleDevice;
                // With no BLE device, str stays null and that null is passed on as the address.
                if (device != null) {
                    str = device.getMac();
                }
                TbDataCommands.setWordNoCallback(450, str);
                break;
            case 17:
                Tc51BaseSettingActivity this$017 = (Tc51BaseSettingActivity)this.target;
                Intrinsics.checkNotNullParameter(this$017, "this$0");
                // The flag is cleared before the follow-up work, so a repeated run shows the toast
                // and posts the delayed task only once per setting of the flag.
                if (this$017.pendingAction) {
                    this$017.pendingAction = false;
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.factory_data_reset_success_new));
                    this$017.dismissLoading();
                    this$017.showLoadingRes(R.string.connecting);
                    // A Handler built with no arguments binds to the calling thread's Looper, so
                    // this case must run on a Looper thread such as the main thread. The follow-up
                    // runs 2500 ms later.
                    new Handler().postDelayed(new androidx.activity.g_2(19, this$017), 2500L);
                }
                break;
            case 18:
                Tc51DeviceSettingActivity this$018 = (Tc51DeviceSettingActivity)this.target;
                Intrinsics.checkNotNullParameter(this$018, "this$0");
                // The two flags are checked independently. If both are set, one run shows the
                // toast and posts both delayed tasks, each due 1000 ms later.
                if (this$018.isUpgrading) {
                    this$018.isUpgrading = false;
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.factory_data_reset_success_new));
                    new Handler().postDelayed(new androidx.activity.g_2(20, this$018), 1000L);
                }
                if (this$018.isSyncing) {
                    this$018.isSyncing = false;
                    this$018.showLoadingRes(R.string.connecting);
                    // Same Looper rule as above. The task posted here differs from the one posted
                    // for the upgrade flag.
                    new Handler().postDelayed(new androidx.appcompat.app.h_2(20, this$018), 1000L);
                }
                break;
            case 19:
                Object object6 = this.target;
                Tc51ReportActivity this$019 = (Tc51ReportActivity)object6;
                Intrinsics.checkNotNullParameter(this$019, "this$0");
                ((TbReportBinding)this$019.getBinding()).webView.evaluateJavascript("window.nativeApp.onUploadFailed()", null);
                break;
            case 20:
                Object object7 = this.target;
                SplashActivity this$020 = (SplashActivity)object7;
                int DEFAULT_TAB_INDEX = SplashActivity.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(this$020, "this$0");
                // Initialization runs only when the SDK reports it has not been initialized, so
                // running this case again does not initialize it twice.
                if (!UMConfigure.getInitStatus()) {
                    UMConfigure.init(AppContextHolder.getContext(), "YOUR_UMENG_APP_KEY", com.blankj.utilcode.util.MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL"), 1, "");
                }
                // The intent is handled before finish() so it is read while this activity is still
                // active. finish() then removes the splash screen.
                Intent intentHandle = this$020.getIntent();
                Intrinsics.checkNotNullExpressionValue(intentHandle, "intent");
                this$020.handleIntent(intentHandle);
                this$020.finish();
                break;
            case 21:
                Object object8 = this.target;
                PrivacyPolicyActivity this$021 = (PrivacyPolicyActivity)object8;
                int DEFAULT_FLAG4 = PrivacyPolicyActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$021, "this$0");
                // Only the loading indicator is dismissed here.
                this$021.dismissLoading();
                break;
            default:
                Object object9 = this.target;
                UserHelpActivity this$022 = (UserHelpActivity)object9;
                int FLAG_DEFAULT = UserHelpActivity.FLAG_DEFAULT;
                Intrinsics.checkNotNullParameter(this$022, "this$0");
                ((HelpActivityBinding)this$022.getBinding()).imvLoading.clearAnimation();
                ((HelpActivityBinding)this$022.getBinding()).layoutLoading.setVisibility(8);
                ((HelpActivityBinding)this$022.getBinding()).layoutNoNet.setVisibility(0);
                break;
        }
    }
}
