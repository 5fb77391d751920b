/*
 * Declares the data-binding class for the activity_sc_51_tomato_timer layout, with a single
 * exposed view, the title bar, and no observable field slots. The inflate and bind methods
 * delegate to ViewDataBinding with the default binding component and cast the result to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class TomatoTimerBinding extends ViewDataBinding {
  public final TitleBar titleBar;

  public TomatoTimerBinding(Object _bindingComponent, View _root, TitleBar titleBar) {
    super(_bindingComponent, _root, 0);
    this.titleBar = titleBar;
  }

  public static TomatoTimerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the inflated root is added to parent; otherwise parent only
    // supplies layout params.
    return (TomatoTimerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sc_51_tomato_timer, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static TomatoTimerBinding inflate(LayoutInflater inflater) {
    return (TomatoTimerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sc_51_tomato_timer, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static TomatoTimerBinding bind(View view) {
    return (TomatoTimerBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_sc_51_tomato_timer);
  }
}
