/*
 * Click handler for the cbWakeup checkbox in WakeupModeSheet. It first asks DeviceCache for a
 * fault code on the sheet's statusText; on a fault it shows the failure tip and flips the box
 * back. Otherwise it reports the new checked state and a wakeup count through onCountChanged. It
 * reports a count of 1 when the box is turned on while the stored count is 0.
 */
package app.toothbrush.settings;

import com.zalberex.norvetix.R;

import app.toast.TipToaster;

public final class PageTimerToggleHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final WakeupModeSheet owner;

    public PageTimerToggleHandler( WakeupModeSheet target) {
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
        // Any non-zero fault code blocks the change; binding must be non-null here and below or
        // checkNotNull throws.
        if (cache.DeviceCache.getFaultCode(this.owner.statusText) != 0) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, this.owner.getString(R.string.toothbrush_failure));
            app.binding2.DialogTbOptionBinding objectFactory = this.owner.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(objectFactory);
            app.binding2.DialogTbOptionBinding constructorFactory = this.owner.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(constructorFactory);
            // The click has already toggled the box, so setting it to the opposite of its current
            // state restores the previous value.
            objectFactory.cbWakeup.setChecked(!constructorFactory.cbWakeup.isChecked());
        } else {
            app.binding2.DialogTbOptionBinding objectFactory = this.owner.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(objectFactory);
            if (objectFactory.cbWakeup.isChecked()) {
                app.device.BrushSettings adapterFactory = this.owner.settings;
                kotlin.jvm.internal.Intrinsics.checkNotNull(adapterFactory);
                // Turning on with a stored count of 0 shows count 1 and reports (true, 1);
                // settings itself is not changed here.
                if (adapterFactory.getWakeupCount() == 0) {
                    app.binding2.DialogTbOptionBinding objectFactory2 = this.owner.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(objectFactory2);
                    objectFactory2.tvWakeupCount.setText(this.owner.getString(R.string.tb_wakeup_mode_count_value, Integer.valueOf(1)));
                    kotlin.jvm.functions.Function2 function2Factory = this.owner.onCountChanged;
                    if (function2Factory != null) {
                        app.binding2.DialogTbOptionBinding argumentsFactory = this.owner.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(argumentsFactory);
                        function2Factory.invoke(Boolean.valueOf(argumentsFactory.cbWakeup.isChecked()), 1);
                    }
                    return;
                }
            }
            // Every other case reports the checked state with the stored count, for example
            // (false, 3) when switched off with count 3; settings must be non-null when the
            // callback is set.
            kotlin.jvm.functions.Function2 function2Factory = this.owner.onCountChanged;
            if (function2Factory != null) {
                app.binding2.DialogTbOptionBinding objectFactory2 = this.owner.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(objectFactory2);
                Boolean checked = objectFactory2.cbWakeup.isChecked();
                app.device.BrushSettings adapterFactory = this.owner.settings;
                kotlin.jvm.internal.Intrinsics.checkNotNull(adapterFactory);
                function2Factory.invoke(checked, Integer.valueOf(adapterFactory.getWakeupCount()));
            }
        }
    }
}
