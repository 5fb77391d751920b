package app.toothbrush.settings;

import android.widget.CheckBox;

import app.binding2.OverpressureDialogBinding;
import app.ble2.BleHelper;
import cache.DeviceCache;
import com.zalberex.norvetix.R;
import app.device.ExtendedBrushSettings;
import app.toast.TipToaster;

/**
 * Handles taps on the overpressure checkbox. The change is forwarded only when the device is
 * connected and loadDevice returns 0; otherwise the tap is undone.
 */
public final class ConnectCheckListener extends pd.k_2 implements od.l_2 {
    public final OverpressureDialogFragment owner;

    public ConnectCheckListener(OverpressureDialogFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p) {
        pd.j_2.f((CheckBox) p, "it");
        boolean checked;
        if (!BleHelper.isMacConnected(owner.text)) {
            TipToaster toaster = TipToaster.INSTANCE;
            String message = com.blankj.utilcode.util.o_2.a(R.string.device_not_connected);
            TipToaster.showTipInternal(toaster, message);
            OverpressureDialogBinding binding = owner.binding;
            pd.j_2.c(binding);
            OverpressureDialogBinding currentBinding = owner.binding;
            pd.j_2.c(currentBinding);
            // The checkbox has already toggled by the time this runs. Flipping it again restores
            // the state the user started from.
            checked = !currentBinding.cbOverpressure.isChecked();
            binding.cbOverpressure.setChecked(checked);
        } else if (DeviceCache.loadDevice(owner.text) != 0) {
            TipToaster toaster = TipToaster.INSTANCE;
            String message = owner.s(R.string.toothbrush_failure);
            TipToaster.showTipInternal(toaster, message);
            OverpressureDialogBinding binding = owner.binding;
            pd.j_2.c(binding);
            OverpressureDialogBinding currentBinding = owner.binding;
            pd.j_2.c(currentBinding);
            checked = !currentBinding.cbOverpressure.isChecked();
            binding.cbOverpressure.setChecked(checked);
        } else {
            // Sends the new checked state with the stored overpressure value and reminder type
            // unchanged. Nothing is sent if no listener is set.
            od.q_2 listener = owner.onOverpressureChanged;
            if (listener != null) {
                OverpressureDialogBinding binding = this.owner.binding;
                pd.j_2.c(binding);
                Boolean pressureReminder = binding.cbOverpressure.isChecked();
                ExtendedBrushSettings settings = this.owner.settings;
                pd.j_2.c(settings);
                Integer overpressureValue = settings.getOverpressureValue();
                ExtendedBrushSettings currentSettings = owner.settings;
                pd.j_2.c(currentSettings);
                listener.a(pressureReminder, overpressureValue, currentSettings.getReminderType());
            }
        }

        return cd.m_2.a;
    }
}
