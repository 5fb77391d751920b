package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalberex.norvetix.R;

/**
 * The abstract binding of PressureSettingBinding (the generated base class, which the decompiled tree lacks):
 * the views its layout binds, in the order the binding passes them, and its variables.
 */
public abstract class AbstractPressureSettingBinding extends UsefulOptionBinding {
    public final CheckBox cbFadeIn;
    public final CheckBox cbPressureOpen;
    public final CheckBox cbSleepProtect;
    public final CheckBox cbSpin;
    public final CheckBox cbVibrationWarning;

    protected AbstractPressureSettingBinding(Object bindingComponent, View root, CheckBox cbFadeIn, CheckBox cbPressureOpen, CheckBox cbSleepProtect, CheckBox cbSpin, CheckBox cbVibrationWarning) {
        super(bindingComponent, root, cbFadeIn, cbPressureOpen, cbSleepProtect, cbSpin, cbVibrationWarning);
        this.cbFadeIn = cbFadeIn;
        this.cbPressureOpen = cbPressureOpen;
        this.cbSleepProtect = cbSleepProtect;
        this.cbSpin = cbSpin;
        this.cbVibrationWarning = cbVibrationWarning;
    }
}
