/*
 * Holds a typed reference to the one ImageView of the activity_hd_nourish layout under its
 * LinearLayout root, and builds it through inflate or bind.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.main.R;

public final class ActivityHdNourishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvHdNourish;

  private ActivityHdNourishBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvHdNourish) {
    this.rootView = rootView;
    this.imvHdNourish = imvHdNourish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHdNourishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHdNourishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters. Attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hd_nourish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHdNourishBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id holding that view's ID.
    int id;
    // With only one required view, a break here means R.id.imv_hd_nourish was not found under the
    // root, so the exception names that ID.
    missingId: {
      id = R.id.imv_hd_nourish;
      ImageView imvHdNourish = ViewBindings.findChildViewById(rootView, id);
      if (imvHdNourish == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityHdNourishBinding((LinearLayout) rootView, imvHdNourish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
