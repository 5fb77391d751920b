/*
 * Runs one queued UI update, chosen by type. Type 0 shows a custom toast through the shared
 * TipToaster state. Type 1 may show a wind-speed confirmation on the two-gear activity and then
 * updates its cycle temperature. Any other type updates the gear labels, tabs and icon on the
 * other controls activity, then enables or disables two layouts according to the current device
 * parameters.
 */
package app.toast;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.binding2.Hd71ControlBinding;
import app.binding3.WidgetTipsToast;
import app.control.ui.UpgradeDialogCallback;
import app.delay.Hd71SpeedBackgroundRunnable;
import app.delay.Hd71SpeedIconRunnable;
import app.device.DeviceParams;
import app.dialog.DialogHelper;
import app.hd71.work.HomeViewModel;
import app.viewmodel3.SettingsViewModel;
import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity;
import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;
import com.zalberex.norvetix.R;
import kotlin.jvm.internal.Intrinsics;

public final class TipRunnable implements Runnable {
    /**
     * Branch selector for run: 0 means a toast, 1 means the Hd51 activity and any other value
     * means the Hd71 activity.
     */
    public final int type;
    public final Object payload;
    public final int value;
    public final int level;

    /**
     * Arguments land in fields in a different order: the second goes to value, the third to level
     * and the fourth to type.
     */
    public TipRunnable(Object context, int direction, int tooltip, int callback) {
        this.type = callback;
        this.payload = context;
        this.value = direction;
        this.level = tooltip;
    }

