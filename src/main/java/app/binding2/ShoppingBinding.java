/*
 * Declares the abstract binding for the fragment_shopping layout. It stores six views and exposes
 * the back ImageView a second time as imvLoading. Static factories inflate the layout or bind an
 * existing view, and cast the library's binding to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norvetix.framework.base.BaseWebView;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class ShoppingBinding extends ViewDataBinding {


  public ShoppingBinding(Object _bindingComponent, View _root,
      ImageView imvBack, ConstraintLayout layoutRoot, LinearLayout layoutContent,
      ConstraintLayout layoutNoNet, TextView tvTitle, BaseWebView webView) {
    // The 0 means no observable local fields are registered, so nothing in this binding watches
    // data.
    super(_bindingComponent, _root, 0);
    this.imvBack = imvBack;
    this.layoutRoot = layoutRoot;
    this.layoutContent = layoutContent;
    this.layoutNoNet = layoutNoNet;
    this.tvTitle = tvTitle;
    this.webView = webView;
    // imvLoading is the same ImageView object as imvBack, not a separate view. Anything done to
    // one shows on the other.
    this.imvLoading = imvBack;
  }

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutNoNet;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BaseWebView webView;

  // The same views under their layout ids, the names the screens and dispatchers use.
  public final ImageView imvLoading; // imv_loading

  @NonNull
  public static ShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent adds the root to parent.
    return (ShoppingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shopping,
        parent, attachToParent, null);
  }

  @NonNull
  public static ShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return (ShoppingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shopping,
        null, false, null);
  }

  public static ShoppingBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent to build the binding for a view that was already
    // inflated.
    return (ShoppingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_shopping);
  }
}
