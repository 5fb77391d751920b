/*
 * Binds item_fl_timer, a LinearLayout row that also serves as layoutWallpaperCard. The row holds a
 * timer switch, a delete area, a SwipeLayout, an inner ConstraintLayout and two time texts.
 * Inflate creates the tree and passes it to bind, which resolves six children in a fixed order.
 * The first child not found ends the search with a NullPointerException carrying that child's
 * resource name.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ItemFlTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbTimerSwitch;

  @NonNull
  public final RelativeLayout layoutDelete;

  /**
   * Declared as the library's SwipeLayout, so a view with this id of another type fails with
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final SwipeLayout layoutSwipe;

  @NonNull
  public final ConstraintLayout layoutTimer;

  /**
   * Same instance as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout layoutWallpaperCard;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDescription;

  private ItemFlTimerBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbTimerSwitch,
      @NonNull RelativeLayout layoutDelete, @NonNull SwipeLayout layoutSwipe,
      @NonNull ConstraintLayout layoutTimer, @NonNull LinearLayout layoutWallpaperCard,
      @NonNull TextView tvTime, @NonNull TextView tvTimeDescription) {
    this.rootView = rootView;
    this.cbTimerSwitch = cbTimerSwitch;
    this.layoutDelete = layoutDelete;
    this.layoutSwipe = layoutSwipe;
    this.layoutTimer = layoutTimer;
    this.layoutWallpaperCard = layoutWallpaperCard;
    this.tvTime = tvTime;
    this.tvTimeDescription = tvTimeDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the explicit addView attaches, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fl_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlTimerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go cb_timer_switch, layout_delete, layout_swipe, layout_timer, tv_time,
      // tv_time_description; each one reassigns id first, so if layout_swipe and tv_time are both
      // absent the error names only layout_swipe.
      id = R.id.cb_timer_switch;
      CheckBox cbTimerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cbTimerSwitch == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      RelativeLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_swipe;
      SwipeLayout layoutSwipe = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipe == null) {
        break missingId;
      }

      id = R.id.layout_timer;
      ConstraintLayout layoutTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimer == null) {
        break missingId;
      }

      // The root cast runs after four successful lookups and before the two text lookups, so a
      // wrong root type surfaces here only when those first children exist.
      LinearLayout layoutWallpaperCard = (LinearLayout) rootView;

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_description;
      TextView tvTimeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDescription == null) {
        break missingId;
      }

      // layoutWallpaperCard and rootView are passed as the same LinearLayout.
      return new ItemFlTimerBinding((LinearLayout) rootView, cbTimerSwitch, layoutDelete,
          layoutSwipe, layoutTimer, layoutWallpaperCard, tvTime, tvTimeDescription);
    }
    // Only a break reaches here, so id is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