    @Override
    public final void run() {
        Toast toast;
        // The gear-1 string serves both as the dialog's default gear name and as the gear-1 label
        // text.
        int validCode = R.string.hd_gear_1;
        switch (type) {
            case 0:
                String string = (String) this.payload;
                // If the shared context is unset, the throw below is caught here, the error is
                // logged and the branch ends without showing anything.
                try {
                    Application mContext = TipToaster.INSTANCE.context;
                    if (mContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    toast = new Toast(mContext);
                    // The new toast is stored on the shared TipToaster, so the steps below read it
                    // back from there.
                    TipToaster.INSTANCE.toast = toast;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.e("show tips error", String.valueOf(ex));
                    break;
                }

                try {
                    // One shared view binding supplies the toast's layout; its text is set to the
                    // message and value is used as the start drawable, with 0 leaving the other
                    // three sides empty.
                    toast.setView(((WidgetTipsToast) TipToaster.INSTANCE.viewBinding.getValue()).getRoot());
                    ((WidgetTipsToast) TipToaster.INSTANCE.viewBinding.getValue()).tipText.setText(string);
                    ((WidgetTipsToast) TipToaster.INSTANCE.viewBinding.getValue()).tipText.setCompoundDrawablesWithIntrinsicBounds(
                            this.value, 0, 0, 0);
                    // Each step re-reads the shared toast field and skips the step if it is null.
                    Toast toastA  = TipToaster.INSTANCE.toast;
                    if (toastA != null) {
                        toastA.setGravity(17, 0, 0);
                    }
                    Toast toastB  = TipToaster.INSTANCE.toast;
                    if (toastB != null) {
                        // level is passed through as the toast duration.
                        toastB.setDuration(this.level);
                    }
                    Toast toastC  = TipToaster.INSTANCE.toast;
                    if (toastC != null) {
                        toastC.show();
                    }
                } catch (Exception ex) {
                    // Failures while building or showing the toast are only logged, so the caller
                    // never learns the tip was not shown.
                    ex.printStackTrace();
                    Log.e("show tips error", String.valueOf(ex));
                }
                break;
            case 1:
                Hd51ControlsActivity obj = (Hd51ControlsActivity) payload;
                Intrinsics.checkNotNullParameter(obj, "");
                Integer modeA = ((SettingsViewModel) obj.getViewModel()).selectedPage.get();
                // The dialog appears only when the selected page is unset or differs from value.
                // For example, selectedPage 2 with value 1 shows the dialog.
                if (!(modeA != null && modeA == this.value)) {
                    DialogHelper dialogService = DialogHelper.INSTANCE;
                    // With value 1 the message names gear 1; any other value names gear 2.
                    int gearRes = this.value != 1 ? R.string.hd_gear_2 : validCode;
                    Context json = obj;
                    String title = json.getString(R.string.wind_speed_tip, json.getString(gearRes));
                    Intrinsics.checkNotNullExpressionValue(title, "getString(\n             \u2026                        )");
                    Context gear1Key = obj;
                    String gear1Key2 = gear1Key.getString(R.string.xpop_emergency_know);
                    Intrinsics.checkNotNullExpressionValue(gear1Key2, "getString(com.norvetix.fra\u2026ring.xpop_emergency_know)");
                    UpgradeDialogCallback callback = new UpgradeDialogCallback(obj);
                    // Shows a confirm dialog with the tip as title, empty texts for the next two
                    // slots and the acknowledge string for the button; the callback is built from
                    // the same activity.
                    dialogService.showBlackConfirm(gear1Key, title, "", "", gear1Key2, true, callback);
                }
                // This runs whether or not the dialog appeared.
                Hd51ControlsActivity.updateCycleTemp(obj, this.value, this.level);
                break;
            default:

                Hd71ControlsActivity host = (Hd71ControlsActivity) payload;
                int gear1Key3 = Hd71ControlsActivity.DEFAULT_ZERO;

                Intrinsics.checkNotNullParameter(host, "");

                CharSequence nullnull;


                // Any open settings popup is closed before the controls are updated.
                Dialog options = host.settingsPopup;
                if (options != null && options.isShowing()) {
                    options = host.settingsPopup;
                    if (options != null) {
                        options.dismiss();
                    }
                }
                Hd71ControlBinding mBinding3;
                // Each chain tints the option labels and marks the selected one in black
                switch (this.value) {
                    // 01 is an octal literal equal to 1. Only values 1 and 2 update the gear
                    // controls; any other value skips to the layout-enabling checks below.
                    case 01:

                        mBinding3 = host.getBinding();
                        mBinding3.tvLabel11.setText(validCode);
                        Hd71ControlBinding mBinding4 = host.getBinding();
                        // The second label shows the low-speed option at index level.
                        mBinding4.tvLabel12.setText(nullnull = host.lowSpeedOptions.get(this.level));
                        int mode = this.level;
                        // The nested calls tint tvLabel19 first, then each returned binding
                        // supplies the next label: tvLabel20, tvLabel18, tvLabel22 and tvLabel23,
                        // with tvLabel21 coloured last. Level 0 leaves tvLabel19 black, level 1
                        // tvLabel20 and level 2 tvLabel18, with the rest grey. Any other level
                        // changes no colours.
                        switch (mode) {
                            case 0:
                                ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.color_676769,
                                        ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.color_676769,
                                        ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.color_676769,
                                        ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.color_676769,
                                        ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.black, host.getBinding().tvLabel19)).tvLabel20)).tvLabel18)).tvLabel22)).tvLabel23)).tvLabel21
                                        .setTextColor(host.getColor(R.color.color_676769));
                                break;
                            case 1:
                                ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.color_676769,
                                        ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.color_676769,
                                        ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.color_676769,
                                        ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.black,
                                        ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.color_676769, host.getBinding().tvLabel19)).tvLabel20)).tvLabel18)).tvLabel22)).tvLabel23)).tvLabel21
                                        .setTextColor(host.getColor(R.color.color_676769));
                                break;
                            case 2:
                                ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.color_676769,
                                        ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.color_676769,
                                        ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.black,
                                        ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.color_676769,
                                        ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.color_676769, host.getBinding().tvLabel19)).tvLabel20)).tvLabel18)).tvLabel22)).tvLabel23)).tvLabel21
                                        .setTextColor(host.getColor(R.color.color_676769));
                                break;
                        }

                        DslTabLayout tabLayout1 = host.getBinding().tabLayout1;
                        Intrinsics.checkNotNullExpressionValue(tabLayout1, "mBinding.windSpeedGear1Tab");
                        // Selects tab level in the first tab layout; the second tab layout keeps
                        // its current item.
                        tabLayout1.setCurrentItem(this.level, true, false);
                        mBinding3 = host.getBinding();
                        // The first tab layout draws its indicator and the second hides it; each
                        // is invalidated so the change is redrawn.
                        mBinding3.tabLayout1.setDrawIndicator(true);

                        mBinding3 = host.getBinding();
                        mBinding3.tabLayout1.invalidate();
                        mBinding3 = host.getBinding();
                        mBinding3.tabLayout2.setDrawIndicator(false);
                        mBinding3 = host.getBinding();
                        mBinding3.tabLayout2.invalidate();
                        mBinding3 = host.getBinding();
                        mBinding3.ivIcon3.setImageResource(R.mipmap.ic_hd_anime_gear_1);
                        // After the gear-1 icon is set, a follow-up icon update runs 300 ms later
                        // on a Handler bound to the current thread's looper.
                        new Handler().postDelayed(new Hd71SpeedIconRunnable(host, 1), 300L);

                        break;
                    case 02:
                        mBinding3 = host.getBinding();
                        mBinding3.tvLabel11.setText(R.string.hd_gear_2);
                        mBinding3 = host.getBinding();
                        // For gear 2 the second label shows the high-speed option at index level.
                        mBinding3.tvLabel12.setText(nullnull = host.highSpeedOptions.get(this.level));
                        int mode2 = this.level;
                        // Same nesting order as for gear 1: level 0 leaves tvLabel22 black, level
                        // 1 tvLabel23 and level 2 tvLabel21, with the others grey.
                        switch (mode2) {
                            case 0:
                                ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.color_676769,
                                        ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.black,
                                        ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.color_676769,
                                        ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.color_676769,
                                        ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.color_676769, host.getBinding().tvLabel19)).tvLabel20)).tvLabel18)).tvLabel22)).tvLabel23)).tvLabel21
                                        .setTextColor(host.getColor(R.color.color_676769));

                                break;
                            case 1:
                                ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.black,
                                        ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.color_676769,
                                        ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.color_676769,
                                        ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.color_676769,
                                        ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.color_676769, host.getBinding().tvLabel19)).tvLabel20)).tvLabel18)).tvLabel22)).tvLabel23)).tvLabel21
                                        .setTextColor(host.getColor(R.color.color_676769));

                                break;
                            case 2:
                                ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.color_676769,
                                        ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.color_676769,
                                        ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.color_676769,
                                        ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.color_676769,
                                        ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(host, R.color.color_676769, host.getBinding().tvLabel19)).tvLabel20)).tvLabel18)).tvLabel22)).tvLabel23)).tvLabel21
                                        .setTextColor(host.getColor(R.color.black));

                                break;
                        }
                        mBinding3 = host.getBinding();
                        // This mirrors gear 1: the first tab layout hides its indicator and the
                        // second selects level and shows its indicator.
                        mBinding3.tabLayout1.setDrawIndicator(false);
                        mBinding3 = host.getBinding();
                        mBinding3.tabLayout1.invalidate();
                        DslTabLayout tabLayout2 = host.getBinding().tabLayout2;
                        Intrinsics.checkNotNullExpressionValue(tabLayout2, "mBinding.windSpeedGear2Tab");
                        tabLayout2.setCurrentItem(this.level, true, false);
                        mBinding3 = host.getBinding();
                        mBinding3.tabLayout2.setDrawIndicator(true);
                        mBinding3 = host.getBinding();
                        mBinding3.tabLayout2.invalidate();
                        mBinding3 = host.getBinding();
                        mBinding3.ivIcon3.setImageResource(R.mipmap.ic_hd_anime_gear_2);
                        Handler handler = new Handler();
                        // After the gear-2 icon is set, a background update is posted to run 300
                        // ms later.
                        handler.postDelayed(new Hd71SpeedBackgroundRunnable(host,1), 300L);
                        break;
                }
                // The checks below read the view model's device parameters again each time and
                // treat a missing value as not matching.
                HomeViewModel nullEnum = host.getViewModel();
                DeviceParams alertLiveData = nullEnum.alertLiveData.getValue();
                // When the temperature mode and temperature are both 2, layoutRelative4 is enabled
                // and layoutRelative3 disabled. The early return keeps the speed check from
                // overriding this.
                if (alertLiveData != null && alertLiveData.getWindTempMode() == 2) {
                    nullEnum = host.getViewModel();
                    alertLiveData = nullEnum.alertLiveData.getValue();
                    if (alertLiveData != null && alertLiveData.getWindTemp() == 2) {
                        mBinding3 = host.getBinding();
                        RelativeLayout layoutRelative4 = mBinding3.layoutRelative4;
                        Intrinsics.checkNotNullExpressionValue(layoutRelative4, "mBinding.layoutWindTempHotHigh");
                        Hd71ControlsActivity.setLayoutEnabled(layoutRelative4, true);
                        mBinding3 = host.getBinding();
                        RelativeLayout layoutRelative42 = mBinding3.layoutRelative3;
                        Intrinsics.checkNotNullExpressionValue(layoutRelative42, "mBinding.layoutWindSpeedGear2High");
                        Hd71ControlsActivity.setLayoutEnabled(layoutRelative42, false);
                        return;
                    }
                }

                nullEnum = host.getViewModel();
                alertLiveData = nullEnum.alertLiveData.getValue();

                // When the speed gear and speed are both 2, the enabling is reversed:
                // layoutRelative4 is disabled and layoutRelative3 enabled.
                if (alertLiveData != null && alertLiveData.getWindSpeedGear() == 2) {
                    nullEnum = host.getViewModel();
                    alertLiveData = nullEnum.alertLiveData.getValue();

                    if (alertLiveData != null && alertLiveData.getWindSpeed() == 2) {

                        mBinding3 = host.getBinding();
                        RelativeLayout layoutRelative = mBinding3.layoutRelative4;
                        Intrinsics.checkNotNullExpressionValue(layoutRelative, "mBinding.layoutWindTempHotHigh");
                        Hd71ControlsActivity.setLayoutEnabled(layoutRelative, false);
                        mBinding3 = host.getBinding();
                        RelativeLayout layoutRelative2 = mBinding3.layoutRelative3;
                        Intrinsics.checkNotNullExpressionValue(layoutRelative2, "mBinding.layoutWindSpeedGear2High");
                        Hd71ControlsActivity.setLayoutEnabled(layoutRelative2, true);
                        return;
                    }
                }

                // In every other case both layouts are enabled, including when no device
                // parameters have been posted yet.
                mBinding3 = host.getBinding();
                RelativeLayout layoutRelative5 = mBinding3.layoutRelative4;
                Intrinsics.checkNotNullExpressionValue(layoutRelative5, "mBinding.layoutWindTempHotHigh");
                Hd71ControlsActivity.setLayoutEnabled(layoutRelative5, true);
                mBinding3 = host.getBinding();
                RelativeLayout layoutRelative12 = mBinding3.layoutRelative3;
                Intrinsics.checkNotNullExpressionValue(layoutRelative12, "mBinding.layoutWindSpeedGear2High");
                Hd71ControlsActivity.setLayoutEnabled(layoutRelative12, true);
        }

    }

}
