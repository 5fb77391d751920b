/*
 * Abstract data-binding base for activity_hd_setting, holding each bound view as a public final
 * field filled in by the constructor. The inflate and bind factories hand the work to
 * ViewDataBinding with the default component and cast the result to this type. Three extra fields
 * do not hold new views: they reuse objects already passed in under the numbered names.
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

public abstract class HdSettingBinding extends ViewDataBinding {
    public final CheckBox checkBoxFirst;

    public final CheckBox checkBoxSecond;

    public final CheckBox checkBoxThird;

    public final CheckBox checkBoxFourth;

    public final View divider;

    public final TextView titleText;

    public final QMUIRoundButton saveButton;

    public final LinearLayout layoutFirst;

    public final LinearLayout layoutSecond;

    public final LinearLayout layoutThird;

    public final LinearLayout layoutFourth;

    public final LinearLayout layoutFifth;

    public final LinearLayout layoutSixth;

    public final LinearLayout layoutSeventh;

    public final LinearLayout layoutEighth;

    public final LinearLayout layoutNinth;

    public final LinearLayout layoutTenth;

    public final LinearLayout layoutEleventh;

    public final LinearLayout layoutTwelfth;

    public final TextView textFirst;

    public final TextView textSecond;

    public final TextView textThird;

    public final TextView textFourth;

    public final TextView textFifth;

    public final TextView textSixth;

    public final TextView textSeventh;

    // The same views under their layout ids, the names the screens and dispatchers use.
    public final LinearLayout layoutNourish; // layout_nourish
    /**
     * Set from textThird, so text written here also appears through textThird.
     */
    public final TextView tvNourishTitle; // tv_nourish_title
    /**
     * Set from checkBoxFirst; both names refer to the same CheckBox, so its checked state is
     * shared.
     */
    public final CheckBox modeSwitch; // the first switch (DispatchingClickListener 13)

    public HdSettingBinding(Object _bindingComponent, View _root,
            CheckBox checkBoxFirst, CheckBox checkBoxSecond, CheckBox checkBoxThird,
            CheckBox checkBoxFourth, View divider, TextView titleText, QMUIRoundButton saveButton,
            LinearLayout layoutFirst, LinearLayout layoutSecond, LinearLayout layoutThird,
            LinearLayout layoutFourth, LinearLayout layoutFifth, LinearLayout layoutSixth,
            LinearLayout layoutSeventh, LinearLayout layoutEighth, LinearLayout layoutNinth,
            LinearLayout layoutTenth, LinearLayout layoutEleventh, LinearLayout layoutTwelfth,
            TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth,
            TextView textFifth, TextView textSixth, TextView textSeventh) {
        // The 0 tells ViewDataBinding this layout has no observable fields to track.
        super(_bindingComponent, _root, 0);
        this.checkBoxFirst = checkBoxFirst;
        this.checkBoxSecond = checkBoxSecond;
        this.checkBoxThird = checkBoxThird;
        this.checkBoxFourth = checkBoxFourth;
        this.divider = divider;
        this.titleText = titleText;
        this.saveButton = saveButton;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.layoutFifth = layoutFifth;
        this.layoutSixth = layoutSixth;
        this.layoutSeventh = layoutSeventh;
        this.layoutEighth = layoutEighth;
        this.layoutNinth = layoutNinth;
        this.layoutTenth = layoutTenth;
        this.layoutEleventh = layoutEleventh;
        this.layoutTwelfth = layoutTwelfth;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        // Aliases are assigned after the numbered fields and from those same parameters, so
        // layoutNourish is the seventh layout (layoutSeventh) itself, not a copy.
        this.layoutNourish = layoutSeventh;
        this.tvNourishTitle = textThird;
        this.modeSwitch = checkBoxFirst;
    }

    public static HdSettingBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // inflateInternal decides which concrete subclass is created; the cast fails if the layout
        // is bound to a different binding type.
        return (HdSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_hd_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HdSettingBinding inflate(LayoutInflater inflater) {
        return (HdSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_hd_setting, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static HdSettingBinding bind(View view) {
        // Binds an already inflated view rather than inflating a new one; the cast fails if that
        // view belongs to another layout.
        return (HdSettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_hd_setting);
    }
}
