/*
 * Binds the dialog_tb_mode layout, rooted in a ScrollView, to 23 typed child references. These are
 * four IndicatorSeekBar sliders, six TextViews, six ImageViews, a CheckBox, two CardView panels, a
 * DslTabLayout and three container layouts. The inflate overloads build the view tree and hand it
 * to bind, which resolves every child in one pass and constructs the binding only when all of them
 * exist. Callers then read the public final fields directly. Nothing here registers listeners or
 * sets values, so widget state is whatever the layout and other code give it.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.norvetix.main.R;

public final class DialogTbModeBinding implements ViewBinding {
  /**
   * getRoot returns this ScrollView. bind casts its argument to ScrollView, so passing any other
   * view type throws ClassCastException even when all children are present.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IndicatorSeekBar amplitudeOfSwingSeekBar;

  @NonNull
  public final CheckBox cbTbHighFre;

  @NonNull
  public final CardView highFrequencyView;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final ImageView imvOne;

  @NonNull
  public final ImageView imvTbModeReset;

  @NonNull
  public final ImageView imvThree;

  @NonNull
  public final ImageView imvToothBrush;

  @NonNull
  public final ImageView imvTwo;

  @NonNull
  public final LinearLayout layoutMode;

  @NonNull
  public final ConstraintLayout layoutTbModeSet;

  @NonNull
  public final IndicatorSeekBar oscillatingVelocitySeekBar;

  @NonNull
  public final LinearLayout seekLayout;

  /**
   * Typed as the imported DslTabLayout class rather than a platform tab widget, so tab selection
   * goes through that class's own API.
   */
  @NonNull
  public final DslTabLayout tabMode;

  @NonNull
  public final TextView tvSeek1;

  @NonNull
  public final TextView tvSeek1ByHighFrequency;

  @NonNull
  public final TextView tvSeek2;

  @NonNull
  public final TextView tvSeek3;

  @NonNull
  public final TextView tvTbMode;

  @NonNull
  public final TextView tvTitle;

  /**
   * vibrationalFrequencySeekBar and vibrationalFrequencySeekBarByHighFrequency are separate
   * widgets with separate IDs, so reading or setting one never touches the other. The same holds
   * for tvSeek1 and tvSeek1ByHighFrequency.
   */
  @NonNull
  public final IndicatorSeekBar vibrationalFrequencySeekBar;

  @NonNull
  public final IndicatorSeekBar vibrationalFrequencySeekBarByHighFrequency;

  @NonNull
  public final CardView vibrationalSeekView;

  /**
   * Only bind calls this constructor, which stores each argument unchanged. The parameter order
   * mirrors the field order, so adding a view means updating this list and the call in bind
   * together.
   */
  private DialogTbModeBinding(@NonNull ScrollView rootView,
      @NonNull IndicatorSeekBar amplitudeOfSwingSeekBar, @NonNull CheckBox cbTbHighFre,
      @NonNull CardView highFrequencyView, @NonNull ImageView imvClose, @NonNull ImageView imvOne,
      @NonNull ImageView imvTbModeReset, @NonNull ImageView imvThree,
      @NonNull ImageView imvToothBrush, @NonNull ImageView imvTwo, @NonNull LinearLayout layoutMode,
      @NonNull ConstraintLayout layoutTbModeSet,
      @NonNull IndicatorSeekBar oscillatingVelocitySeekBar, @NonNull LinearLayout seekLayout,
      @NonNull DslTabLayout tabMode, @NonNull TextView tvSeek1,
      @NonNull TextView tvSeek1ByHighFrequency, @NonNull TextView tvSeek2,
      @NonNull TextView tvSeek3, @NonNull TextView tvTbMode, @NonNull TextView tvTitle,
      @NonNull IndicatorSeekBar vibrationalFrequencySeekBar,
      @NonNull IndicatorSeekBar vibrationalFrequencySeekBarByHighFrequency,
      @NonNull CardView vibrationalSeekView) {
    this.rootView = rootView;
    this.amplitudeOfSwingSeekBar = amplitudeOfSwingSeekBar;
    this.cbTbHighFre = cbTbHighFre;
    this.highFrequencyView = highFrequencyView;
    this.imvClose = imvClose;
    this.imvOne = imvOne;
    this.imvTbModeReset = imvTbModeReset;
    this.imvThree = imvThree;
    this.imvToothBrush = imvToothBrush;
    this.imvTwo = imvTwo;
    this.layoutMode = layoutMode;
    this.layoutTbModeSet = layoutTbModeSet;
    this.oscillatingVelocitySeekBar = oscillatingVelocitySeekBar;
    this.seekLayout = seekLayout;
    this.tabMode = tabMode;
    this.tvSeek1 = tvSeek1;
    this.tvSeek1ByHighFrequency = tvSeek1ByHighFrequency;
    this.tvSeek2 = tvSeek2;
    this.tvSeek3 = tvSeek3;
    this.tvTbMode = tvTbMode;
    this.tvTitle = tvTitle;
    this.vibrationalFrequencySeekBar = vibrationalFrequencySeekBar;
    this.vibrationalFrequencySeekBarByHighFrequency = vibrationalFrequencySeekBarByHighFrequency;
    this.vibrationalSeekView = vibrationalSeekView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTbModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root gets no layout params from a container,
    // leaving its sizing to whatever later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTbModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent only supplies layout params here.
    // The explicit addView below attaches when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_tb_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTbModeBinding bind(@NonNull View rootView) {
    int id;
    // All 23 lookups share this labeled block. The first null breaks out with id still holding
    // that view's ID, and later lookups are skipped. IDs are checked in alphabetical order, so if
    // both imv_one and tv_title were absent, the error would name imv_one.
    missingId: {
      id = R.id.amplitudeOfSwingSeekBar;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // the result cast to the declared local type. A view whose XML type is not an
      // IndicatorSeekBar therefore surfaces as a ClassCastException rather than as a missing ID.
      IndicatorSeekBar amplitudeOfSwingSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (amplitudeOfSwingSeekBar == null) {
        break missingId;
      }

      id = R.id.cb_tb_high_fre;
      CheckBox cbTbHighFre = ViewBindings.findChildViewById(rootView, id);
      if (cbTbHighFre == null) {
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

      id = R.id.imv_one;
      ImageView imvOne = ViewBindings.findChildViewById(rootView, id);
      if (imvOne == null) {
        break missingId;
      }

      id = R.id.imv_tb_mode_reset;
      ImageView imvTbModeReset = ViewBindings.findChildViewById(rootView, id);
      if (imvTbModeReset == null) {
        break missingId;
      }

      id = R.id.imv_three;
      ImageView imvThree = ViewBindings.findChildViewById(rootView, id);
      if (imvThree == null) {
        break missingId;
      }

      id = R.id.imv_tooth_brush;
      ImageView imvToothBrush = ViewBindings.findChildViewById(rootView, id);
      if (imvToothBrush == null) {
        break missingId;
      }

      id = R.id.imv_two;
      ImageView imvTwo = ViewBindings.findChildViewById(rootView, id);
      if (imvTwo == null) {
        break missingId;
      }

      id = R.id.layout_mode;
      LinearLayout layoutMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutMode == null) {
        break missingId;
      }

      id = R.id.layout_tb_mode_set;
      ConstraintLayout layoutTbModeSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutTbModeSet == null) {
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

      id = R.id.tab_mode;
      DslTabLayout tabMode = ViewBindings.findChildViewById(rootView, id);
      if (tabMode == null) {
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

      id = R.id.tv_tb_mode;
      TextView tvTbMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTbMode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Reaching this line means every field will be non-null. The ScrollView cast happens only
      // now, after all children were found.
      return new DialogTbModeBinding((ScrollView) rootView, amplitudeOfSwingSeekBar, cbTbHighFre,
          highFrequencyView, imvClose, imvOne, imvTbModeReset, imvThree, imvToothBrush, imvTwo,
          layoutMode, layoutTbModeSet, oscillatingVelocitySeekBar, seekLayout, tabMode, tvSeek1,
          tvSeek1ByHighFrequency, tvSeek2, tvSeek3, tvTbMode, tvTitle, vibrationalFrequencySeekBar,
          vibrationalFrequencySeekBarByHighFrequency, vibrationalSeekView);
    }
    // The numeric ID is turned into its package:type/entry resource name so the message names the
    // layout entry to restore. Callers see a NullPointerException, not an inflation error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
