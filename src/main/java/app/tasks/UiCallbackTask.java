/*
 * Turns one BLE or device event into changes on an Android screen: the int type picks a branch,
 * and p1 and p2 carry that branch's screen and data, in an order that varies from branch to
 * branch. Status branches first push the received object into the screen's view model and then
 * mirror its fields into binding views, choosing texts, images, visibility and alpha from small
 * int codes. Branches whose p1 is a SendStatus show a failure tip whenever it is not SUCCESS.
 * Several branches that receive a BleDevice send the current local date and time through the
 * lazily created TbDataCommands singleton. Most branches change views, which Android allows only
 * on the main thread, so the task has to be run there.
 */
package app.tasks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.profileinstaller.ProfileInstallerInitializer;

import app.ui.adapter2.CustomSceneAdapter;
import app.ui.adapter2.RecommendSceneAdapter;
import app.base2.BindingActivity;
import app.device.ApplianceSettings;
import app.device.ChargerState;
import app.device.DeviceStatus;
import app.device.DryerStatus;
import app.device.LampState;
import app.device.LightConfig;
import app.device.ModeDataSet;
import app.device.TypeCPortState;
import app.binding2.ActivityHd52ControlBinding;
import app.binding2.ActivityPbSettingBinding;
import app.binding2.ControlActivityBinding;
import app.binding2.ActivityHs51ControlBinding;
import app.binding2.ActivityPb51ControlBinding;
import app.binding2.Hd71ControlBinding;
import app.binding2.HdSettingBinding;
import app.binding2.NightLightBinding;
import app.binding2.Pb51TypeCBinding;
import app.binding2.SettingBinding;
import app.binding2.TbControlBinding;
import app.ble2.BleHelper;
import app.ble2.DeviceUpdateTask;
import app.ble2.SendStatus;
import cache.DeviceCache;
import app.device.callbacks4.ConnectionStateDispatcher;
import com.angcyo.tablayout.DslTabLayout;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norvetix.framework.weights.SegmentSelectorView;
import com.norvetix.main.connect.ConnectingActivity;
import com.norvetix.main.device.fl.Fl71ControlActivity;
import com.norvetix.main.device.fl.Fl71NightLightActivity;
import com.norvetix.main.device.hd.hd51.Hd51DeviceSettingActivity;
import com.norvetix.main.device.hd.hd52.Hd52ControlsActivity;
import com.norvetix.main.device.hd.hd52.Hd52DeviceSettingActivity;
import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;
import com.norvetix.main.device.hd.hd71.Hd71DeviceSettingActivity;
import com.norvetix.main.device.hd.hs51.Hs51ControlsActivity;
import com.norvetix.main.device.mm.MM61ControlActivity;
import com.norvetix.main.device.mm.MM61DeviceSettingActivity;
import com.norvetix.main.device.pb.Pb51ControlActivity;
import com.norvetix.main.device.pb.Pb51SettingActivity;
import com.norvetix.main.device.pb.Pb51TypeCActivity;
import com.norvetix.main.device.sc.Sc51ControlActivity;
import com.norvetix.main.device.sc.Sc51WaterIntakeCalcActivity;
import com.norvetix.main.device.tb.tb32.Tb32DeviceSettingActivity;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbInformationAddActivity;
import com.zalberex.norvetix.R;
import app.ble.DataCommandManager;
import app.ble.TbDataCommands;
import app.toothbrush.settings.HdSettingsSheet;
import app.binding4.ViewExtensionsKt;
import app.binding2.AbstractDeviceSettingBinding;
import app.device.callbacks3.PlaceholderRunnable;
import app.dialog.DialogHelper;
import app.dialog.ViewAlphaUtils;
import jobs.HotTempTask;
import app.model.DeviceDetails;
import pb.PropertyListState;
import device.viewmodel.SettingFirmwareContinuation;
import viewmodel.TbDeviceSettingViewModel;
import k8.MallViewModel;
import k8.Sc51ControlViewModel;
import com.norvetix.main.device.tb.tb92.Tb92ModeActivity;
import app.tb92.viewmodel.DeviceStatusViewModel;
import form.ControlViewModel;
import app.toothbrush.control2.ActivityTask;
import app.toothbrush.control2.GearRestoreRunnable;
import throttle.ValueThrottle;
import app.toast.TipToaster;
import ui.attrs.UiUpdateTask;
import app.ble.device.DeviceVersionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import androidx.core.content.ContextCompat;

/**
 * A Runnable that holds a branch selector and two untyped payloads and does nothing until run is
 * called. It keeps no mutable state of its own. Every effect lands on the activities, view models,
 * caches and singletons it is given or reaches statically. That means the same instance can be
 * posted more than once, and each run repeats the same work against whatever state those objects
 * hold at that moment.
 */
public final class UiCallbackTask implements Runnable {

    /**
     * Selects the branch in run. Values 0 to 28 each have their own case. Any other value,
     * including negatives, falls into the default branch, which expects a SendStatus in p1 and a
     * TbControlsActivity in p2.
     */
    public final int type;
    /**
     * First payload, whose runtime type depends on type. It is a SendStatus in the send-result
     * branches and an activity or a status object in most others. The cast inside the chosen
     * branch throws ClassCastException when type and payload do not match.
     */
    public final Object p1;
    /**
     * Second payload, paired with p1 by type. Only the branches that check their BleDevice for
     * null before use tolerate a null payload. Every other branch dereferences its payloads
     * directly and fails with NullPointerException on null.
     */
    public final Object p2;

    /**
     * Stores the three values as given, with no checks. The arguments come in the order p1, type,
     * p2, which differs from the field order, so callers must put the int selector in the middle
     * position.
     */
    public UiCallbackTask(Object p1, int type, Object p2) {
        this.type = type;
        this.p1 = p1;
        this.p2 = p2;
    }

