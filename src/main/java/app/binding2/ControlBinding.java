/*
 * Declares the abstract binding for the activity_tb_92_control layout and gives many of its views
 * a second name. The constructor stores each view under a positional name such as imvMode2 or
 * textFirst. It then stores many of them again under a role name such as imvCharging or
 * batteryText, and both names point at the same object. Static factories inflate or bind the
 * layout and cast the result to this type. A Tb92ControlViewModel is handed in through the
 * abstract setViewModel.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.CircularProgressBar;
import com.zalberex.norvetix.R;

import app.tb92.viewmodel.Tb92ControlViewModel;
import androidx.databinding.DataBindingUtil;

public abstract class ControlBinding extends ViewDataBinding {

  /**
   * Every parameter is stored exactly as given and no view is looked up here. Which view ends up
   * in each field therefore depends solely on the argument order the caller uses.
   */
  public ControlBinding(Object _bindingComponent, View _root, CheckBox checkAuto,
      CheckBox checkSilent, ImageView imvMode1, ImageView imvMode2, ImageView imvMode3,
      ImageView imvMode4, ImageView imvMode5, ImageView imvMode6, ImageView imvMode7,
      ImageView imvMode8, ImageView imvMode9, ImageView imvMode10, ImageView imvMode11,
      ConstraintLayout layoutFirst, View dividerFirst, ConstraintLayout layoutSecond,
      ConstraintLayout layoutThird, LinearLayout layoutFourth, View dividerSecond,
      LinearLayout layoutFifth, View dividerThird, ConstraintLayout layoutSixth,
      View dividerFourth, ConstraintLayout layoutSeventh, ConstraintLayout layoutEighth,
      View dividerFifth, ConstraintLayout layoutNinth, View dividerSixth, ConstraintLayout layoutTenth,
      View dividerSeventh, ConstraintLayout layoutEleventh, FrameLayout frameFirst,
      FrameLayout frameSecond, ProgressBar progressBar, CircularProgressBar circularProgressBar,
      DslTabLayout tabLayout, TitleBar titleBar, TextView textFirst, TextView textSecond,
      TextView textThird, TextView textFourth, TextView textFifth, TextView textSixth,
      TextView textSeventh, TextView textEighth, TextView textNinth, TextView textTenth,
      TextView textEleventh, TextView textTwelfth) {
    // The 2 reserves two observable local field ids on which the subclass can register change
    // listeners.
    super(_bindingComponent, _root, 2);
    this.checkAuto = checkAuto;
    this.checkSilent = checkSilent;
    this.imvMode1 = imvMode1;
    this.imvMode2 = imvMode2;
    this.imvMode3 = imvMode3;
    this.imvMode4 = imvMode4;
    this.imvMode5 = imvMode5;
    this.imvMode6 = imvMode6;
    this.imvMode7 = imvMode7;
    this.imvMode8 = imvMode8;
    this.imvMode9 = imvMode9;
    this.imvMode10 = imvMode10;
    this.imvMode11 = imvMode11;
    this.layoutFirst = layoutFirst;
    this.dividerFirst = dividerFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.dividerSecond = dividerSecond;
    this.layoutFifth = layoutFifth;
    this.dividerThird = dividerThird;
    this.layoutSixth = layoutSixth;
    this.dividerFourth = dividerFourth;
    this.layoutSeventh = layoutSeventh;
    this.layoutEighth = layoutEighth;
    this.dividerFifth = dividerFifth;
    this.layoutNinth = layoutNinth;
    this.dividerSixth = dividerSixth;
    this.layoutTenth = layoutTenth;
    this.dividerSeventh = dividerSeventh;
    this.layoutEleventh = layoutEleventh;
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.progressBar = progressBar;
    this.circularProgressBar = circularProgressBar;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.textEighth = textEighth;
    this.textNinth = textNinth;
    this.textTenth = textTenth;
    this.textEleventh = textEleventh;
    this.textTwelfth = textTwelfth;
    // From here on, the role names are assigned from the same parameters, so each alias is the
    // identical view object. For example, hiding imvCharging hides imvMode2.
    this.imvCharging = imvMode2;
    this.imvLoading = imvMode4;
    this.imvOne = imvMode5;
    this.imvThree = imvMode10;
    this.imvTwo = imvMode11;
    // layoutBleConnectBg is dividerFirst and is typed as a plain View, so only View methods are
    // available through it.
    this.layoutBleConnect = layoutFirst;
    this.layoutBleConnectBg = dividerFirst;
    this.layoutMode = layoutThird;
    this.layoutTbCleanBg = dividerFourth;
    this.layoutTbMode = layoutEighth;
    this.layoutTbModeBg = dividerFifth;
    this.layoutTbRecord = layoutTenth;
    this.layoutTbRecordBg = dividerSeventh;
    this.layoutUsefulFunctions = layoutEleventh;
    // tabMode and tabLayout are one and the same DslTabLayout.
    this.tabMode = tabLayout;
    this.tvBleConnect = textSecond;
    this.powerImage = imvMode6;
    // timeProgress is the CircularProgressBar, while batteryProgress is the plain ProgressBar. The
    // two are different widget types.
    this.timeProgress = circularProgressBar;
    this.timeText = textFifth;
    this.batteryProgress = progressBar;
    this.batteryText = textFirst;
    // This is a second alias of imvMode2 after imvCharging, so three fields name one ImageView.
    this.chargingLayout = imvMode2;
    // switchPrimary and switchSecondary are the two CheckBoxes, checkAuto and checkSilent, under
    // their role names.
    this.switchPrimary = checkAuto;
    this.deepCleanText = textSixth;
    this.optionText = textTwelfth;
    this.frequencyText = textFourth;
    this.switchSecondary = checkSilent;
    this.tvExtra = textEleventh;
    this.tvModeName = textEighth;
    this.tvModeDesc = textNinth;
    // This is a second alias of textFirst after batteryText, so text written through tvProgress or
    // batteryText lands in the same view.
    this.tvProgress = textFirst;
  }

  @NonNull
  public final CheckBox checkAuto;

  @NonNull
  public final CheckBox checkSilent;

  /**
   * imvMode1, imvMode3 and imvMode7 to imvMode9 get no role alias. They are reachable only through
   * these positional names.
   */
  @NonNull
  public final ImageView imvMode1;

  @NonNull
  public final ImageView imvMode2;

  @NonNull
  public final ImageView imvMode3;

  @NonNull
  public final ImageView imvMode4;

  @NonNull
  public final ImageView imvMode5;

  @NonNull
  public final ImageView imvMode6;

  @NonNull
  public final ImageView imvMode7;

  @NonNull
  public final ImageView imvMode8;

  @NonNull
  public final ImageView imvMode9;

  @NonNull
  public final ImageView imvMode10;

  @NonNull
  public final ImageView imvMode11;

  @NonNull
  public final ConstraintLayout layoutFirst;

  @NonNull
  public final View dividerFirst;

  /**
   * layoutSecond, layoutFourth, layoutFifth, layoutSixth, layoutSeventh and layoutNinth get no
   * role alias either.
   */
  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final ConstraintLayout layoutThird;

  @NonNull
  public final LinearLayout layoutFourth;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final LinearLayout layoutFifth;

  @NonNull
  public final View dividerThird;

  @NonNull
  public final ConstraintLayout layoutSixth;

  @NonNull
  public final View dividerFourth;

  @NonNull
  public final ConstraintLayout layoutSeventh;

  @NonNull
  public final ConstraintLayout layoutEighth;

  @NonNull
  public final View dividerFifth;

  @NonNull
  public final ConstraintLayout layoutNinth;

  @NonNull
  public final View dividerSixth;

  @NonNull
  public final ConstraintLayout layoutTenth;

  @NonNull
  public final View dividerSeventh;

  @NonNull
  public final ConstraintLayout layoutEleventh;

  /**
   * frameFirst and frameSecond also have no role alias.
   */
  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final TextView textSeventh;

  @NonNull
  public final TextView textEighth;

  @NonNull
  public final TextView textNinth;

  @NonNull
  public final TextView textTenth;

  @NonNull
  public final TextView textEleventh;

  @NonNull
  public final TextView textTwelfth;

  // The same views under their layout ids, the names the screens and dispatchers use.
  public final ImageView imvCharging; // imv_charging
  public final ImageView imvLoading; // imv_loading
  public final ImageView imvOne; // imv_one
  public final ImageView imvThree; // imv_three
  public final ImageView imvTwo; // imv_two
  public final ConstraintLayout layoutBleConnect; // layout_ble_connect
  public final View layoutBleConnectBg; // layout_ble_connect_bg
  public final ConstraintLayout layoutMode; // layout_mode
  public final View layoutTbCleanBg; // layout_tb_clean_bg
  public final ConstraintLayout layoutTbMode; // layout_tb_mode
  public final View layoutTbModeBg; // layout_tb_mode_bg
  public final ConstraintLayout layoutTbRecord; // layout_tb_record
  public final View layoutTbRecordBg; // layout_tb_record_bg
  public final ConstraintLayout layoutUsefulFunctions; // layout_useful_functions
  public final DslTabLayout tabMode; // tab_mode
  public final TextView tvBleConnect; // tv_ble_connect
  public final ImageView powerImage; // imv_open_switch
  public final CircularProgressBar timeProgress; // progress_use_time
  public final TextView timeText; // tv_last_use_time
  public final ProgressBar batteryProgress; // progress_battery
  public final TextView batteryText; // tv_battery_level
  /**
   * This is the same ImageView as imvCharging above, so both fields act on one view.
   */
  public final ImageView chargingLayout; // imv_charging
  public final CheckBox switchPrimary; // cb_deep_clean
  public final TextView deepCleanText; // tv_overpressure_state
  public final TextView optionText; // tv_useful_option_state
  public final TextView frequencyText; // tv_freq_type_state
  public final CheckBox switchSecondary; // cb_partitioning
  public final TextView tvExtra; // the mode duration text bound to valueText (binding slot 2)
  public final TextView tvModeName; // tv_tb_gear
  public final TextView tvModeDesc; // tv_tb_gear_desc
  public final TextView tvProgress; // = batteryText (textFirst, tv_battery_level): the label of progressBar

  /**
   * Public and nullable, and never assigned in this class, so it reads null until code outside
   * this class sets it. The abstract setViewModel is the declared way to supply it.
   */
  @Nullable
  public Tb92ControlViewModel mViewModel;

  /**
   * Inflates activity_tb_92_control and casts the library's binding to this type. attachToParent
   * adds the root to parent.
   */
  @NonNull
  public static ControlBinding inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup parent, boolean attachToParent) {
    return (ControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tb_92_control,
        parent, attachToParent, null);
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static ControlBinding inflate(@NonNull LayoutInflater inflater) {
    return (ControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tb_92_control,
        null, false, null);
  }

  /**
   * Builds the binding for a view that was already inflated from this layout, using the default
   * DataBindingComponent.
   */
  public static ControlBinding bind(@NonNull View view) {
    return (ControlBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tb_92_control);
  }


  /**
   * Implementations receive the model here, and the annotation allows null.
   */
  public abstract void setViewModel(@Nullable Tb92ControlViewModel viewModel);

}
