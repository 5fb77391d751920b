/*
 * Binds R.layout.item_right_content, a ConstraintLayout row holding an ImageView and a TextView.
 * inflate produces the root and optionally adds it to parent; bind then resolves iv_item_image
 * before tv_item_name and throws a NullPointerException naming whichever is missing first.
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

public final class ItemRightContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final TextView tvItemName;

  private ItemRightContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemImage, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRightContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRightContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the row root itself rather than
    // parent.
    View root = inflater.inflate(R.layout.item_right_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRightContentBinding bind(@NonNull View rootView) {
    // If iv_item_image is missing, the break happens before id is reassigned, so the message names
    // iv_item_image and tv_item_name is never checked.
    int id;
    missingId: {
      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new ItemRightContentBinding((ConstraintLayout) rootView, ivItemImage, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