    /**
     * Dispatches on type and runs exactly one branch; there is no fall-through between cases,
     * because each one ends with break. Inside a branch, the steps run in the order written, and
     * several branches depend on that order. For example, the view model is updated before the
     * views, or a dialog is dismissed before a replacement is shown.
     */
    @Override
    public final void run() {
        int id = this.type;
        // Alpha given to controls of the light screen that are inactive; active ones get 1. Other
        // branches write 0.4f directly and do not read this value.
        float dimAlpha = 0.4f;
        // 8 is View.GONE. Setting a view to GONE removes it from layout, while INVISIBLE would
        // only hide it and keep its space. This value is paired with 0, View.VISIBLE, in the
        // ternaries below.
        int gone = 8;
        switch (id) {
            // Calling getClass on the cast p1 throws NullPointerException when it is null, and
            // ClassCastException when it is another type. Either failure happens before anything
            // is scheduled. The Handler is built on the main Looper, so the runnable runs on the
            // UI thread no matter which thread ran this task.
            case 0:
                ((ProfileInstallerInitializer) this.p1).getClass();
                Handler mainHandler = Handler.createAsync(Looper.getMainLooper());
                // random extra delay on top of the fixed 5 s
                int jitter = new Random().nextInt(Math.max(1000, 1)) + 5000;
                // nextInt(1000) returns 0 to 999, so the ActionRunnable of type 0 fires between
                // 5000 and 5999 ms after it is posted. The Context from p2 stays referenced by the
                // posted runnable until that delay has passed.
                mainHandler.postDelayed(new ActionRunnable(0, (Context) this.p2), jitter);
                break;

            case 1: {
                // Passes the SendStatus straight to the helper's timeout handling. This branch
                // adds no UI work of its own, so what the user sees depends entirely on BleHelper.
                BleHelper helper = (BleHelper) this.p1;
                SendStatus status = (SendStatus) this.p2;
                helper.handleTimeout(status);
                break;
            }

            case 2: {
                // Runs after a connection succeeds. requireNonNull makes a null device fail before
                // the intent is built. The MAC address read from the device goes into the intent
                // together with the fixed extras type 1, an empty deviceId and product code T91.
                ConnectingActivity activity = (ConnectingActivity) this.p1;
                BleDevice device = (BleDevice) this.p2;
                Objects.requireNonNull(device);
                String mac = device.getMac();
                Intent intent = new Intent(activity, TbInformationAddActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("deviceId", "");
                intent.putExtra("productCode", "T91");
                intent.putExtra("mac", mac);
                activity.startActivity(intent);
                TipToaster.INSTANCE.showTipRes(R.string.device_connect_success);
                // finish is called after startActivity and after the toast, so the next screen is
                // already launching when the connecting screen leaves. Pressing back from that
                // next screen does not return here.
                activity.finish();
                break;
            }
            case 3: {
                // Mirrors a LightConfig report into the FL71 control screen. The power icon
                // follows the main switch. Each seek bar is enabled only by its own channel
                // switch, and its two neighbouring views dim to 0.4 when that switch is off. The
                // scene adapters and the edit sheet are then brought in line with the same report.
                LightConfig info = (LightConfig) this.p1;
                Fl71ControlActivity activity = (Fl71ControlActivity) this.p2;
                // The value labels need the main switch on, and the brightness labels also need
                // their own channel switch. With the main and upper switches on and an upper
                // brightness of 75, the label reads 75%; if either switch is off, it reads --. A
                // colour temperature of 4000 shows as 4000K only while the main switch is on.
                if (info.isMainSwitch()) {
                    ((ControlActivityBinding) activity.getBinding()).powerImageView.setImageResource(R.mipmap.ic_tb_control_on);
                } else {
                    ((ControlActivityBinding) activity.getBinding()).powerImageView.setImageResource(R.mipmap.ic_tb_control_off);
                }
                ((ControlActivityBinding) activity.getBinding()).switchUp.setChecked(info.isUpperSwitch());
                ((ControlActivityBinding) activity.getBinding()).switchDown.setChecked(info.isLowerSwitch());
                ((ControlActivityBinding) activity.getBinding()).seekUpBrightness.setProgress((float) info.getUpperBrightness());
                ((ControlActivityBinding) activity.getBinding()).seekDownBrightness.setProgress((float) info.getLowerBrightness());
                ((ControlActivityBinding) activity.getBinding()).seekColorTemp.setProgress((float) info.getLightColor());
                ((ControlActivityBinding) activity.getBinding()).tvColorTemp.setText(info.isMainSwitch() ? info.getLightColor() + "K" : "--");
                ((ControlActivityBinding) activity.getBinding()).tvUpBrightness.setText(info.isMainSwitch() && info.isUpperSwitch() ? info.getUpperBrightness() + "%" : "--");
                ((ControlActivityBinding) activity.getBinding()).tvDownBrightness.setText(info.isMainSwitch() && info.isLowerSwitch() ? info.getLowerBrightness() + "%" : "--");
                ((ControlActivityBinding) activity.getBinding()).seekUpBrightness.setEnabled(info.isUpperSwitch());
                ((ControlActivityBinding) activity.getBinding()).leftLabel.setAlpha(info.isUpperSwitch() ? 1f : 0.4f);
                ((ControlActivityBinding) activity.getBinding()).rightLabel.setAlpha(info.isUpperSwitch() ? 1f : 0.4f);
                ((ControlActivityBinding) activity.getBinding()).seekDownBrightness.setEnabled(info.isLowerSwitch());
                ((ControlActivityBinding) activity.getBinding()).iconStart.setAlpha(info.isLowerSwitch() ? 1f : 0.4f);
                ((ControlActivityBinding) activity.getBinding()).iconEnd.setAlpha(info.isLowerSwitch() ? 1f : 0.4f);
                // Both adapters take the reported scene mode as their selected id and redraw in
                // full. A null adapter, for example before its list has been set up, is simply
                // skipped.
                RecommendSceneAdapter recommendAdapter = activity.recommendAdapter;
                if (recommendAdapter != null) {
                    recommendAdapter.selectedId = info.getSceneMode();
                    recommendAdapter.notifyDataSetChanged();
                }
                CustomSceneAdapter customAdapter = activity.customAdapter;
                if (customAdapter != null) {
                    customAdapter.selectedId = info.getSceneMode();
                    customAdapter.notifyDataSetChanged();
                }
                // When the main switch is off, any open scene edit sheet is dismissed, so the user
                // cannot keep editing scenes that the device will not run.
                if (!info.isMainSwitch()) {
                    BottomSheetDialogFragment sheet = activity.sceneEditFragment;
                    if (sheet != null) sheet.dismiss();
                }
                // The main switch decides the cancel button and the shared controls: the cancel
                // button is visible only when the main switch is off, and the colour temperature
                // bar is enabled only when it is on. The listed labels, icons and both channel
                // switches fade to dimAlpha together.
                boolean mainOn = info.isMainSwitch();
                ((ControlActivityBinding) activity.getBinding()).btnMenuCancel.setVisibility(!mainOn ? 0 : gone);
                ((ControlActivityBinding) activity.getBinding()).seekColorTemp.setEnabled(mainOn);
                ((ControlActivityBinding) activity.getBinding()).textView4.setAlpha(mainOn ? 1f : dimAlpha);
                ((ControlActivityBinding) activity.getBinding()).textView10.setAlpha(mainOn ? 1f : dimAlpha);
                ((ControlActivityBinding) activity.getBinding()).textView6.setAlpha(mainOn ? 1f : dimAlpha);
                ((ControlActivityBinding) activity.getBinding()).switchUp.setAlpha(mainOn ? 1f : dimAlpha);
                ((ControlActivityBinding) activity.getBinding()).switchDown.setAlpha(mainOn ? 1f : dimAlpha);
                ((ControlActivityBinding) activity.getBinding()).imageView4.setAlpha(mainOn ? 1f : dimAlpha);
                ((ControlActivityBinding) activity.getBinding()).imageView3.setAlpha(mainOn ? 1f : dimAlpha);
                // Edit mode in both adapters follows the main switch, and each adapter redraws so
                // the change shows on screen. The selected id set above is not touched here.
                RecommendSceneAdapter recommendAdapter2 = activity.recommendAdapter;
                if (recommendAdapter2 != null) {
                    recommendAdapter2.isEditMode = info.isMainSwitch();
                    recommendAdapter2.notifyDataSetChanged();
                }
                CustomSceneAdapter customAdapter2 = activity.customAdapter;
                if (customAdapter2 != null) {
                    customAdapter2.isEditMode = info.isMainSwitch();
                    customAdapter2.notifyDataSetChanged();
                }
                break;
            }
            case 4: {
                // Runs when the FL71 connects. It binds the MAC address, queries device info,
                // syncs the device clock and then refreshes the screen state. Because refreshState
                // comes after the time command is queued, the refreshed screen reflects a device
                // that has already been sent its clock.
                Fl71ControlActivity activity = (Fl71ControlActivity) this.p1;
                BleDevice device = (BleDevice) this.p2;
                activity.bindDevice(device.getMac());
                activity.queryDeviceInfo(device.getMac());
                // Calendar fields 1, 2, 5, 11, 12 and 13 are YEAR, MONTH, DAY_OF_MONTH,
                // HOUR_OF_DAY, MINUTE and SECOND, all in local time. MONTH counts from 0, which is
                // why 1 is added: a January reading of 0 is sent as 1.
                Calendar instance = Calendar.getInstance();
                int year = instance.get(1);
                int month = instance.get(2) + 1;
                int day = instance.get(5);
                int hour = instance.get(11);
                int minute = instance.get(12);
                int second = instance.get(13);
                // Double-checked lazy creation of the shared command object: only the first caller
                // to find it null builds it, inside the class lock. The outer check avoids taking
                // the lock on later calls.
                if (TbDataCommands.instance == null) {
                    synchronized (TbDataCommands.class) {
                        if (TbDataCommands.instance == null) {
                            TbDataCommands.instance = new TbDataCommands();
                        }
                    }
                }
                Objects.requireNonNull(TbDataCommands.instance);
                // Sends the six date and time values together with the MAC address. The send call
                // is static, so the instance created above serves only to ensure it exists.
                TbDataCommands.sendWordAndFiveBytesCommand22(year, month, day, hour, minute, second, device.getMac());
                activity.refreshState();
                break;
            }
            case 5: {
                BindingActivity activity = (Fl71NightLightActivity) this.p1;
                LightConfig info = (LightConfig) this.p2;
                // Both times are formatted as zero-padded hours and minutes. A start of hour 7 and
                // minute 5 shows 07:05, and hour 22 with minute 30 shows 22:30.
                String startTime = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(info.getStartHour()), Integer.valueOf(info.getStartMinute())}, 2));
                ((NightLightBinding) activity.getBinding()).tvStartTime.setText(startTime);
                String endTime = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(info.getEndHour()), Integer.valueOf(info.getEndMinute())}, 2));
                ((NightLightBinding) activity.getBinding()).tvEndTime.setText(endTime);
                break;
            }
            case 6: {
                // The dust-clean label is in whole hours using integer division: 90 minutes shows "1h",
                // 59 shows "0h".
                Hd51DeviceSettingActivity activity = (Hd51DeviceSettingActivity) this.p1;
                // Pushes the settings to the view model first, then mirrors them into the switches
                // and labels. The auto-off and dust-clean rows are hidden while their boxes are off.
                ApplianceSettings info = (ApplianceSettings) this.p2;
                ((app.viewmodel3.DeviceListViewModel) activity.getViewModel()).settingsLiveData.setValue(info);
                ((HdSettingBinding) activity.getBinding()).checkBoxFourth.setChecked(info.isAutoPowerOff());
                ((HdSettingBinding) activity.getBinding()).layoutEleventh.setVisibility(info.isAutoPowerOff() ? View.VISIBLE : View.GONE);
                ((HdSettingBinding) activity.getBinding()).textFourth.setText(String.valueOf(info.getAutoPowerOffTime()));
                ((HdSettingBinding) activity.getBinding()).checkBoxFirst.setChecked(info.isDustClean());
                ((HdSettingBinding) activity.getBinding()).layoutFifth.setVisibility(info.isDustClean() ? 0 : gone);
                ((HdSettingBinding) activity.getBinding()).textFirst.setText((info.getDustCleanTime() / 60) + "h");
                ((HdSettingBinding) activity.getBinding()).checkBoxThird.setChecked(info.isNourishSwitch());
                break;
            }
            case 7: {
                SendStatus status = (SendStatus) this.p1;
                Hd51DeviceSettingActivity activity = (Hd51DeviceSettingActivity) this.p2;
                // The loading indicator is dismissed either way; the info is refetched only on
                // success, and failure shows the failure tip.
                if (status == SendStatus.SUCCESS) {
                    TipToaster.showTipDefault(TipToaster.Companion, StringUtils.getString(R.string.factory_data_reset_success_new));
                    activity.dismissLoading();
                    activity.fetchDeviceInfo();
                } else {
                    activity.dismissLoading();
                    TipToaster.showTipDefault(TipToaster.Companion, StringUtils.getString(R.string.fail));
                }
                break;
            }
            case 8: {
                // Applies one DryerStatus report to the HD52 screen in this order: view model,
                // dust-clean reminder, nozzle layout, work-mode dialogs, temperature, wind speed,
                // nourish progress, error mask and auto-protect tip. The view model is set first
                // so the reminder check below finds a non-null resultEvent.
                Hd52ControlsActivity activity = (Hd52ControlsActivity) this.p1;
                DryerStatus info = (DryerStatus) this.p2;
                activity.getViewModel().resultEvent.setValue(info);
                // The dust-clean reminder fires once the use time reaches or passes the set time, and
                // only when the reminder is enabled.
                if (info.isDustCleanSwitch() && info.getDustCleanUseTime() >= info.getDustCleanSetTime()) {
                    // The reminder task is posted only when this screen is the top activity and no
                    // confirm dialog is already showing. Because a matching report can arrive
                    // while the dialog is open, this check keeps repeated reports from stacking
                    // reminder dialogs.
                    int useCount = info.getDustCleanUseTime();
                    if (Objects.equals(ActivityUtils.getTopActivity(), activity) && activity.getViewModel().resultEvent.getValue() != null) {
                        Dialog dialog = activity.confirmDialog;
                        if (!(dialog != null && dialog.isShowing())) {
                            activity.runOnUiThread(new HotTempTask(useCount, 1, activity));
                        }
                    }
                }
                // The parts code selects the visible blocks. Code 0 shows the temperature preview
                // instead of the nozzle image. Codes 1 to 4 show their own nozzle image. Code 1
                // hides the temperature block and lets the nourish switch decide the nourish
                // block. Only code 2 shows the red-light block among codes 1 to 4. Any other code
                // leaves every block as the previous report set it.
                int nozzleType = info.getPartsCode();
                if (nozzleType != 0) {
                    if (nozzleType != 1) {
                        if (nozzleType != 2) {
                            if (nozzleType != 3) {
                                if (nozzleType == 4) {
                                    ((ActivityHd52ControlBinding) activity.getBinding()).imvHdNozzlePreview.setImageResource(R.mipmap.ic_hd_52_nozzle_4);
                                    ConstraintLayout layoutHdTempPreview = ((ActivityHd52ControlBinding) activity.getBinding()).layoutHdTempPreview;
                                    ViewExtensionsKt.hide(layoutHdTempPreview);
                                    ImageView imvHdNozzlePreview = ((ActivityHd52ControlBinding) activity.getBinding()).imvHdNozzlePreview;
                                    ViewExtensionsKt.show(imvHdNozzlePreview);
                                    ConstraintLayout layoutTemperature = ((ActivityHd52ControlBinding) activity.getBinding()).layoutTemperature;
                                    ViewExtensionsKt.show(layoutTemperature);
                                    ConstraintLayout layoutNourish = ((ActivityHd52ControlBinding) activity.getBinding()).layoutNourish;
                                    ViewExtensionsKt.hide(layoutNourish);
                                    ConstraintLayout layoutIntelligent = ((ActivityHd52ControlBinding) activity.getBinding()).layoutIntelligent;
                                    ViewExtensionsKt.hide(layoutIntelligent);
                                    ConstraintLayout layoutCycle = ((ActivityHd52ControlBinding) activity.getBinding()).layoutCycle;
                                    ViewExtensionsKt.show(layoutCycle);
                                    ConstraintLayout layoutChild = ((ActivityHd52ControlBinding) activity.getBinding()).layoutChild;
                                    ViewExtensionsKt.show(layoutChild);
                                    ConstraintLayout layoutRedLight = ((ActivityHd52ControlBinding) activity.getBinding()).layoutRedLight;
                                    ViewExtensionsKt.hide(layoutRedLight);
                                }
                            } else {
                                ((ActivityHd52ControlBinding) activity.getBinding()).imvHdNozzlePreview.setImageResource(R.mipmap.ic_hd_52_nozzle_3);
                                ConstraintLayout layoutHdTempPreview = ((ActivityHd52ControlBinding) activity.getBinding()).layoutHdTempPreview;
                                ViewExtensionsKt.hide(layoutHdTempPreview);
                                ImageView imvHdNozzlePreview = ((ActivityHd52ControlBinding) activity.getBinding()).imvHdNozzlePreview;
                                ViewExtensionsKt.show(imvHdNozzlePreview);
                                ConstraintLayout layoutTemperature = ((ActivityHd52ControlBinding) activity.getBinding()).layoutTemperature;
                                ViewExtensionsKt.show(layoutTemperature);
                                ConstraintLayout layoutNourish = ((ActivityHd52ControlBinding) activity.getBinding()).layoutNourish;
                                ViewExtensionsKt.hide(layoutNourish);
                                ConstraintLayout layoutIntelligent = ((ActivityHd52ControlBinding) activity.getBinding()).layoutIntelligent;
                                ViewExtensionsKt.hide(layoutIntelligent);
                                ConstraintLayout layoutCycle = ((ActivityHd52ControlBinding) activity.getBinding()).layoutCycle;
                                ViewExtensionsKt.show(layoutCycle);
                                ConstraintLayout layoutChild = ((ActivityHd52ControlBinding) activity.getBinding()).layoutChild;
                                ViewExtensionsKt.show(layoutChild);
                                ConstraintLayout layoutRedLight = ((ActivityHd52ControlBinding) activity.getBinding()).layoutRedLight;
                                ViewExtensionsKt.hide(layoutRedLight);
                            }
                        } else {
                            ((ActivityHd52ControlBinding) activity.getBinding()).imvHdNozzlePreview.setImageResource(R.mipmap.ic_hd_52_nozzle_2);
                            ConstraintLayout layoutHdTempPreview = ((ActivityHd52ControlBinding) activity.getBinding()).layoutHdTempPreview;
                            ViewExtensionsKt.hide(layoutHdTempPreview);
                            ImageView imvHdNozzlePreview = ((ActivityHd52ControlBinding) activity.getBinding()).imvHdNozzlePreview;
                            ViewExtensionsKt.show(imvHdNozzlePreview);
                            ConstraintLayout layoutTemperature = ((ActivityHd52ControlBinding) activity.getBinding()).layoutTemperature;
                            ViewExtensionsKt.show(layoutTemperature);
                            ConstraintLayout layoutNourish = ((ActivityHd52ControlBinding) activity.getBinding()).layoutNourish;
                            ViewExtensionsKt.hide(layoutNourish);
                            ConstraintLayout layoutIntelligent = ((ActivityHd52ControlBinding) activity.getBinding()).layoutIntelligent;
                            ViewExtensionsKt.hide(layoutIntelligent);
                            ConstraintLayout layoutCycle = ((ActivityHd52ControlBinding) activity.getBinding()).layoutCycle;
                            ViewExtensionsKt.show(layoutCycle);
                            ConstraintLayout layoutChild = ((ActivityHd52ControlBinding) activity.getBinding()).layoutChild;
                            ViewExtensionsKt.show(layoutChild);
                            ConstraintLayout layoutRedLight = ((ActivityHd52ControlBinding) activity.getBinding()).layoutRedLight;
                            ViewExtensionsKt.show(layoutRedLight);
                        }
                    } else {
                        ((ActivityHd52ControlBinding) activity.getBinding()).imvHdNozzlePreview.setImageResource(R.mipmap.ic_hd_52_nozzle_1);
                        // Nozzle 1 is the only nozzle that hides the temperature block and the
                        // intelligent, cycle, child and red-light blocks. Its nourish block is
                        // shown only while the report's nourish switch is on.
                        ConstraintLayout layoutHdTempPreview = ((ActivityHd52ControlBinding) activity.getBinding()).layoutHdTempPreview;
                        layoutHdTempPreview.setVisibility(View.GONE);
                        ImageView imvHdNozzlePreview = ((ActivityHd52ControlBinding) activity.getBinding()).imvHdNozzlePreview;
                        imvHdNozzlePreview.setVisibility(View.VISIBLE);
                        ConstraintLayout layoutTemperature = ((ActivityHd52ControlBinding) activity.getBinding()).layoutTemperature;
                        layoutTemperature.setVisibility(View.GONE);
                        if (info.isNourishSwitch()) {
                            ConstraintLayout layoutNourish = ((ActivityHd52ControlBinding) activity.getBinding()).layoutNourish;
                            ViewExtensionsKt.show(layoutNourish);
                        } else {
                            ConstraintLayout layoutNourish = ((ActivityHd52ControlBinding) activity.getBinding()).layoutNourish;
                            ViewExtensionsKt.hide(layoutNourish);
                        }
                        ConstraintLayout layoutIntelligent = ((ActivityHd52ControlBinding) activity.getBinding()).layoutIntelligent;
                        ViewExtensionsKt.hide(layoutIntelligent);
                        ConstraintLayout layoutCycle = ((ActivityHd52ControlBinding) activity.getBinding()).layoutCycle;
                        ViewExtensionsKt.hide(layoutCycle);
                        ConstraintLayout layoutChild = ((ActivityHd52ControlBinding) activity.getBinding()).layoutChild;
                        ViewExtensionsKt.hide(layoutChild);
                        ConstraintLayout layoutRedLight = ((ActivityHd52ControlBinding) activity.getBinding()).layoutRedLight;
                        ViewExtensionsKt.hide(layoutRedLight);
                    }
                } else {
                    // With no nozzle attached, the temperature preview replaces the nozzle image,
                    // and every optional block except nourish is visible.
                    ConstraintLayout layoutHdTempPreview = ((ActivityHd52ControlBinding) activity.getBinding()).layoutHdTempPreview;
                    layoutHdTempPreview.setVisibility(View.VISIBLE);
                    ImageView imvHdNozzlePreview = ((ActivityHd52ControlBinding) activity.getBinding()).imvHdNozzlePreview;
                    imvHdNozzlePreview.setVisibility(View.GONE);
                    ConstraintLayout layoutTemperature = ((ActivityHd52ControlBinding) activity.getBinding()).layoutTemperature;
                    layoutTemperature.setVisibility(View.VISIBLE);
                    ConstraintLayout layoutNourish = ((ActivityHd52ControlBinding) activity.getBinding()).layoutNourish;
                    layoutNourish.setVisibility(View.GONE);
                    ConstraintLayout layoutIntelligent = ((ActivityHd52ControlBinding) activity.getBinding()).layoutIntelligent;
                    layoutIntelligent.setVisibility(View.VISIBLE);
                    ConstraintLayout layoutCycle = ((ActivityHd52ControlBinding) activity.getBinding()).layoutCycle;
                    layoutCycle.setVisibility(View.VISIBLE);
                    ConstraintLayout layoutChild = ((ActivityHd52ControlBinding) activity.getBinding()).layoutChild;
                    layoutChild.setVisibility(View.VISIBLE);
                    ConstraintLayout layoutRedLight = ((ActivityHd52ControlBinding) activity.getBinding()).layoutRedLight;
                    layoutRedLight.setVisibility(View.VISIBLE);
                }
                // Work mode 0 closes both the mode sheet and the toast dialog. Modes 1 to 3 close
                // the toast dialog and feed the sheet, creating it when needed. Mode 4 closes the
                // sheet and, when the gyroscope switch is on and no toast dialog is showing, shows
                // the standby tip. Any other mode changes no dialog.
                int workState = info.getWorkMode();
                if (workState != 0) {
                    if (workState != 1 && workState != 2 && workState != 3) {
                        if (workState == 4) {
                            // The standby tip is created only if no toast dialog is currently
                            // showing, so a run of mode 4 reports does not open one dialog per
                            // report. The new dialog replaces the stored reference.
                            activity.dismissModeDialog();
                            if (info.isGyroscopeSwitch()) {
                                Dialog dialog = activity.driverUpgradeDialog;
                                if (dialog == null || !dialog.isShowing()) {
                                    String redString = activity.getString(R.string.hd_standby_mode);
                                    activity.driverUpgradeDialog = DialogHelper.showToastDialog(activity, redString);
                                }
                            }
                        }
                    } else {
                        Dialog dialog = activity.driverUpgradeDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        HdSettingsSheet sheet = activity.modeDialog;
                        if (sheet != null) {
                            sheet.setSettings(info);
                        } else {
                            // A DialogFragment must not be shown once the fragment manager has
                            // saved its state, or while the activity is finishing or destroyed. In
                            // those cases no sheet is created, and a later report in mode 1 to 3
                            // tries again.
                            boolean activityValid = !activity.isFinishing() && !activity.isDestroyed() && !activity.getSupportFragmentManager().isStateSaved();
                            if (activityValid) {
                                // The sheet is bound, filled and stored in modeDialog before show
                                // is called. That way, later reports reach it through the
                                // existing-sheet path above and through the refresh further down.
                                HdSettingsSheet sheet2 = new HdSettingsSheet();
                                activity.bindModeDialog(sheet2);
                                sheet2.setSettings(info);
                                activity.modeDialog = sheet2;
                                sheet2.show(activity.getSupportFragmentManager(), "Hd52ModeDialog");
                            }
                        }
                    }
                } else {
                    activity.dismissModeDialog();
                    Dialog dialog = activity.driverUpgradeDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                // The temperature tab is set from the reported mode without user interaction, so
                // the tab layout's own selection handling is not the source of this change.
                DslTabLayout tabHdTemp = ((ActivityHd52ControlBinding) activity.getBinding()).tabHdTemp;
                tabHdTemp.setCurrentItem(info.getWindTempMode(), true, false);
                // Temperature mode 0 is cold: it shows the cold tip and hides the selector. Mode 1
                // is warm and uses the low-temperature options with the warm index. Mode 2 is hot
                // and uses the high-temperature options with the hot index. The reported index
                // must lie inside its option list, or List.get throws IndexOutOfBoundsException.
                int tempMode = info.getWindTempMode();
                if (tempMode != 0) {
                    if (tempMode != 1) {
                        if (tempMode == 2) {
                            LinearLayout layoutTempColdTip = ((ActivityHd52ControlBinding) activity.getBinding()).layoutTempColdTip;
                            ViewExtensionsKt.hide(layoutTempColdTip);
                            SegmentSelectorView segmentSelectorTemp = ((ActivityHd52ControlBinding) activity.getBinding()).segmentSelectorTemp;
                            ViewExtensionsKt.show(segmentSelectorTemp);
                            SegmentSelectorView segmentSelectorTemp2 = ((ActivityHd52ControlBinding) activity.getBinding()).segmentSelectorTemp;
                            List<String> hotTip = activity.highTempOptions;
                            segmentSelectorTemp2.setItems(0, hotTip);
                            ((ActivityHd52ControlBinding) activity.getBinding()).segmentSelectorTemp.selectIndex(info.getHotWindMode(), false);
                            ((ActivityHd52ControlBinding) activity.getBinding()).imvHdBody.setImageResource(R.mipmap.ic_hd_52_body_hot);
                            // Nozzle 1 overrides the gear display in every temperature mode. It
                            // shows the constant-temperature icon, a fixed 58 ℃ title and the
                            // constant-temperature label instead of the gear text.
                            if (info.getPartsCode() == 1) {
                                ((ActivityHd52ControlBinding) activity.getBinding()).imvStatus.setImageResource(R.mipmap.ic_hd_52_temp_constant);
                                ((ActivityHd52ControlBinding) activity.getBinding()).tvTitle.setText("58\u2103");
                                ((ActivityHd52ControlBinding) activity.getBinding()).tvVibration.setText(activity.getString(R.string.hd_constant_temperature));
                            } else {
                                ((ActivityHd52ControlBinding) activity.getBinding()).imvStatus.setImageResource(R.mipmap.ic_hd_52_temp_hot);
                                ((ActivityHd52ControlBinding) activity.getBinding()).tvTitle.setText(hotTip.get(info.getHotWindMode()));
                                ((ActivityHd52ControlBinding) activity.getBinding()).tvVibration.setText(activity.getString(R.string.hd_hot_gear));
                            }
                        }
                    } else {
                        LinearLayout layoutTempColdTip = ((ActivityHd52ControlBinding) activity.getBinding()).layoutTempColdTip;
                        ViewExtensionsKt.hide(layoutTempColdTip);
                        SegmentSelectorView segmentSelectorTemp = ((ActivityHd52ControlBinding) activity.getBinding()).segmentSelectorTemp;
                        ViewExtensionsKt.show(segmentSelectorTemp);
                        SegmentSelectorView segmentSelectorTemp3 = ((ActivityHd52ControlBinding) activity.getBinding()).segmentSelectorTemp;
                        List<String> warmTip = activity.lowTempOptions;
                        segmentSelectorTemp3.setItems(0, warmTip);
                        ((ActivityHd52ControlBinding) activity.getBinding()).segmentSelectorTemp.selectIndex(info.getWarmWindMode(), false);
                        ((ActivityHd52ControlBinding) activity.getBinding()).imvHdBody.setImageResource(R.mipmap.ic_hd_52_body_warm);
                        if (info.getPartsCode() == 1) {
                            ((ActivityHd52ControlBinding) activity.getBinding()).imvStatus.setImageResource(R.mipmap.ic_hd_52_temp_constant);
                            ((ActivityHd52ControlBinding) activity.getBinding()).tvTitle.setText("58\u2103");
                            ((ActivityHd52ControlBinding) activity.getBinding()).tvVibration.setText(activity.getString(R.string.hd_constant_temperature));
                        } else {
                            ((ActivityHd52ControlBinding) activity.getBinding()).imvStatus.setImageResource(R.mipmap.ic_hd_52_temp_warm);
                            ((ActivityHd52ControlBinding) activity.getBinding()).tvTitle.setText(warmTip.get(info.getWarmWindMode()));
                            ((ActivityHd52ControlBinding) activity.getBinding()).tvVibration.setText(activity.getString(R.string.hd_warm_gear));
                        }
                    }
                } else {
                    LinearLayout layoutTempColdTip = ((ActivityHd52ControlBinding) activity.getBinding()).layoutTempColdTip;
                    ViewExtensionsKt.show(layoutTempColdTip);
                    SegmentSelectorView segmentSelectorTemp = ((ActivityHd52ControlBinding) activity.getBinding()).segmentSelectorTemp;
                    ViewExtensionsKt.hide(segmentSelectorTemp);
                    ((ActivityHd52ControlBinding) activity.getBinding()).imvHdBody.setImageResource(R.mipmap.ic_hd_52_body_cold);
                    if (info.getPartsCode() == 1) {
                        ((ActivityHd52ControlBinding) activity.getBinding()).imvStatus.setImageResource(R.mipmap.ic_hd_52_temp_constant);
                        ((ActivityHd52ControlBinding) activity.getBinding()).tvTitle.setText("58\u2103");
                        ((ActivityHd52ControlBinding) activity.getBinding()).tvVibration.setText(activity.getString(R.string.hd_constant_temperature));
                    } else {
                        ((ActivityHd52ControlBinding) activity.getBinding()).imvStatus.setImageResource(R.mipmap.ic_hd_52_temp_cold);
                        ((ActivityHd52ControlBinding) activity.getBinding()).tvTitle.setText(activity.getString(R.string.hd_71_room_temperature));
                        ((ActivityHd52ControlBinding) activity.getBinding()).tvVibration.setText(activity.getString(R.string.hd_cold_gear));
                    }
                }
                // Wind speed 0 uses the low-humidity labels with the gear-1 index, and speed 1
                // uses the high-humidity labels with the gear-2 index. Other speeds leave the
                // texts and selector unchanged. The index read for the label must fit its list,
                // just as in the temperature block.
                DslTabLayout tabHdRpm = ((ActivityHd52ControlBinding) activity.getBinding()).tabHdRpm;
                tabHdRpm.setCurrentItem(info.getWindSpeedMode(), true, false);
                int windMode = info.getWindSpeedMode();
                if (windMode != 0) {
                    if (windMode == 1) {
                        List<String> gear2Labels = activity.highHumidityOptions;
                        ((ActivityHd52ControlBinding) activity.getBinding()).tvStrength.setText(gear2Labels.get(info.getGear2SpeedMode()));
                        ((ActivityHd52ControlBinding) activity.getBinding()).tvTimer.setText(activity.getString(R.string.hd_wind_gear_2));
                        SegmentSelectorView segmentSelectorRpm = ((ActivityHd52ControlBinding) activity.getBinding()).segmentSelectorRpm;
                        segmentSelectorRpm.setItems(0, gear2Labels);
                        ((ActivityHd52ControlBinding) activity.getBinding()).segmentSelectorRpm.selectIndex(info.getGear2SpeedMode(), false);
                        ((ActivityHd52ControlBinding) activity.getBinding()).imvHdBodyTemp.setImageResource(R.mipmap.ic_hd_52_body_gear_2);
                    }
                } else {
                    List<String> gear1Labels = activity.lowHumidityOptions;
                    ((ActivityHd52ControlBinding) activity.getBinding()).tvStrength.setText(gear1Labels.get(info.getGear1SpeedMode()));
                    ((ActivityHd52ControlBinding) activity.getBinding()).tvTimer.setText(activity.getString(R.string.hd_wind_gear_1));
                    SegmentSelectorView segmentSelectorRpm = ((ActivityHd52ControlBinding) activity.getBinding()).segmentSelectorRpm;
                    segmentSelectorRpm.setItems(0, gear1Labels);
                    ((ActivityHd52ControlBinding) activity.getBinding()).segmentSelectorRpm.selectIndex(info.getGear1SpeedMode(), false);
                    ((ActivityHd52ControlBinding) activity.getBinding()).imvHdBodyTemp.setImageResource(R.mipmap.ic_hd_52_body_gear_2);
                }
                // Refreshes an already open mode sheet with the full report, even in work modes
                // that did not touch it above, so the sheet never shows older settings than the
                // main screen.
                HdSettingsSheet updateSheet = activity.modeDialog;
                if (updateSheet != null) {
                    updateSheet.setSettings(info);
                }
                ((ActivityHd52ControlBinding) activity.getBinding()).tvSchedule.setText(activity.getString(R.string.hd_nourish_title, Integer.valueOf(info.getNourishUseTime()), Integer.valueOf(info.getNourishSetTime())));
                // Percentage of nourish time used, computed in float and truncated to int. A use
                // time of 5 out of 10 gives 50 with a black tint, and 10 out of 10 gives 100 with
                // an orange tint, since 90 or more turns orange. A set time of 0 divides by zero
                // in float: the result is Infinity, which the cast turns into Integer.MAX_VALUE,
                // or NaN, which becomes 0, when the use time is also 0.
                int ratio = (int) ((float) info.getNourishUseTime() / info.getNourishSetTime() * 100);
                if (ratio >= 90) {
                    ((ActivityHd52ControlBinding) activity.getBinding()).progressNourish.setProgressTintList(ColorStateList.valueOf(activity.getColor(R.color.color_FB923C)));
                } else {
                    ((ActivityHd52ControlBinding) activity.getBinding()).progressNourish.setProgressTintList(ColorStateList.valueOf(activity.getColor(R.color.black)));
                }
                ((ActivityHd52ControlBinding) activity.getBinding()).progressNourish.setProgress(ratio);
                // The error mask is shown for any nonzero error code except 35, which this screen
                // treats the same as no error.
                if (info.getErrorCode() != 0 && info.getErrorCode() != 35) {
                    FrameLayout maskError = ((ActivityHd52ControlBinding) activity.getBinding()).maskError;
                    ViewExtensionsKt.show(maskError);
                } else {
                    FrameLayout maskError2 = ((ActivityHd52ControlBinding) activity.getBinding()).maskError;
                    ViewExtensionsKt.hide(maskError2);
                }
                // Every report with the close timer set dismisses the current toast dialog and
                // opens a fresh auto-protect tip in its place. The stored reference always points
                // at the newest dialog.
                if (info.isCloseTimer()) {
                    Dialog dialog22 = activity.driverUpgradeDialog;
                    if (dialog22 != null) {
                        dialog22.dismiss();
                    }
                    String tipText = activity.getString(R.string.hd_auto_protect_tip);
                    activity.driverUpgradeDialog = DialogHelper.showToastDialog(activity, tipText);
                }
                break;
            }
            case 9: {
                SendStatus status = (SendStatus) this.p1;
                Activity activity = (Hd52DeviceSettingActivity) this.p2;
                // On success, PlaceholderRunnable with type 1 is posted through runOnUiThread, and
                // all further handling happens there. On failure, only the tip is shown.
                if (status == SendStatus.SUCCESS) {
                    activity.runOnUiThread(new PlaceholderRunnable(1));
                } else {
                    TipToaster.showTipDefault(TipToaster.Companion, StringUtils.getString(R.string.fail));
                }
                break;
            }
            case 10: {
                // Marks the HD71 as disconnected. When a device is given, the cache records it as
                // neither connected nor open. Then the control area is masked and dimmed to 0.4,
                // the animation and loader are hidden, and the reconnect prompt is shown. The UI
                // part runs even when the device is null.
                BleDevice device = (BleDevice) this.p1;
                Hd71ControlsActivity activity = (Hd71ControlsActivity) this.p2;
                if (device != null) {
                    ArrayList<DeviceDetails> cachedDevices = DeviceCache.devices;
                    DeviceCache.updateConnectState(device.getMac(), false);
                    DeviceCache.updateOpenState(device.getMac(), false);
                }
                ((Hd71ControlBinding) activity.getBinding()).mask.setVisibility(View.VISIBLE);
                ((Hd71ControlBinding) activity.getBinding()).layoutControl.setAlpha(0.4f);
                ((Hd71ControlBinding) activity.getBinding()).tvEnterSmartMode.setAlpha(0.4f);
                ((Hd71ControlBinding) activity.getBinding()).layoutHdState.setAlpha(0.4f);
                ((Hd71ControlBinding) activity.getBinding()).layoutSmartModeState.setAlpha(0.4f);
                ((Hd71ControlBinding) activity.getBinding()).tvQuitSmartMode.setAlpha(0.4f);
                ((Hd71ControlBinding) activity.getBinding()).layoutHdCycleAnime.setVisibility(View.GONE);
                ((Hd71ControlBinding) activity.getBinding()).imvLoading.setVisibility(View.GONE);
                ((Hd71ControlBinding) activity.getBinding()).imvHd.setBackground(ContextCompat.getDrawable(activity, R.mipmap.ic_hd_disconnect_71));
                ((Hd71ControlBinding) activity.getBinding()).layoutBleConnect.setVisibility(View.VISIBLE);
                ((Hd71ControlBinding) activity.getBinding()).tvLabel2.setText(R.string.ble_disconnected);
                ((Hd71ControlBinding) activity.getBinding()).tvBleConnect.setText(R.string.ble_connect);
                ((Hd71ControlBinding) activity.getBinding()).tvBleConnect.setTextColor(activity.getColor(R.color.color_3b82f6));
                break;
            }
            case 11: {
                BindingActivity activity = (Hd71DeviceSettingActivity) this.p1;
                // Writes the given duration string into the first text as it is. Any formatting
                // must already have been done by the caller.
                String duration = (String) this.p2;
                ((HdSettingBinding) activity.getBinding()).textFirst.setText(duration);
                break;
            }
            case 12: {
                BleDevice device = (BleDevice) this.p1;
                Hs51ControlsActivity activity = (Hs51ControlsActivity) this.p2;
                // Same disconnect flow for the HS51: the cache is updated only for a non-null
                // device. The error mask is hidden so that only the disconnect mask shows, and
                // each control group's children are dimmed to 0.4.
                if (device != null) {
                    ArrayList<DeviceDetails> devices = DeviceCache.devices;
                    DeviceCache.updateConnectState(device.getMac(), false);
                    DeviceCache.updateOpenState(device.getMac(), false);
                }
                // The temperature preview replaces both the body image and the nozzle image, and
                // the device parameters make way for the reconnect prompt, whose button is made
                // visible.
                View mask = ((ActivityHs51ControlBinding) activity.getBinding()).mask;
                mask.setVisibility(View.VISIBLE);
                View maskError = ((ActivityHs51ControlBinding) activity.getBinding()).maskError;
                maskError.setVisibility(View.GONE);
                ((ActivityHs51ControlBinding) activity.getBinding()).imvBleState.setImageResource(R.mipmap.ic_ble_disconnected);
                ConstraintLayout layoutTemperature = ((ActivityHs51ControlBinding) activity.getBinding()).layoutTemperature;
                ViewAlphaUtils.setChildrenAlpha(layoutTemperature, 0.4f);
                ConstraintLayout layoutRpm = ((ActivityHs51ControlBinding) activity.getBinding()).layoutRpm;
                ViewAlphaUtils.setChildrenAlpha(layoutRpm, 0.4f);
                ConstraintLayout layoutCycle = ((ActivityHs51ControlBinding) activity.getBinding()).layoutCycle;
                ViewAlphaUtils.setChildrenAlpha(layoutCycle, 0.4f);
                ConstraintLayout layoutOptionHelp = ((ActivityHs51ControlBinding) activity.getBinding()).layoutOptionHelp;
                ViewAlphaUtils.setChildrenAlpha(layoutOptionHelp, 0.4f);
                View layoutHdTempPreview = ((ActivityHs51ControlBinding) activity.getBinding()).layoutHdTempPreview;
                layoutHdTempPreview.setVisibility(View.VISIBLE);
                View imvHdBodyTemp = ((ActivityHs51ControlBinding) activity.getBinding()).imvHdBodyTemp;
                imvHdBodyTemp.setVisibility(View.GONE);
                View imvHdNozzlePreview = ((ActivityHs51ControlBinding) activity.getBinding()).imvHdNozzlePreview;
                imvHdNozzlePreview.setVisibility(View.GONE);
                View layoutBleConnect = ((ActivityHs51ControlBinding) activity.getBinding()).layoutBleConnect;
                layoutBleConnect.setVisibility(View.VISIBLE);
                View layoutDeviceParams = ((ActivityHs51ControlBinding) activity.getBinding()).layoutDeviceParams;
                layoutDeviceParams.setVisibility(View.GONE);
                ((ActivityHs51ControlBinding) activity.getBinding()).textTwo.setText(R.string.ble_disconnected);
                ((ActivityHs51ControlBinding) activity.getBinding()).tvBleConnect.setText(R.string.ble_connect);
                View tvBleConnect = ((ActivityHs51ControlBinding) activity.getBinding()).tvBleConnect;
                tvBleConnect.setVisibility(View.VISIBLE);
                View imvLoading = ((ActivityHs51ControlBinding) activity.getBinding()).imvLoading;
                imvLoading.setVisibility(View.GONE);
                // All three dialogs are closed if present, so none of them stays open over the
                // disconnected screen.
                Dialog loadingDialog = activity.loadingDialog;
                if (loadingDialog != null) loadingDialog.dismiss();
                Dialog upgradeDialog = activity.upgradeDialog;
                if (upgradeDialog != null) upgradeDialog.dismiss();
                Dialog tipDialog = activity.tipDialog;
                if (tipDialog != null) tipDialog.dismiss();
                break;
            }
            case 13: {
                // Flushes a throttled value. The pending value is sent once and then cleared, so a
                // later run with no new value sends nothing. A value set after this clear is
                // picked up by the next run.
                ValueThrottle pending = (MM61ControlActivity.PendingSend) this.p1;
                MM61ControlActivity activity = (MM61ControlActivity) this.p2;
                Number value = pending.pendingValue;
                if (value != null) {
                    MM61ControlActivity.sendValue(value.intValue(), activity);
                    pending.pendingValue = null;
                }
                break;
            }
            case 14: {
                MM61ControlActivity activity = (MM61ControlActivity) this.p1;
                BleDevice device = (BleDevice) this.p2;
                // Syncs the MM61 clock only when a device is given. It uses the same local-time
                // fields and the same lazily created command object as the other connect branches.
                if (device != null) {
                    Calendar instance = Calendar.getInstance();
                    int year = instance.get(1);
                    int month = instance.get(2) + 1;
                    int day = instance.get(5);
                    int hour = instance.get(11);
                    int minute = instance.get(12);
                    int second = instance.get(13);
                    if (TbDataCommands.instance == null) {
                        synchronized (TbDataCommands.class) {
                            if (TbDataCommands.instance == null) {
                                TbDataCommands.instance = new TbDataCommands();
                            }
                        }
                    }
                    Objects.requireNonNull(TbDataCommands.instance);
                    TbDataCommands.sendWordAndFiveBytesCommand22(year, month, day, hour, minute, second, device.getMac());
                }
                break;
            }
            case 15: {
                MM61DeviceSettingActivity activity = (MM61DeviceSettingActivity) this.p1;
                // Mirrors a LampState report. The buzzer switch drives the checked state of
                // ivBack, and the power level is stored on the activity before any query is sent.
                LampState info = (LampState) this.p2;
                ((SettingBinding) activity.getBinding()).ivBack.setChecked(info.isBuzzerSwitch());
                // The battery level is kept on the activity for the firmware update's low-battery guard.
                activity.battery = info.getPowerLevel();
                // Calling getClass on the holder instance only checks that it is non-null.
                // isMacConnected is a static call and does not use the instance.
                BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                DeviceDetails deviceDetails = ((device.mm61.viewmodel.DeviceListViewModel) activity.getViewModel()).deviceLiveData.getValue();
                String mac = deviceDetails != null ? deviceDetails.getMac() : null;
                bleHelper.getClass();
                // The version (0x104) is asked only while the device is connected. Without a device
                // in the view model, the MAC address passed here is null.
                if (BleHelper.isMacConnected(mac)) {
                    // Same double-checked creation as for TbDataCommands. The query reads the MAC
                    // address from the view model a second time and passes null as its callback.
                    if (DataCommandManager.instance == null) {
                        synchronized (DataCommandManager.class) {
                            if (DataCommandManager.instance == null) {
                                DataCommandManager.instance = new DataCommandManager();
                            }
                        }
                    }
                    Objects.requireNonNull(DataCommandManager.instance);
                    DeviceDetails deviceDetails2 = ((device.mm61.viewmodel.DeviceListViewModel) activity.getViewModel()).deviceLiveData.getValue();
                    DataCommandManager.queryPublicDataWithCallback(deviceDetails2 != null ? deviceDetails2.getMac() : null, null);
                }
                break;
            }
            case 16: {
                SendStatus status = (SendStatus) this.p1;
                MM61DeviceSettingActivity activity = (MM61DeviceSettingActivity) this.p2;
                // The loading indicator is dismissed either way; the device is refreshed only on
                // success, and failure shows the tip.
                if (status == SendStatus.SUCCESS) {
                    TipToaster.Companion.showTip(StringUtils.getString(R.string.factory_data_reset_success_new));
                    activity.dismissLoading();
                    activity.queryDeviceInfoIfConnected();
                } else {
                    activity.dismissLoading();
                    TipToaster.Companion.showTip(StringUtils.getString(R.string.fail));
                }
                break;
            }
            case 17: {
                ChargerState info = (ChargerState) this.p1;
                Pb51ControlActivity activity = (Pb51ControlActivity) this.p2;
                // A battery level of 20 or below uses the red bar and 21 or above the green one.
                // The number and the bar progress both show the raw level.
                if (info.getBatteryLevel() <= 20) {
                    ActivityPb51ControlBinding binding = (ActivityPb51ControlBinding) activity.getBinding();
                    Drawable drawable = activity.getDrawable(R.drawable.shape_bg_battery_red);
                    binding.progressBattery.setProgressDrawable(drawable);
                } else {
                    ActivityPb51ControlBinding binding = (ActivityPb51ControlBinding) activity.getBinding();
                    Drawable drawable = activity.getDrawable(R.drawable.shape_bg_battery_green);
                    binding.progressBattery.setProgressDrawable(drawable);
                }
                ((ActivityPb51ControlBinding) activity.getBinding()).tvSecond.setText(String.valueOf(info.getBatteryLevel()));
                ((ActivityPb51ControlBinding) activity.getBinding()).progressBattery.setProgress(info.getBatteryLevel());
                // Port 1 status 0, 1 and 2 select the state text and a black, blue or green
                // background. Any other status leaves the previous text and background in place.
                int portOneState = info.getTypeC1Status();
                if (portOneState != 0) {
                    if (portOneState != 1) {
                        if (portOneState == 2) {
                            ActivityPb51ControlBinding binding = (ActivityPb51ControlBinding) activity.getBinding();
                            String c3000 = activity.getString(R.string.pb_type_c_state_3);
                            binding.tvNinth.setText(c3000);
                            ((ActivityPb51ControlBinding) activity.getBinding()).tvNinth.setBackgroundResource(R.drawable.shape_bg_green_4dp);
                        }
                    } else {
                        ActivityPb51ControlBinding binding = (ActivityPb51ControlBinding) activity.getBinding();
                        String c2000 = activity.getString(R.string.pb_type_c_state_2);
                        binding.tvNinth.setText(c2000);
                        ((ActivityPb51ControlBinding) activity.getBinding()).tvNinth.setBackgroundResource(R.drawable.shape_bg_blue_4dp);
                    }
                } else {
                    ActivityPb51ControlBinding binding = (ActivityPb51ControlBinding) activity.getBinding();
                    String c1000 = activity.getString(R.string.pb_type_c_state_1);
                    binding.tvNinth.setText(c1000);
                    ((ActivityPb51ControlBinding) activity.getBinding()).tvNinth.setBackgroundResource(R.drawable.shape_bg_black_4dp);
                }
                ActivityPb51ControlBinding binding = (ActivityPb51ControlBinding) activity.getBinding();
                // Protocol code 0 shows PPS, 1 PD, 2 QC and 3 the localized auto label. Any other
                // code shows --.
                int protocol = info.getTypeC1Protocol();
                String protocolText = protocol != 0 ?
                        (protocol != 1 ?
                                (protocol != 2 ? (protocol != 3 ? "--" : activity.getString(R.string.pb_protocol_auto))
                                        : "QC")
                                : "PD")
                        : "PPS";
                binding.tvEighth.setText(protocolText);
                ActivityPb51ControlBinding binding13 = (ActivityPb51ControlBinding) activity.getBinding();
                int power = info.getTypeC1Power();
                // Power, voltage and current arrive in thousandths and are divided by 1000 and
                // printed with one decimal. A voltage of 5000 shows 5.0 V and a current of 3000
                // shows 3.0 A, while 0 shows --. Locale.US keeps the decimal point a dot whatever
                // the phone's language.
                String powerDisplay = power != 0 ?
                        String.format(Locale.US, "%.1f W", Arrays.copyOf(new Object[]{Double.valueOf(info.getTypeC1Power() / 1000.0)}, 1))
                        : "--";
                binding13.tvEleventh.setText(powerDisplay);
                ActivityPb51ControlBinding voltageBinding = (ActivityPb51ControlBinding) activity.getBinding();
                int voltageK = info.getTypeC1Voltage();
                String voltageDisplay = voltageK != 0 ?
                        String.format(Locale.US, "%.1f V", Arrays.copyOf(new Object[]{Double.valueOf(info.getTypeC1Voltage() / 1000.0)}, 1))
                        : "--";
                voltageBinding.tvTenth.setText(voltageDisplay);
                ActivityPb51ControlBinding currentBinding = (ActivityPb51ControlBinding) activity.getBinding();
                int currentK = info.getTypeC1Current();
                String currentDisplay = currentK != 0 ?
                        String.format(Locale.US, "%.1f A", Arrays.copyOf(new Object[]{Double.valueOf(info.getTypeC1Current() / 1000.0)}, 1))
                        : "--";
                currentBinding.tvSeventh.setText(currentDisplay);
                // Port 2 follows the same status, protocol and thousandths rules as port 1,
                // written into its own set of text views.
                int portTwoState = info.getTypeC2Status();
                if (portTwoState != 0) {
                    if (portTwoState != 1) {
                        if (portTwoState == 2) {
                            ActivityPb51ControlBinding binding11 = (ActivityPb51ControlBinding) activity.getBinding();
                            String c3000 = activity.getString(R.string.pb_type_c_state_3);
                            binding11.tvFourteenth.setText(c3000);
                            ((ActivityPb51ControlBinding) activity.getBinding()).tvFourteenth.setBackgroundResource(R.drawable.shape_bg_green_4dp);
                        }
                    } else {
                        ActivityPb51ControlBinding binding11 = (ActivityPb51ControlBinding) activity.getBinding();
                        String c2000 = activity.getString(R.string.pb_type_c_state_2);
                        binding11.tvFourteenth.setText(c2000);
                        ((ActivityPb51ControlBinding) activity.getBinding()).tvFourteenth.setBackgroundResource(R.drawable.shape_bg_blue_4dp);
                    }
                } else {
                    ActivityPb51ControlBinding binding11 = (ActivityPb51ControlBinding) activity.getBinding();
                    String c1000 = activity.getString(R.string.pb_type_c_state_1);
                    binding11.tvFourteenth.setText(c1000);
                    ((ActivityPb51ControlBinding) activity.getBinding()).tvFourteenth.setBackgroundResource(R.drawable.shape_bg_black_4dp);
                }
                ActivityPb51ControlBinding binding11 = (ActivityPb51ControlBinding) activity.getBinding();
                int secondaryProtocol = info.getTypeC2Protocol();
                String secondaryProtocolText = secondaryProtocol != 0 ?
                        (secondaryProtocol != 1 ?
                                (secondaryProtocol != 2 ? (secondaryProtocol != 3 ? "--" : activity.getString(R.string.pb_protocol_auto))
                                        : "QC")
                                : "PD")
                        : "PPS";
                binding11.tvThirteenth.setText(secondaryProtocolText);
                ActivityPb51ControlBinding binding14 = (ActivityPb51ControlBinding) activity.getBinding();
                int c2power = info.getTypeC2Power();
                String c2powerDisplay = c2power != 0 ?
                        String.format(Locale.US, "%.1f W", Arrays.copyOf(new Object[]{Double.valueOf(info.getTypeC2Power() / 1000.0)}, 1))
                        : "--";
                binding14.tvSixteenth.setText(c2powerDisplay);
                ActivityPb51ControlBinding c2voltageBinding = (ActivityPb51ControlBinding) activity.getBinding();
                int c2voltageK = info.getTypeC2Voltage();
                String c2voltageDisplay = c2voltageK != 0 ?
                        String.format(Locale.US, "%.1f V", Arrays.copyOf(new Object[]{Double.valueOf(info.getTypeC2Voltage() / 1000.0)}, 1))
                        : "--";
                c2voltageBinding.tvFifteenth.setText(c2voltageDisplay);
                ActivityPb51ControlBinding c2currentBinding = (ActivityPb51ControlBinding) activity.getBinding();
                int c2currentK = info.getTypeC2Current();
                String c2currentDisplay = c2currentK != 0 ?
                        String.format(Locale.US, "%.1f A", Arrays.copyOf(new Object[]{Double.valueOf(info.getTypeC2Current() / 1000.0)}, 1))
                        : "--";
                c2currentBinding.tvTwelfth.setText(c2currentDisplay);
                // With wireless charging switched off, the switch text shows the close label. When
                // it is on, status 0 shows the switch text with the open label, and status 1 shows
                // the state view instead. Other statuses leave both views as they were.
                if (!info.isWirelessChargingSwitch()) {
                    TextView tvWirelessState = ((ActivityPb51ControlBinding) activity.getBinding()).tvWirelessChargingState;
                    ViewExtensionsKt.hide(tvWirelessState);
                    TextView tvWirelessSwitch = ((ActivityPb51ControlBinding) activity.getBinding()).tvWirelessChargingSwitch;
                    ViewExtensionsKt.show(tvWirelessSwitch);
                    ActivityPb51ControlBinding binding16 = (ActivityPb51ControlBinding) activity.getBinding();
                    String wirelessOff = activity.getString(R.string.tb_deep_clean_close);
                    binding16.tvWirelessChargingSwitch.setText(wirelessOff);
                } else {
                    int wirelessState = info.getWirelessChargingStatus();
                    if (wirelessState != 0) {
                        if (wirelessState == 1) {
                            TextView tvWirelessState = ((ActivityPb51ControlBinding) activity.getBinding()).tvWirelessChargingState;
                            ViewExtensionsKt.show(tvWirelessState);
                            TextView tvWirelessSwitch = ((ActivityPb51ControlBinding) activity.getBinding()).tvWirelessChargingSwitch;
                            ViewExtensionsKt.hide(tvWirelessSwitch);
                        }
                    } else {
                        TextView tvWirelessState = ((ActivityPb51ControlBinding) activity.getBinding()).tvWirelessChargingState;
                        ViewExtensionsKt.hide(tvWirelessState);
                        TextView tvWirelessSwitch = ((ActivityPb51ControlBinding) activity.getBinding()).tvWirelessChargingSwitch;
                        ViewExtensionsKt.show(tvWirelessSwitch);
                        ActivityPb51ControlBinding binding18 = (ActivityPb51ControlBinding) activity.getBinding();
                        String wirelessOn = activity.getString(R.string.tb_deep_clean_open);
                        binding18.tvWirelessChargingSwitch.setText(wirelessOn);
                    }
                }
                ActivityPb51ControlBinding binding18 = (ActivityPb51ControlBinding) activity.getBinding();
                // Charging modes 0 to 4 map to the five mode strings in order. Any other mode
                // writes an empty string, which clears the label.
                int mode = info.getChargingMode();
                String modeText = "";
                if (mode != 0) {
                    if (mode != 1) {
                        if (mode != 2) {
                            if (mode != 3) {
                                if (mode == 4) {
                                    modeText = activity.getString(R.string.pb_charging_mode_5);
                                }
                            } else {
                                modeText = activity.getString(R.string.pb_charging_mode_4);
                            }
                        } else {
                            modeText = activity.getString(R.string.pb_charging_mode_3);
                        }
                    } else {
                        modeText = activity.getString(R.string.pb_charging_mode_2);
                    }
                } else {
                    modeText = activity.getString(R.string.pb_charging_mode_1);
                }
                binding18.tvFifth.setText(modeText);
                ActivityPb51ControlBinding binding20 = (ActivityPb51ControlBinding) activity.getBinding();
                // Health from 85 to 100 gets the first state, 60 to 84 the second and 0 to 59 the
                // third. So 85 counts as the first state and 84 as the second. Values below 0 or
                // above 100 clear the label.
                int health = info.getBatteryHealth();
                String healthText = "";
                if (85 <= health && health < 101) {
                    healthText = activity.getString(R.string.pb_battery_state_1);
                } else if (60 <= health && health < 85) {
                    healthText = activity.getString(R.string.pb_battery_state_2);
                } else if (health >= 0 && health < 60) {
                    healthText = activity.getString(R.string.pb_battery_state_3);
                }
                binding20.tvFirst.setText(healthText);
                ActivityPb51ControlBinding binding21 = (ActivityPb51ControlBinding) activity.getBinding();
                // Font style 0 and 1 pick the two screen-style labels. Any other value clears the
                // label.
                int display = info.getFontStyle();
                String displayText = "";
                if (display != 0) {
                    if (display == 1) {
                        displayText = activity.getString(R.string.pb_screen_style_2);
                    }
                } else {
                    displayText = activity.getString(R.string.pb_screen_style_1);
                }
                binding21.tvSixth.setText(displayText);
                break;
            }
            case 18: {
                Pb51SettingActivity activity = (Pb51SettingActivity) this.p1;
                DeviceVersionData data = (DeviceVersionData) this.p2;
                TextView tvVersion = ((AbstractDeviceSettingBinding) activity.getBinding()).tvSettingVersion;
                // The bleVersion string is both shown and stored in deviceAddress, so that field
                // holds the version text here.
                String macVer = data.bleVersion;
                tvVersion.setText(macVer);
                activity.deviceAddress = macVer;
                // The device name comes from the view model. requireNonNull throws when there is
                // no device or the name is null, and in that case the firmware launch below never
                // happens.
                DeviceDetails bleNameDevice = ((TbDeviceSettingViewModel) activity.getViewModel()).deviceDetailsLiveData.getValue();
                activity.extraInfo = bleNameDevice != null ? bleNameDevice.getDeviceName() : null;
                TbDeviceSettingViewModel vm = (TbDeviceSettingViewModel) activity.getViewModel();
                String firmwareBt = activity.extraInfo;
                Objects.requireNonNull(firmwareBt);
                String productCode = activity.productCode;
                // Passes the version, the view model, the device name and the product code to the
                // view model's launch, which runs them with a PropertyListState. This branch does
                // no more work after that call.
                vm.launch(new PropertyListState(vm), new SettingFirmwareContinuation(macVer, vm, firmwareBt, productCode, null));
                break;
            }
            case 19: {
                Pb51TypeCActivity activity = (Pb51TypeCActivity) this.p1;
                TypeCPortState info = (TypeCPortState) this.p2;
                // The raw port state is converted with the screen's current Type-C mode, and
                // everything below reads only the converted info.
                Pb51TypeCActivity.TypeCPortInfo portInfo = Pb51TypeCActivity.toPortInfo(info, activity.typeCMode);
                kotlin.Pair<String, String> modeHint = null;
                // Port modes 0, 1 and 2 map to a label and hint pair for free switching, output
                // only or input only. Any other mode leaves modeHint null and the two texts
                // unchanged.
                switch (portInfo.portMode) {
                    case 0:
                        String autoSwitch = activity.getString(R.string.pb_type_c_free_switch);
                        String autoSwitch2 = activity.getString(R.string.pb_auto_switch);
                        modeHint = new kotlin.Pair<>(autoSwitch, autoSwitch2);
                        break;
                    case 1:
                        String outputLabel = activity.getString(R.string.pb_type_c_output_mode);
                        String outputHint = activity.getString(R.string.pb_type_c_only_charge_other_devices);
                        modeHint = new kotlin.Pair<>(outputLabel, outputHint);
                        break;
                    case 2:
                        String inputLabel = activity.getString(R.string.pb_type_c_input_mode);
                        String inputHint = activity.getString(R.string.pb_type_c_only_charge_power_bank);
                        modeHint = new kotlin.Pair<>(inputLabel, inputHint);
                        break;
                }
                if (modeHint != null) {
                    String modeLabel = modeHint.getFirst();
                    String modeDesc = modeHint.getSecond();
                    ((Pb51TypeCBinding) activity.getBinding()).textEight.setText(modeLabel);
                    ((Pb51TypeCBinding) activity.getBinding()).textSeven.setText(modeDesc);
                }
                // Output and input power are shown as whole numbers followed by W, and the
                // matching seek bar is set to the same value. For example, 30 shows 30 W with the
                // bar at 30.
                Pb51TypeCBinding outputPowerBinding = (Pb51TypeCBinding) activity.getBinding();
                String outStr = portInfo.outputPower + " W";
                outputPowerBinding.textFour.setText(outStr);
                ((Pb51TypeCBinding) activity.getBinding()).seekBarTwo.setProgress(portInfo.outputPower);
                // A null protocol pair from the activity leaves the protocol texts unchanged.
                // Otherwise, the first element is the state label and the second is its
                // description.
                kotlin.Pair<String, String> outputProto = activity.getProtocolLabels(portInfo.outputProtocol);
                if (outputProto != null) {
                    String protoLabel = outputProto.getFirst();
                    String protoDesc = outputProto.getSecond();
                    ((Pb51TypeCBinding) activity.getBinding()).tvOutputProtocolState.setText(protoLabel);
                    ((Pb51TypeCBinding) activity.getBinding()).tvOutputProtocolDesc.setText(protoDesc);
                }
                Pb51TypeCBinding inputPowerBinding = (Pb51TypeCBinding) activity.getBinding();
                String inStr = portInfo.inputPower + " W";
                inputPowerBinding.textThree.setText(inStr);
                ((Pb51TypeCBinding) activity.getBinding()).seekBarOne.setProgress(portInfo.inputPower);
                kotlin.Pair<String, String> inputProto = activity.getProtocolLabels(portInfo.inputProtocol);
                if (inputProto != null) {
                    String protoLabel = inputProto.getFirst();
                    String protoDesc = inputProto.getSecond();
                    ((Pb51TypeCBinding) activity.getBinding()).tvInputProtocolState.setText(protoLabel);
                    ((Pb51TypeCBinding) activity.getBinding()).tvInputProtocolDesc.setText(protoDesc);
                }
                // Without a charger state in the view model, the charging mode defaults to 4, so
                // the alpha adjustments below still run.
                ChargerState chargerState = ((device.viewmodel.DeviceViewModel) activity.getViewModel()).chargerLiveData.getValue();
                int chargingMode = chargerState != null ? chargerState.getChargingMode() : 4;
                // The masks always follow the port mode. The alpha of the four setting groups
                // changes only when the charging mode is 4, and at any other charging mode the
                // alpha stays as it was. Mode 0 leaves everything usable.
                switch (portInfo.portMode) {
                    case 0:
                        View maskOutput1 = ((Pb51TypeCBinding) activity.getBinding()).maskOutput;
                        maskOutput1.setVisibility(View.GONE);
                        View maskInput1 = ((Pb51TypeCBinding) activity.getBinding()).maskInput;
                        maskInput1.setVisibility(View.GONE);
                        if (chargingMode == 4) {
                            ConstraintLayout mOutputPower = ((Pb51TypeCBinding) activity.getBinding()).layoutMaxOutput;
                            ViewAlphaUtils.setChildrenAlpha(mOutputPower, 1f);
                            ConstraintLayout mOutputProto = ((Pb51TypeCBinding) activity.getBinding()).layoutOutputProtocol;
                            ViewAlphaUtils.setChildrenAlpha(mOutputProto, 1f);
                            ConstraintLayout mInputPower = ((Pb51TypeCBinding) activity.getBinding()).layoutMaxInput;
                            ViewAlphaUtils.setChildrenAlpha(mInputPower, 1f);
                            ConstraintLayout mInputProto = ((Pb51TypeCBinding) activity.getBinding()).layoutInputProtocol;
                            ViewAlphaUtils.setChildrenAlpha(mInputProto, 1f);
                        }
                        break;
                    // Output-only mode masks the input side and, at charging mode 4, dims both
                    // input groups to 0.4 while the output groups stay at full alpha.
                    case 1:
                        View maskOutput2 = ((Pb51TypeCBinding) activity.getBinding()).maskOutput;
                        maskOutput2.setVisibility(View.GONE);
                        View maskInput2 = ((Pb51TypeCBinding) activity.getBinding()).maskInput;
                        maskInput2.setVisibility(View.VISIBLE);
                        if (chargingMode == 4) {
                            ConstraintLayout mOutputPower = ((Pb51TypeCBinding) activity.getBinding()).layoutMaxOutput;
                            ViewAlphaUtils.setChildrenAlpha(mOutputPower, 1f);
                            ConstraintLayout mOutputProto = ((Pb51TypeCBinding) activity.getBinding()).layoutOutputProtocol;
                            ViewAlphaUtils.setChildrenAlpha(mOutputProto, 1f);
                            ConstraintLayout mInputPower = ((Pb51TypeCBinding) activity.getBinding()).layoutMaxInput;
                            ViewAlphaUtils.setChildrenAlpha(mInputPower, 0.4f);
                            ConstraintLayout mInputProto = ((Pb51TypeCBinding) activity.getBinding()).layoutInputProtocol;
                            ViewAlphaUtils.setChildrenAlpha(mInputProto, 0.4f);
                        }
                        break;
                    // Input-only mode is the mirror case: it masks the output side and, at
                    // charging mode 4, dims both output groups to 0.4.
                    case 2:
                        View maskOutput3 = ((Pb51TypeCBinding) activity.getBinding()).maskOutput;
                        maskOutput3.setVisibility(View.VISIBLE);
                        View maskInput3 = ((Pb51TypeCBinding) activity.getBinding()).maskInput;
                        maskInput3.setVisibility(View.GONE);
                        if (chargingMode == 4) {
                            ConstraintLayout mOutputPower = ((Pb51TypeCBinding) activity.getBinding()).layoutMaxOutput;
                            ViewAlphaUtils.setChildrenAlpha(mOutputPower, 0.4f);
                            ConstraintLayout mOutputProto = ((Pb51TypeCBinding) activity.getBinding()).layoutOutputProtocol;
                            ViewAlphaUtils.setChildrenAlpha(mOutputProto, 0.4f);
                            ConstraintLayout mInputPower = ((Pb51TypeCBinding) activity.getBinding()).layoutMaxInput;
                            ViewAlphaUtils.setChildrenAlpha(mInputPower, 1f);
                            ConstraintLayout mInputProto = ((Pb51TypeCBinding) activity.getBinding()).layoutInputProtocol;
                            ViewAlphaUtils.setChildrenAlpha(mInputProto, 1f);
                        }
                        break;
                }
                break;
            }
            case 20: {
                Sc51ControlActivity activity = (Sc51ControlActivity) this.p1;
                BleDevice device = (BleDevice) this.p2;
                // Saves the connected MAC address first, then queries status using the MAC address
                // held in the view model. That MAC address is null when the view model has no
                // device.
                activity.saveMac(device.getMac());
                DeviceDetails deviceDetails = ((Sc51ControlViewModel) activity.getViewModel()).deviceLiveData.getValue();
                activity.queryDeviceStatus(deviceDetails != null ? deviceDetails.getMac() : null);
                Calendar instance = Calendar.getInstance();
                int year = instance.get(1);
                int month = instance.get(2) + 1;
                int day = instance.get(5);
                int hour = instance.get(11);
                int minute = instance.get(12);
                int second = instance.get(13);
                if (TbDataCommands.instance == null) {
                    synchronized (TbDataCommands.class) {
                        if (TbDataCommands.instance == null) {
                            TbDataCommands.instance = new TbDataCommands();
                        }
                    }
                }
                Objects.requireNonNull(TbDataCommands.instance);
                // Clock sync for the SC51, using the MAC address of the BleDevice passed in rather
                // than the one from the view model.
                TbDataCommands.sendWordAndFiveBytesCommand22(year, month, day, hour, minute, second, device.getMac());
                break;
            }
            case 21: {
                Sc51WaterIntakeCalcActivity activity = (Sc51WaterIntakeCalcActivity) this.p1;
                BleDevice device = (BleDevice) this.p2;
                String mac = device.getMac();
                // The connect call comes first, and the public-data query is sent only if the view
                // model's MAC address already counts as connected at this point.
                activity.connectDevice(mac);
                DeviceDetails deviceDetails = ((MallViewModel) activity.getViewModel()).deviceLiveData.getValue();
                String mac2 = deviceDetails != null ? deviceDetails.getMac() : null;
                BleHelper.SingletonHolder.INSTANCE.getClass();
                if (BleHelper.isMacConnected(mac2)) {
                    if (DataCommandManager.instance == null) {
                        synchronized (DataCommandManager.class) {
                            if (DataCommandManager.instance == null) {
                                DataCommandManager.instance = new DataCommandManager();
                            }
                        }
                    }
                    Objects.requireNonNull(DataCommandManager.instance);
                    DataCommandManager.queryPublicData(mac2);
                }

                // The clock sync does not depend on the connection check above; it is sent to the
                // MAC address of the BleDevice passed in.
                Calendar instance = Calendar.getInstance();
                int year = instance.get(1);
                int month = instance.get(2) + 1;
                int day = instance.get(5);
                int hour = instance.get(11);
                int minute = instance.get(12);
                int second = instance.get(13);
                if (TbDataCommands.instance == null) {
                    synchronized (TbDataCommands.class) {
                        if (TbDataCommands.instance == null) {
                            TbDataCommands.instance = new TbDataCommands();
                        }
                    }
                }
                Objects.requireNonNull(TbDataCommands.instance);
                TbDataCommands.sendWordAndFiveBytesCommand22(year, month, day, hour, minute, second, device.getMac());
                break;
            }
            case 22: {
                SendStatus status = (SendStatus) this.p1;
                Tb32DeviceSettingActivity activity = (Tb32DeviceSettingActivity) this.p2;
                // A successful reset only raises the isResetting flag. Nothing else changes on
                // screen here, and a failure shows only the tip.
                if (status == SendStatus.SUCCESS) {
                    activity.isResetting = true;
                } else {
                    TipToaster.Companion.showTip(StringUtils.getString(R.string.fail));
                }
                break;
            }
            case 23: {
                // The TB32 measure screen posts its mode summary here too; like the TB92 pressure
                // screen it only keeps it in its view model.
                if (this.p1 instanceof app.toothbrush.control.TbMeasureActivity) {
                    ((app.tb92.viewmodel.BatteryViewModel) ((app.toothbrush.control.TbMeasureActivity) this.p1).getViewModel()).alarmData.setValue((ModeDataSet) this.p2);
                    break;
                }
                Tb92ModeActivity activity = (Tb92ModeActivity) this.p1;
                ModeDataSet modeData = (ModeDataSet) this.p2;
                ((DeviceStatusViewModel) activity.getViewModel()).powerData.setValue(modeData);
                // The view model receives the data before refreshModeOnUi runs, so the refresh can
                // read the new data.
                int mode = modeData.getModeIndex();
                Tb92ModeActivity.refreshModeOnUi(activity, mode);
                break;
            }
            case 24: {
                OldTbControlsActivity activity = (OldTbControlsActivity) this.p1;
                // Mirrors a DeviceStatus into the older toothbrush screen. The view model is
                // updated first, then the mode text, battery, switches, timer, per-mode settings,
                // tab count, selected tab and icons, and the follow-up task is posted last.
                DeviceStatus info = (DeviceStatus) this.p2;
                ((ControlViewModel) activity.getViewModel()).statusData.setValue(info);
                // The flag is set before posting, so however many reports arrive, only one
                // ActivityTask with type 1 runs, 200 ms later. This branch never clears the flag.
                if (!activity.autoReconnecting) {
                    activity.autoReconnecting = true;
                    new Handler(activity.getMainLooper()).postDelayed(new ActivityTask(1, activity), 200L);
                }
                // Modes 0 to 3 pick the four model labels. Any other mode leaves the label as it
                // was.
                switch (info.getMode()) {
                    case 0:
                        ((TbControlBinding) activity.getBinding()).tvModel.setText(StringUtils.getString(R.string.model_1));
                        break;
                    case 1:
                        ((TbControlBinding) activity.getBinding()).tvModel.setText(StringUtils.getString(R.string.model_2));
                        break;
                    case 2:
                        ((TbControlBinding) activity.getBinding()).tvModel.setText(StringUtils.getString(R.string.model_3));
                        break;
                    case 3:
                        ((TbControlBinding) activity.getBinding()).tvModel.setText(StringUtils.getString(R.string.model_4));
                        break;
                    default:
                        break;
                }
                // The same level drives the stored field, the red bar at 20 or below, the view
                // model, the number and the progress bar.
                activity.batteryLevel = info.getLeavel();
                if (info.getLeavel() <= 20) {
                    TbControlBinding binding = activity.getBinding();
                    Drawable drawable = activity.getDrawable(R.drawable.shape_bg_battery_red);
                    binding.progressBattery.setProgressDrawable(drawable);
                } else {
                    TbControlBinding binding = activity.getBinding();
                    Drawable drawable = activity.getDrawable(R.drawable.shape_bg_battery_green);
                    binding.progressBattery.setProgressDrawable(drawable);
                }
                activity.getViewModel().setBatteryLevel(info.getLeavel());
                ((TbControlBinding) activity.getBinding()).tvBattery.setText(String.valueOf(info.getLeavel()));
                ((TbControlBinding) activity.getBinding()).progressBattery.setProgress(info.getLeavel());
                ((ControlViewModel) activity.getViewModel()).airPlaneData.set(Boolean.valueOf(info.isAirPlane()));
                ((TbControlBinding) activity.getBinding()).switchAirplane.setChecked(info.isAirPlane());
                ((ControlViewModel) activity.getViewModel()).shakeData.set(Boolean.valueOf(info.isShake()));
                ((TbControlBinding) activity.getBinding()).switchShake.setChecked(info.isShake());
                ((ControlViewModel) activity.getViewModel()).highFreData.set(Boolean.valueOf(info.isHighFre()));
                ((TbControlBinding) activity.getBinding()).switchHighFreq.setChecked(info.isHighFre());
                ((ControlViewModel) activity.getViewModel()).emergencyData.set(Boolean.valueOf(info.isEmergencyPower()));
                // Below 10 the low-charge tip appears on every report, powerOnData is forced to
                // false and the power switch is not touched. So a level of 9 shows the tip, and a
                // level of 10 lets the reported power state through to both.
                if (info.getLeavel() < 10) {
                    TipToaster.showTipDefault(TipToaster.Companion, StringUtils.getString(R.string.low_charge));
                    ((ControlViewModel) activity.getViewModel()).powerOnData.set(Boolean.FALSE);
                } else {
                    ((ControlViewModel) activity.getViewModel()).powerOnData.set(Boolean.valueOf(info.isPowerOn()));
                    ((TbControlBinding) activity.getBinding()).switchPowerOn.setChecked(info.isPowerOn());
                }
                activity.extraSettingFlag = info.isConstantPower();
                // The timer text is the raw value followed by mins, except that 60 becomes 1 min.
                // A value of 120 reads 120 mins.
                String el1 = info.getTime() + " mins";
                el1 = info.getTime() == 60 ? "1 min" : el1;
                ((ControlViewModel) activity.getViewModel()).timeData.set(el1);
                // The first three settings are read by index. A list with fewer than three entries
                // throws IndexOutOfBoundsException. A null list leaves the settings null, and then
                // requireNonNull on the count throws.
                activity.modeOneSetting = info.getModelList() != null ? info.getModelList().get(0) : null;
                activity.modeTwoSetting = info.getModelList() != null ? info.getModelList().get(1) : null;
                activity.modeThreeSetting = info.getModelList() != null ? info.getModelList().get(2) : null;
                Integer modelCount = info.getModelList() != null ? Integer.valueOf(info.getModelList().size()) : null;
                Objects.requireNonNull(modelCount);
                // The fourth setting is read only when there are more than three entries.
                // Otherwise, modeFourSetting keeps whatever an earlier report stored.
                if (modelCount.intValue() > 3) {
                    activity.modeFourSetting = info.getModelList() != null ? info.getModelList().get(3) : null;
                }
                // The fourth tab exists only when high frequency is on and more than three models
                // are reported. In that case it is inflated if the layout has fewer than four
                // children, and in mode 3 the custom layout replaces the preset one. In every
                // other case, breaking out is skipped and any tab at index 3 is removed.
                tabs: {
                    if (info.isHighFre()) {
                        Integer modelCount2 = info.getModelList() != null ? Integer.valueOf(info.getModelList().size()) : null;
                        Objects.requireNonNull(modelCount2);
                        if (modelCount2.intValue() > 3) {
                            if (info.getMode() == 3) {
                                ((TbControlBinding) activity.getBinding()).layoutCustomMode.setVisibility(View.VISIBLE);
                                ((TbControlBinding) activity.getBinding()).layoutPresetMode.setVisibility(View.GONE);
                            }
                            if (((TbControlBinding) activity.getBinding()).dslTabLayout.getChildCount() < 4) {
                                activity.modeFourTab = LayoutInflater.from(activity).inflate(R.layout.item_dsl_tab, null);
                                ((TbControlBinding) activity.getBinding()).dslTabLayout.addView(activity.modeFourTab);
                            }
                            // This forces tab 3 right away. The selectTab(info.getMode()) call
                            // further down runs afterwards, so the reported model is what ends up
                            // selected.
                            activity.updateModeIcons(3);
                            break tabs;
                        }
                    }
                    if (((TbControlBinding) activity.getBinding()).dslTabLayout.getChildCount() > 3) {
                        ((TbControlBinding) activity.getBinding()).dslTabLayout.removeViewAt(3);
                    }
                }
                // The tab is selected only after the tab count is settled, so a reported mode of 3
                // can land on the tab that was just added.
                DslTabLayout dslTabLayout = ((TbControlBinding) activity.getBinding()).dslTabLayout;
                dslTabLayout.setCurrentItem(info.getMode(), true, false);
                // The seek bars load the setting of the reported mode. For mode 3 without a fourth
                // entry this is the value from an earlier report, or null.
                switch (info.getMode()) {
                    case 0:
                        activity.applySeekValues(activity.modeOneSetting);
                        break;
                    case 1:
                        activity.applySeekValues(activity.modeTwoSetting);
                        break;
                    case 2:
                        activity.applySeekValues(activity.modeThreeSetting);
                        break;
                    case 3:
                        activity.applySeekValues(activity.modeFourSetting);
                        break;
                    default:
                        break;
                }
                activity.updateModeIcons(info.getMode());
                // After the view work, the same status is handed to DeviceUpdateTask with type 21
                // through runOnUiThread.
                activity.runOnUiThread(new DeviceUpdateTask(info, 21, activity));
                break;
            }
            case 25: {
                BleDevice device = (BleDevice) this.p1;
                OldTbControlsActivity activity = (OldTbControlsActivity) this.p2;
                // Connects through the shared BleHelper, and the connection state changes are
                // reported to a ConnectionStateDispatcher with type 3 bound to this screen.
                BleHelper helper = BleHelper.SingletonHolder.INSTANCE;
                helper.connectDevice(device, new ConnectionStateDispatcher(activity, 3));
                break;
            }
            case 26: {
                SendStatus status = (SendStatus) this.p1;
                OldTbControlsActivity activity = (OldTbControlsActivity) this.p2;
                // Handles the result of a high-frequency toggle. On success, the tab count follows
                // the switch's current checked state: four tabs when it is checked, three when it
                // is not. On failure, only the tip is shown and the tabs stay as they were.
                if (status == SendStatus.SUCCESS) {
                    if (((TbControlBinding) activity.getBinding()).switchHighFreq.isChecked()) {
                        if (((TbControlBinding) activity.getBinding()).dslTabLayout.getChildCount() < 4) {
                            activity.modeFourTab = LayoutInflater.from(activity).inflate(R.layout.item_dsl_tab, null);
                            ((TbControlBinding) activity.getBinding()).dslTabLayout.addView(activity.modeFourTab);
                        }
                    } else {
                        // Before tab 3 is removed, a selection sitting on it is moved to index 2
                        // and the model at the current index is selected. This way the selection
                        // does not point at a tab that no longer exists.
                        if (((TbControlBinding) activity.getBinding()).dslTabLayout.getCurrentItemIndex() == 3) {
                            DslTabLayout dslTabLayout = ((TbControlBinding) activity.getBinding()).dslTabLayout;
                            dslTabLayout.setCurrentItem(2, true, false);
                            activity.selectModel(((TbControlBinding) activity.getBinding()).dslTabLayout.getCurrentItemIndex(), true);
                        }
                        if (((TbControlBinding) activity.getBinding()).dslTabLayout.getChildCount() > 3) {
                            ((TbControlBinding) activity.getBinding()).dslTabLayout.removeViewAt(3);
                        }
                    }
                } else {
                    TipToaster.showTipDefault(TipToaster.Companion, StringUtils.getString(R.string.fail));
                }
                break;
            }
            case 27: {
                TbControlsActivity activity = (TbControlsActivity) this.p1;
                // Restores the connected look. The loader is dismissed, the connected icon is set,
                // the disconnect mask and text are hidden, every control goes back to full alpha
                // and the battery text replaces the loading image.
                activity.dismissLoading();
                ((ControlViewModel) activity.getViewModel()).iconData.set(R.mipmap.icon_ble_connected);
                ((TbControlBinding) activity.getBinding()).maskDisconnected.setVisibility(View.GONE);
                ((TbControlBinding) activity.getBinding()).tvDisconnected.setVisibility(View.GONE);
                ((TbControlBinding) activity.getBinding()).switchPowerOn.setAlpha(1f);
                ((TbControlBinding) activity.getBinding()).tvPowerOnTitle.setAlpha(1f);
                ((TbControlBinding) activity.getBinding()).switchAirplane.setAlpha(1f);
                ((TbControlBinding) activity.getBinding()).tvAirplaneTitle.setAlpha(1f);
                ((TbControlBinding) activity.getBinding()).switchShake.setAlpha(1f);
                ((TbControlBinding) activity.getBinding()).tvShakeTitle.setAlpha(1f);
                ((TbControlBinding) activity.getBinding()).switchHighFreq.setAlpha(1f);
                ((TbControlBinding) activity.getBinding()).tvHighFreqTitle.setAlpha(1f);
                ((TbControlBinding) activity.getBinding()).layoutTimer.setAlpha(1f);
                ((TbControlBinding) activity.getBinding()).tvModel.setAlpha(1f);
                ((TbControlBinding) activity.getBinding()).layoutMode.setAlpha(1f);
                ((TbControlBinding) activity.getBinding()).tvTimerTitle.setAlpha(1f);
                ((TbControlBinding) activity.getBinding()).tvTimerValue.setAlpha(1f);
                ((TbControlBinding) activity.getBinding()).dslTabLayout.setAlpha(1f);
                ((TbControlBinding) activity.getBinding()).imvLoading.setVisibility(View.GONE);
                ((TbControlBinding) activity.getBinding()).tvBattery.setVisibility(View.VISIBLE);
                break;
            }
            case 28: {
                TbControlsActivity activity = (TbControlsActivity) this.p1;
                // Same status flow as the older toothbrush screen, with a few differences. The
                // battery level goes to the view model before the bar colour is chosen.
                // UiUpdateTask with type 20 is posted in the middle of the flow. Different fields
                // hold the per-mode settings and the fourth tab, and there is no forced switch to
                // tab 3.
                DeviceStatus info = (DeviceStatus) this.p2;
                ((ControlViewModel) activity.getViewModel()).statusData.setValue(info);
                // Set before posting, so only one GearRestoreRunnable with type 1 is scheduled,
                // 200 ms after the first report. This branch does not clear the flag.
                if (!activity.refreshPending) {
                    activity.refreshPending = true;
                    new Handler(activity.getMainLooper()).postDelayed(new GearRestoreRunnable(1, activity), 200L);
                }
                switch (info.getMode()) {
                    case 0:
                        ((TbControlBinding) activity.getBinding()).tvModel.setText(StringUtils.getString(R.string.model_1));
                        break;
                    case 1:
                        ((TbControlBinding) activity.getBinding()).tvModel.setText(StringUtils.getString(R.string.model_2));
                        break;
                    case 2:
                        ((TbControlBinding) activity.getBinding()).tvModel.setText(StringUtils.getString(R.string.model_3));
                        break;
                    case 3:
                        ((TbControlBinding) activity.getBinding()).tvModel.setText(StringUtils.getString(R.string.model_4));
                        break;
                    default:
                        break;
                }
                // A level of 20 or below gives the red bar. The view model gets the level before
                // the views do.
                activity.getViewModel().setBatteryLevel(info.getLeavel());
                if (info.getLeavel() <= 20) {
                    TbControlBinding binding = activity.getBinding();
                    Drawable drawable = activity.getDrawable(R.drawable.shape_bg_battery_red);
                    binding.progressBattery.setProgressDrawable(drawable);
                } else {
                    TbControlBinding binding = activity.getBinding();
                    Drawable drawable = activity.getDrawable(R.drawable.shape_bg_battery_green);
                    binding.progressBattery.setProgressDrawable(drawable);
                }
                ((TbControlBinding) activity.getBinding()).tvBattery.setText(String.valueOf(info.getLeavel()));
                ((TbControlBinding) activity.getBinding()).progressBattery.setProgress(info.getLeavel());
                ((ControlViewModel) activity.getViewModel()).airPlaneData.set(Boolean.valueOf(info.isAirPlane()));
                ((TbControlBinding) activity.getBinding()).switchAirplane.setChecked(info.isAirPlane());
                ((ControlViewModel) activity.getViewModel()).shakeData.set(Boolean.valueOf(info.isShake()));
                ((TbControlBinding) activity.getBinding()).switchShake.setChecked(info.isShake());
                ((ControlViewModel) activity.getViewModel()).highFreData.set(Boolean.valueOf(info.isHighFre()));
                ((TbControlBinding) activity.getBinding()).switchHighFreq.setChecked(info.isHighFre());
                ((ControlViewModel) activity.getViewModel()).emergencyData.set(Boolean.valueOf(info.isEmergencyPower()));
                // showElectric is set from the constant-power flag before UiUpdateTask is posted,
                // so that task can read the new value.
                activity.showElectric = info.isConstantPower();
                activity.runOnUiThread(new UiUpdateTask(info, 20, activity));
                // The same threshold as the older screen: below 10, the tip shows and powerOnData
                // is forced to false without changing the switch.
                if (info.getLeavel() < 10) {
                    TipToaster.showTipDefault(TipToaster.Companion, StringUtils.getString(R.string.low_charge));
                    ((ControlViewModel) activity.getViewModel()).powerOnData.set(Boolean.FALSE);
                } else {
                    ((ControlViewModel) activity.getViewModel()).powerOnData.set(Boolean.valueOf(info.isPowerOn()));
                    ((TbControlBinding) activity.getBinding()).switchPowerOn.setChecked(info.isPowerOn());
                }
                // The same index rules as the older screen apply. At least three entries are
                // required, a null list fails on the count check, and modelFour keeps its old
                // value unless more than three entries arrive.
                activity.modelOne = info.getModelList() != null ? info.getModelList().get(0) : null;
                activity.modelTwo = info.getModelList() != null ? info.getModelList().get(1) : null;
                activity.modelThree = info.getModelList() != null ? info.getModelList().get(2) : null;
                Integer modelCount = info.getModelList() != null ? Integer.valueOf(info.getModelList().size()) : null;
                Objects.requireNonNull(modelCount);
                if (modelCount.intValue() > 3) {
                    activity.modelFour = info.getModelList() != null ? info.getModelList().get(3) : null;
                }
                // Adds or keeps the fourth tab only for high frequency with more than three
                // models. Otherwise any tab at index 3 is removed. The inflated tab view is kept
                // in rootView.
                tabs: {
                    if (info.isHighFre()) {
                        Integer modelCount2 = info.getModelList() != null ? Integer.valueOf(info.getModelList().size()) : null;
                        Objects.requireNonNull(modelCount2);
                        if (modelCount2.intValue() > 3) {
                            if (info.getMode() == 3) {
                                ((TbControlBinding) activity.getBinding()).layoutCustomMode.setVisibility(View.VISIBLE);
                                ((TbControlBinding) activity.getBinding()).layoutPresetMode.setVisibility(View.GONE);
                            }
                            if (((TbControlBinding) activity.getBinding()).dslTabLayout.getChildCount() < 4) {
                                activity.rootView = LayoutInflater.from(activity).inflate(R.layout.item_dsl_tab, null);
                                ((TbControlBinding) activity.getBinding()).dslTabLayout.addView(activity.rootView);
                            }
                            break tabs;
                        }
                    }
                    if (((TbControlBinding) activity.getBinding()).dslTabLayout.getChildCount() > 3) {
                        ((TbControlBinding) activity.getBinding()).dslTabLayout.removeViewAt(3);
                    }
                }
                // The reported mode is selected after the tab count is fixed, and the wind model
                // of that mode is then applied.
                DslTabLayout dslTabLayout = ((TbControlBinding) activity.getBinding()).dslTabLayout;
                dslTabLayout.setCurrentItem(info.getMode(), true, false);
                switch (info.getMode()) {
                    case 0:
                        activity.applyWindModel(activity.modelOne);
                        break;
                    case 1:
                        activity.applyWindModel(activity.modelTwo);
                        break;
                    case 2:
                        activity.applyWindModel(activity.modelThree);
                        break;
                    case 3:
                        activity.applyWindModel(activity.modelFour);
                        break;
                    default:
                        break;
                }
                // Mode icons are set last, from the reported mode.
                activity.setModeIcons(info.getMode());
                break;
            }
            // Handles the result of the airplane switch send. A success changes nothing here.
            default: {    // case 29
                SendStatus status = (SendStatus) this.p1;
                TbControlsActivity activity = (TbControlsActivity) this.p2;
                // On failure, the tip shows and the view model's airplane flag is set to the
                // opposite of the switch's current checked state.
                if (status != SendStatus.SUCCESS) {
                    TipToaster.Companion.showTip(StringUtils.getString(R.string.fail));
                    ((ControlViewModel) activity.getViewModel()).airPlaneData.set(!((TbControlBinding) activity.getBinding()).switchAirplane.isChecked());
                }
                break;
            }
        }
    }
}
