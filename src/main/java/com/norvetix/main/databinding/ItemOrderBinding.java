/*
 * Holds the ConstraintLayout root of R.layout.item_order together with one ImageView and two
 * TextViews. Each inflate overload inflates without attaching, adds the root to parent only when
 * asked, then hands the root to bind. bind resolves imv_order, tv_order_count and tv_order_type in
 * that order and throws on the first one that is missing.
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

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvOrder;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderType;

  private ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvOrder,
      @NonNull TextView tvOrderCount, @NonNull TextView tvOrderType) {
    this.rootView = rootView;
    this.imvOrder = imvOrder;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderType = tvOrderType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToRoot stays false so that the row root, not
    // parent, reaches bind.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imv_order;
      ImageView imvOrder = ViewBindings.findChildViewById(rootView, id);
      if (imvOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all three children are found.
      return new ItemOrderBinding((ConstraintLayout) rootView, imvOrder, tvOrderCount, tvOrderType);
    }
    // For example, if tv_order_count is absent, id still holds R.id.tv_order_count, so the message
    // ends with id/tv_order_count and tv_order_type is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
