/*
 * Binds the popup_top_slide layout. Inflate builds the tree and hands its root to bind, which
 * confirms that tv_permission_tip and then tv_permission_title exist before wrapping the
 * ConstraintLayout root. Only the root is stored.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalberex.norvetix.R;

public final class PopupTopSlide implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PopupTopSlide(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTopSlide inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTopSlide inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation and addView runs afterwards, so bind always receives the
    // layout's own root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_top_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTopSlide bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      TextView tvPermissionTip = ViewBindings.findChildViewById(rootView, R.id.tv_permission_tip);
      if (tvPermissionTip == null) {
        id = R.id.tv_permission_tip;
        break missingId;
      }

      TextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, R.id.tv_permission_title);
      if (tvPermissionTitle == null) {
        id = R.id.tv_permission_title;
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of another type fails here
      // with ClassCastException after both children were found.
      return new PopupTopSlide((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
