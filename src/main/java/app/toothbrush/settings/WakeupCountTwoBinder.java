/*
 * Click callback that picks a wakeup count of 2 on the host WakeupModeSheet. It hides the option
 * layout and shows the count label formatted with 2. It also stores 2 in host.settings when
 * settings exists, and reports the wakeup checkbox state with 2 to onCountChanged. The host's
 * binding must exist, or checkNotNull throws.
 */
package app.toothbrush.settings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalberex.norvetix.R;

import app.binding2.DialogTbOptionBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WakeupCountTwoBinder extends Lambda implements Function1 {
    public final WakeupModeSheet host;

    public WakeupCountTwoBinder(WakeupModeSheet wakeupModeSheet) {
        super(1);
        host = wakeupModeSheet;
    }

    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((ConstraintLayout) p1, "it");
        WakeupModeSheet host = this.host;
        DialogTbOptionBinding binding = host.binding;
        Intrinsics.checkNotNull(binding);
        // The option list closes as soon as a count is picked.
        binding.layoutWakeupOption.setVisibility(View.GONE);
        DialogTbOptionBinding labelBinding = host.binding;
        Intrinsics.checkNotNull(labelBinding);
        // getString fills the count format resource with 2.
        String label = host.getString(R.string.tb_wakeup_mode_count_value, 2);
        labelBinding.tvWakeupCount.setText(label);

        // When settings is null the choice is not stored, and only the label and listener reflect
        // it.
        if (host.settings != null) host.settings.setWakeupCount(2);
        Function2 CB_onCountChanged = host.onCountChanged;
        if (CB_onCountChanged != null) {
            DialogTbOptionBinding checkBinding = host.binding;
            Intrinsics.checkNotNull(checkBinding);
            // The listener gets the checkbox state first and the count second, for example (false,
            // 2) when the box is clear.
            CB_onCountChanged.invoke(checkBinding.cbWakeup.isChecked(), 2);
        }
        return Unit.INSTANCE;
    }
}
