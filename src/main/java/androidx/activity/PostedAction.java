/*
 * Bundles many small follow-up actions into one Runnable object, so a single class can be passed
 * wherever a Runnable is expected. The constructor stores an integer kind and an untyped target.
 * run switches on the kind, casts the target to the class that branch expects, and acts on it.
 * Most branches reset or refresh an activity's bound views. Some send a Bluetooth command through
 * a lazily created command singleton, and any unmatched kind treats the target as a Runnable and
 * runs it. A kind must be paired with a target of the matching class, or the cast in run fails
 * when the action finally executes.
 */
package androidx.activity;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.binding2.Hd71ControlBinding;
import app.binding2.HomeFragmentBinding;
import app.ble.BleCommandSender;
import app.ble.FileUpdateManager;
import app.ble.TbDataCommands;
import app.ble2.BleHelper;
import app.ble.status.CalibrateStatusUiCallback;
import app.ble.status.CalibrateStatusUiUpdater;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.device.Tc51DeviceSettings;
import app.device.ModeSettings;
import app.device.UserModeData;
import app.hd71.work.HomeViewModel;
import app.model.DeviceDetails;
import app.model.DeviceSlaveBean;
import tasks.DeferredRunnable;
import app.toast.TipToaster;
import com.airbnb.lottie.utils.Utils;
import app.dialog.ViewAlphaUtils;

import captcha.CaptchaDialog;

import com.angcyo.tablayout.DslTabLayout;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.banner.BannerDetailsActivity;
import com.norvetix.main.connect.HandSearchActivity;
import com.norvetix.main.connect.ScanningDevicesListActivity;
import com.norvetix.main.device.InstructionsActivity;
import com.norvetix.main.device.fl.Fl71DeviceSettingActivity;
import com.norvetix.main.device.fl.Fl71TimerActivity;
import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;
import com.norvetix.main.device.hd.hs51.Hs51DeviceSettingActivity;
import com.norvetix.main.device.pb.Pb51ControlActivity;
import com.norvetix.main.device.sc.Sc51ControlActivity;
import com.norvetix.main.device.tb.calibrate.CalibrateThreeActivity;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import com.norvetix.main.device.tb.tb92.Tb92InformationAddActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseAudioActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseSettingActivity;
import com.norvetix.main.device.tb.tc51.Tc51DeviceSettingActivity;
import com.norvetix.main.device.tb.tc51.Tc51ModeParamsActivity;
import com.norvetix.main.device.tb.tc51.Tc51ReportActivity;
import com.norvetix.main.ui.home.HomeFragment;
import com.zalberex.norvetix.R;

import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;
import com.blankj.utilcode.util.StringUtils;

/**
 * Both fields are final, so an instance repeats the same action each time it runs and can be
 * reused or posted more than once.
 */
