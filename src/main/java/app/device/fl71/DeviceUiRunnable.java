/*
 * Applies one device-driven UI change to one of several control screens, picked by the type code.
 * The activity passed in must be the class that its type casts to, or run throws
 * ClassCastException. Types 0 to 6 cover the FL71 color temperature send, the HS51 dust-clean
 * dialog, the charging states of Tb32ControlActivity, TbControlsActivity and Tb92ControlActivity,
 * the TB92 mode index and the TC51 charging tip. Any other type sets DFU OTA progress. Most
 * branches touch views, which Android allows only on the UI thread, so run must be posted there.
 */
package app.device.fl71;

import android.view.View;

import app.base2.BaseMvvmActivity;
import app.binding2.ActivityTbControlBinding;
import app.binding2.ControlBinding;
import app.binding2.OtaBinding;
import app.binding2.TbControlBinding;
import app.device.ModeDataSet;
import app.device.callbacks.DustCleanDialogCallback;
import app.dialog.DialogHelper;
import app.tb92.viewmodel.DeviceStatusViewModel;
import app.toast.TipToaster;

import com.norvetix.main.device.fl.Fl71ControlActivity;
import com.norvetix.main.device.hd.hs51.Hs51ControlsActivity;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity;
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;
import com.norvetix.main.device.tb.tb92.Tb92ModeActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseSettingActivity;
import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.zalberex.norvetix.R;

public final class DeviceUiRunnable implements Runnable {
    /** Selects which screen's UI update runs. */
    public final int type;
    /**
     * The payload's meaning depends on type: a color temperature, a number divided by 60 for the
     * dust tip, a charge or status code, a mode index, or a progress value.
     */
    public final int value;
    public final BaseMvvmActivity activity;

    /**
     * Both constructors store the same three fields and differ only in argument order, so either
     * order from a caller builds the same runnable.
     */
    public DeviceUiRunnable(int value, BaseMvvmActivity activity, int type) {
        this.type = type;
        this.activity = activity;
        this.value = value;
    }

    public DeviceUiRunnable(BaseMvvmActivity activity, int value, int type) {
        this.type = type;
        this.activity = activity;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int value = this.value;
        BaseMvvmActivity baseMvvmActivity = this.activity;
        switch (this.type) {
            case 0:
                Fl71ControlActivity fl71Activity = (Fl71ControlActivity) baseMvvmActivity;
                Fl71ControlActivity.sendColorTemperature(fl71Activity, value);
                return;
            case 1:
                Hs51ControlsActivity hs51Activity = (Hs51ControlsActivity) baseMvvmActivity;
                int requestCode = Hs51ControlsActivity.REQUEST_CODE;
                // Integer division floors the value, so 150 gives 2 in the tip text and anything
                // under 60 gives 0.
                String tip = hs51Activity.getString(R.string.clean_dust_remind_tip, Integer.valueOf(value / 60));
                String alreadyText = hs51Activity.getString(R.string.clean_dust_already);
                String helpText = hs51Activity.getString(R.string.clean_dust_help);
                // The dialog is kept in the activity's tipDialog field, overwriting any earlier
                // reference, and the callback receives the same activity.
                hs51Activity.tipDialog = DialogHelper.createBlackDialog(hs51Activity, tip, "", alreadyText, helpText, false, new DustCleanDialogCallback(hs51Activity));
                return;
            case 2:
                Tb32ControlActivity tb32Activity = (Tb32ControlActivity) baseMvvmActivity;
                // Codes 1 (charging), 2 (failure) and 3 (low charge) each show their tip and then
                // uncheck the silent switch; any other code changes nothing.
                if (value != 1) {
                    if (value == 2) {
                        TipToaster.showTipInternal(TipToaster.INSTANCE, tb32Activity.getString(R.string.toothbrush_failure));
                        ((ActivityTbControlBinding) tb32Activity.getBinding()).checkSilent.setChecked(false);
                        return;
                    } else if (value != 3) {
                        return;
                    } else {
                        TipToaster.showTipInternal(TipToaster.INSTANCE, tb32Activity.getString(R.string.low_charge));
                        ((ActivityTbControlBinding) tb32Activity.getBinding()).checkSilent.setChecked(false);
                        return;
                    }
                } else {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, tb32Activity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                    ((ActivityTbControlBinding) tb32Activity.getBinding()).checkSilent.setChecked(false);
                    return;
                }
            case 3:
                TbControlsActivity tbActivity = (TbControlsActivity) baseMvvmActivity;
                // Codes 0 and 2 hide the first icon and clear isCharging. Code 1 shows the
                // charging tip, shows the icon and sets isCharging. Other codes are ignored.
                if (value == 0) {
                    ((TbControlBinding) tbActivity.getBinding()).imvFirst.setVisibility(View.GONE);
                    tbActivity.isCharging = false;
                    return;
                } else if (value == 1) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, tbActivity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                    ((TbControlBinding) tbActivity.getBinding()).imvFirst.setVisibility(View.VISIBLE);
                    tbActivity.isCharging = true;
                    return;
                } else if (value != 2) {
                    return;
                } else {
                    ((TbControlBinding) tbActivity.getBinding()).imvFirst.setVisibility(View.GONE);
                    tbActivity.isCharging = false;
                    return;
                }
            case 4:
                Tb92ControlActivity tb92Activity = (Tb92ControlActivity) baseMvvmActivity;
                // Same charging pattern as type 3 but on imvMode2 and the ready flag; code 2 also
                // fills the progress bar and its label to 100.
                if (value == 0) {
                    ((ControlBinding) tb92Activity.getBinding()).imvMode2.setVisibility(View.GONE);
                    tb92Activity.ready = false;
                    return;
                } else if (value == 1) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, tb92Activity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                    ((ControlBinding) tb92Activity.getBinding()).imvMode2.setVisibility(View.VISIBLE);
                    tb92Activity.ready = true;
                    return;
                } else if (value != 2) {
                    return;
                } else {
                    ((ControlBinding) tb92Activity.getBinding()).imvMode2.setVisibility(View.GONE);
                    tb92Activity.ready = false;
                    ((ControlBinding) tb92Activity.getBinding()).progressBar.setProgress(100);
                    ((ControlBinding) tb92Activity.getBinding()).tvProgress.setText("100");
                    return;
                }
            case 5:
                Tb92ModeActivity modeActivity = (Tb92ModeActivity) baseMvvmActivity;
                // powerData may hold no value yet; in that case the mode index is dropped and
                // nothing changes.
                ModeDataSet modeData = ((DeviceStatusViewModel) modeActivity.getViewModel()).powerData.getValue();
                if (modeData != null) {
                    modeData.setModeIndex(value);
                    return;
                }
                return;
            case 6:
                Tc51BaseSettingActivity tc51Activity = (Tc51BaseSettingActivity) baseMvvmActivity;
                // Only code 1 changes anything visible: it shows the charging tip.
                if (value == 0) {
                    int initialValue = Tc51BaseSettingActivity.INITIAL_VALUE;
                    return;
                } else if (value == 1) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, tc51Activity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                    return;
                } else if (value != 2) {
                    return;
                } else {
                    int initialValue = Tc51BaseSettingActivity.INITIAL_VALUE;
                    return;
                }
            // Every type outside 0 to 6 lands here, so the activity must be a DfuOtaActivity. The
            // value goes straight to the progress bar, so 45 sets progress 45.
            default:
                DfuOtaActivity otaActivity = (DfuOtaActivity) baseMvvmActivity;
                ((OtaBinding) otaActivity.getBinding()).progressBar.setProgress(value);
                return;
        }
    }
}
