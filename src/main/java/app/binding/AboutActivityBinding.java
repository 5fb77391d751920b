/*
 * Holds typed references to the update row, title bar and build-version text of the about layout,
 * built through the data-binding library. The static inflate and bind methods hand the layout
 * resource to ViewDataBinding, which creates the concrete subclass and passes the views it found
 * to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;

public abstract class AboutActivityBinding extends ViewDataBinding {

  public final LinearLayout layoutAboutUpdate;

  public final TitleBar titleBar;

  public final TextView tvBuildVersion;

  public static AboutActivityBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToRoot) {
    return (AboutActivityBinding) inflateInternal(inflater,
        R.layout.activity_about, group, attachToRoot, (DataBindingComponent) null);
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the caller must add the
   * returned root view to a hierarchy itself.
   */
  public static AboutActivityBinding inflate(LayoutInflater inflater) {
    return (AboutActivityBinding) inflateInternal(inflater,
     R.layout.activity_about, null, false, null);
  }

  public AboutActivityBinding(Object obj, View view, LinearLayout linearLayout, TitleBar titleBar,
      TextView textView) {
    super(obj, view, 0);
    this.layoutAboutUpdate = linearLayout;
    this.titleBar = titleBar;
    this.tvBuildVersion = textView;
  }

  public static AboutActivityBinding bind(View view) {
    return (AboutActivityBinding) bind((DataBindingComponent) null, view, R.layout.activity_about);
  }
}