public final class PostedAction implements Runnable {
    /**
     * Selects the branch in run; the values used are 0, 1 and 3 through 23, and every other value,
     * including 2 and negatives, reaches the default branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on, typed as Object because each kind expects a different
     * class: an activity, fragment, dialog, toolbar, stream, dispatcher or plain Runnable.
     */
    public final Object target;
    /**
     * Nothing is checked here; a wrong kind and target pairing only surfaces as a
     * ClassCastException or null check failure later, on whatever thread runs the action.
     */
    public PostedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    // Runs the action selected by the kind on the stored target.
    @Override // java.lang.Runnable
    public final void run() {
        // Declared outside the switch because kind 22 assigns it inside its null-guard condition;
        // no other branch reads it.
        ConstraintLayout containerLayout = null;
        switch (this.kind) {
            // Hands the back press to the dispatcher, which runs its registered enabled callbacks
            // or its fallback.
            case 0:
                ((OnBackPressedDispatcher) this.target).onBackPressed();
                return;
            case 1:
                // The toolbar's own collapse of an expanded action view.
                ((Toolbar) this.target).collapseActionView();
                return;
            case 3:
                // Closes the stream held as the target through Lottie's quiet-close helper rather
                // than a bare close call, which would need a try/catch for the checked
                // IOException.
                Utils.closeQuietly((InputStream) this.target);
                return;
            case 4:
                BannerDetailsActivity bannerActivity = (BannerDetailsActivity) this.target;
                // A cast of null succeeds in Java, so this check is what turns a null target into
                // an immediate NullPointerException naming the parameter, before any view is
                // touched.
                Intrinsics.checkNotNullParameter(bannerActivity, "this$0");
                // The icon's animation is cleared before its layout is hidden, so no animation
                // keeps running on a view that is no longer shown; the web view then takes its
                // place.
                bannerActivity.getBinding().imvBannerIcon.clearAnimation();
                bannerActivity.getBinding().layoutTop.setVisibility(View.GONE);
                bannerActivity.getBinding().webView.setVisibility(View.VISIBLE);
                return;
            case 5:
                HandSearchActivity searchActivity = (HandSearchActivity) this.target;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                // The activity's position field works as a retry counter for empty scans, and this
                // branch both reads and updates it, so its value carries over between runs.
                int count = searchActivity.position;
                // With a counter below 2 the scan may be retried; at 2 or more the counter resets
                // and the empty-result state is shown instead.
                if (count < 2) {
                    BaseQuickAdapter listAdapter = searchActivity.adapter;
                    if (listAdapter == null) {
                        // The Kotlin helper throws UninitializedPropertyAccessException when the
                        // adapter was never assigned, so the next line is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    } else if (listAdapter.getData().size() == 0) {
                        // Only an empty list triggers a retry. Trace: counter 0 with no items
                        // becomes 1 and rescans, 1 becomes 2 and rescans, and a third empty run
                        // sees 2, takes the else branch and resets to 0.
                        searchActivity.position++;
                        // The running scan is stopped before the activity starts a new one, so the
                        // retry does not overlap the previous scan.
                        BleHelper.Holder.INSTANCE.stopScan();
                        searchActivity.startScan();
                    }
                } else {
                    // Reset first, so the next sequence of runs gets a full set of retries again.
                    searchActivity.position = 0;
                    BaseQuickAdapter listAdapter2 = searchActivity.adapter;
                    if (listAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    } else if (listAdapter2.getData().size() == 0) {
                        // Only when the retries found nothing are the list hidden and the loading
                        // view and tip shown; with results the list stays as it is.
                        searchActivity.getBinding().handSearchList.setVisibility(View.INVISIBLE);
                        searchActivity.getBinding().loadingLayout.loadingView.setVisibility(View.VISIBLE);
                        searchActivity.getBinding().loadingLayout.loadingTip.setVisibility(View.VISIBLE);
                    }
                    // The wave view's running flag is cleared on this path whether or not results
                    // were found.
                    searchActivity.getBinding().loadingLayout.waveView.running = false;
                }
                return;
            case 6:
                ScanningDevicesListActivity scanActivity = (ScanningDevicesListActivity) this.target;
                int defaultPosition = ScanningDevicesListActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(scanActivity, "this$0");
                // Triggers the title bar's right icon through its own click listener, so whatever
                // that listener does runs without a real tap.
                scanActivity.getBinding().titleBar.getRightImView().performClick();
                return;
            case 7:
                InstructionsActivity instructionsActivity = (InstructionsActivity) this.target;
                Intrinsics.checkNotNullParameter(instructionsActivity, "this$0");
                instructionsActivity.getBinding().imvLoading.clearAnimation();
                instructionsActivity.getBinding().layoutLoading.setVisibility(View.GONE);
                instructionsActivity.getBinding().layoutNoNet.setVisibility(View.VISIBLE);
                return;
            case 8:
                Fl71DeviceSettingActivity fl71SettingActivity = (Fl71DeviceSettingActivity) this.target;
                Intrinsics.checkNotNullParameter(fl71SettingActivity, "this$0");
                // The branch acts only while a factory reset is flagged as pending; otherwise it
                // returns without changing anything.
                if (fl71SettingActivity.factoryResetPending) {
                    // The flag is cleared before the toast and dismissal, so a second run of the
                    // same action does nothing instead of repeating the success message.
                    fl71SettingActivity.factoryResetPending = false;
                    TipToaster tipToaster = TipToaster.INSTANCE;
                    TipToaster.showTipInternal(tipToaster, StringUtils.getString(R.string.factory_data_reset_success_new));
                    fl71SettingActivity.dismissLoading();
                    // The no-argument Handler binds to the calling thread's Looper, so this branch
                    // must run on a thread that has one; the follow-up action runs about 1000 ms
                    // later.
                    new Handler().postDelayed(new DeferredRunnable(7, fl71SettingActivity), 1000L);
                    return;
                }
                return;
            case 9:
                Fl71TimerActivity timerActivity = (Fl71TimerActivity) this.target;
                // Only the loading image's animation is cleared and the root layout hidden; no
                // other view state changes.
                int timerValue = Fl71TimerActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(timerActivity, "this$0");
                timerActivity.getBinding().imageView.clearAnimation();
                timerActivity.getBinding().rootLayout.setVisibility(View.GONE);
                return;
            case 10:
                Hd71ControlsActivity hd71Activity = (Hd71ControlsActivity) this.target;
                int defaultZero = Hd71ControlsActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(hd71Activity, "this$0");
                Hd71ControlBinding binding = hd71Activity.getBinding();
                // The gear comes from an observable field on the view model and may be null when
                // it was never set.
                Integer gear = ((HomeViewModel) hd71Activity.getViewModel()).contrast.get();
                // Gear 1 picks the gear-1 animation, gear 2 picks the gear-2 animation, and null
                // or any other value falls back to gear 1. For example, 2 selects the second
                // drawable, while 3 and null both select the first.
                Drawable drawable = (gear == null || gear.intValue() != 1) ? (gear == null || gear.intValue() != 2) ? hd71Activity.getDrawable(R.drawable.anim_hd_warm_speed_change_gear_1_71) : hd71Activity.getDrawable(R.drawable.anim_hd_warm_speed_change_gear_2_71) : hd71Activity.getDrawable(R.drawable.anim_hd_warm_speed_change_gear_1_71);
                binding.ivIcon2.setBackground(drawable);
                return;
            case 11:
                Hs51DeviceSettingActivity hs51DeviceSettingActivity = (Hs51DeviceSettingActivity) this.target;
                Intrinsics.checkNotNullParameter(hs51DeviceSettingActivity, "this$0");
                int hs51Code = Hs51DeviceSettingActivity.defaultCode;
                // The whole branch is a single delegation to the activity's own data sync.
                hs51DeviceSettingActivity.syncDeviceData();
                return;
            case 12:
                Pb51ControlActivity pb51Activity = (Pb51ControlActivity) this.target;
                int pb51Value = Pb51ControlActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(pb51Activity, "this$0");
                // Puts the screen into the disconnected look: the disconnected icon, the second
                // icon and text hidden, the feature sections dimmed, progress at zero, the status
                // text set and the connect button shown.
                pb51Activity.getBinding().divider.setVisibility(View.VISIBLE);
                pb51Activity.getBinding().ivFirst.setImageResource(R.mipmap.ic_ble_disconnected);
                pb51Activity.getBinding().ivSecond.setVisibility(View.GONE);
                pb51Activity.getBinding().tvSecond.setVisibility(View.GONE);
                ConstraintLayout constraintLayout = pb51Activity.getBinding().layoutTypeC1;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "mBinding.layoutTypeC1");
                // Each section container has its children's alpha set to 0.4 rather than being
                // hidden, so the layout keeps its shape while it reads as inactive.
                ViewAlphaUtils.setChildrenAlpha(constraintLayout, 0.4f);
                ConstraintLayout constraintLayout2 = pb51Activity.getBinding().layoutTypeC2;
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "mBinding.layoutTypeC2");
                ViewAlphaUtils.setChildrenAlpha(constraintLayout2, 0.4f);
                ConstraintLayout constraintLayout3 = pb51Activity.getBinding().layoutWirelessCharging;
                Intrinsics.checkNotNullExpressionValue(constraintLayout3, "mBinding.layoutWirelessCharging");
                ViewAlphaUtils.setChildrenAlpha(constraintLayout3, 0.4f);
                ConstraintLayout constraintLayout4 = pb51Activity.getBinding().layoutChargingMode;
                Intrinsics.checkNotNullExpressionValue(constraintLayout4, "mBinding.layoutChargingMode");
                ViewAlphaUtils.setChildrenAlpha(constraintLayout4, 0.4f);
                ConstraintLayout constraintLayout5 = pb51Activity.getBinding().layoutBatteryInformation;
                Intrinsics.checkNotNullExpressionValue(constraintLayout5, "mBinding.layoutBatteryInformation");
                ViewAlphaUtils.setChildrenAlpha(constraintLayout5, 0.4f);
                ConstraintLayout constraintLayout6 = pb51Activity.getBinding().layoutScreenStyle;
                Intrinsics.checkNotNullExpressionValue(constraintLayout6, "mBinding.layoutScreenStyle");
                ViewAlphaUtils.setChildrenAlpha(constraintLayout6, 0.4f);
                // Progress resets to 0, so no stale battery or progress value stays on screen
                // while disconnected.
                pb51Activity.getBinding().progressBar.setProgress(0);
                pb51Activity.getBinding().layoutFourth.setVisibility(View.VISIBLE);
                pb51Activity.getBinding().tvFourth.setText(R.string.ble_disconnected);
                pb51Activity.getBinding().tvBleConnect.setText(R.string.ble_connect);
                View view = pb51Activity.getBinding().tvBleConnect;
                Intrinsics.checkNotNullExpressionValue(view, "mBinding.tvBleConnect");
                view.setVisibility(View.VISIBLE);
                View view2 = pb51Activity.getBinding().imvLoading;
                Intrinsics.checkNotNullExpressionValue(view2, "mBinding.imvLoading");
                // The loading image's animation is cleared before the view is hidden, matching the
                // other branches that stop an animation before removing its view.
                view2.clearAnimation();
                pb51Activity.getBinding().imvLoading.setVisibility(View.GONE);
                return;
            case 13:
                Sc51ControlActivity sc51Activity = (Sc51ControlActivity) this.target;
                int sc51Value = Sc51ControlActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(sc51Activity, "this$0");
                // Switches the screen to its connected look: the connected icon, the title text
                // shown and the divider hidden.
                sc51Activity.getBinding().backImage.setImageResource(R.mipmap.ic_ble_connected);
                sc51Activity.getBinding().titleText.setVisibility(View.VISIBLE);
                sc51Activity.getBinding().divider.setVisibility(View.GONE);
                return;
            case 14:
                CalibrateThreeActivity calibrateActivity = (CalibrateThreeActivity) this.target;
                int calibrateFlag = CalibrateThreeActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(calibrateActivity, "this$0");
                BleHelper bleHelper = BleHelper.Holder.INSTANCE;
                DeviceDetails deviceDetails = calibrateActivity.deviceDetails;
                // A missing device details object gives a null MAC, which is passed straight into
                // the connection check.
                String mac = deviceDetails != null ? deviceDetails.getMac() : null;
                bleHelper.getClass();
                // Nothing is sent unless the device's MAC is reported as connected; otherwise the
                // branch returns silently.
                if (BleHelper.isMacConnected(mac)) {
                    DeviceDetails deviceDetails2 = calibrateActivity.deviceDetails;
                    String modelName = deviceDetails2 != null ? deviceDetails2.getProductCode() : null;
                    // Devices whose product code equals "T91" take the first command path; every
                    // other product code, including null, takes the second.
                    if (Intrinsics.areEqual(modelName, "T91")) {
                        // Double-checked lazy creation: the unlocked check skips the lock once the
                        // singleton exists, and the check inside the class lock stops two threads
                        // from both creating it.
                        if (BleCommandSender.instance == null) {
                            synchronized (BleCommandSender.class) {
                                if (BleCommandSender.instance == null) {
                                    BleCommandSender.instance = new BleCommandSender();
                                }
                                Unit unit = Unit.INSTANCE;
                            }
                        }
                        BleCommandSender bleCommandSender = BleCommandSender.instance;
                        // Throws if the singleton is still null after the creation block, so the
                        // command that follows never runs without it.
                        Intrinsics.checkNotNull(bleCommandSender);
                        DeviceDetails deviceDetails3 = calibrateActivity.deviceDetails;
                        // Sends the command with the connected MAC; the callback object receives a
                        // reference to the activity, so any response reaches that screen's UI.
                        BleCommandSender.sendCommand(3, deviceDetails3 != null ? deviceDetails3.getMac() : null, new CalibrateStatusUiCallback(calibrateActivity));
                        return;
                    }
                    if (TbDataCommands.instance == null) {
                        synchronized (TbDataCommands.class) {
                            if (TbDataCommands.instance == null) {
                                TbDataCommands.instance = new TbDataCommands();
                            }
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                    TbDataCommands tbDataCommands = TbDataCommands.instance;
                    Intrinsics.checkNotNull(tbDataCommands);
                    DeviceDetails deviceDetails4 = calibrateActivity.deviceDetails;
                    // The second device family gets the same argument 3 and the same MAC, but
                    // through a different command method and callback class.
                    TbDataCommands.setByteCommand34(3, deviceDetails4 != null ? deviceDetails4.getMac() : null, new CalibrateStatusUiUpdater(calibrateActivity));
                    return;
                }
                return;
            case 15:
                OldTbControlsActivity oldTbActivity = (OldTbControlsActivity) this.target;
                Intrinsics.checkNotNullParameter(oldTbActivity, "this$0");
                // The view model's icon fields are set rather than the views, so any layout bound
                // to those fields redraws with the unconnected icons.
                oldTbActivity.getViewModel().bleIconRes.set(R.mipmap.icon_ble_unconnected);
                oldTbActivity.getViewModel().connectIconRes.set(R.mipmap.ic_disconnect);
                // All four check boxes are unchecked, so no option shows as active once the link
                // is gone.
                oldTbActivity.getBinding().cbThree.setChecked(false);
                oldTbActivity.getBinding().cbOne.setChecked(false);
                oldTbActivity.getBinding().cbFour.setChecked(false);
                oldTbActivity.getBinding().cbTwo.setChecked(false);
                // Both frames are made visible and the first image and text hidden, before
                // everything is dimmed below.
                oldTbActivity.getBinding().frameOne.setVisibility(View.VISIBLE);
                oldTbActivity.getBinding().frameTwo.setVisibility(View.VISIBLE);
                oldTbActivity.getBinding().imvFirst.setVisibility(View.GONE);
                oldTbActivity.getBinding().tvFirst.setVisibility(View.GONE);
                oldTbActivity.getBinding().progressBar.setProgress(0);
                // Each listed control and label is set to 0.4 alpha individually; views not named
                // here keep their current alpha.
                oldTbActivity.getBinding().cbThree.setAlpha(0.4f);
                oldTbActivity.getBinding().tvEleventh.setAlpha(0.4f);
                oldTbActivity.getBinding().cbOne.setAlpha(0.4f);
                oldTbActivity.getBinding().tvFourth.setAlpha(0.4f);
                oldTbActivity.getBinding().cbFour.setAlpha(0.4f);
                oldTbActivity.getBinding().tvFourteenth.setAlpha(0.4f);
                oldTbActivity.getBinding().cbTwo.setAlpha(0.4f);
                oldTbActivity.getBinding().tvFifth.setAlpha(0.4f);
                oldTbActivity.getBinding().layoutBottom.setAlpha(0.4f);
                oldTbActivity.getBinding().tvSixth.setAlpha(0.4f);
                oldTbActivity.getBinding().layoutTimer.setAlpha(0.4f);
                oldTbActivity.getBinding().tvTwelfth.setAlpha(0.4f);
                oldTbActivity.getBinding().tvThirteenth.setAlpha(0.4f);
                oldTbActivity.getBinding().tabLayout.setAlpha(0.4f);
                // The root overlay is shown with a disconnected status text and a connect label
                // tinted with the blue color resource.
                oldTbActivity.getBinding().layoutRoot.setVisibility(View.VISIBLE);
                oldTbActivity.getBinding().tvThird.setText(R.string.ble_disconnected);
                oldTbActivity.getBinding().tvSecond.setText(R.string.ble_connect);
                oldTbActivity.getBinding().tvSecond.setTextColor(oldTbActivity.getColor(R.color.color_3b82f6));
                return;
            case 16:
                Tb92InformationAddActivity tb92Activity = (Tb92InformationAddActivity) this.target;
                int tb92Flag = Tb92InformationAddActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(tb92Activity, "this$0");
                // Same double-checked lazy creation of the command singleton as in the other
                // command branches.
                if (TbDataCommands.instance == null) {
                    synchronized (TbDataCommands.class) {
                        if (TbDataCommands.instance == null) {
                            TbDataCommands.instance = new TbDataCommands();
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }
                TbDataCommands tbDataCommands2 = TbDataCommands.instance;
                Intrinsics.checkNotNull(tbDataCommands2);
                BleDevice bleDevice = tb92Activity.bleDevice;
                // The fixed value is sent with no response callback; a null device makes the MAC
                // null and that null is passed through as it is.
                TbDataCommands.setWordNoCallback(200, bleDevice != null ? bleDevice.getMac() : null);
                return;
            case 17:
                Tc51BaseAudioActivity audioActivity = (Tc51BaseAudioActivity) this.target;
                Intrinsics.checkNotNullParameter(audioActivity, "this$0");
                // The file update manager singleton is created on first use with the same
                // double-checked pattern.
                if (FileUpdateManager.instance == null) {
                    synchronized (FileUpdateManager.class) {
                        if (FileUpdateManager.instance == null) {
                            FileUpdateManager.instance = new FileUpdateManager();
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }
                FileUpdateManager fileUpdateManager = FileUpdateManager.instance;
                // Guarded by a plain null check instead of checkNotNull, so if the instance were
                // somehow absent the send is skipped but the activity still finishes.
                if (fileUpdateManager != null) {
                    fileUpdateManager.sendFileInfo();
                }
                // The activity finishes right after the send call returns, so nothing on this
                // screen waits for a reply to it.
                audioActivity.finish();
                return;
            case 18:
                Tc51BaseSettingActivity baseSettingActivity = (Tc51BaseSettingActivity) this.target;
                Intrinsics.checkNotNullParameter(baseSettingActivity, "this$0");
                Calendar instance = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
                // Reads the current local date and time; the Calendar fields used here are YEAR
                // (1), MONTH (2), DAY_OF_MONTH (5), HOUR_OF_DAY (11), MINUTE (12) and SECOND (13).
                int year = instance.get(1);
                // Calendar.MONTH is zero-based, so it is shifted to a 1 to 12 range. For example,
                // March reads as 2 and is sent as 3.
                int month = instance.get(2) + 1;
                int day = instance.get(5);
                // HOUR_OF_DAY gives a 0 to 23 value, so an afternoon time such as 3 PM is sent as
                // 15, not 3.
                int hour = instance.get(11);
                int minute = instance.get(12);
                int second = instance.get(13);
                if (TbDataCommands.instance == null) {
                    synchronized (TbDataCommands.class) {
                        if (TbDataCommands.instance == null) {
                            TbDataCommands.instance = new TbDataCommands();
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }
                TbDataCommands tbDataCommands3 = TbDataCommands.instance;
                Intrinsics.checkNotNull(tbDataCommands3);
                // Reads the current value of the view model's live detail data, which can be null
                // before any details are loaded.
                DeviceDetails settingDetails = baseSettingActivity.getViewModel().detailLive.getValue();
                DeviceSlaveBean slave = settingDetails != null ? settingDetails.getDeviceSlave() : null;
                // This branch sends the time to the slave unit's MAC address, not to the main
                // device's; a missing detail or slave gives a null address.
                TbDataCommands.sendWordAndFiveBytesCommand22(year, month, day, hour, minute, second, slave == null ? null : slave.getMacAddress());
                return;
            case 19:
                Tc51DeviceSettingActivity deviceSettingActivity = (Tc51DeviceSettingActivity) this.target;
                Intrinsics.checkNotNullParameter(deviceSettingActivity, "this$0");
                Calendar instance2 = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(instance2, "getInstance()");
                int deviceYear = instance2.get(1);
                // Same zero-based month shift as in the base settings branch: January reads 0 and
                // is sent as 1.
                int deviceMonth = instance2.get(2) + 1;
                int deviceDay = instance2.get(5);
                int deviceHour = instance2.get(11);
                int deviceMinute = instance2.get(12);
                int deviceSecond = instance2.get(13);
                if (TbDataCommands.instance == null) {
                    synchronized (TbDataCommands.class) {
                        if (TbDataCommands.instance == null) {
                            TbDataCommands.instance = new TbDataCommands();
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }
                TbDataCommands tbDataCommands4 = TbDataCommands.instance;
                Intrinsics.checkNotNull(tbDataCommands4);
                DeviceDetails deviceSettingDetails = deviceSettingActivity.getViewModel().detailLive.getValue();
                // Unlike the base settings branch, the time goes to the main device's own MAC
                // taken from its details.
                TbDataCommands.sendWordAndFiveBytesCommand22(deviceYear, deviceMonth, deviceDay, deviceHour, deviceMinute, deviceSecond, deviceSettingDetails != null ? deviceSettingDetails.getMac() : null);
                return;
            case 20:
                Tc51ModeParamsActivity modeParamsActivity = (Tc51ModeParamsActivity) this.target;
                int defaultModeIndex = Tc51ModeParamsActivity.DEFAULT_MODE_INDEX;
                Intrinsics.checkNotNullParameter(modeParamsActivity, "this$0");
                // Without loaded device settings nothing is redrawn.
                Tc51DeviceSettings deviceSettings = modeParamsActivity.getViewModel().deviceSettings.getValue();
                if (deviceSettings != null) {
                    // Types 3 to 12 show the user mode data, all others the mode settings.
                    if (deviceSettings.getType() == 3 || deviceSettings.getType() == 4 || deviceSettings.getType() == 5 || deviceSettings.getType() == 6 || deviceSettings.getType() == 7 || deviceSettings.getType() == 8 || deviceSettings.getType() == 9 || deviceSettings.getType() == 10 || deviceSettings.getType() == 11 || deviceSettings.getType() == 12) {
                        // In the types 3 to 12 path, null user mode data also leaves the views
                        // untouched.
                        UserModeData userModeData = modeParamsActivity.getViewModel().userModeData.getValue();
                        if (userModeData != null) {
                            int userMode = userModeData.getSelectedMode();
                            // Only selected modes 0, 1 and 2 exist on this path; any other value
                            // leaves the seek bars and labels unchanged. The first value feeds
                            // seekBarThird and tvValueFourth, the second feeds seekBarFirst and
                            // tvValueSecond, and the third feeds seekBarSecond and tvValueThird.
                            if (userMode == 0) {
                                modeParamsActivity.getBinding().seekBarThird.setProgress(userModeData.getFirstMode().getFirstValue());
                                modeParamsActivity.getBinding().seekBarFirst.setProgress(userModeData.getFirstMode().getSecondValue());
                                modeParamsActivity.getBinding().seekBarSecond.setProgress(userModeData.getFirstMode().getThirdValue());
                                modeParamsActivity.getBinding().tvValueFourth.setText(String.valueOf(userModeData.getFirstMode().getFirstValue()));
                                modeParamsActivity.getBinding().tvValueSecond.setText(String.valueOf(userModeData.getFirstMode().getSecondValue()));
                                modeParamsActivity.getBinding().tvValueThird.setText(String.valueOf(userModeData.getFirstMode().getThirdValue()));
                            } else if (userMode == 1) {
                                modeParamsActivity.getBinding().seekBarThird.setProgress(userModeData.getSecondMode().getFirstValue());
                                modeParamsActivity.getBinding().seekBarFirst.setProgress(userModeData.getSecondMode().getSecondValue());
                                modeParamsActivity.getBinding().seekBarSecond.setProgress(userModeData.getSecondMode().getThirdValue());
                                modeParamsActivity.getBinding().tvValueFourth.setText(String.valueOf(userModeData.getSecondMode().getFirstValue()));
                                modeParamsActivity.getBinding().tvValueSecond.setText(String.valueOf(userModeData.getSecondMode().getSecondValue()));
                                modeParamsActivity.getBinding().tvValueThird.setText(String.valueOf(userModeData.getSecondMode().getThirdValue()));
                            } else if (userMode == 2) {
                                modeParamsActivity.getBinding().seekBarThird.setProgress(userModeData.getThirdMode().getFirstValue());
                                modeParamsActivity.getBinding().seekBarFirst.setProgress(userModeData.getThirdMode().getSecondValue());
                                modeParamsActivity.getBinding().seekBarSecond.setProgress(userModeData.getThirdMode().getThirdValue());
                                modeParamsActivity.getBinding().tvValueFourth.setText(String.valueOf(userModeData.getThirdMode().getFirstValue()));
                                modeParamsActivity.getBinding().tvValueSecond.setText(String.valueOf(userModeData.getThirdMode().getSecondValue()));
                                modeParamsActivity.getBinding().tvValueThird.setText(String.valueOf(userModeData.getThirdMode().getThirdValue()));
                            }
                        }
                    } else {
                        // All other types read the general mode settings from the view model,
                        // which may also be null.
                        ModeSettings modeSettings = modeParamsActivity.getViewModel().modeSettings.getValue();
                        if (modeSettings != null) {
                            // Here modes 0 to 3 are handled, one more than on the user mode path;
                            // for example, a selected mode of 3 copies the fourth mode's three
                            // values into the same three seek bars and three labels.
                            int selectedMode = modeSettings.getSelectedMode();
                            if (selectedMode == 0) {
                                modeParamsActivity.getBinding().seekBarThird.setProgress(modeSettings.getFirstMode().getFirstValue());
                                modeParamsActivity.getBinding().seekBarFirst.setProgress(modeSettings.getFirstMode().getSecondValue());
                                modeParamsActivity.getBinding().seekBarSecond.setProgress(modeSettings.getFirstMode().getThirdValue());
                                modeParamsActivity.getBinding().tvValueFourth.setText(String.valueOf(modeSettings.getFirstMode().getFirstValue()));
                                modeParamsActivity.getBinding().tvValueSecond.setText(String.valueOf(modeSettings.getFirstMode().getSecondValue()));
                                modeParamsActivity.getBinding().tvValueThird.setText(String.valueOf(modeSettings.getFirstMode().getThirdValue()));
                            } else if (selectedMode == 1) {
                                modeParamsActivity.getBinding().seekBarThird.setProgress(modeSettings.getSecondMode().getFirstValue());
                                modeParamsActivity.getBinding().seekBarFirst.setProgress(modeSettings.getSecondMode().getSecondValue());
                                modeParamsActivity.getBinding().seekBarSecond.setProgress(modeSettings.getSecondMode().getThirdValue());
                                modeParamsActivity.getBinding().tvValueFourth.setText(String.valueOf(modeSettings.getSecondMode().getFirstValue()));
                                modeParamsActivity.getBinding().tvValueSecond.setText(String.valueOf(modeSettings.getSecondMode().getSecondValue()));
                                modeParamsActivity.getBinding().tvValueThird.setText(String.valueOf(modeSettings.getSecondMode().getThirdValue()));
                            } else if (selectedMode == 2) {
                                modeParamsActivity.getBinding().seekBarThird.setProgress(modeSettings.getThirdMode().getFirstValue());
                                modeParamsActivity.getBinding().seekBarFirst.setProgress(modeSettings.getThirdMode().getSecondValue());
                                modeParamsActivity.getBinding().seekBarSecond.setProgress(modeSettings.getThirdMode().getThirdValue());
                                modeParamsActivity.getBinding().tvValueFourth.setText(String.valueOf(modeSettings.getThirdMode().getFirstValue()));
                                modeParamsActivity.getBinding().tvValueSecond.setText(String.valueOf(modeSettings.getThirdMode().getSecondValue()));
                                modeParamsActivity.getBinding().tvValueThird.setText(String.valueOf(modeSettings.getThirdMode().getThirdValue()));
                            } else if (selectedMode == 3) {
                                modeParamsActivity.getBinding().seekBarThird.setProgress(modeSettings.getFourthMode().getFirstValue());
                                modeParamsActivity.getBinding().seekBarFirst.setProgress(modeSettings.getFourthMode().getSecondValue());
                                modeParamsActivity.getBinding().seekBarSecond.setProgress(modeSettings.getFourthMode().getThirdValue());
                                modeParamsActivity.getBinding().tvValueFourth.setText(String.valueOf(modeSettings.getFourthMode().getFirstValue()));
                                modeParamsActivity.getBinding().tvValueSecond.setText(String.valueOf(modeSettings.getFourthMode().getSecondValue()));
                                modeParamsActivity.getBinding().tvValueThird.setText(String.valueOf(modeSettings.getFourthMode().getThirdValue()));
                            }
                            // The tab strip is moved to the selected mode only on this path; the
                            // user mode branch leaves the tabs where they are.
                            DslTabLayout dslTabLayout = modeParamsActivity.getBinding().tabMode;
                            Intrinsics.checkNotNullExpressionValue(dslTabLayout, "mBinding.tabMode");
                            // The same selected mode index picks the tab, so the tab order must
                            // match the mode order 0 to 3; an index outside that range still
                            // reaches the tab layout.
                            dslTabLayout.setCurrentItem(modeSettings.getSelectedMode(), true, false);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Calls a page-side JavaScript function in the report web view; the null callback
            // means the script's result is ignored. WebView requires this call on the UI thread.
            case 21:
                ((Tc51ReportActivity) this.target).getBinding().webView.evaluateJavascript("window.nativeApp.onUploadSuccess()", null);
                return;
            case 22:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // The binding is held as a nullable field; it is cast to the home fragment binding
                // before its container is read.
                HomeFragmentBinding binding2 = (HomeFragmentBinding) homeFragment.binding;
                // Both the binding and its container may be null, and in either case the branch
                // does nothing.
                if (binding2 != null && (containerLayout = binding2.container) != null) {
                    containerLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 23:
                CaptchaDialog captchaDialog = (CaptchaDialog) this.target;
                Intrinsics.checkNotNullParameter(captchaDialog, "this$0");
                // Dismisses only while the dialog's own dismissed flag is false, so running the
                // action again after dismissal does nothing here.
                if (!captchaDialog.dismissed) {
                    captchaDialog.dismiss();
                    return;
                }
                return;
            // Any kind without its own case, such as 2 or a negative value, treats the target as a
            // Runnable, so the class can also wrap an arbitrary task.
            default:
                Runnable runnable = (Runnable) this.target;
                // A null target is accepted and simply skipped; a target that is not a Runnable
                // fails at the cast above.
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
        }
    }
}
