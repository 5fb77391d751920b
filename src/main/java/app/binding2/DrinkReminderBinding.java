/*
 * Abstract base binding for the drink-reminder layout; it holds the title bar. Its static helpers
 * either bind an existing view or inflate the layout through the default data binding component.
 * The concrete class returned by the library supplies executeBindings() and the other binding
 * methods.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class DrinkReminderBinding extends ViewDataBinding {
  public final TitleBar titleBar;

  public DrinkReminderBinding(Object component, View rootView, TitleBar titleBar) {
    // 0 observable field slots: this binding observes nothing.
    super(component, rootView, 0);
    this.titleBar = titleBar;
  }

  public static DrinkReminderBinding bind(View paramView) {
    // Casts whatever binding the library creates for this layout id, so paramView must be the root
    // of that layout.
    return (DrinkReminderBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), paramView, R.layout.activity_sc_51_drink_reminder);
  }

  public static DrinkReminderBinding inflate(LayoutInflater paramLayoutInflater) {
    return (DrinkReminderBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.activity_sc_51_drink_reminder, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DrinkReminderBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    // When paramBoolean is true, the inflated root is attached to paramViewGroup.
    return (DrinkReminderBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.activity_sc_51_drink_reminder, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
}
