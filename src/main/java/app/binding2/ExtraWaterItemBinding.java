/*
 * Binds a list-item layout whose root is a LinearLayout. bind checks that nine child views are
 * present, among them an ImageView, a RelativeLayout, a ConstraintLayout, a FrameLayout and a
 * SwipeLayout, and throws NullPointerException with the name of the first missing one. The binding
 * it returns exposes only rootView; inflate creates the view and goes through the same check.
 */
package app.binding2;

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

import com.daimajia.swipe.SwipeLayout;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExtraWaterItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ExtraWaterItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraWaterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraWaterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the item's own root; with a null parent,
    // as from the one-argument inflate, no layout params from a parent are applied.
    View root = inflater.inflate(R.layout.item_sc_extra_water, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraWaterItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the first view that was not
    // found.
    missingId: {
      id = R.id.iv_liquid_icon;
      ImageView ivLiquidIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLiquidIcon == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      RelativeLayout layoutDelete = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_extra_water;
      ConstraintLayout layoutExtraWater = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutExtraWater == null) {
        break missingId;
      }

      id = R.id.layout_liquid_icon;
      FrameLayout layoutLiquidIcon = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLiquidIcon == null) {
        break missingId;
      }

      id = R.id.layout_liquid_text;
      LinearLayout layoutLiquidText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLiquidText == null) {
        break missingId;
      }

      id = R.id.layout_swipe;
      // The cast requires the view under this id to be a SwipeLayout from the swipe library; any
      // other type throws ClassCastException.
      SwipeLayout layoutSwipe = (SwipeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipe == null) {
        break missingId;
      }

      // The root is cast partway through the checks, so a root that is not a LinearLayout throws
      // ClassCastException here, before the last three ids are looked up.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tv_drink_time;
      TextView tvDrinkTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkTime == null) {
        break missingId;
      }

      id = R.id.tv_liquid_type;
      TextView tvLiquidType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLiquidType == null) {
        break missingId;
      }

      id = R.id.tv_water_amount;
      TextView tvWaterAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWaterAmount == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ExtraWaterItemBinding(rootView1);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
