/*
 * Handles a toggle of the cbSpin checkbox on a WakeupModeSheet. When DeviceCache gives a nonzero
 * fault code for the sheet's statusText, it shows a failure tip and inverts cbSpin. With code 0,
 * it hands the box's checked state to the sheet's optional onOptionFourChanged listener.
 */
package app.toothbrush.settings;

import android.widget.CheckBox;

import com.zalberex.norvetix.R;

import java.util.ArrayList;

import app.binding2.DialogTbOptionBinding;
import cache.DeviceCache;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThirdCheckBoxToggle extends Lambda implements Function1 {
    public final WakeupModeSheet sheet;

    public ThirdCheckBoxToggle(WakeupModeSheet wakeupModeSheet) {
        super(1);
        this.sheet = wakeupModeSheet;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((CheckBox) obj, "it");
        ArrayList<DeviceDetails> arrayList = DeviceCache.devices;
        WakeupModeSheet wakeupModeSheet = this.sheet;
        if (DeviceCache.getFaultCode(wakeupModeSheet.statusText) != 0) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, wakeupModeSheet.getString(R.string.toothbrush_failure));
            DialogTbOptionBinding dialogTbOptionBinding = wakeupModeSheet.binding;
            Intrinsics.checkNotNull(dialogTbOptionBinding);
            DialogTbOptionBinding dialogTbOptionBinding2 = wakeupModeSheet.binding;
            Intrinsics.checkNotNull(dialogTbOptionBinding2);
            boolean z = !dialogTbOptionBinding2.cbSpin.isChecked();
            // If the click has already flipped the box, this inversion restores the earlier state,
            // so a refused change does not stay on screen.
            dialogTbOptionBinding.cbSpin.setChecked(z);
        } else {
            Function1 function1 = wakeupModeSheet.onOptionFourChanged;
            // Without a listener, the new state is not reported anywhere. The binding must be
            // non-null, or checkNotNull throws.
            if (function1 != null) {
                DialogTbOptionBinding dialogTbOptionBinding3 = wakeupModeSheet.binding;
                Intrinsics.checkNotNull(dialogTbOptionBinding3);
                function1.invoke(dialogTbOptionBinding3.cbSpin.isChecked());
            }
        }
        return Unit.INSTANCE;
    }
}
