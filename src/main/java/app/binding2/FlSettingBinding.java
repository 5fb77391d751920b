/*
 * Typed view holder for the activity_fl_71_setting layout, created through the static inflate and
 * bind methods, which hand inflation to the data-binding library's default component. The concrete
 * subclass that component creates passes the twelve views of the layout into the constructor.
 * Every one of those views is stored twice, under a generic field and under an alias field. Code
 * using either name therefore reaches the same object, and a change made through one is seen
 * through the other.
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

public abstract class FlSettingBinding extends ViewDataBinding {
    public final QMUIRoundButton btnSave;
    public final CheckBox cbEnable;
    public final View divider;
    public final LinearLayout layoutFour;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutThree;
    public final LinearLayout layoutTop;
    public final LinearLayout layoutTwo;
    public final TextView tvFirst;
    public final TextView tvFourth;
    public final TextView tvSecond;
    public final TextView tvThird;

    /**
     * Parameter order differs from field order (divider and layoutTop come before btnSave);
     * subclass calls must follow the parameters, since every LinearLayout and TextView argument
     * has the same type and a swap still compiles.
     */
    // The same views under the names Fl71DeviceSettingActivity uses (layout id in brackets).
    public final CheckBox backView;          // [cb_button_press_sound]
    public final View divider11;             // [divider_help_video]
    public final LinearLayout firmwareLayout; // [layout_ble_update]
    public final QMUIRoundButton btnDelete;  // [layout_delete]
    public final LinearLayout infoLayout;    // [layout_device_edit]
    public final LinearLayout timeLayout;    // [layout_device_instructions]
    public final LinearLayout guideLayout;   // [layout_help_video]
    public final LinearLayout resetLayout;   // [layout_reset]
    public final TextView upLayout;          // [tv_ble_update]
    public final TextView secondValue;       // [tv_setting_deviceNo]
    public final TextView thirdValue;        // [tv_setting_devices_name]
    public final TextView versionValue;      // [tv_setting_version]

    /**
     * Each view parameter is written to two final fields. For example, the fourth TextView
     * argument becomes both tvFourth and versionValue, so text set through versionValue shows in
     * the view read as tvFourth. Because the fields are final, every one of them must be assigned
     * here and none can be reassigned later. The order of the assignments below has no effect,
     * since each is a plain field write.
     */
    public FlSettingBinding(Object obj, View view, CheckBox cbEnable, View divider, LinearLayout layoutTop, QMUIRoundButton btnSave, LinearLayout layoutOne, LinearLayout layoutTwo, LinearLayout layoutThree, LinearLayout layoutFour, TextView tvFirst, TextView tvSecond, TextView tvThird, TextView tvFourth) {
        // The 0 tells the base class this binding tracks no observable local fields.
        super(obj, view, 0);
        this.cbEnable = cbEnable;
        this.backView = cbEnable;
        this.divider11 = divider;
        this.firmwareLayout = layoutTop;
        this.btnDelete = btnSave;
        this.infoLayout = layoutOne;
        this.timeLayout = layoutTwo;
        this.guideLayout = layoutThree;
        this.resetLayout = layoutFour;
        this.upLayout = tvFirst;
        this.secondValue = tvSecond;
        this.thirdValue = tvThird;
        this.versionValue = tvFourth;
        this.divider = divider;
        this.layoutTop = layoutTop;
        this.btnSave = btnSave;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
    }

    /**
     * With attachToParent true the inflated root is added to viewGroup. The object returned is the
     * subclass the default component maps activity_fl_71_setting to.
     */
    public static FlSettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (FlSettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_fl_71_setting, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Null parent and false leave the root detached, so the caller must attach it itself.
     */
    public static FlSettingBinding inflate(LayoutInflater layoutInflater) {
        return (FlSettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_fl_71_setting, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated activity_fl_71_setting view instead of inflating another.
     */
    public static FlSettingBinding bind(View view) {
        return (FlSettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_fl_71_setting);
    }
}
