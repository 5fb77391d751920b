/*
 * Holds typed references to the views of activity_tc_51_over_pressure: two check boxes, three
 * constraint layouts and three text views, plus three alias fields that point at some of them.
 * inflate and bind go through the framework and cast its result to this abstract type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class OverPressureBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbFirst;

  @NonNull
  public final CheckBox cbSecond;

  @NonNull
  public final ConstraintLayout layoutFirst;

  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final ConstraintLayout layoutThird;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  public OverPressureBinding(Object _bindingComponent, View _root,
      CheckBox cbFirst, CheckBox cbSecond, ConstraintLayout layoutFirst,
      ConstraintLayout layoutSecond, ConstraintLayout layoutThird, TextView tvFirst,
      TextView tvSecond, TextView tvThird) {
    // The 0 is the number of observable fields registered with the superclass.
    super(_bindingComponent, _root, 0);
    this.cbFirst = cbFirst;
    this.cbSecond = cbSecond;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    // The alias order is crossed: overPressureSwitch is cbSecond and lowPressureSwitch is cbFirst.
    // A change made through either name therefore shows on the matching positional field.
    this.overPressureSwitch = cbSecond;
    this.lowPressureSwitch = cbFirst;
    this.recordText = tvFirst;
  }

  // cb_overpressure, cb_low_pressure and tv_low_pressure_timer_state under the names
  // control2.UiTaskRunnable case 12 uses.
  public final CheckBox overPressureSwitch;
  /**
   * These final fields are declared after the constructor but are still assigned in it, and Java
   * requires each to be set exactly once there.
   */
  public final CheckBox lowPressureSwitch;
  public final TextView recordText;

  @NonNull
  public static OverPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (OverPressureBinding) inflateInternal(inflater, R.layout.activity_tc_51_over_pressure, root,
        attachToRoot, null);
  }

  @NonNull
  public static OverPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters of the root element are not applied.
    return (OverPressureBinding) inflateInternal(inflater, R.layout.activity_tc_51_over_pressure, null, false,
        null);
  }

  public static OverPressureBinding bind(@NonNull View view) {
    return (OverPressureBinding) bind(null, view, R.layout.activity_tc_51_over_pressure);
  }
}
