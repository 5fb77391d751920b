/*
 * Holds typed references to the views of the activity_tc_51_setting layout for data binding: three
 * check boxes, five sections with five labels, a divider, a container and a save button. The
 * constructor takes every view and passes the binding component and root up to ViewDataBinding.
 * Callers obtain an instance from the two inflate factories or from bind rather than from the
 * constructor, and each of these casts what ViewDataBinding produces for this layout id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

/**
 * Abstract, so whatever object the factories return is a concrete subclass, and the casts below
 * depend on that.
 */
public abstract class ActivityTc51SettingBinding extends ViewDataBinding {
    
    public final CheckBox checkBoxPrimary;
    
    public final CheckBox checkBoxSecondary;
    
    public final CheckBox checkBoxTertiary;
    
    public final View divider;
    
    public final ConstraintLayout container;
    
    public final LinearLayout sectionOne;
    
    public final QMUIRoundButton saveButton;
    
    public final LinearLayout sectionTwo;
    
    public final LinearLayout sectionThree;
    
    public final LinearLayout sectionFour;
    
    public final LinearLayout sectionFive;
    
    public final TextView labelOne;
    
    public final TextView labelTwo;
    
    public final TextView labelThree;
    
    public final TextView labelFour;
    
    public final TextView labelFive;

    
    public ActivityTc51SettingBinding(Object _bindingComponent, View _root, CheckBox checkBoxPrimary,
            CheckBox checkBoxSecondary, CheckBox checkBoxTertiary, View divider,
            ConstraintLayout container, LinearLayout sectionOne, QMUIRoundButton saveButton,
            LinearLayout sectionTwo, LinearLayout sectionThree, LinearLayout sectionFour,
            LinearLayout sectionFive, TextView labelOne, TextView labelTwo, TextView labelThree,
            TextView labelFour, TextView labelFive) {
        // The 0 is the local field count, so this binding registers no observable variables for
        // change tracking. Each view field below is final and is set exactly once, here.
        super(_bindingComponent, _root, 0);
        this.checkBoxPrimary = checkBoxPrimary;
        this.checkBoxSecondary = checkBoxSecondary;
        this.checkBoxTertiary = checkBoxTertiary;
        this.divider = divider;
        this.container = container;
        this.sectionOne = sectionOne;
        this.saveButton = saveButton;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }

    
    @NonNull
    public static ActivityTc51SettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The result is cast, so R.layout.activity_tc_51_setting must map to an ActivityTc51SettingBinding.
        // All three factories use this id and must change together. A null binding component
        // selects the default one.
        return (ActivityTc51SettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tc_51_setting, root,
                attachToRoot, null);
    }

    
    @NonNull
    public static ActivityTc51SettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root view gets
        // no layout params generated from a parent.
        return (ActivityTc51SettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tc_51_setting, null,
                false, null);
    }

    /**
     * Unlike inflate, this wraps a view that is already inflated and must be the root of
     * activity_tc_51_setting, and it passes the library's default component explicitly.
     */
    public static ActivityTc51SettingBinding bind(@NonNull View view) {
        return (ActivityTc51SettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tc_51_setting);
    }
}
