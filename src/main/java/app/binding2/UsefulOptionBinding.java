/*
 * Holds the five CheckBoxes of the activity_tc_51_useful_option layout, each under a numbered
 * field and under a second name taken from the same argument. It serves a data binding that
 * watches no observables.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalberex.norvetix.R;

public abstract class UsefulOptionBinding extends ViewDataBinding {

    public final CheckBox option1;
    public final CheckBox option2;
    public final CheckBox option3;
    public final CheckBox option4;
    public final CheckBox option5;
    // The options by what they switch (the generated order of the views: cb_fade_in,
    // cb_pressure_open, cb_sleep_protect, cb_spin, cb_vibration_warning; PressureSettingBinding binds
    // them), the names control2.UiTaskRunnable case 13 uses.
    public final CheckBox shakeSwitch;
    public final CheckBox pressureSwitch;
    public final CheckBox spinSwitch;
    public final CheckBox sleepProtectSwitch;
    public final CheckBox fadeInSwitch;

    /**
     * Arguments are five CheckBoxes matched by position only, so their order decides which name
     * each box gets.
     */
    public UsefulOptionBinding(Object obj, View view, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5) {
        // 0 means no observable slots.
        super(obj, view, 0);
        this.option1 = checkBox;
        this.option2 = checkBox2;
        this.option3 = checkBox3;
        this.option4 = checkBox4;
        this.option5 = checkBox5;
        // Aliases reuse the arguments: shakeSwitch is option5, pressureSwitch is option2,
        // spinSwitch is option4, sleepProtectSwitch is option3 and fadeInSwitch is option1.
        // Checking a box through either name changes the one view.
        this.shakeSwitch = checkBox5;
        this.pressureSwitch = checkBox2;
        this.spinSwitch = checkBox4;
        this.sleepProtectSwitch = checkBox3;
        this.fadeInSwitch = checkBox;
    }

    public static UsefulOptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean z) {
        return (UsefulOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tc_51_useful_option, root, z, null);
    }

    public static UsefulOptionBinding inflate(LayoutInflater inflater) {
        return (UsefulOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tc_51_useful_option, (ViewGroup) null, false, null);
    }

    public static UsefulOptionBinding bind(View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return (UsefulOptionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tc_51_useful_option);
    }
}
