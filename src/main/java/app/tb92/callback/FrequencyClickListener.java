/*
 * Click listener for the frequency control and, for any other index, the options sheet. Index 0
 * requires the device to be connected. It then shows a single-choice popup of low, standard and
 * high frequency entries with the current frequency type preselected. The choice goes to a
 * TimeSelectListener, and UnitSupplier is passed as the other callback. Other indices create an
 * OptionSheetFragment, store it on the activity's panelE, and show it.
 */
package app.tb92.callback;

import android.view.View;

import app.ble2.BleHelper;
import com.norvetix.framework.popup.PopupSingleSelectV2;
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;
import com.zalberex.norvetix.R;
import app.model.DeviceDetails;
import app.device.ExtendedBrushSettings;
import app.dialog.PopupUtils;
import kotlin.jvm.internal.Intrinsics;
import model.ValueLabel;
import app.toothbrush.settings.OptionSheetFragment;
import app.toast.TipToaster;

import java.util.ArrayList;

/** Click handler for the vibration frequency picker and the options sheet. */
public final class FrequencyClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final Tb92ControlActivity controlActivity;

    public FrequencyClickListener(final int index, final Tb92ControlActivity tb92ControlActivity) {
        this.index = index;
        this.controlActivity = tb92ControlActivity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.index) {
            case 0:
                final int zero = Tb92ControlActivity.ZERO;
                Intrinsics.checkNotNullParameter(this.controlActivity, "this$0");
                final BleHelper instance = BleHelper.Provider.getInstance();
                final DeviceDetails deviceDetails = this.controlActivity.getViewModel().faults.getValue();
                Integer frequencyType = null;
                String deviceMac = null;
                if (deviceDetails != null) {
                    deviceMac = deviceDetails.getDeviceMac();
                }
                instance.getClass();
                // When the device is not connected, the popup is never built and only the
                // ble_disconnect tip is shown.
                if (!BleHelper.isMacConnected(deviceMac)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                    return;
                }
                final ArrayList<ValueLabel> list = new ArrayList<ValueLabel>();
                final ExtendedBrushSettings extendedBrushSettings = this.controlActivity.getViewModel().deviceStatus.getValue();
                if (extendedBrushSettings != null) {
                    frequencyType = extendedBrushSettings.getFrequencyType();
                }
                // Row of the current frequency type in the list built below
                int selectedIndex;
                // Each entry carries a frequency type code, and the rows are ordered low (2),
                // standard (0), high (1), so the code has to be mapped to a row. Type 0 selects
                // row 1, type 1 selects row 2, and anything else, including null or 2, selects row
                // 0.
                if (frequencyType == null || frequencyType.intValue() != 0) {
                    if (frequencyType == null || frequencyType.intValue() != 1) {
                        if (frequencyType != null) {
                            frequencyType.intValue();
                        }
                        selectedIndex = 0;
                    }
                    else {
                        selectedIndex = 2;
                    }
                }
                else {
                    selectedIndex = 1;
                }
                final String string = this.controlActivity.getString(R.string.tb_low_freq_mode);
                Intrinsics.checkNotNullExpressionValue((Object)string, "getString(R.string.tb_low_freq_mode)");
                // The order of these adds defines the row numbers used by selectedIndex, so
                // reordering them means changing the mapping above as well.
                list.add(new ValueLabel(string, 2));
                final String string2 = this.controlActivity.getString(R.string.tb_standard_freq_mode);
                Intrinsics.checkNotNullExpressionValue((Object)string2, "getString(R.string.tb_standard_freq_mode)");
                list.add(new ValueLabel(string2, 0));
                final String string3 = this.controlActivity.getString(R.string.tb_high_freq_mode);
                Intrinsics.checkNotNullExpressionValue((Object)string3, "getString(R.string.tb_high_freq_mode)");
                list.add(new ValueLabel(string3, 1));
                final String string4 = this.controlActivity.getString(R.string.vibrational_frequency_1);
                Intrinsics.checkNotNullExpressionValue((Object)string4, "getString(R.string.vibrational_frequency_1)");
                final Tb92ControlActivity controlActivity = this.controlActivity;
                final TimeSelectListener selectListener = new TimeSelectListener(controlActivity);
                final UnitSupplier unitSupplier = UnitSupplier.INSTANCE;
                // The title comes from vibrational_frequency_1, and the computed row is passed so
                // the popup opens at the current type.
                PopupUtils.show(string4, list, selectedIndex, false, new PopupSingleSelectV2.Callbacks(unitSupplier, selectListener), 8);
                return;
            default:
                final int zeroOnOptions = Tb92ControlActivity.ZERO;
                Intrinsics.checkNotNullParameter(this.controlActivity, "this$0");
                // A new sheet replaces the activity's panelE on each click, as in the options
                // branch of ControlClickListener.
                final OptionSheetFragment panel_E = new OptionSheetFragment();
                this.controlActivity.panelE = panel_E;
                panel_E.show(this.controlActivity.getSupportFragmentManager(), "");
        }
    }
}
