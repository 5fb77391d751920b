/*
 * Holds the views of a mode settings layout for data binding: five ConstraintLayouts, a switch,
 * and six labels. Each view is stored once by position, and all six labels are stored again under
 * role names. The aliases are the same objects, so text set through modeStatus appears on
 * tvModeFive. No observables are registered, and the static methods only inflate or bind the
 * layout and cast the result.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

  public abstract class TcModeBinding extends ViewDataBinding {

    public final ConstraintLayout layoutModeOne;

    public final ConstraintLayout layoutModeTwo;

    public final ConstraintLayout layoutModeThree;

    public final ConstraintLayout layoutModeFour;

    public final ConstraintLayout layoutModeFive;

    public final Switch modeSwitch;

    public final TextView tvModeOne;

    public final TextView tvModeTwo;

    public final TextView tvModeThree;

    public final TextView tvModeFour;

    public final TextView tvModeFive;

    public final TextView tvModeSix;

    // The mode-4 views under the names CheckedChangeHandler (the mode-4 switch) uses (ids per ModeSettingBindingImpl).
    public final TextView modeName; // = tvModeTwo, tv_tb_mode_4
    public final TextView modeSwitchLabel; // = tvModeOne, tv_mode_4_params_title
    public final TextView modeDesc; // = tvModeSix, tv_tb_mode_4_tip
    public final TextView modeIcon; // = tvModeThree, tv_tb_mode_4_light
    public final TextView modeLevel; // = tvModeFour, tv_tb_mode_4_params_tip
    public final TextView modeStatus; // = tvModeFive, tv_tb_mode_4_state

    /**
     * Takes all views as arguments. The labels share one type, so swapping two of them would still
     * compile and move the matching aliases to the wrong view.
     */
    public TcModeBinding(
        Object bindingComponent,
        View root,
        ConstraintLayout layoutModeOne,
        ConstraintLayout layoutModeTwo,
        ConstraintLayout layoutModeThree,
        ConstraintLayout layoutModeFour,
        ConstraintLayout layoutModeFive,
        Switch modeSwitch,
        TextView tvModeOne,
        TextView tvModeTwo,
        TextView tvModeThree,
        TextView tvModeFour,
        TextView tvModeFive,
        TextView tvModeSix) {
        // 0 local fields means this binding tracks no observable.
        super(bindingComponent, root, 0);
        this.layoutModeOne = layoutModeOne;
        this.layoutModeTwo = layoutModeTwo;
        this.layoutModeThree = layoutModeThree;
        this.layoutModeFour = layoutModeFour;
        this.layoutModeFive = layoutModeFive;
        this.modeSwitch = modeSwitch;
        this.tvModeOne = tvModeOne;
        this.tvModeTwo = tvModeTwo;
        this.tvModeThree = tvModeThree;
        this.tvModeFour = tvModeFour;
        this.tvModeFive = tvModeFive;
        this.tvModeSix = tvModeSix;
        // The aliases are set from the parameters rather than from this fields, so their place
        // after super does not depend on the assignments above.
        this.modeName = tvModeTwo;
        this.modeSwitchLabel = tvModeOne;
        this.modeDesc = tvModeSix;
        this.modeIcon = tvModeThree;
        this.modeLevel = tvModeFour;
        this.modeStatus = tvModeFive;
    }

    /**
     * Passing root with attachToRoot false gives the inflated view layout params without adding
     * it.
     */
    public static TcModeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (TcModeBinding) inflateInternal(inflater, R.layout.activity_tc_51_mode, root, attachToRoot, null);
    }

    public static TcModeBinding inflate(LayoutInflater inflater) {
        return (TcModeBinding) inflateInternal(inflater, R.layout.activity_tc_51_mode, null, false, null);
    }

    /**
     * Uses no binding component; the cast holds only for a view inflated from this mode layout.
     */
    public static TcModeBinding bind(View view) {
        return (TcModeBinding) bind(null, view, R.layout.activity_tc_51_mode);
    }
}
