/*
 * Handles a toggle of the fade-in checkbox on an ExtendedWakeupSheet. It asks DeviceCache for the
 * fault code of the sheet's statusText. A nonzero code shows a failure tip and inverts cbFadeIn.
 * Code 0 passes the box's checked state to the sheet's optional onOptionThreeChanged listener.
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

public final class FadeInCheckBoxToggle extends Lambda implements Function1 {
    public final ExtendedWakeupSheet sheet;

    public FadeInCheckBoxToggle(ExtendedWakeupSheet extendedWakeupSheet) {
        super(1);
        this.sheet = extendedWakeupSheet;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((CheckBox) obj, "it");
        ArrayList<DeviceDetails> arrayList = DeviceCache.devices;
        ExtendedWakeupSheet extendedWakeupSheet = this.sheet;
        // A fault code of 0 means no fault. Any other value takes the refusal path, so the
        // listener hears nothing about this toggle.
        if (DeviceCache.getFaultCode(extendedWakeupSheet.statusText) != 0) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, extendedWakeupSheet.getString(R.string.toothbrush_failure));
            DialogTbOptionBinding dialogTbOptionBinding = extendedWakeupSheet.binding;
            Intrinsics.checkNotNull(dialogTbOptionBinding);
            DialogTbOptionBinding dialogTbOptionBinding2 = extendedWakeupSheet.binding;
            Intrinsics.checkNotNull(dialogTbOptionBinding2);
            // If this runs after the click has already flipped the box, setting the opposite state
            // restores its earlier value, so a refused change does not stay on screen.
            boolean z = !dialogTbOptionBinding2.cbFadeIn.isChecked();
            dialogTbOptionBinding.cbFadeIn.setChecked(z);
        } else {
            Function1 function1 = extendedWakeupSheet.onOptionThreeChanged;
            // With no listener set, the change is not reported anywhere. checkNotNull throws if
            // the binding is null.
            if (function1 != null) {
                DialogTbOptionBinding dialogTbOptionBinding3 = extendedWakeupSheet.binding;
                Intrinsics.checkNotNull(dialogTbOptionBinding3);
                function1.invoke(dialogTbOptionBinding3.cbFadeIn.isChecked());
            }
        }
        return Unit.INSTANCE;
    }
}
