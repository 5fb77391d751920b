/*
 * Abstract data-binding base for activity_tb_32_setting. The constructor stores fifteen views
 * under numbered names, then assigns eleven aliases that reuse those same objects. All five check
 * boxes and all five layouts get one alias each, and so does the round button; the four texts get
 * none. The inflate and bind factories hand the work to ViewDataBinding with the default
 * component.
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

public abstract class TbSettingBinding extends ViewDataBinding {
    public final CheckBox checkBoxFirst;

    public final CheckBox checkBoxSecond;

    public final CheckBox checkBoxThird;

    public final CheckBox checkBoxFourth;

    public final CheckBox checkBoxFifth;

    public final LinearLayout layoutFirst;

    public final QMUIRoundButton saveButton;

    public final LinearLayout layoutSecond;

    public final LinearLayout layoutThird;

    public final LinearLayout layoutFourth;

    public final LinearLayout layoutFifth;

    public final TextView textFirst;

    public final TextView textSecond;

    public final TextView textThird;

    public final TextView textFourth;

    // The same views under the names the TB32 settings screen uses (ids of activity_tb_32_setting):
    // layout_ble_update, layout_tb_calibrate, layout_device_edit, layout_reset, layout_delete,
    // layout_device_instructions, and the check boxes cb_vibration_warning, cb_stress_reminder,
    // cb_flight_mode, cb_high_freq, cb_knapsack.
    public final LinearLayout upgradeLayout;
    /**
     * Fifth layout (layoutFifth) under another name, not a separate view.
     */
    public final LinearLayout calibrateLayout;
    public final LinearLayout infoAddLayout;
    public final LinearLayout resetLayout;
    /**
     * The same QMUIRoundButton as saveButton, so listeners set through either name replace each
     * other.
     */
    public final QMUIRoundButton deleteButton;
    public final LinearLayout scanNew;
    /**
     * The five check box aliases map, in declaration order, to the fifth, fourth, first, second
     * and third check boxes.
     */
    public final CheckBox scam;
    public final CheckBox getfont;
    public final CheckBox piciliang;
    public final CheckBox pici;
    public final CheckBox brsRecord;

    public TbSettingBinding(Object _bindingComponent, View _root,
            CheckBox checkBoxFirst, CheckBox checkBoxSecond, CheckBox checkBoxThird,
            CheckBox checkBoxFourth, CheckBox checkBoxFifth, LinearLayout layoutFirst,
            QMUIRoundButton saveButton, LinearLayout layoutSecond, LinearLayout layoutThird,
            LinearLayout layoutFourth, LinearLayout layoutFifth, TextView textFirst,
            TextView textSecond, TextView textThird, TextView textFourth) {
        // The 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.checkBoxFirst = checkBoxFirst;
        this.checkBoxSecond = checkBoxSecond;
        this.checkBoxThird = checkBoxThird;
        this.checkBoxFourth = checkBoxFourth;
        this.checkBoxFifth = checkBoxFifth;
        this.layoutFirst = layoutFirst;
        this.saveButton = saveButton;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.layoutFifth = layoutFifth;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        // Aliases read the constructor parameters, so each alias and its numbered field refer to
        // the same widget from the moment of construction.
        this.upgradeLayout = layoutFirst;
        this.calibrateLayout = layoutFifth;
        this.infoAddLayout = layoutSecond;
        this.resetLayout = layoutFourth;
        this.deleteButton = saveButton;
        this.scanNew = layoutThird;
        this.scam = checkBoxFifth;
        this.getfont = checkBoxFourth;
        this.piciliang = checkBoxFirst;
        this.pici = checkBoxSecond;
        this.brsRecord = checkBoxThird;
    }

    public static TbSettingBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The cast fails with ClassCastException if the layout resolves to another binding type.
        return (TbSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tb_32_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TbSettingBinding inflate(LayoutInflater inflater) {
        return (TbSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tb_32_setting, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static TbSettingBinding bind(View view) {
        // Reuses a view that is already inflated instead of creating a new one.
        return (TbSettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tb_32_setting);
    }
}
