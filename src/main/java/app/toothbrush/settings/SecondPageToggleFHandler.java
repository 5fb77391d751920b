/*
 * Click handler for cbSpin in ExtendedWakeupSheet. When DeviceCache reports a non-zero fault code
 * for the sheet's statusText, it shows the failure tip and restores the box. Otherwise it passes
 * the new checked state to onOptionFourChanged.
 */
package app.toothbrush.settings;

import com.zalberex.norvetix.R;

import app.toast.TipToaster;

public final class SecondPageToggleFHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ExtendedWakeupSheet owner;

    public SecondPageToggleFHandler( ExtendedWakeupSheet target) {
        super(1);
        this.owner = target;
    }

    @Override
    public final Object invoke(Object obj) {
        typeReturn((android.widget.CheckBox) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void typeReturn( android.widget.CheckBox it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        java.util.ArrayList<app.model.DeviceDetails> arrayList = cache.DeviceCache.devices;
        if (cache.DeviceCache.getFaultCode(this.owner.statusText) != 0) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, this.owner.getString(R.string.toothbrush_failure));
            app.binding2.DialogTbOptionBinding objectFactory = this.owner.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(objectFactory);
            app.binding2.DialogTbOptionBinding constructorFactory = this.owner.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constructorFactory);
            // Inverting the current state undoes the toggle the click made, and the return stops
            // onOptionFourChanged from seeing it.
            objectFactory.cbSpin.setChecked(!constructorFactory.cbSpin.isChecked());
            return;
        }
        // binding must be set whenever the callback is non-null; both on and off are reported.
        kotlin.jvm.functions.Function1 function1Factory = this.owner.onOptionFourChanged;
        if (function1Factory != null) {
            app.binding2.DialogTbOptionBinding argumentsFactory = this.owner.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(argumentsFactory);
            function1Factory.invoke(Boolean.valueOf(argumentsFactory.cbSpin.isChecked()));
        }
    }
}
