package app.device.callbacks;

import android.view.View;

import app.dialog.ViewAlphaUtils;
import app.toast.TipToaster;
import com.norvetix.main.device.mm.MM61ControlActivity;
import com.norvetix.main.device.pb.Pb51TypeCActivity;
import com.norvetix.main.device.tb.calibrate.CalibrateThreeActivity;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseWallpaperActivity;
import com.zalberex.norvetix.R;

import app.ui.adapter3.WallpaperAdapter;

/**
 * A Runnable that applies one int the device reported to a screen, on the UI thread. which picks
 * the screen: 0 HS51 control (nothing to show), 1 MM61 control (charging code), 2 PB51 Type-C
 * (charging mode), 3 calibration (progress code), 4 TB91/TB31 control (charging code), 5 TB92
 * control (fault code); any other which is the TC51 wallpaper screen (current wallpaper). The
 * same class stands in callbacks/ActivityStateRunnable (the other build's copy).
 */
public final class UiUpdateTask implements Runnable {
    public final int which;
    public final int value;
    public final Object target;

    /** The two constructors differ only in argument order. */
    public UiUpdateTask(int value, Object target, int which) {
        this.which = which;
        this.value = value;
        this.target = target;
    }

    public UiUpdateTask(Object target, int value, int which) {
        this(value, target, which);
    }

    @Override
    public final void run() {
        int value = this.value;
        switch (which) {
            case 0:
                // No UI change for the HS51 screen
                return;
            case 1: {
                // Value 1 shows the charging icon; 0 and 2 hide it. Any other value leaves it.
                MM61ControlActivity activity = (MM61ControlActivity) target;
                if (value == 1) {
                    activity.getBinding().icon2.setVisibility(View.VISIBLE); // imv_charging
                } else if (value == 0 || value == 2) {
                    activity.getBinding().icon2.setVisibility(View.GONE); // imv_charging
                }
                return;
            }
            case 2: {
                // Only 4 restores the full panel: the mask is hidden and all five sections are
                // fully opaque. Every other value shows the mask and dims the sections to 0.4.
                Pb51TypeCActivity activity = (Pb51TypeCActivity) target;
                float alpha = value == 4 ? 1.0f : 0.4f;
                activity.getBinding().mask.setVisibility(value == 4 ? View.GONE : View.VISIBLE);
                ViewAlphaUtils.setChildrenAlpha(activity.getBinding().layoutPort, alpha);
                ViewAlphaUtils.setChildrenAlpha(activity.getBinding().layoutMaxOutput, alpha);
                ViewAlphaUtils.setChildrenAlpha(activity.getBinding().layoutOutputProtocol, alpha);
                ViewAlphaUtils.setChildrenAlpha(activity.getBinding().layoutMaxInput, alpha);
                ViewAlphaUtils.setChildrenAlpha(activity.getBinding().layoutInputProtocol, alpha);
                return;
            }
            case 3: {
                // Only 0 (calibration done) updates the screen: the animation stops, the success
                // image and texts show and the button finishes the screen (txt_accomplish).
                CalibrateThreeActivity activity = (CalibrateThreeActivity) target;
                if (value == 0) {
                    activity.getBinding().loadingImage.clearAnimation();
                    activity.getBinding().loadingImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_sucess_calibrate));
                    activity.getBinding().restartButton.setVisibility(View.VISIBLE);
                    activity.getBinding().calibrateState.setText(R.string.brush_calibrated);
                    activity.getBinding().contentText.setText(activity.getString(R.string.txt_calibration_success));
                    activity.getBinding().restartButton.setText(activity.getString(R.string.txt_accomplish));
                }
                return;
            }
            case 4: {
                // Same codes as the MM61 branch, with isCharging kept in step with the icon; code 1
                // also shows a tip.
                OldTbControlsActivity activity = (OldTbControlsActivity) target;
                if (value == 1) {
                    TipToaster.INSTANCE.showTipText(activity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                    activity.getBinding().imvCharging.setVisibility(View.VISIBLE);
                    activity.isCharging = true;
                } else if (value == 0 || value == 2) {
                    activity.getBinding().imvCharging.setVisibility(View.GONE);
                    activity.isCharging = false;
                }
                return;
            }
            case 5: {
                // Codes 1, 2 and 3 each show their tip and switch the power icon to off.
                Tb92ControlActivity activity = (Tb92ControlActivity) target;
                int tip;
                if (value == 1) {
                    tip = R.string.the_toothbrush_is_charging_it_s_not_working;
                } else if (value == 2) {
                    tip = R.string.toothbrush_failure;
                } else if (value == 3) {
                    tip = R.string.low_charge;
                } else {
                    return;
                }
                TipToaster.INSTANCE.showTipText(activity.getString(tip));
                activity.getBinding().imvMode6.setImageResource(R.mipmap.ic_tb_control_off); // imv_open_switch
                return;
            }
            default: {
                // The wallpaper the base shows now; ids below 10 are shifted by 20 (3 selects 23).
                Tc51BaseWallpaperActivity activity = (Tc51BaseWallpaperActivity) target;
                WallpaperAdapter adapter = activity.wallpaperAdapter;
                adapter.selectedWallpaperId = value < 10 ? value + 20 : value;
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
