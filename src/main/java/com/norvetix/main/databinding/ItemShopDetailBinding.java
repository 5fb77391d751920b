/*
 * Binds R.layout.item_shop_detail, a ConstraintLayout row holding a divider view, an ImageView and
 * two TextViews. Each inflate overload produces the root, adds it to parent only when
 * attachToParent is true, and passes it to bind. bind looks up divider, imv_shop_mall_detail,
 * tv_shop_mall_detail and tv_shop_mall_detail_count in that order; the first absent one aborts
 * binding with a NullPointerException naming it.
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

public final class ItemShopDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts a view of any class with this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imvShopMallDetail;

  @NonNull
  public final TextView tvShopMallDetail;

  @NonNull
  public final TextView tvShopMallDetailCount;

  private ItemShopDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView imvShopMallDetail, @NonNull TextView tvShopMallDetail,
      @NonNull TextView tvShopMallDetailCount) {
    this.rootView = rootView;
    this.divider = divider;
    this.imvShopMallDetail = imvShopMallDetail;
    this.tvShopMallDetail = tvShopMallDetail;
    this.tvShopMallDetailCount = tvShopMallDetailCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the row root; attaching, if requested, happens in the next
    // step.
    View root = inflater.inflate(R.layout.item_shop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // divider is checked first, so a layout missing several children reports divider whenever
      // divider is among them.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imv_shop_mall_detail;
      ImageView imvShopMallDetail = ViewBindings.findChildViewById(rootView, id);
      if (imvShopMallDetail == null) {
        break missingId;
      }

      id = R.id.tv_shop_mall_detail;
      TextView tvShopMallDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvShopMallDetail == null) {
        break missingId;
      }

      id = R.id.tv_shop_mall_detail_count;
      TextView tvShopMallDetailCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShopMallDetailCount == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a ConstraintLayout for this
      // cast.
      return new ItemShopDetailBinding((ConstraintLayout) rootView, divider, imvShopMallDetail,
          tvShopMallDetail, tvShopMallDetailCount);
    }
    // For example, if only tv_shop_mall_detail_count is missing, the first three lookups succeed,
    // id ends as R.id.tv_shop_mall_detail_count, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
