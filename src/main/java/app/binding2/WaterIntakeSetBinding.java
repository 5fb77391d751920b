/*
 * Holds typed references to three views of activity_sc_51_water_intake_set: the
 * HorizontalRulerView and two text views. A subclass finds the views and passes them in. inflate
 * and bind go through the framework and cast its result to this abstract type, which fails if the
 * layout's binding is of another class.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvetix.framework.weights.HorizontalRulerView;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class WaterIntakeSetBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalRulerView rulerWaterIntake;

  @NonNull
  public final TextView tvResetRecommended;

  @NonNull
  public final TextView tvWaterIntake;

  public WaterIntakeSetBinding(Object _bindingComponent, View _root,
      HorizontalRulerView rulerWaterIntake, TextView tvResetRecommended, TextView tvWaterIntake) {
    // The 0 is the number of observable fields registered with the superclass.
    super(_bindingComponent, _root, 0);
    this.rulerWaterIntake = rulerWaterIntake;
    this.tvResetRecommended = tvResetRecommended;
    this.tvWaterIntake = tvWaterIntake;
  }

  @NonNull
  public static WaterIntakeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (WaterIntakeSetBinding) inflateInternal(inflater, R.layout.activity_sc_51_water_intake_set, root,
        attachToRoot, null);
  }

  @NonNull
  public static WaterIntakeSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout parameters of the root are not applied.
    return (WaterIntakeSetBinding) inflateInternal(inflater, R.layout.activity_sc_51_water_intake_set, null,
        false, null);
  }

  public static WaterIntakeSetBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_sc_51_water_intake_set layout.
    return (WaterIntakeSetBinding) bind(null, view, R.layout.activity_sc_51_water_intake_set);
  }
}
