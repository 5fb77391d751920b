/*
 * Exposes the views of the dialog_deep_clean_help layout as typed, non-null fields: three images,
 * three containers and four text views. Views enter through bind, which both inflate methods call
 * after they build the tree. bind looks up ten children in a fixed order and stops at the first
 * one missing. In that case it reports the missing view's resource name in a NullPointerException
 * instead of returning a partial object.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.main.R;

/**
 * Only bind creates an instance, through the private constructor, so a caller never holds a
 * binding with a null field.
 */
public final class DialogDeepCleanHelpBinding implements ViewBinding {
  /**
   * The root is not looked up. bind casts the passed view to ConstraintLayout only after all ten
   * lookups succeed, so a root of another type fails with ClassCastException at that late point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final ImageView imvModeClean;

  @NonNull
  public final ImageView imvModeGentle;

  @NonNull
  public final ConstraintLayout layoutModeClean;

  @NonNull
  public final ConstraintLayout layoutModeGentle;

  /**
   * This container is a LinearLayout, unlike the two ConstraintLayout containers. The layout must
   * declare that class at this ID, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutPowerCompensation;

  @NonNull
  public final TextView tvDeepCleanTip1;

  @NonNull
  public final TextView tvDeepCleanTip2;

  @NonNull
  public final TextView tvDeepCleanTip3;

  @NonNull
  public final TextView tvDeepCleanTitle;

  private DialogDeepCleanHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvClose, @NonNull ImageView imvModeClean,
      @NonNull ImageView imvModeGentle, @NonNull ConstraintLayout layoutModeClean,
      @NonNull ConstraintLayout layoutModeGentle, @NonNull LinearLayout layoutPowerCompensation,
      @NonNull TextView tvDeepCleanTip1, @NonNull TextView tvDeepCleanTip2,
      @NonNull TextView tvDeepCleanTip3, @NonNull TextView tvDeepCleanTitle) {
    this.rootView = rootView;
    this.imvClose = imvClose;
    this.imvModeClean = imvModeClean;
    this.imvModeGentle = imvModeGentle;
    this.layoutModeClean = layoutModeClean;
    this.layoutModeGentle = layoutModeGentle;
    this.layoutPowerCompensation = layoutPowerCompensation;
    this.tvDeepCleanTip1 = tvDeepCleanTip1;
    this.tvDeepCleanTip2 = tvDeepCleanTip2;
    this.tvDeepCleanTip3 = tvDeepCleanTip3;
    this.tvDeepCleanTitle = tvDeepCleanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeepCleanHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the returned root has no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeepCleanHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand lets the parent supply layout
    // parameters. It also means attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.dialog_deep_clean_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeepCleanHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search, so when a lookup returns null the break leaves id holding
    // exactly the ID that was not found.
    missingId: {
      id = R.id.imv_close;
      // Searches only beneath rootView, skipping rootView itself, and yields null on no match.
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imv_mode_clean;
      ImageView imvModeClean = ViewBindings.findChildViewById(rootView, id);
      if (imvModeClean == null) {
        break missingId;
      }

      id = R.id.imv_mode_gentle;
      ImageView imvModeGentle = ViewBindings.findChildViewById(rootView, id);
      if (imvModeGentle == null) {
        break missingId;
      }

      id = R.id.layout_mode_clean;
      ConstraintLayout layoutModeClean = ViewBindings.findChildViewById(rootView, id);
      if (layoutModeClean == null) {
        break missingId;
      }

      id = R.id.layout_mode_gentle;
      ConstraintLayout layoutModeGentle = ViewBindings.findChildViewById(rootView, id);
      if (layoutModeGentle == null) {
        break missingId;
      }

      id = R.id.layout_power_compensation;
      LinearLayout layoutPowerCompensation = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerCompensation == null) {
        break missingId;
      }

      id = R.id.tv_deep_clean_tip_1;
      TextView tvDeepCleanTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepCleanTip1 == null) {
        break missingId;
      }

      id = R.id.tv_deep_clean_tip_2;
      TextView tvDeepCleanTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepCleanTip2 == null) {
        break missingId;
      }

      id = R.id.tv_deep_clean_tip_3;
      TextView tvDeepCleanTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepCleanTip3 == null) {
        break missingId;
      }

      id = R.id.tv_deep_clean_title;
      TextView tvDeepCleanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepCleanTitle == null) {
        break missingId;
      }

      // Every lookup has passed at this point; the order of arguments must match the constructor's
      // parameter order, since several share a type and a swap would still compile.
      return new DialogDeepCleanHelpBinding((ConstraintLayout) rootView, imvClose, imvModeClean,
          imvModeGentle, layoutModeClean, layoutModeGentle, layoutPowerCompensation, tvDeepCleanTip1,
          tvDeepCleanTip2, tvDeepCleanTip3, tvDeepCleanTitle);
    }
    // getResourceName gives the package, type and entry name, so the exception text identifies the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
