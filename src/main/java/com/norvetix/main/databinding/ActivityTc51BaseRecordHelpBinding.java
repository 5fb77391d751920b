/*
 * Holds typed references to the views of the activity_tc_51_base_record_help layout so callers
 * reach them without their own lookups. Both inflate methods build the view tree from that layout
 * with the given LayoutInflater, optionally add it to a parent, and pass the root to bind. bind
 * looks up every required child by id and either builds the holder or throws naming the first id
 * it could not find. The root must be a LinearLayout, and each reference is set once in the
 * private constructor and never changed.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.main.R;

public final class ActivityTc51BaseRecordHelpBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as the layout's top-level
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbRecordServiceRules;

  @NonNull
  public final ImageView imvDot1;

  @NonNull
  public final ImageView imvDot2;

  @NonNull
  public final ImageView imvDot3;

  @NonNull
  public final ImageView imvDot4;

  @NonNull
  public final ConstraintLayout layoutBottomBtn;

  @NonNull
  public final ConstraintLayout layoutTip;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  /**
   * Only bind calls this, and only after each lookup returned a view, so none of the fields can
   * hold null.
   */
  private ActivityTc51BaseRecordHelpBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbRecordServiceRules, @NonNull ImageView imvDot1,
      @NonNull ImageView imvDot2, @NonNull ImageView imvDot3, @NonNull ImageView imvDot4,
      @NonNull ConstraintLayout layoutBottomBtn, @NonNull ConstraintLayout layoutTip,
      @NonNull TextView tvNext, @NonNull TextView tvTip1, @NonNull TextView tvTip2,
      @NonNull TextView tvTip3) {
    this.rootView = rootView;
    this.cbRecordServiceRules = cbRecordServiceRules;
    this.imvDot1 = imvDot1;
    this.imvDot2 = imvDot2;
    this.imvDot3 = imvDot3;
    this.imvDot4 = imvDot4;
    this.layoutBottomBtn = layoutBottomBtn;
    this.layoutTip = layoutTip;
    this.tvNext = tvNext;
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
  public static ActivityTc51BaseRecordHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the view is built without a parent, so the root's
    // layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTc51BaseRecordHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment always off so the inflater returns the layout's own root rather
    // than the parent; the parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_tc_51_base_record_help, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTc51BaseRecordHelpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any break leaves this block with id still set to the lookup that failed, skipping the return
    // and falling through to the throw below.
    missingId: {
      id = R.id.cb_record_service_rules;
      CheckBox cbRecordServiceRules = ViewBindings.findChildViewById(rootView, id);
      if (cbRecordServiceRules == null) {
        break missingId;
      }

      id = R.id.imv_dot_1;
      ImageView imvDot1 = ViewBindings.findChildViewById(rootView, id);
      if (imvDot1 == null) {
        break missingId;
      }

      id = R.id.imv_dot_2;
      ImageView imvDot2 = ViewBindings.findChildViewById(rootView, id);
      if (imvDot2 == null) {
        break missingId;
      }

      id = R.id.imv_dot_3;
      ImageView imvDot3 = ViewBindings.findChildViewById(rootView, id);
      if (imvDot3 == null) {
        break missingId;
      }

      id = R.id.imv_dot_4;
      ImageView imvDot4 = ViewBindings.findChildViewById(rootView, id);
      if (imvDot4 == null) {
        break missingId;
      }

      id = R.id.layout_bottom_btn;
      ConstraintLayout layoutBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBtn == null) {
        break missingId;
      }

      id = R.id.layout_tip;
      ConstraintLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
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

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityTc51BaseRecordHelpBinding((LinearLayout) rootView, cbRecordServiceRules,
          imvDot1, imvDot2, imvDot3, imvDot4, layoutBottomBtn, layoutTip, tvNext, tvTip1, tvTip2,
          tvTip3);
    }
    // Turns the numeric id into a readable name, such as "com.norvetix.main:id/tv_next", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_tip_2 is absent, the first nine lookups succeed, id is left at
    // R.id.tv_tip_2, and the exception names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
