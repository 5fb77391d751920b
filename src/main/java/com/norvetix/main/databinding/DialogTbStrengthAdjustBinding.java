/*
 * Gives typed, final references to the views of the dialog_tb_strength_adjust layout, so a dialog
 * can reach them without repeated id lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up every required child by id in a fixed order and constructs the
 * instance only when all are present. The first absent id ends binding with a NullPointerException
 * naming that id. The root must be a ConstraintLayout because bind casts it, and once built an
 * instance only hands out the references it was given.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.norvetix.main.R;

@SuppressWarnings("all")
public final class DialogTbStrengthAdjustBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot typed as
   * ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the descendant whose id matches its name, with snake_case turned to
   * camelCase (cb_tooth_area_adjust becomes cbToothAreaAdjust); bind constructs the object only
   * once every one of them was found, so none is null.
   */
  @NonNull
  public final IndicatorSeekBar amplitudeOfSwingSeekBar;

  @NonNull
  public final CheckBox cbToothAreaAdjust;

  @NonNull
  public final CardView highFrequencyView;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final ImageView imvModeDown;

  @NonNull
  public final ImageView imvModeReset;

  @NonNull
  public final ImageView imvModeUp;

  @NonNull
  public final ImageView imvToothSurface;

  @NonNull
  public final ConstraintLayout layoutAreaControl;

  @NonNull
  public final RelativeLayout layoutGear;

  /**
   * Found by id among the root's descendants, so it is a separate view from rootView even though
   * both are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutTbStrength;

  @NonNull
  public final IndicatorSeekBar oscillatingVelocitySeekBar;

  @NonNull
  public final LinearLayout seekLayout;

  /**
   * Typed as plain View, so any widget class with id title_divider satisfies bind, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView tvAreaAll;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvOcclusalSurface;

  @NonNull
  public final TextView tvSeek1;

  /**
   * Has its own id, tvSeek1ByHighFrequency, so it and tvSeek1 are two separate views that bind
   * requires together; the same holds for the two vibrational frequency seekbars.
   */
  @NonNull
  public final TextView tvSeek1ByHighFrequency;

  @NonNull
  public final TextView tvSeek2;

  @NonNull
  public final TextView tvSeek3;

  @NonNull
  public final TextView tvSideSurface;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToothAreaAdjustTitle;

  @NonNull
  public final IndicatorSeekBar vibrationalFrequencySeekBar;

  @NonNull
  public final IndicatorSeekBar vibrationalFrequencySeekBarByHighFrequency;

  @NonNull
  public final CardView vibrationalSeekView;

  /**
   * Private, so instances come only from bind, which passes views already checked for null; the
   * arguments are stored as given and no view is created here.
   */
  private DialogTbStrengthAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorSeekBar amplitudeOfSwingSeekBar, @NonNull CheckBox cbToothAreaAdjust,
      @NonNull CardView highFrequencyView, @NonNull ImageView imvClose,
      @NonNull ImageView imvModeDown, @NonNull ImageView imvModeReset, @NonNull ImageView imvModeUp,
      @NonNull ImageView imvToothSurface, @NonNull ConstraintLayout layoutAreaControl,
      @NonNull RelativeLayout layoutGear, @NonNull ConstraintLayout layoutTbStrength,
      @NonNull IndicatorSeekBar oscillatingVelocitySeekBar, @NonNull LinearLayout seekLayout,
      @NonNull View titleDivider, @NonNull TextView tvAreaAll, @NonNull TextView tvMode,
      @NonNull TextView tvOcclusalSurface, @NonNull TextView tvSeek1,
      @NonNull TextView tvSeek1ByHighFrequency, @NonNull TextView tvSeek2,
      @NonNull TextView tvSeek3, @NonNull TextView tvSideSurface, @NonNull TextView tvTitle,
      @NonNull TextView tvToothAreaAdjustTitle,
      @NonNull IndicatorSeekBar vibrationalFrequencySeekBar,
      @NonNull IndicatorSeekBar vibrationalFrequencySeekBarByHighFrequency,
      @NonNull CardView vibrationalSeekView) {
    this.rootView = rootView;
    this.amplitudeOfSwingSeekBar = amplitudeOfSwingSeekBar;
    this.cbToothAreaAdjust = cbToothAreaAdjust;
    this.highFrequencyView = highFrequencyView;
    this.imvClose = imvClose;
    this.imvModeDown = imvModeDown;
    this.imvModeReset = imvModeReset;
    this.imvModeUp = imvModeUp;
    this.imvToothSurface = imvToothSurface;
    this.layoutAreaControl = layoutAreaControl;
    this.layoutGear = layoutGear;
    this.layoutTbStrength = layoutTbStrength;
    this.oscillatingVelocitySeekBar = oscillatingVelocitySeekBar;
    this.seekLayout = seekLayout;
    this.titleDivider = titleDivider;
    this.tvAreaAll = tvAreaAll;
    this.tvMode = tvMode;
    this.tvOcclusalSurface = tvOcclusalSurface;
    this.tvSeek1 = tvSeek1;
    this.tvSeek1ByHighFrequency = tvSeek1ByHighFrequency;
    this.tvSeek2 = tvSeek2;
    this.tvSeek3 = tvSeek3;
    this.tvSideSurface = tvSideSurface;
    this.tvTitle = tvTitle;
    this.tvToothAreaAdjustTitle = tvToothAreaAdjustTitle;
    this.vibrationalFrequencySeekBar = vibrationalFrequencySeekBar;
    this.vibrationalFrequencySeekBarByHighFrequency = vibrationalFrequencySeekBarByHighFrequency;
    this.vibrationalSeekView = vibrationalSeekView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout params for the root, so the
   * root's layout_width and layout_height are not applied until it is added to some parent;
   * nothing is attached.
   */
  @NonNull
  public static DialogTbStrengthAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTbStrengthAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root instead of the parent; parent is
    // still used to build layout params that suit it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_tb_strength_adjust, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the view is added before bind runs, so a failed bind still leaves it inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the descendants of rootView are searched by ViewBindings.findChildViewById; rootView
   * itself is never matched against the ids, and a root that is not a ViewGroup finds nothing,
   * failing at the first lookup.
   */
  @NonNull
  public static DialogTbStrengthAdjustBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The check order decides which id is reported when several are missing, e.g. with both
      // imv_close and tv_title absent the message names imv_close, since it is checked first.
      id = R.id.amplitudeOfSwingSeekBar;
      // findChildViewById returns null for an absent id instead of throwing, and its generic
      // return type lets the result be assigned without an explicit cast; a view with the right id
      // but another class would throw ClassCastException at this assignment.
      IndicatorSeekBar amplitudeOfSwingSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (amplitudeOfSwingSeekBar == null) {
        break missingId;
      }

      id = R.id.cb_tooth_area_adjust;
      CheckBox cbToothAreaAdjust = ViewBindings.findChildViewById(rootView, id);
      if (cbToothAreaAdjust == null) {
        break missingId;
      }

      id = R.id.highFrequencyView;
      CardView highFrequencyView = ViewBindings.findChildViewById(rootView, id);
      if (highFrequencyView == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imv_mode_down;
      ImageView imvModeDown = ViewBindings.findChildViewById(rootView, id);
      if (imvModeDown == null) {
        break missingId;
      }

      id = R.id.imv_mode_reset;
      ImageView imvModeReset = ViewBindings.findChildViewById(rootView, id);
      if (imvModeReset == null) {
        break missingId;
      }

      id = R.id.imv_mode_up;
      ImageView imvModeUp = ViewBindings.findChildViewById(rootView, id);
      if (imvModeUp == null) {
        break missingId;
      }

      id = R.id.imv_tooth_surface;
      ImageView imvToothSurface = ViewBindings.findChildViewById(rootView, id);
      if (imvToothSurface == null) {
        break missingId;
      }

      id = R.id.layout_area_control;
      ConstraintLayout layoutAreaControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutAreaControl == null) {
        break missingId;
      }

      id = R.id.layout_gear;
      RelativeLayout layoutGear = ViewBindings.findChildViewById(rootView, id);
      if (layoutGear == null) {
        break missingId;
      }

      id = R.id.layout_tb_strength;
      ConstraintLayout layoutTbStrength = ViewBindings.findChildViewById(rootView, id);
      if (layoutTbStrength == null) {
        break missingId;
      }

      id = R.id.oscillatingVelocitySeekBar;
      IndicatorSeekBar oscillatingVelocitySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (oscillatingVelocitySeekBar == null) {
        break missingId;
      }

      id = R.id.seek_layout;
      LinearLayout seekLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekLayout == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.tv_area_all;
      TextView tvAreaAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaAll == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_occlusal_surface;
      TextView tvOcclusalSurface = ViewBindings.findChildViewById(rootView, id);
      if (tvOcclusalSurface == null) {
        break missingId;
      }

      id = R.id.tvSeek1;
      TextView tvSeek1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeek1 == null) {
        break missingId;
      }

      id = R.id.tvSeek1ByHighFrequency;
      TextView tvSeek1ByHighFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvSeek1ByHighFrequency == null) {
        break missingId;
      }

      id = R.id.tvSeek2;
      TextView tvSeek2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeek2 == null) {
        break missingId;
      }

      id = R.id.tvSeek3;
      TextView tvSeek3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeek3 == null) {
        break missingId;
      }

      id = R.id.tv_side_surface;
      TextView tvSideSurface = ViewBindings.findChildViewById(rootView, id);
      if (tvSideSurface == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tooth_area_adjust_title;
      TextView tvToothAreaAdjustTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToothAreaAdjustTitle == null) {
        break missingId;
      }

      id = R.id.vibrationalFrequencySeekBar;
      IndicatorSeekBar vibrationalFrequencySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (vibrationalFrequencySeekBar == null) {
        break missingId;
      }

      id = R.id.vibrationalFrequencySeekBarByHighFrequency;
      IndicatorSeekBar vibrationalFrequencySeekBarByHighFrequency = ViewBindings.findChildViewById(rootView, id);
      if (vibrationalFrequencySeekBarByHighFrequency == null) {
        break missingId;
      }

      id = R.id.vibrationalSeekView;
      CardView vibrationalSeekView = ViewBindings.findChildViewById(rootView, id);
      if (vibrationalSeekView == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the cast of rootView is the only check on the
      // root's type and comes after them, so a root of another class fails with ClassCastException
      // only once every child was found.
      return new DialogTbStrengthAdjustBinding((ConstraintLayout) rootView, amplitudeOfSwingSeekBar,
          cbToothAreaAdjust, highFrequencyView, imvClose, imvModeDown, imvModeReset, imvModeUp,
          imvToothSurface, layoutAreaControl, layoutGear, layoutTbStrength,
          oscillatingVelocitySeekBar, seekLayout, titleDivider, tvAreaAll, tvMode,
          tvOcclusalSurface, tvSeek1, tvSeek1ByHighFrequency, tvSeek2, tvSeek3, tvSideSurface,
          tvTitle, tvToothAreaAdjustTitle, vibrationalFrequencySeekBar,
          vibrationalFrequencySeekBarByHighFrequency, vibrationalSeekView);
    }
    // Gives the full "package:type/entry" name, e.g. "com.norvetix.main:id/tv_mode", rather than the
    // bare int.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since the block ends in a return; the resource name is looked
    // up only on this failure path, so a successful bind does no name lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
