/*
 * View binding for the timer help layout, holding the root LinearLayout and eight required child
 * views. inflate inflates the layout and passes the root to bind. bind looks up each child id in a
 * fixed order and builds the binding only if all eight are found. Otherwise it throws with the
 * resource name of the first id that was missing.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.main.R;

public final class ActivityFl71TimerHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imvDot1;

  @NonNull
  public final TextView imvDot2;

  @NonNull
  public final TextView imvDot3;

  @NonNull
  public final ConstraintLayout layoutTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  private ActivityFl71TimerHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView imvDot1,
      @NonNull TextView imvDot2, @NonNull TextView imvDot3, @NonNull ConstraintLayout layoutTip,
      @NonNull TextView tvTip, @NonNull TextView tvTip1, @NonNull TextView tvTip2,
      @NonNull TextView tvTip3) {
    this.rootView = rootView;
    this.imvDot1 = imvDot1;
    this.imvDot2 = imvDot2;
    this.imvDot3 = imvDot3;
    this.layoutTip = layoutTip;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFl71TimerHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFl71TimerHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added by hand only on request, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_fl_71_timer_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFl71TimerHelpBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Each break leaves this labeled block and skips the return, with id still holding the view id
    // that was not found.
    missingId: {
      id = R.id.imv_dot_1;
      // findChildViewById searches the children of rootView rather than the root itself, and
      // returns null when no match exists.
      TextView imvDot1 = ViewBindings.findChildViewById(rootView, id);
      if (imvDot1 == null) {
        break missingId;
      }

      id = R.id.imv_dot_2;
      TextView imvDot2 = ViewBindings.findChildViewById(rootView, id);
      if (imvDot2 == null) {
        break missingId;
      }

      id = R.id.imv_dot_3;
      TextView imvDot3 = ViewBindings.findChildViewById(rootView, id);
      if (imvDot3 == null) {
        break missingId;
      }

      id = R.id.layout_tip;
      ConstraintLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip_3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      // This point is reached only after all eight lookups succeed. The cast requires the root to
      // be a LinearLayout.
      return new ActivityFl71TimerHelpBinding((LinearLayout) rootView, imvDot1, imvDot2, imvDot3,
          layoutTip, tvTip, tvTip1, tvTip2, tvTip3);
    }
    // For example, if tv_tip_2 is absent, id holds R.id.tv_tip_2, and the message ends with that
    // id's full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
