/*
 * Applies an integer state code to one of several device screens. `which` selects the branch and
 * the class that `target` is cast to, and `value` is read by that branch. The branches cover HS51
 * (no change), the MM61 charging mask, PB51 Type-C port availability, the calibration result, the
 * older toothbrush charging state and TB92 power warnings. Any other `which` sets the TC51
 * wallpaper adapter index. Each casting branch throws ClassCastException on a mismatched `target`
 * and updates views, so `run` belongs on the UI thread.
 */
package callbacks;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.adapter3.WallpaperAdapter;

import base.BaseBindingActivity;
import base.BaseViewModelActivity;

import com.norvetix.main.device.mm.MM61ControlActivity;
import com.norvetix.main.device.pb.Pb51TypeCActivity;
import com.norvetix.main.device.tb.calibrate.CalibrateThreeActivity;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseWallpaperActivity;
import com.zalberex.norvetix.R;

import databinding.ActivityCalibrateThreeBinding;
import databinding.ActivityMm61ControlBinding;
import databinding.ActivityOldTbControlsBinding;
import databinding.ActivityPb51TypeCBinding;
import databinding.ActivityTb92ControlBinding;

import util.ToastUtil;

import widget.ViewExt;

public final class ActivityStateRunnable implements Runnable {
    /**
     * Selects the branch in `run`. Values outside 0–5 reach the wallpaper branch.
     */
    public final int which;
    /**
     * State code that the chosen branch reads. Its meaning differs per branch.
     */
    public final int value;
    public final BaseBindingActivity target;

    public ActivityStateRunnable(int value, BaseBindingActivity target, int which) {
        this.which = which;
        this.value = value;
        this.target = target;
    }

