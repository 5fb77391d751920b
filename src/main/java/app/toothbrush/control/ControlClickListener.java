/*
 * Opens one of two bottom sheets from the control activity, chosen by kind. Kind 0 opens the info
 * sheet. Any other kind opens the wake-up mode sheet, wires its seven change callbacks to the
 * activity's toggle handlers, seeds it with the current brush settings and the device MAC, and
 * shows it. Each sheet is stored on the activity as dialogHelper or loadingHelper, which
 * DisconnectUiTask kind 0 dismisses when the link drops.
 */
package app.toothbrush.control;

import android.view.View;

import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;

import app.device.BrushSettings;
import app.model.DeviceDetails;
import app.toothbrush.settings.InfoSheetFragment;
import app.toothbrush.settings.WakeupModeSheet;

import java.util.Objects;

public final class ControlClickListener implements View.OnClickListener {

    public final int kind;
    public final Tb32ControlActivity activity;

    public ControlClickListener(Tb32ControlActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {

            case 0: {
                int DEFAULT_ZERO = Tb32ControlActivity.defaultState;
                Tb32ControlActivity $this = activity;

                InfoSheetFragment sheet = new InfoSheetFragment();
                // Stored before showing, so the disconnect path can find and dismiss it.
                $this.dialogHelper = sheet;
                sheet.show($this.getSupportFragmentManager(), "");
                break;
            }

            default: {
                int DEFAULT_ZERO = Tb32ControlActivity.defaultState;
                Tb32ControlActivity $this = activity;

                WakeupModeSheet wakeupSheet = new WakeupModeSheet();

                wakeupSheet.onOptionOneChanged = new Tb32ControlActivity.ToggleOption1($this);
                wakeupSheet.onOptionTwoChanged = new Tb32ControlActivity.ToggleOption2($this);
                wakeupSheet.onOptionThreeChanged = new Tb32ControlActivity.ToggleOption3($this);
                wakeupSheet.onOptionFourChanged = new Tb32ControlActivity.ToggleOption4($this);
                wakeupSheet.onOptionFiveChanged = new Tb32ControlActivity.ToggleOption5($this);
                wakeupSheet.onOptionSixChanged = new Tb32ControlActivity.ToggleOption6($this);
                wakeupSheet.onCountChanged = new Tb32ControlActivity.ToggleFrequencyLevel($this);

                // Stored even when the sheet is later left unshown for lack of a MAC.
                $this.loadingHelper = wakeupSheet;

                BrushSettings states =
                        $this.getViewModel().deviceStateLiveData.getValue();

                // With no settings yet, the sheet's settings field is left untouched.
                if (states != null) {
                    wakeupSheet.settings = states;
                }

                DeviceDetails latestData =
                        $this.getViewModel().latestDataLiveData.getValue();

                String mac = latestData != null ? latestData.getDeviceMac() : null;
                // The sheet requires a MAC. With no latest data the sheet does not open.
                if (mac == null) {
                    break;
                }
                // The MAC reaches the sheet through its statusText field.
                wakeupSheet.statusText = mac;

                wakeupSheet.show($this.getSupportFragmentManager(), "");

                break;
            }
        }
    }
}
