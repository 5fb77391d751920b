/*
 * Splash-screen data binding: both inflate methods and bind hand R.layout.activity_splash and the
 * default binding component to ViewDataBinding, then cast what it returns to this class. Callers
 * choose inflate to create the view tree, or bind to wrap a view that is already inflated.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  public ActivitySplashBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  /**
   * The result is cast to ActivitySplashBinding, so the layout must map to a subclass of it, or
   * ClassCastException is thrown.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is not added to any view group.
    return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    // The view must come from activity_splash.
    return (ActivitySplashBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_splash);
  }
}
