/*
 * Wraps an inflated dialog_hd_mode_change layout so callers reach its nine child views through
 * typed final fields. Both inflate overloads funnel into bind, which resolves every required child
 * once and builds the instance through the private constructor. getRoot hands back the outer
 * LinearLayout for display. Because bind stops at the first absent ID, an instance that exists
 * always has every field non-null.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.main.R;

public final class DialogHdModeChangeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it is given; a layout whose top element is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View chileModeDivider;

  @NonNull
  public final AppCompatTextView clPhone;

  @NonNull
  public final LinearLayout layoutChileMode;

  @NonNull
  public final LinearLayout layoutCycleMode;

  @NonNull
  public final LinearLayout layoutExitMode;

  @NonNull
  public final LinearLayout layoutHairCareMode;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final AppCompatTextView tvCancel;

  private DialogHdModeChangeBinding(@NonNull LinearLayout rootView,
      @NonNull View chileModeDivider, @NonNull AppCompatTextView clPhone,
      @NonNull LinearLayout layoutChileMode, @NonNull LinearLayout layoutCycleMode,
      @NonNull LinearLayout layoutExitMode, @NonNull LinearLayout layoutHairCareMode,
      @NonNull LinearLayout layoutTitle, @NonNull View titleDivider,
      @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.chileModeDivider = chileModeDivider;
    this.clPhone = clPhone;
    this.layoutChileMode = layoutChileMode;
    this.layoutCycleMode = layoutCycleMode;
    this.layoutExitMode = layoutExitMode;
    this.layoutHairCareMode = layoutHairCareMode;
    this.layoutTitle = layoutTitle;
    this.titleDivider = titleDivider;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHdModeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from its
    // layout_ attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHdModeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root still gets layout params from parent
    // while attaching stays under this method's control. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_hd_mode_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHdModeChangeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, with id still
    // holding the missing ID. Lookups run in alphabetical order of ID names, so when several views
    // are missing only the first in that order is reported.
    missingId: {
      id = R.id.chile_mode_divider;
      View chileModeDivider = ViewBindings.findChildViewById(rootView, id);
      if (chileModeDivider == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      AppCompatTextView clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.layout_chile_mode;
      LinearLayout layoutChileMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutChileMode == null) {
        break missingId;
      }

      id = R.id.layout_cycle_mode;
      LinearLayout layoutCycleMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCycleMode == null) {
        break missingId;
      }

      id = R.id.layout_exit_mode;
      LinearLayout layoutExitMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutExitMode == null) {
        break missingId;
      }

      id = R.id.layout_hair_care_mode;
      LinearLayout layoutHairCareMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutHairCareMode == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new DialogHdModeChangeBinding((LinearLayout) rootView, chileModeDivider, clPhone,
          layoutChileMode, layoutCycleMode, layoutExitMode, layoutHairCareMode, layoutTitle,
          titleDivider, tvCancel);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name, for example
    // one ending in id/tv_cancel, so the message points at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
