/*
 * Declares the binding type for the activity_tc_51_base_festival layout, exposing its RecyclerView
 * and TitleBar as final fields. The static inflate overloads build a binding by inflating that
 * layout, and bind wraps a view already inflated from it; in each case the data-binding runtime
 * creates the concrete subclass, which is then cast to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityFestivalBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TitleBar titleBar;

  public ActivityFestivalBinding(Object _bindingComponent, View _root, RecyclerView recyclerView,
      TitleBar titleBar) {
    // The 0 is the count of observable local fields, so this binding watches no observable objects
    // for changes.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  public static ActivityFestivalBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The cast holds only if the runtime maps this layout id to a subclass of this type.
    return (ActivityFestivalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tc_51_base_festival, root, attachToRoot, null);
  }

  public static ActivityFestivalBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container and the view
    // is not attached.
    return (ActivityFestivalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tc_51_base_festival, null, false, null);
  }

  public static ActivityFestivalBinding bind(View view) {
    // Uses the default component from DataBindingUtil, unlike inflate, which passes null.
    return (ActivityFestivalBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tc_51_base_festival);
  }
}
