/*
 * Wraps the dialog_tb_strength_adjust layout. bind looks up twenty-seven child ids in a fixed
 * order, stops at the first one missing and names it in a NullPointerException; otherwise it
 * builds the binding from the root and twenty-two of those views. Five ids (layout_gear,
 * layout_tb_strength, seek_layout, title_divider and tv_title) are required but not kept, so
 * binding fails without them even though the binding never returns them. The constructor only
 * stores references, and inflate goes through bind, so every inflated dialog passes the same
 * checks.
 */
package app.binding2;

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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.zalberex.norvetix.R;

/**
 * A final class with only final fields, so the set of reachable views is fixed once the binding
 * exists.
 */
public final class StrengthAdjustDialogBinding implements ViewBinding {
  /**
   * This is the layout root that getRoot returns, and bind requires it to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is one of four IndicatorSeekBar fields. A view with this id but of another class fails
   * the cast in bind with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final IndicatorSeekBar amplitudeOfSwingSeekBar;

  @NonNull
  public final CheckBox cbToothAreaAdjust;

  /**
   * This holds the CardView with id highFrequencyView. The ByHighFrequency seek bar and text view
   * are separate fields from vibrationalFrequencySeekBar and tvSeek1, so updating one of a pair
   * leaves the other unchanged.
   */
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
  public final IndicatorSeekBar oscillatingVelocitySeekBar;

  @NonNull
  public final TextView tvAreaAll;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvOcclusalSurface;

  @NonNull
  public final TextView tvSeek1;

  @NonNull
  public final TextView tvSeek1ByHighFrequency;

  @NonNull
  public final TextView tvSeek2;

  @NonNull
  public final TextView tvSeek3;

  @NonNull
  public final TextView tvSideSurface;

  @NonNull
  public final TextView tvToothAreaAdjustTitle;

  @NonNull
  public final IndicatorSeekBar vibrationalFrequencySeekBar;

  @NonNull
  public final IndicatorSeekBar vibrationalFrequencySeekBarByHighFrequency;

  @NonNull
  public final CardView vibrationalSeekView;

  /**
   * Takes the root first and then the twenty-two child views in field order. It checks nothing, so
   * a caller that uses it directly instead of bind skips the lookups.
   */
  public StrengthAdjustDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorSeekBar amplitudeOfSwingSeekBar, @NonNull CheckBox cbToothAreaAdjust,
      @NonNull CardView highFrequencyView, @NonNull ImageView imvClose,
      @NonNull ImageView imvModeDown, @NonNull ImageView imvModeReset, @NonNull ImageView imvModeUp,
      @NonNull ImageView imvToothSurface, @NonNull ConstraintLayout layoutAreaControl,
      @NonNull IndicatorSeekBar oscillatingVelocitySeekBar, @NonNull TextView tvAreaAll,
      @NonNull TextView tvMode, @NonNull TextView tvOcclusalSurface, @NonNull TextView tvSeek1,
      @NonNull TextView tvSeek1ByHighFrequency, @NonNull TextView tvSeek2, @NonNull TextView tvSeek3,
      @NonNull TextView tvSideSurface, @NonNull TextView tvToothAreaAdjustTitle,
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
    this.oscillatingVelocitySeekBar = oscillatingVelocitySeekBar;
    this.tvAreaAll = tvAreaAll;
    this.tvMode = tvMode;
    this.tvOcclusalSurface = tvOcclusalSurface;
    this.tvSeek1 = tvSeek1;
    this.tvSeek1ByHighFrequency = tvSeek1ByHighFrequency;
    this.tvSeek2 = tvSeek2;
    this.tvSeek3 = tvSeek3;
    this.tvSideSurface = tvSideSurface;
    this.tvToothAreaAdjustTitle = tvToothAreaAdjustTitle;
    this.vibrationalFrequencySeekBar = vibrationalFrequencySeekBar;
    this.vibrationalFrequencySeekBarByHighFrequency = vibrationalFrequencySeekBarByHighFrequency;
    this.vibrationalSeekView = vibrationalSeekView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StrengthAdjustDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's XML layout parameters are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrengthAdjustDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs before bind, so if a required view is missing, the root is already in parent
    // when the exception is thrown; attachToParent true also needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tb_strength_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrengthAdjustDialogBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this block with id left at the failing id, and the throw
    // below reports it. When several ids are missing, only the first in this order is named: with
    // imv_close and tv_mode both absent, the message names imv_close, which is checked fourth.
    missingId: {
      id = R.id.amplitudeOfSwingSeekBar;
      // A view that is found but is of another class throws ClassCastException at the cast, before
      // the null check runs.
      IndicatorSeekBar amplitudeOfSwingSeekBar = (IndicatorSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (amplitudeOfSwingSeekBar == null) {
        break missingId;
      }

      id = R.id.cb_tooth_area_adjust;
      CheckBox cbToothAreaAdjust = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbToothAreaAdjust == null) {
        break missingId;
      }

      id = R.id.highFrequencyView;
      CardView highFrequencyView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (highFrequencyView == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imv_mode_down;
      ImageView imvModeDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvModeDown == null) {
        break missingId;
      }

      id = R.id.imv_mode_reset;
      ImageView imvModeReset = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvModeReset == null) {
        break missingId;
      }

