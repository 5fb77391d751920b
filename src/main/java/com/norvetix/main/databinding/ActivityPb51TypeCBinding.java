/*
 * Gives typed access to the views of the activity_pb_51_type_c layout, including two
 * IndicatorSeekBar controls, several ConstraintLayout rows, arrow images, a title bar and their
 * text views. Static factories either inflate the layout or attach to an existing root. Each path
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_pb_51_type_c, and the
 * subclass created there fills every final field once through the protected constructor. Nothing
 * here writes text or progress, so callers set seek values and labels through the fields
 * themselves.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.norvetix.main.R;

public abstract class ActivityPb51TypeCBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvInputProtocolArrow;

  @NonNull
  public final ImageView imvOutputProtocolArrow;

  @NonNull
  public final ImageView imvPb51;

  @NonNull
  public final ImageView imvPortModeArrow;

  /**
   * This layout's layoutControl is a ConstraintLayout, while the screen-setting binding's field of
   * the same name is a LinearLayout. The two layouts differ, so the types are not interchangeable.
   */
  @NonNull
  public final ConstraintLayout layoutControl;

  @NonNull
  public final ConstraintLayout layoutInputProtocol;

  @NonNull
  public final ConstraintLayout layoutMaxInput;

  @NonNull
  public final ConstraintLayout layoutMaxOutput;

  @NonNull
  public final ConstraintLayout layoutOutputProtocol;

  @NonNull
  public final ConstraintLayout layoutPort;

  /**
   * mask1 is accepted as a plain View, so any widget under that slot passes the constructor, and
   * only View methods are available without a cast.
   */
  @NonNull
  public final View mask1;

  /**
   * seekInput and seekOutput are IndicatorSeekBar views from
   * com.norvetix.framework.weights.seekbar_v3, so the views passed in must be of that class.
   */
  @NonNull
  public final IndicatorSeekBar seekInput;

  @NonNull
  public final IndicatorSeekBar seekOutput;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The input min and max value texts, like their output counterparts, are plain TextViews. They
   * show whatever the layout declares until a caller sets them.
   */
  @NonNull
  public final TextView tvInputMaxValue;

  @NonNull
  public final TextView tvInputMinValue;

  @NonNull
  public final TextView tvInputProtocol;

  @NonNull
  public final TextView tvInputProtocolState;

  @NonNull
  public final TextView tvInputTitle;

  @NonNull
  public final TextView tvMaxInput;

  @NonNull
  public final TextView tvMaxInputState;

  @NonNull
  public final TextView tvMaxOutput;

  @NonNull
  public final TextView tvMaxOutputState;

  @NonNull
  public final TextView tvOutputMaxValue;

  @NonNull
  public final TextView tvOutputMinValue;

  @NonNull
  public final TextView tvOutputProtocol;

  @NonNull
  public final TextView tvOutputProtocolState;

  @NonNull
  public final TextView tvOutputTitle;

  @NonNull
  public final TextView tvPortMode;

  @NonNull
  public final TextView tvPortModeState;

  /**
   * Takes all 30 views in alphabetical field order. A caller building this passes them by
   * position, so a reordering here must be mirrored wherever super is called.
   */
  protected ActivityPb51TypeCBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvInputProtocolArrow, ImageView imvOutputProtocolArrow, ImageView imvPb51,
      ImageView imvPortModeArrow, ConstraintLayout layoutControl,
      ConstraintLayout layoutInputProtocol, ConstraintLayout layoutMaxInput,
      ConstraintLayout layoutMaxOutput, ConstraintLayout layoutOutputProtocol,
      ConstraintLayout layoutPort, View mask1, IndicatorSeekBar seekInput,
      IndicatorSeekBar seekOutput, TitleBar titleBar, TextView tvInputMaxValue,
      TextView tvInputMinValue, TextView tvInputProtocol, TextView tvInputProtocolState,
      TextView tvInputTitle, TextView tvMaxInput, TextView tvMaxInputState, TextView tvMaxOutput,
      TextView tvMaxOutputState, TextView tvOutputMaxValue, TextView tvOutputMinValue,
      TextView tvOutputProtocol, TextView tvOutputProtocolState, TextView tvOutputTitle,
      TextView tvPortMode, TextView tvPortModeState) {
    // _localFieldCount is the number of observable objects the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.imvInputProtocolArrow = imvInputProtocolArrow;
    this.imvOutputProtocolArrow = imvOutputProtocolArrow;
    this.imvPb51 = imvPb51;
    this.imvPortModeArrow = imvPortModeArrow;
    this.layoutControl = layoutControl;
    this.layoutInputProtocol = layoutInputProtocol;
    this.layoutMaxInput = layoutMaxInput;
    this.layoutMaxOutput = layoutMaxOutput;
    this.layoutOutputProtocol = layoutOutputProtocol;
    this.layoutPort = layoutPort;
    this.mask1 = mask1;
    this.seekInput = seekInput;
    this.seekOutput = seekOutput;
    this.titleBar = titleBar;
    this.tvInputMaxValue = tvInputMaxValue;
    this.tvInputMinValue = tvInputMinValue;
    this.tvInputProtocol = tvInputProtocol;
    this.tvInputProtocolState = tvInputProtocolState;
    this.tvInputTitle = tvInputTitle;
    this.tvMaxInput = tvMaxInput;
    this.tvMaxInputState = tvMaxInputState;
    this.tvMaxOutput = tvMaxOutput;
    this.tvMaxOutputState = tvMaxOutputState;
    this.tvOutputMaxValue = tvOutputMaxValue;
    this.tvOutputMinValue = tvOutputMinValue;
    this.tvOutputProtocol = tvOutputProtocol;
    this.tvOutputProtocolState = tvOutputProtocolState;
    this.tvOutputTitle = tvOutputTitle;
    this.tvPortMode = tvPortMode;
    this.tvPortModeState = tvPortModeState;
  }

  /**
   * Delegates to the four-argument form with the default binding component. root supplies layout
   * params when given, and the view is added only when attachToRoot is true.
   */
  @NonNull
  public static ActivityPb51TypeCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPb51TypeCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the type-c layout and returns the binding typed as this class.
    return ViewDataBinding.<ActivityPb51TypeCBinding>inflateInternal(inflater, R.layout.activity_pb_51_type_c, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root gets no container layout params. The caller must
   * attach getRoot() itself.
   */
  @NonNull
  public static ActivityPb51TypeCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPb51TypeCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachment, the same as inflating into no container.
    return ViewDataBinding.<ActivityPb51TypeCBinding>inflateInternal(inflater, R.layout.activity_pb_51_type_c, null, false, component);
  }

  /**
   * Attaches to a view that is already the root of this layout, using the default component,
   * instead of inflating a new one.
   */
  public static ActivityPb51TypeCBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPb51TypeCBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for the view is of another class.
    return (ActivityPb51TypeCBinding)bind(component, view, R.layout.activity_pb_51_type_c);
  }
}
