/*
 * Gives typed access to the five row layouts, a status view and two text views of the setting
 * screen layout through the data-binding runtime. Both inflate overloads and bind pass the layout
 * id to ViewDataBinding and cast the result to this type. The constructor only stores the views it
 * is given and tracks no observable fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalberex.norvetix.R;

public abstract class ActivitySc51SettingBinding extends ViewDataBinding {
    public final ConstraintLayout layoutFifth;
    public final ConstraintLayout layoutFirst;
    public final ConstraintLayout layoutFourth;
    public final ConstraintLayout layoutSecond;
    public final ConstraintLayout layoutThird;
    public final View statusView;
    public final TextView textView2;
    public final TextView textView6;

    public static ActivitySc51SettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (ActivitySc51SettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_sc_51_setting, viewGroup, z, null);
    }

    public static ActivitySc51SettingBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, the same as calling the three-argument
        // overload with a null parent and false.
        return (ActivitySc51SettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_sc_51_setting, null, false, null);
    }

    /**
     * The parameter order differs from the field order: the status view comes first, and the two
     * text views go to textView2 and then textView6.
     */
    public ActivitySc51SettingBinding(Object obj, View view, View view2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, TextView textView, TextView textView2) {
        // The local field count is zero, so this binding never registers an observable.
        super(obj, view, 0);
        this.statusView = view2;
        this.layoutFirst = constraintLayout;
        this.layoutSecond = constraintLayout2;
        this.layoutThird = constraintLayout3;
        this.layoutFourth = constraintLayout4;
        this.layoutFifth = constraintLayout5;
        this.textView2 = textView;
        this.textView6 = textView2;
    }

    public static ActivitySc51SettingBinding bind(View view) {
        return (ActivitySc51SettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_sc_51_setting);
    }
}
