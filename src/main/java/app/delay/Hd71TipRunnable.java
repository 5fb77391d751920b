/*
 * Three actions for Hd71ControlsActivity, chosen by kind. Kind 0 opens a confirm dialog with a
 * dust-cleaning reminder. Kind 1 sets the hair-care icon for the current contrast gear. Any other
 * kind asks the activity to query its firmware.
 */
package app.delay;

import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;
import cyritro.DustCleanDialogListener;
import com.zalberex.norvetix.R;

import app.binding2.Hd71ControlBinding;
import app.dialog.DialogHelper;
import app.hd71.work.HomeViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class Hd71TipRunnable implements Runnable {
    private final int kind;
    private final Hd71ControlsActivity activity;

    public Hd71TipRunnable(Hd71ControlsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.kind;
        Hd71ControlsActivity activity = this.activity;
        switch (mode) {
            case 0:
                int defaultZero = Hd71ControlsActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                DialogHelper helper = DialogHelper.INSTANCE;
                // getDustCleanTime() is divided by 60 with integer division, so 150 becomes 2, and
                // the result is put into the reminder text. alertLiveData must hold a value here,
                // or the call throws NullPointerException.
                int mc = ((HomeViewModel)activity.getViewModel()).alertLiveData.getValue().getDustCleanTime() / 60;
                String string = activity.getString(R.string.clean_dust_remind_tip, mc);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.clean\u2026anTime / 60\n            )");
                String string2 = activity.getString(R.string.clean_dust_already);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.clean_dust_already)");
                String string3 = activity.getString(R.string.clean_dust_help);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.clean_dust_help)");
                String location = "";
                // Passes the reminder, an empty string, the already-cleaned and help strings and
                // false, with a DustCleanDialogListener bound to the activity.
                helper.showBlackConfirm(activity, string, location, string2, string3, false, new DustCleanDialogListener(activity));
                return;
            case 1:
                int defaultZero2 = Hd71ControlsActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Integer level = ((HomeViewModel)activity.getViewModel()).contrast.get();
                // Only contrast 1 or 2 changes the icon; null or any other value keeps the current
                // background.
                if (level == null || level.intValue() != 1) {
                    if (level != null && level.intValue() == 2) {
                        ((Hd71ControlBinding)activity.getBinding()).ivIcon2.setBackground(activity.getDrawable(R.mipmap.ic_hd_hair_care_gear_2));
                    }
                } else {
                    ((Hd71ControlBinding)activity.getBinding()).ivIcon2.setBackground(activity.getDrawable(R.mipmap.ic_hd_hair_care_gear_1));
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int defaultZero3 = Hd71ControlsActivity.DEFAULT_ZERO;
                activity.queryFirmware();
                return;
        }
    }
}
