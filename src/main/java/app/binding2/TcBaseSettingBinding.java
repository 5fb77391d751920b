/*
 * Abstract data-binding base for activity_tc_51_base_setting, holding three check boxes, two
 * linear layouts, a round button and three texts as public final fields. The constructor stores
 * each view passed in by the concrete binding, with no aliases. The static factories inflate or
 * bind the layout through ViewDataBinding with the default component and cast the result to this
 * type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class TcBaseSettingBinding extends ViewDataBinding {
    public final CheckBox checkBoxFirst;

    public final CheckBox checkBoxSecond;

    public final CheckBox checkBoxThird;

    public final LinearLayout layoutFirst;

    public final QMUIRoundButton saveButton;

    public final LinearLayout layoutSecond;

    public final TextView textFirst;

    public final TextView textSecond;

    public final TextView textThird;

    public TcBaseSettingBinding(Object _bindingComponent, View _root,
            CheckBox checkBoxFirst, CheckBox checkBoxSecond, CheckBox checkBoxThird,
            LinearLayout layoutFirst, QMUIRoundButton saveButton, LinearLayout layoutSecond,
            TextView textFirst, TextView textSecond, TextView textThird) {
        // The 0 means no observable fields are tracked for this layout.
        super(_bindingComponent, _root, 0);
        this.checkBoxFirst = checkBoxFirst;
        this.checkBoxSecond = checkBoxSecond;
        this.checkBoxThird = checkBoxThird;
        this.layoutFirst = layoutFirst;
        this.saveButton = saveButton;
        this.layoutSecond = layoutSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    public static TcBaseSettingBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the caller must add
        // the returned root itself.
        return (TcBaseSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tc_51_base_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TcBaseSettingBinding inflate(LayoutInflater inflater) {
        // Same as the overload above with no parent and no attaching.
        return (TcBaseSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tc_51_base_setting, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static TcBaseSettingBinding bind(View view) {
        // The cast fails if the view was inflated from a different layout.
        return (TcBaseSettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tc_51_base_setting);
    }
}
