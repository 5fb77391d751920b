/*
 * Click handler for cbArea in ExtendedWakeupSheet. A non-zero fault code for statusText shows the
 * failure tip and reverts the box. Otherwise, checking the box shows the demo popup with
 * NoopCancelCallback, and then the state goes to onOptionSixChanged.
 */
package app.toothbrush.settings;

import com.zalberex.norvetix.R;

import app.toast.TipToaster;

public final class SecondPageToggleBHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ExtendedWakeupSheet owner;

    public SecondPageToggleBHandler( ExtendedWakeupSheet target) {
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
        // getFaultCode is read before anything else, so a faulty device never reaches the popup or
        // the callback.
        if (cache.DeviceCache.getFaultCode(this.owner.statusText) != 0) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, this.owner.getString(R.string.toothbrush_failure));
            app.binding2.DialogTbOptionBinding objectFactory = this.owner.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(objectFactory);
            app.binding2.DialogTbOptionBinding constructorFactory = this.owner.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constructorFactory);
            // Restores the value from before the click, since the click already toggled it.
            objectFactory.cbArea.setChecked(!constructorFactory.cbArea.isChecked());
            return;
        }
        app.binding2.DialogTbOptionBinding objectFactory = this.owner.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(objectFactory);
        if (objectFactory.cbArea.isChecked()) {
            app.dialog.PopupFactory.showDemoPopup(new NoopCancelCallback());
        }
        kotlin.jvm.functions.Function1 function1Factory = this.owner.onOptionSixChanged;
        if (function1Factory != null) {
            app.binding2.DialogTbOptionBinding argumentsFactory = this.owner.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(argumentsFactory);
            // Runs for both on and off; unchecking skips the popup but still reports false.
            function1Factory.invoke(Boolean.valueOf(argumentsFactory.cbArea.isChecked()));
        }
    }
}
