/*
 * ResetResultCallback posts mode 0 to the controls screen's UI thread after a successful reset
 * command. Mode 0 shows the restored tip, looks up the selected tab, writes that tab's default
 * angle, amplit and speed into its WindModel, then applies the model and selects it. Tab index n
 * uses model n: 0 is modelOne, 1 is modelTwo, 2 is modelThree and 3 is modelFour.
 */
package app.toothbrush.control2;

import app.binding2.TbControlBinding;
import com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity;
import com.zalberex.norvetix.R;
import app.device.DeviceStatus;
import app.toast.TipToaster;

/**
 * Mode 0 resets the gear on the selected tab to its defaults. Any other mode uploads the brush's
 * cloud properties (once per screen, after the first status report).
 */
public final class GearRestoreRunnable implements Runnable {
    /**
     * 0 selects the restore branch, and every other value uploads properties.
     */
    public final int mode;
    public final TbControlsActivity activity;

    public GearRestoreRunnable(int i, TbControlsActivity tbControlsActivity) {
        this.mode = i;
        this.activity = tbControlsActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                int i = TbControlsActivity.NO_FAULT;
                // The tip shows before the tab check, so it appears even for a tab index outside 0
                // to 3.
                TipToaster.showTip(TipToaster.INSTANCE, this.activity.getString(R.string.restored));
                // The tab is read when this runs, not when the reset was confirmed.
                int currentItemIndex = ((TbControlBinding) this.activity.getBinding()).tabLayout.getCurrentItemIndex();
                // The nested tests check 0, 1 and 2 in turn. The deepest branch handles 3, and any
                // other index returns with nothing reset.
                if (currentItemIndex != 0) {
                    if (currentItemIndex != 1) {
                        if (currentItemIndex != 2) {
                            if (currentItemIndex == 3) {
                                // Tab 3 defaults are angle 11, amplit 1 and speed 1.
                                DeviceStatus.WindModel windModel3 = this.activity.modelFour;
                                if (windModel3 != null) {
                                    windModel3.setAngle(11);
                                }
                                DeviceStatus.WindModel windModel4 = this.activity.modelFour;
                                if (windModel4 != null) {
                                    windModel4.setAmplit(1);
                                }
                                DeviceStatus.WindModel windModel5 = this.activity.modelFour;
                                if (windModel5 != null) {
                                    windModel5.setSpeed(1);
                                }
                                // Each setter is skipped when the model is null, but
                                // applyWindModel is still called with that value.
                                this.activity.applyWindModel(this.activity.modelFour);
                                // selectModel receives the same index as the tab, with false as
                                // its second argument.
                                this.activity.selectModel(3, false);
                                return;
                            }
                            return;
                        }
                        // Tab 2 defaults are angle 1, amplit 10 and speed 1.
                        DeviceStatus.WindModel windModel6 = this.activity.modelThree;
                        if (windModel6 != null) {
                            windModel6.setAngle(1);
                        }
                        DeviceStatus.WindModel windModel7 = this.activity.modelThree;
                        if (windModel7 != null) {
                            windModel7.setAmplit(10);
                        }
                        DeviceStatus.WindModel windModel8 = this.activity.modelThree;
                        if (windModel8 != null) {
                            windModel8.setSpeed(1);
                        }
                        this.activity.applyWindModel(this.activity.modelThree);
                        this.activity.selectModel(2, false);
                        return;
                    }
                    // Tab 1 defaults are angle 1, amplit 6 and speed 1.
                    DeviceStatus.WindModel windModel9 = this.activity.modelTwo;
                    if (windModel9 != null) {
                        windModel9.setAngle(1);
                    }
                    DeviceStatus.WindModel windModel10 = this.activity.modelTwo;
                    if (windModel10 != null) {
                        windModel10.setAmplit(6);
                    }
                    DeviceStatus.WindModel windModel11 = this.activity.modelTwo;
                    if (windModel11 != null) {
                        windModel11.setSpeed(1);
                    }
                    this.activity.applyWindModel(this.activity.modelTwo);
                    this.activity.selectModel(1, false);
                    return;
                }
                // Tab 0 defaults are angle 1, amplit 3 and speed 1.
                DeviceStatus.WindModel windModel12 = this.activity.modelOne;
                if (windModel12 != null) {
                    windModel12.setAngle(1);
                }
                DeviceStatus.WindModel windModel13 = this.activity.modelOne;
                if (windModel13 != null) {
                    windModel13.setAmplit(3);
                }
                DeviceStatus.WindModel windModel14 = this.activity.modelOne;
                if (windModel14 != null) {
                    windModel14.setSpeed(1);
                }
                this.activity.applyWindModel(this.activity.modelOne);
                this.activity.selectModel(0, false);
                return;
            default:
                // This path makes no tab or connection check.
                this.activity.uploadProperties();
                return;
        }
    }
}
