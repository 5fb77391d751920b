/*
 * Binds item_interests, a ConstraintLayout cell with an image and two texts, one for a count and
 * one for a type. The root is also exposed as layoutItemInterests. Inflate builds the tree and
 * hands it to bind. Bind resolves the three children in a fixed order and throws a
 * NullPointerException carrying the resource name of the first missing one.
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

import com.norvetix.main.R;

public final class ItemInterestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvInterests;

  /**
   * Same instance as rootView; bind fills it from the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutItemInterests;

  @NonNull
  public final TextView tvInterestsCount;

  @NonNull
  public final TextView tvInterestsType;

  private ItemInterestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvInterests, @NonNull ConstraintLayout layoutItemInterests,
      @NonNull TextView tvInterestsCount, @NonNull TextView tvInterestsType) {
    this.rootView = rootView;
    this.imvInterests = imvInterests;
    this.layoutItemInterests = layoutItemInterests;
    this.tvInterestsCount = tvInterestsCount;
    this.tvInterestsType = tvInterestsType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only lends layout params; the addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_interests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order is imv_interests, tv_interests_count, tv_interests_type; a layout missing only the
      // two texts reports tv_interests_count.
      id = R.id.imv_interests;
      ImageView imvInterests = ViewBindings.findChildViewById(rootView, id);
      if (imvInterests == null) {
        break missingId;
      }

      // Cast after the image lookup, so a missing imv_interests is reported ahead of a wrong root
      // type, which throws ClassCastException here.
      ConstraintLayout layoutItemInterests = (ConstraintLayout) rootView;

      id = R.id.tv_interests_count;
      TextView tvInterestsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestsCount == null) {
        break missingId;
      }

      id = R.id.tv_interests_type;
      TextView tvInterestsType = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestsType == null) {
        break missingId;
      }

      // rootView and layoutItemInterests are passed as the same ConstraintLayout.
      return new ItemInterestsBinding((ConstraintLayout) rootView, imvInterests,
          layoutItemInterests, tvInterestsCount, tvInterestsType);
    }
    // Only reachable by a break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
