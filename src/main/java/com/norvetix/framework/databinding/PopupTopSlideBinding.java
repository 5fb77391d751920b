/*
 * Wraps the popup_top_slide layout, a ConstraintLayout holding a permission title and a tip text,
 * as a typed binding. Both inflate overloads end in bind, which finds the two TextViews by id. It
 * then either returns a new instance or throws an exception naming the missing view.
 */
package com.norvetix.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.framework.R;

public final class PopupTopSlideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPermissionTip;

  @NonNull
  public final TextView tvPermissionTitle;

  private PopupTopSlideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPermissionTip, @NonNull TextView tvPermissionTitle) {
    this.rootView = rootView;
    this.tvPermissionTip = tvPermissionTip;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTopSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTopSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here. Without one, layout_ attributes on
    // the root element are dropped, as with any LayoutInflater call.
    View root = inflater.inflate(R.layout.popup_top_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTopSlideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The tip is looked up before the title, so if both are absent the error names
    // tv_permission_tip.
    missingId: {
      id = R.id.tv_permission_tip;
      TextView tvPermissionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTip == null) {
        break missingId;
      }

      id = R.id.tv_permission_title;
      TextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type fails with
      // ClassCastException instead of the missing-view exception.
      return new PopupTopSlideBinding((ConstraintLayout) rootView, tvPermissionTip,
          tvPermissionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