    /**
     * Stores the same fields as the other constructor, with a different argument order and a
     * BaseViewModelActivity target.
     */
    public ActivityStateRunnable(BaseViewModelActivity target, int value, int which) {
        this.which = which;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int which = this.which;
        int value = this.value;
        BaseBindingActivity target = this.target;
        switch (which) {
            case 0:
                {
                    // No UI change for the HS51 screen
                    return;
                }
            case 1:
                {
                    // For MM61, value 1 shows the charging mask (0 is View.VISIBLE) and 0 or 2
                    // hide it. Any other value leaves the mask as it was.
                    BaseBindingActivity mm61Activity = (MM61ControlActivity) target;
                    if (value != 0) {
                        if (value != 1) {
                            if (value == 2) {
                                ((ActivityMm61ControlBinding) mm61Activity.getBinding()).chargingMask.setVisibility(8);
                            }
                        } else {
                            ((ActivityMm61ControlBinding) mm61Activity.getBinding()).chargingMask.setVisibility(0);
                        }
                    } else {
                        ((ActivityMm61ControlBinding) mm61Activity.getBinding()).chargingMask.setVisibility(8);
                    }
                    return;
                }
            case 2:
                {
                    BaseBindingActivity pb51Activity = (Pb51TypeCActivity) target;
                    // Only value 4 unlocks the port screen: the mask is hidden and the five
                    // setting rows go to full alpha. Every other value shows the mask and dims the
                    // same five rows to 0.4.
                    if (value == 4) {
                        View mask = ((ActivityPb51TypeCBinding) pb51Activity.getBinding()).mask;
                        mask.setVisibility(8);
                        ConstraintLayout layoutPort = ((ActivityPb51TypeCBinding) pb51Activity.getBinding()).layoutPort;
                        ViewExt.setAlpha(layoutPort, 1.0F);
                        ConstraintLayout layoutMaxOutput = ((ActivityPb51TypeCBinding) pb51Activity.getBinding()).layoutMaxOutput;
                        ViewExt.setAlpha(layoutMaxOutput, 1.0F);
                        ConstraintLayout layoutOutputProtocol = ((ActivityPb51TypeCBinding) pb51Activity.getBinding()).layoutOutputProtocol;
                        ViewExt.setAlpha(layoutOutputProtocol, 1.0F);
                        ConstraintLayout layoutMaxInput = ((ActivityPb51TypeCBinding) pb51Activity.getBinding()).layoutMaxInput;
                        ViewExt.setAlpha(layoutMaxInput, 1.0F);
                        ConstraintLayout layoutInputProtocol = ((ActivityPb51TypeCBinding) pb51Activity.getBinding()).layoutInputProtocol;
                        ViewExt.setAlpha(layoutInputProtocol, 1.0F);
                    } else {
                        View mask = ((ActivityPb51TypeCBinding) pb51Activity.getBinding()).mask;
                        mask.setVisibility(0);
                        ConstraintLayout layoutPort = ((ActivityPb51TypeCBinding) pb51Activity.getBinding()).layoutPort;
                        ViewExt.setAlpha(layoutPort, 0.4F);
                        ConstraintLayout layoutMaxOutput = ((ActivityPb51TypeCBinding) pb51Activity.getBinding()).layoutMaxOutput;
                        ViewExt.setAlpha(layoutMaxOutput, 0.4F);
                        ConstraintLayout layoutOutputProtocol = ((ActivityPb51TypeCBinding) pb51Activity.getBinding()).layoutOutputProtocol;
                        ViewExt.setAlpha(layoutOutputProtocol, 0.4F);
                        ConstraintLayout layoutMaxInput = ((ActivityPb51TypeCBinding) pb51Activity.getBinding()).layoutMaxInput;
                        ViewExt.setAlpha(layoutMaxInput, 0.4F);
                        ConstraintLayout layoutInputProtocol = ((ActivityPb51TypeCBinding) pb51Activity.getBinding()).layoutInputProtocol;
                        ViewExt.setAlpha(layoutInputProtocol, 0.4F);
                    }
                    return;
                }
            case 3:
                {
                    CalibrateThreeActivity calibrateActivity = (CalibrateThreeActivity) target;
                    // Only value 0 changes the screen. It stops the animation, swaps the image,
                    // shows the done button and sets the title, tip and button texts. Other values
                    // leave the animation running.
                    if (value == 0) {
                        ((ActivityCalibrateThreeBinding) calibrateActivity.getBinding()).imvCalibrate.clearAnimation();
                        ActivityCalibrateThreeBinding binding = calibrateActivity.getBinding();
                        Drawable drawable = calibrateActivity.getResources().getDrawable(R.mipmap.ic_sucess_calibrate);
                        binding.imvCalibrate.setImageDrawable(drawable);
                        ((ActivityCalibrateThreeBinding) calibrateActivity.getBinding()).btnDone.setVisibility(0);
                        ((ActivityCalibrateThreeBinding) calibrateActivity.getBinding()).tvTitle.setText(R.string.brush_calibrated);
                        ActivityCalibrateThreeBinding tipBinding = calibrateActivity.getBinding();
                        String successText = calibrateActivity.getString(R.string.txt_calibration_success);
                        tipBinding.tvTip.setText(successText);
                        ActivityCalibrateThreeBinding doneBinding = calibrateActivity.getBinding();
                        String doneText = calibrateActivity.getString(R.string.txt_accomplish);
                        doneBinding.btnDone.setText(doneText);
                    }
                    return;
                }
            case 4:
                {
                    OldTbControlsActivity oldTbActivity = (OldTbControlsActivity) target;
                    // Value 1 toasts, shows the charging mask and sets isCharging. Values 0 and 2
                    // hide the mask and clear the flag. Any other value changes nothing, so
                    // isCharging always matches the mask's visibility after this branch.
                    if (value != 0) {
                        if (value != 1) {
                            if (value == 2) {
                                ((ActivityOldTbControlsBinding) oldTbActivity.getBinding()).chargingMask.setVisibility(8);
                                oldTbActivity.isCharging = false;
                            }
                        } else {
                            ToastUtil.show(ToastUtil.Companion,
                                    oldTbActivity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                            ((ActivityOldTbControlsBinding) oldTbActivity.getBinding()).chargingMask.setVisibility(0);
                            oldTbActivity.isCharging = true;
                        }
                    } else {
                        ((ActivityOldTbControlsBinding) oldTbActivity.getBinding()).chargingMask.setVisibility(8);
                        oldTbActivity.isCharging = false;
                    }
                    return;
                }
            case 5:
                {
                    Tb92ControlActivity tb92Activity = (Tb92ControlActivity) target;
                    // Values 1, 2 and 3 each show their own toast and switch the power icon to the
                    // off image. Any other value does nothing.
                    if (value != 1) {
                        if (value != 2) {
                            if (value == 3) {
                                ToastUtil.show(ToastUtil.Companion, tb92Activity.getString(R.string.low_charge));
                                ((ActivityTb92ControlBinding) tb92Activity.getBinding()).imvPower.setImageResource(R.mipmap.ic_tb_control_off);
                            }
                        } else {
                            ToastUtil.show(ToastUtil.Companion, tb92Activity.getString(R.string.toothbrush_failure));
                            ((ActivityTb92ControlBinding) tb92Activity.getBinding()).imvPower.setImageResource(R.mipmap.ic_tb_control_off);
                        }
                    } else {
                        ToastUtil.show(ToastUtil.Companion, tb92Activity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                        ((ActivityTb92ControlBinding) tb92Activity.getBinding()).imvPower.setImageResource(R.mipmap.ic_tb_control_off);
                    }
                    return;
                }
            default:
                {
                    // Reached for any `which` outside 0–5.
                    Tc51BaseWallpaperActivity wallpaperActivity = (Tc51BaseWallpaperActivity) target;
                    WallpaperAdapter adapter = wallpaperActivity.wallpaperAdapter;
                    // The raw value is stored first and replaced when it is below 10. For example,
                    // 3 becomes 23, -5 becomes 15, and 12 stays 12.
                    adapter.currentIndex = value;
                    // Indexes below 10 are shifted by 20
                    if (value < 10) {
                        value += 20;
                        adapter.currentIndex = value;
                    }
                    // Called only after the final index has been stored.
                    adapter.g();
                    return;
                }
        }
    }
}