      id = R.id.imv_mode_up;
      ImageView imvModeUp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvModeUp == null) {
        break missingId;
      }

      id = R.id.imv_tooth_surface;
      ImageView imvToothSurface = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvToothSurface == null) {
        break missingId;
      }

      id = R.id.layout_area_control;
      ConstraintLayout layoutAreaControl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAreaControl == null) {
        break missingId;
      }

      // This is looked up as a RelativeLayout only to prove that it exists, and the local is not
      // passed on.
      id = R.id.layout_gear;
      RelativeLayout layoutGear = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutGear == null) {
        break missingId;
      }

      // Required in the same way as layout_gear, and also not stored.
      id = R.id.layout_tb_strength;
      ConstraintLayout layoutTbStrength = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTbStrength == null) {
        break missingId;
      }

      id = R.id.oscillatingVelocitySeekBar;
      IndicatorSeekBar oscillatingVelocitySeekBar = (IndicatorSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (oscillatingVelocitySeekBar == null) {
        break missingId;
      }

      // seek_layout must be a LinearLayout to pass the cast, even though only its presence is
      // used.
      id = R.id.seek_layout;
      LinearLayout seekLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seekLayout == null) {
        break missingId;
      }

      id = R.id.title_divider;
      // There is no cast here, so title_divider may be any View subclass.
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.tv_area_all;
      TextView tvAreaAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAreaAll == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_occlusal_surface;
      TextView tvOcclusalSurface = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOcclusalSurface == null) {
        break missingId;
      }

      // tvSeek1 to tvSeek3 and tvSeek1ByHighFrequency are four separate TextView lookups, and each
      // must exist; a view that is present but GONE still passes.
      id = R.id.tvSeek1;
      TextView tvSeek1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeek1 == null) {
        break missingId;
      }

      id = R.id.tvSeek1ByHighFrequency;
      TextView tvSeek1ByHighFrequency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeek1ByHighFrequency == null) {
        break missingId;
      }

      id = R.id.tvSeek2;
      TextView tvSeek2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeek2 == null) {
        break missingId;
      }

      id = R.id.tvSeek3;
      TextView tvSeek3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeek3 == null) {
        break missingId;
      }

      id = R.id.tv_side_surface;
      TextView tvSideSurface = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSideSurface == null) {
        break missingId;
      }

      // tv_title is checked but, like title_divider, not stored.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tooth_area_adjust_title;
      TextView tvToothAreaAdjustTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToothAreaAdjustTitle == null) {
        break missingId;
      }

      id = R.id.vibrationalFrequencySeekBar;
      IndicatorSeekBar vibrationalFrequencySeekBar = (IndicatorSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (vibrationalFrequencySeekBar == null) {
        break missingId;
      }

      id = R.id.vibrationalFrequencySeekBarByHighFrequency;
      IndicatorSeekBar vibrationalFrequencySeekBarByHighFrequency =
          (IndicatorSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (vibrationalFrequencySeekBarByHighFrequency == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all twenty-seven ids were
      // found.
      id = R.id.vibrationalSeekView;
      CardView vibrationalSeekView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (vibrationalSeekView == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. The nine TextViews from
      // tvAreaAll to tvToothAreaAdjustTitle sit next to each other, so a swap among them would
      // compile and bind the wrong view.
      return new StrengthAdjustDialogBinding((ConstraintLayout) rootView, amplitudeOfSwingSeekBar,
          cbToothAreaAdjust, highFrequencyView, imvClose, imvModeDown, imvModeReset, imvModeUp,
          imvToothSurface, layoutAreaControl, oscillatingVelocitySeekBar, tvAreaAll, tvMode,
          tvOcclusalSurface, tvSeek1, tvSeek1ByHighFrequency, tvSeek2, tvSeek3, tvSideSurface,
          tvToothAreaAdjustTitle, vibrationalFrequencySeekBar,
          vibrationalFrequencySeekBarByHighFrequency, vibrationalSeekView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
