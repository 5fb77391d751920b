/*
 * Binds the views of the item_sc_extra_water layout, whose LinearLayout root contains a
 * SwipeLayout, into typed final fields. inflate produces the root and passes it to bind, which
 * looks up nine child views in a fixed order and either constructs the object or throws with the
 * first missing id. The same root object is stored both as the value returned by getRoot and as
 * layoutWallpaperCard.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.norvetix.main.R;

public final class ItemScExtraWaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLiquidIcon;

  @NonNull
  public final RelativeLayout layoutDelete;

  @NonNull
  public final ConstraintLayout layoutExtraWater;

  @NonNull
  public final FrameLayout layoutLiquidIcon;

  @NonNull
  public final LinearLayout layoutLiquidText;

  @NonNull
  public final SwipeLayout layoutSwipe;

  @NonNull
  public final LinearLayout layoutWallpaperCard;

  @NonNull
  public final TextView tvDrinkTime;

  @NonNull
  public final TextView tvLiquidType;

  @NonNull
  public final TextView tvWaterAmount;

  /**
   * Private, so every instance comes from bind after all nine lookups have succeeded; no field is
   * ever null.
   */
  private ItemScExtraWaterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLiquidIcon,
      @NonNull RelativeLayout layoutDelete, @NonNull ConstraintLayout layoutExtraWater,
      @NonNull FrameLayout layoutLiquidIcon, @NonNull LinearLayout layoutLiquidText,
      @NonNull SwipeLayout layoutSwipe, @NonNull LinearLayout layoutWallpaperCard,
      @NonNull TextView tvDrinkTime, @NonNull TextView tvLiquidType,
      @NonNull TextView tvWaterAmount) {
    this.rootView = rootView;
    this.ivLiquidIcon = ivLiquidIcon;
    this.layoutDelete = layoutDelete;
    this.layoutExtraWater = layoutExtraWater;
    this.layoutLiquidIcon = layoutLiquidIcon;
    this.layoutLiquidText = layoutLiquidText;
    this.layoutSwipe = layoutSwipe;
    this.layoutWallpaperCard = layoutWallpaperCard;
    this.tvDrinkTime = tvDrinkTime;
    this.tvLiquidType = tvLiquidType;
    this.tvWaterAmount = tvWaterAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScExtraWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScExtraWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView leaves the parent only to supply LayoutParams. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_sc_extra_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and id is set before each one, so the exception names the
   * first absent view in that order.
   */
  @NonNull
  public static ItemScExtraWaterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_liquid_icon;
      ImageView ivLiquidIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLiquidIcon == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      RelativeLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_extra_water;
      ConstraintLayout layoutExtraWater = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtraWater == null) {
        break missingId;
      }

      id = R.id.layout_liquid_icon;
      FrameLayout layoutLiquidIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiquidIcon == null) {
        break missingId;
      }

      id = R.id.layout_liquid_text;
      LinearLayout layoutLiquidText = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiquidText == null) {
        break missingId;
      }

      id = R.id.layout_swipe;
      SwipeLayout layoutSwipe = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipe == null) {
        break missingId;
      }

      // The root itself is used as this view, with no lookup, so this step cannot fail and does
      // not change id. It also means layoutWallpaperCard and getRoot() are the same object.
      LinearLayout layoutWallpaperCard = (LinearLayout) rootView;

      id = R.id.tv_drink_time;
      TextView tvDrinkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkTime == null) {
        break missingId;
      }

      id = R.id.tv_liquid_type;
      TextView tvLiquidType = ViewBindings.findChildViewById(rootView, id);
      if (tvLiquidType == null) {
        break missingId;
      }

      id = R.id.tv_water_amount;
      TextView tvWaterAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterAmount == null) {
        break missingId;
      }

      // Both the root cast here and the one above require the inflated root to be a LinearLayout;
      // any other root fails with ClassCastException.
      return new ItemScExtraWaterBinding((LinearLayout) rootView, ivLiquidIcon, layoutDelete,
          layoutExtraWater, layoutLiquidIcon, layoutLiquidText, layoutSwipe, layoutWallpaperCard,
          tvDrinkTime, tvLiquidType, tvWaterAmount);
    }
    // Reached only through a break. The int id is turned into its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
