package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;

/**
 * Base binding for the drink reminder layout. All three factories use the same layout resource.
 */
public abstract class DrinkReminderBinding extends ViewDataBinding {
  public final TitleBar titleBar;

  public DrinkReminderBinding(Object component, View rootView, TitleBar titleBar) {
    super(0, rootView, component);
    this.titleBar = titleBar;
  }

  public static DrinkReminderBinding bind(View paramView) {
    // the mapper value is read but not used
    DataBinderMapperImpl mapper = androidx.databinding.f_2.a;
    // The cast throws ClassCastException if the result for this view is not a
    // DrinkReminderBinding.
    return (DrinkReminderBinding)ViewDataBinding.E(R.layout.activity_sc_51_drink_reminder, paramView, null);
  }

  public static DrinkReminderBinding inflate(LayoutInflater paramLayoutInflater) {
    DataBinderMapperImpl mapper = androidx.databinding.f_2.a;
    // No parent and no attaching, so the root gets no layout params from a container.
    return (DrinkReminderBinding)ViewDataBinding.K(paramLayoutInflater, R.layout.activity_sc_51_drink_reminder, null, false, null);
  }

  public static DrinkReminderBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    DataBinderMapperImpl mapper = androidx.databinding.f_2.a;
    return (DrinkReminderBinding)ViewDataBinding.K(paramLayoutInflater, R.layout.activity_sc_51_drink_reminder, paramViewGroup, paramBoolean, null);
  }
}
