/*
 * Declares the data binding class for the activity_tb_92_mode layout, with public fields for its
 * switches, seek bars, tab layout, texts and title bar. Instances come from the static inflate
 * methods or from bind on an existing view; each result is cast to ModeBinding from what the
 * library returns. The constructor stores each view once under its own name and then again under a
 * second name. maskModeSetting, tabInterdental, tabMode and tabOrthodontics are therefore the same
 * objects as divider, firstText, tlHardwareModel and equipmentText.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class ModeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout equipmentLayout;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout leftServoLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final IndicatorSeekBar equipmentSeekBar;

  @NonNull
  public final IndicatorSeekBar leftSeekBar;

  @NonNull
  public final IndicatorSeekBar modeSeekBar;

  @NonNull
  public final Switch firstSwitch;

  @NonNull
  public final Switch secondSwitch;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final DslTabLayout tlHardwareModel;

  @NonNull
  public final TextView equipmentText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView leftServoText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  // The same views under their layout ids, the names the screens and dispatchers use.
  public final View maskModeSetting; // mask_mode_setting
  /**
   * Same TextView as firstText, so setting text here changes firstText too.
   */
  public final TextView tabInterdental; // tab_interdental
  /**
   * Same DslTabLayout as tlHardwareModel.
   */
  public final DslTabLayout tabMode; // tab_mode
  /**
   * Same TextView as equipmentText.
   */
  public final TextView tabOrthodontics; // tab_orthodontics

  public ModeBinding(Object _bindingComponent, View _root, ConstraintLayout equipmentLayout,
      ConstraintLayout firstLayout, ConstraintLayout leftServoLayout, View divider,
      IndicatorSeekBar equipmentSeekBar, IndicatorSeekBar leftSeekBar,
      IndicatorSeekBar modeSeekBar, Switch firstSwitch, Switch secondSwitch, TextView firstText,
      DslTabLayout tlHardwareModel, TextView equipmentText, TitleBar titleBar,
      TextView leftServoText, TextView secondText, TextView thirdText) {
    // A local field count of 0 means this layout registers no observable fields.
    super(_bindingComponent, _root, 0);
    this.equipmentLayout = equipmentLayout;
    this.firstLayout = firstLayout;
    this.leftServoLayout = leftServoLayout;
    this.divider = divider;
    this.equipmentSeekBar = equipmentSeekBar;
    this.leftSeekBar = leftSeekBar;
    this.modeSeekBar = modeSeekBar;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.firstText = firstText;
    this.tlHardwareModel = tlHardwareModel;
    this.equipmentText = equipmentText;
    this.titleBar = titleBar;
    this.leftServoText = leftServoText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    // Aliases are copied from the same parameters as the primary fields, so each pair always
    // refers to one view; maskModeSetting is typed View because divider is.
    this.maskModeSetting = divider;
    this.tabInterdental = firstText;
    this.tabMode = tlHardwareModel;
    this.tabOrthodontics = equipmentText;
  }

  @NonNull
  public static ModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and a null binding component.
    return (ModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tb_92_mode, null, false, null);
  }

  @NonNull
  public static ModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (ModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tb_92_mode, root, attachToRoot, null);
  }

  public static ModeBinding bind(@NonNull View view) {
    // The view must have been inflated from activity_tb_92_mode; binding uses the default
    // component from DataBindingUtil.
    return (ModeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tb_92_mode);
  }
}
