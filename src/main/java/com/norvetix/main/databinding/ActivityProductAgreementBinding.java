/*
 * Binds the views of the activity_product_agreement layout with plain lookups and no data binding.
 * inflate creates the view tree, and bind finds nine required views beneath the root and wraps
 * them, together with the root ConstraintLayout, in a holder whose fields are final. Lookup stops
 * at the first id it cannot find and throws a NullPointerException naming that id, so a binding is
 * returned only when all nine views are present.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.base.BaseWebView;
import com.norvetix.main.R;

public final class ActivityProductAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvLoading;

  @NonNull
  public final ImageView imvNoWifi;

  @NonNull
  public final ConstraintLayout layoutLoading;

  @NonNull
  public final ConstraintLayout layoutNoNet;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNoWifi;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final BaseWebView webView;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityProductAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvBack, @NonNull ImageView imvLoading, @NonNull ImageView imvNoWifi,
      @NonNull ConstraintLayout layoutLoading, @NonNull ConstraintLayout layoutNoNet,
      @NonNull TitleBar titleBar, @NonNull TextView tvNoWifi, @NonNull TextView tvReload,
      @NonNull BaseWebView webView) {
    this.rootView = rootView;
    this.imvBack = imvBack;
    this.imvLoading = imvLoading;
    this.imvNoWifi = imvNoWifi;
    this.layoutLoading = layoutLoading;
    this.layoutNoNet = layoutNoNet;
    this.titleBar = titleBar;
    this.tvNoWifi = tvNoWifi;
    this.tvReload = tvReload;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller must add getRoot() to the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, and bind
    // needs that root; attaching is then done by hand. When attachToParent is true, parent must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_product_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductAgreementBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break out of the labeled block, it still
    // holds the id that was not found.
    int id;
    missingId: {
      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imv_loading;
      ImageView imvLoading = ViewBindings.findChildViewById(rootView, id);
      if (imvLoading == null) {
        break missingId;
      }

      id = R.id.imv_no_wifi;
      ImageView imvNoWifi = ViewBindings.findChildViewById(rootView, id);
      if (imvNoWifi == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      ConstraintLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_no_net;
      ConstraintLayout layoutNoNet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNet == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_no_wifi;
      TextView tvNoWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvNoWifi == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.web_view;
      BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top-level element must be one.
      return new ActivityProductAgreementBinding((ConstraintLayout) rootView, imvBack, imvLoading,
          imvNoWifi, layoutLoading, layoutNoNet, titleBar, tvNoWifi, tvReload, webView);
    }
    // As an example, if tv_reload is absent, the block is left with id equal to R.id.tv_reload,
    // and getResourceName turns it into the full name in the form package:id/tv_reload for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
