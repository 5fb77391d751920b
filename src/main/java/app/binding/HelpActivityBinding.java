/*
 * Gives typed access to the help layout's web view and title bar, the no-network panel with its
 * back and reload controls, and the loading panel with its image. Inflation and binding go through
 * ViewDataBinding with the help layout resource, which builds the concrete subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.base.BaseWebView;
import com.zalberex.norvetix.R;

public abstract class HelpActivityBinding extends ViewDataBinding {

  public final ImageView imvBack;

  public final ImageView imvLoading;

  public final ConstraintLayout layoutLoading;

  public final ConstraintLayout layoutNoNet;

  public final TitleBar titleBar;

  public final TextView tvReload;

  public final BaseWebView webView;

  public static HelpActivityBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToRoot) {
    return (HelpActivityBinding) inflateInternal(inflater,
     R.layout.activity_help, group, attachToRoot, null);
  }

  public static HelpActivityBinding inflate(LayoutInflater inflater) {
    return (HelpActivityBinding) inflateInternal(inflater,
         R.layout.activity_help, null, false, null);
  }

  /**
   * Parameters arrive in a fixed order, two images and then two layouts, so callers must pass the
   * back image before the loading image and the loading layout before the no-network layout.
   */
  public HelpActivityBinding(Object obj, View view, ImageView imageView, ImageView imageView2,
      ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TitleBar titleBar2,
      TextView textView, BaseWebView baseWebView) {
    super(obj, view, 0);
    this.imvBack = imageView;
    this.imvLoading = imageView2;
    this.layoutLoading = constraintLayout;
    this.layoutNoNet = constraintLayout2;
    this.titleBar = titleBar2;
    this.tvReload = textView;
    this.webView = baseWebView;
  }

  public static HelpActivityBinding bind(View view) {
    return (HelpActivityBinding) bind(null, view, R.layout.activity_help);
  }
}
