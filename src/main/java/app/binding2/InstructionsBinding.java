/*
 * Binds the activity_instructions screen, which holds a web view, a title bar, a loading overlay
 * and a no-network overlay with a reload text. The static inflate methods create the view tree and
 * pass its root to bind. bind looks up nine children by id in a fixed order and builds the binding
 * from seven of them plus the root. If any lookup fails, bind throws a NullPointerException naming
 * the first missing id in that order.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.base.BaseWebView;
import com.zalberex.norvetix.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class InstructionsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvLoading;

  @NonNull
  public final ConstraintLayout layoutLoading;

  @NonNull
  public final ConstraintLayout layoutNoNet;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final BaseWebView webView;

  /**
   * Stores the given views as they are and does no lookup or check; bind is the path that verifies
   * each one is non-null first.
   */
  public InstructionsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvBack,
      @NonNull ImageView imvLoading,
      @NonNull ConstraintLayout layoutLoading, @NonNull ConstraintLayout layoutNoNet,
      @NonNull TitleBar titleBar, @NonNull TextView tvReload,
      @NonNull BaseWebView webView) {
    this.rootView = rootView;
    this.imvBack = imvBack;
    this.imvLoading = imvLoading;
    this.layoutLoading = layoutLoading;
    this.layoutNoNet = layoutNoNet;
    this.titleBar = titleBar;
    this.tvReload = tvReload;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the screen root that bind casts to
    // ConstraintLayout; passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructionsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves it at the id that failed; for
    // example, if imv_back exists but imv_loading does not, the message names imv_loading.
    missingId: {
      id = R.id.imv_back;
      ImageView imvBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imv_loading;
      ImageView imvLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvLoading == null) {
        break missingId;
      }

      // imv_no_wifi, and further on tv_no_wifi, must exist for bind to succeed even though neither
      // is kept in a field.
      id = R.id.imv_no_wifi;
      ImageView imvNoWifi = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvNoWifi == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      ConstraintLayout layoutLoading = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_no_net;
      ConstraintLayout layoutNoNet = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNet == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_no_wifi;
      TextView tvNoWifi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoWifi == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.web_view;
      BaseWebView webView = (BaseWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child lookup has passed.
      return new InstructionsBinding((ConstraintLayout) rootView, imvBack, imvLoading,
          layoutLoading, layoutNoNet, titleBar, tvReload, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
