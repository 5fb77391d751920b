/*
 * Typed view references plus one binding variable for the activity_tc_51_useful_option layout. The
 * protected constructor takes each view that a subclass has located and stores it in a final
 * field. The static inflate and bind overloads produce a binding for this layout and use the
 * default data binding component when none is given. Unlike a plain view holder, it also carries a
 * Tc51ModeModel. Callers pass the model to setViewModel, which a subclass implements, and
 * getViewModel reads it back from the @Bindable field.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.norvetix.main.R;
import com.norvetix.main.device.tb.tc51.viewmodel.Tc51ModeModel;

public abstract class ActivityTc51UsefulOptionBinding extends ViewDataBinding {
  /**
   * There are seven CheckBox fields, each sharing its suffix with a ConstraintLayout declared
   * below, for example cbSpin with layoutSpin. All view fields are final and assigned once in the
   * constructor.
   */
  @NonNull
  public final CheckBox cbArea;

  @NonNull
  public final CheckBox cbFadeIn;

  @NonNull
  public final CheckBox cbPressureOpen;

  @NonNull
  public final CheckBox cbSleepProtect;

  @NonNull
  public final CheckBox cbSpin;

  @NonNull
  public final CheckBox cbVibrationWarning;

  @NonNull
  public final CheckBox cbWakeup;

  /**
   * The three numbered ImageView fields share their numbers with layoutCount1 to layoutCount3 and
   * tvCount1 to tvCount3.
   */
  @NonNull
  public final ImageView imvCountCheck1;

  @NonNull
  public final ImageView imvCountCheck2;

  @NonNull
  public final ImageView imvCountCheck3;

  @NonNull
  public final ImageView imvOverpressureArrow;

  @NonNull
  public final ConstraintLayout layoutArea;

  @NonNull
  public final ConstraintLayout layoutCount1;

  @NonNull
  public final ConstraintLayout layoutCount2;

  @NonNull
  public final ConstraintLayout layoutCount3;

  @NonNull
  public final ConstraintLayout layoutFadeIn;

  @NonNull
  public final ConstraintLayout layoutPressureOpen;

  @NonNull
  public final ConstraintLayout layoutSleepProtect;

  @NonNull
  public final ConstraintLayout layoutSpin;

  /**
   * This field is typed TextView despite its layout prefix, so it holds text rather than child
   * views.
   */
  @NonNull
  public final TextView layoutSpinTitle;

  @NonNull
  public final ConstraintLayout layoutVibrationWarning;

  @NonNull
  public final ConstraintLayout layoutWakeup;

  @NonNull
  public final ConstraintLayout layoutWakeupCount;

  /**
   * This is the only LinearLayout among the container fields; the other rows are ConstraintLayout.
   */
  @NonNull
  public final LinearLayout layoutWakeupOption;

  /**
   * TitleBar is imported from the common view package, not from the Android framework, so its
   * methods are defined there.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAreaDes;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvCount3;

  @NonNull
  public final TextView tvFadeInDes;

  @NonNull
  public final TextView tvPressureOpenDes;

  @NonNull
  public final TextView tvSleepProtectDes;

  @NonNull
  public final TextView tvSpinDes;

  @NonNull
  public final TextView tvSpinTip;

  @NonNull
  public final TextView tvVibrationWarningDes;

  @NonNull
  public final TextView tvWakeup;

  @NonNull
  public final TextView tvWakeupCount;

  @NonNull
  public final TextView tvWakeupDes;

  @Bindable
  protected Tc51ModeModel mViewModel;

  /**
   * The parameters arrive in field order. Many share a type such as TextView or ConstraintLayout,
   * so swapping two of them still compiles but wires the wrong view. _localFieldCount tells the
   * base class how many observable fields to track.
   */
  protected ActivityTc51UsefulOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbArea, CheckBox cbFadeIn, CheckBox cbPressureOpen,
      CheckBox cbSleepProtect, CheckBox cbSpin, CheckBox cbVibrationWarning, CheckBox cbWakeup,
      ImageView imvCountCheck1, ImageView imvCountCheck2, ImageView imvCountCheck3,
      ImageView imvOverpressureArrow, ConstraintLayout layoutArea, ConstraintLayout layoutCount1,
      ConstraintLayout layoutCount2, ConstraintLayout layoutCount3, ConstraintLayout layoutFadeIn,
      ConstraintLayout layoutPressureOpen, ConstraintLayout layoutSleepProtect,
      ConstraintLayout layoutSpin, TextView layoutSpinTitle,
      ConstraintLayout layoutVibrationWarning, ConstraintLayout layoutWakeup,
      ConstraintLayout layoutWakeupCount, LinearLayout layoutWakeupOption, TitleBar titleBar,
      TextView tvAreaDes, TextView tvCount1, TextView tvCount2, TextView tvCount3,
      TextView tvFadeInDes, TextView tvPressureOpenDes, TextView tvSleepProtectDes,
      TextView tvSpinDes, TextView tvSpinTip, TextView tvVibrationWarningDes, TextView tvWakeup,
      TextView tvWakeupCount, TextView tvWakeupDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbArea = cbArea;
    this.cbFadeIn = cbFadeIn;
    this.cbPressureOpen = cbPressureOpen;
    this.cbSleepProtect = cbSleepProtect;
    this.cbSpin = cbSpin;
    this.cbVibrationWarning = cbVibrationWarning;
    this.cbWakeup = cbWakeup;
    this.imvCountCheck1 = imvCountCheck1;
    this.imvCountCheck2 = imvCountCheck2;
    this.imvCountCheck3 = imvCountCheck3;
    this.imvOverpressureArrow = imvOverpressureArrow;
    this.layoutArea = layoutArea;
    this.layoutCount1 = layoutCount1;
    this.layoutCount2 = layoutCount2;
    this.layoutCount3 = layoutCount3;
    this.layoutFadeIn = layoutFadeIn;
    this.layoutPressureOpen = layoutPressureOpen;
    this.layoutSleepProtect = layoutSleepProtect;
    this.layoutSpin = layoutSpin;
    this.layoutSpinTitle = layoutSpinTitle;
    this.layoutVibrationWarning = layoutVibrationWarning;
    this.layoutWakeup = layoutWakeup;
    this.layoutWakeupCount = layoutWakeupCount;
    this.layoutWakeupOption = layoutWakeupOption;
    this.titleBar = titleBar;
    this.tvAreaDes = tvAreaDes;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvCount3 = tvCount3;
    this.tvFadeInDes = tvFadeInDes;
    this.tvPressureOpenDes = tvPressureOpenDes;
    this.tvSleepProtectDes = tvSleepProtectDes;
    this.tvSpinDes = tvSpinDes;
    this.tvSpinTip = tvSpinTip;
    this.tvVibrationWarningDes = tvVibrationWarningDes;
    this.tvWakeup = tvWakeup;
    this.tvWakeupCount = tvWakeupCount;
    this.tvWakeupDes = tvWakeupDes;
  }

  /**
   * Left abstract so the subclass decides how a new model is stored and what to refresh. The
   * annotation allows null.
   */
  public abstract void setViewModel(@Nullable Tc51ModeModel viewModel);

  @Nullable
  public Tc51ModeModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTc51UsefulOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. With attachToRoot false, the parent only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTc51UsefulOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant. The layout id is fixed to
    // activity_tc_51_useful_option, so the result always matches these fields.
    return ViewDataBinding.<ActivityTc51UsefulOptionBinding>inflateInternal(inflater, R.layout.activity_tc_51_useful_option, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTc51UsefulOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new tree is left unattached for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTc51UsefulOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTc51UsefulOptionBinding>inflateInternal(inflater, R.layout.activity_tc_51_useful_option, null, false, component);
  }

  public static ActivityTc51UsefulOptionBinding bind(@NonNull View view) {
    // Wraps an already inflated view tree instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTc51UsefulOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind, keyed by layout id, returns a general
    // ViewDataBinding.
    return (ActivityTc51UsefulOptionBinding)bind(component, view, R.layout.activity_tc_51_useful_option);
  }
}
