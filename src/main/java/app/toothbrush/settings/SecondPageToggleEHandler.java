/*
 * Click handler for cbSleepProtect in ExtendedWakeupSheet. A non-zero DeviceCache fault code for
 * the sheet's statusText shows the failure tip and flips the box back. Otherwise the new checked
 * state goes to onOptionFiveChanged when that callback is set.
 */
package app.toothbrush.settings;

import com.zalberex.norvetix.R;

import app.toast.TipToaster;

public final class SecondPageToggleEHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ExtendedWakeupSheet owner;

    public SecondPageToggleEHandler( ExtendedWakeupSheet target) {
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
            // The click has already changed the box, so inverting its current state restores the
            // value from before the click; returning keeps the callback silent.
            objectFactory.cbSleepProtect.setChecked(!constructorFactory.cbSleepProtect.isChecked());
            return;
        }
        // With a null callback the change shows in the box but is reported nowhere.
        kotlin.jvm.functions.Function1 function1Factory = this.owner.onOptionFiveChanged;
        if (function1Factory != null) {
            app.binding2.DialogTbOptionBinding argumentsFactory = this.owner.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(argumentsFactory);
            function1Factory.invoke(Boolean.valueOf(argumentsFactory.cbSleepProtect.isChecked()));
        }
    }
}
