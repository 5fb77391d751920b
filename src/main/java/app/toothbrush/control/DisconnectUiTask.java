/*
 * Runnable that either puts the control screen into its disconnected state (kind 0) or refreshes
 * device info (any other kind). Kind 0 dismisses every bottom sheet the activity holds, shows the
 * disconnect overlay and bar, and switches the Bluetooth and battery icons. It also unchecks the
 * switch, hides the charging and battery indicators, dims the controls to 40% opacity, and turns
 * the connect button into a blue connect prompt. ControlTask kind 1 reverses these view changes
 * when the link returns.
 */
package app.toothbrush.control;

import android.view.View;

import app.binding2.ActivityTbControlBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;
import com.zalberex.norvetix.R;

public final class DisconnectUiTask implements Runnable {

    public final int kind;
    public final Tb32ControlActivity activity;

    public DisconnectUiTask(Tb32ControlActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {

        switch (kind) {

            case 0: {
                int DEFAULT_ZERO = Tb32ControlActivity.defaultState;
                Tb32ControlActivity $this = activity;

                // Close any open bottom sheets
                try {
                    // Each helper is null-checked because it stays null until its sheet has been
                    // opened.
                    BottomSheetDialogFragment uiHelper = $this.uiHelper;
                    if (uiHelper != null) {
                        uiHelper.dismiss();
                    }

                    BottomSheetDialogFragment dialogHelper = $this.dialogHelper;
                    if (dialogHelper != null) {
                        dialogHelper.dismiss();
                    }

                    BottomSheetDialogFragment loadingHelper = $this.loadingHelper;
                    if (loadingHelper != null) {
                        loadingHelper.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ((ActivityTbControlBinding) $this.getBinding()).disconnectedMask.setVisibility(View.VISIBLE);

                ((ActivityTbControlBinding) $this.getBinding()).disconnectedHint.setVisibility(View.VISIBLE);

                $this.getViewModel().bleIconRes.set(R.mipmap.icon_ble_unconnected);

                // Together with the progress reset to 0 below, this leaves no stale battery level
                // on screen.
                $this.getViewModel().batteryIconRes.set(R.mipmap.ic_disconnect);

                ((ActivityTbControlBinding) $this.getBinding()).toggleSwitch.setChecked(false);

                ((ActivityTbControlBinding) $this.getBinding()).chargingView.setVisibility(View.GONE);

                ((ActivityTbControlBinding) $this.getBinding()).batteryText.setVisibility(View.GONE);

                ((ActivityTbControlBinding) $this.getBinding()).batteryProgress.setProgress(0);

                ((ActivityTbControlBinding) $this.getBinding()).statusIcon.setVisibility(View.GONE);

                // Dim the controls while disconnected
                ((ActivityTbControlBinding) $this.getBinding()).toggleSwitch.setAlpha(0.4f);
                ((ActivityTbControlBinding) $this.getBinding()).switchLayout.setAlpha(0.4f);
                ((ActivityTbControlBinding) $this.getBinding()).durationLayout.setAlpha(0.4f);
                ((ActivityTbControlBinding) $this.getBinding()).timerLayout.setAlpha(0.4f);
                ((ActivityTbControlBinding) $this.getBinding()).gearLayout.setAlpha(0.4f);
                ((ActivityTbControlBinding) $this.getBinding()).gearNameText.setAlpha(0.4f);
                ((ActivityTbControlBinding) $this.getBinding()).modeImage.setAlpha(0.4f);
                ((ActivityTbControlBinding) $this.getBinding()).modeLayout.setAlpha(0.4f);
                ((ActivityTbControlBinding) $this.getBinding()).settingLayout.setAlpha(0.4f);


                ((ActivityTbControlBinding) $this.getBinding()).disconnectedBar.setVisibility(View.VISIBLE);

                ((ActivityTbControlBinding) $this.getBinding()).connectStateText.setText(R.string.ble_disconnected);

                ((ActivityTbControlBinding) $this.getBinding()).connectButton.setText(R.string.ble_connect);

                // The activity's getColor resolves the blue resource for the button text that was
                // just set.
                ActivityTbControlBinding binding = (ActivityTbControlBinding) $this.getBinding();
                int clr = $this.getColor(R.color.color_3b82f6);
                binding.connectButton.setTextColor(clr);

                break;
            }

            default: {
                int DEFAULT_ZERO = Tb32ControlActivity.defaultState;
                Tb32ControlActivity $this = activity;

                // Same call as ControlTask kind 0.
                $this.refreshDeviceInfo();

                break;
            }
        }
    }
}
