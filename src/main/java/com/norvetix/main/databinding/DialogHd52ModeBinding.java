/*
 * Binds the views of the dialog_hd_52_mode layout to typed final fields so callers reach them
 * without repeated findViewById calls. Creation goes through inflate, which inflates the layout
 * and hands its root to bind, or through bind directly for a view that is already inflated. bind
 * looks up all 27 child views in a fixed order and then either builds the object through the
 * private constructor or throws, naming the first id it could not find. Once built, the object
 * holds no other state, and each field keeps the view it was given.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.framework.weights.SegmentSelectorView;
import com.norvetix.main.R;

/**
 * Implements ViewBinding so generic code can call getRoot() without knowing the concrete root
 * type. Every public field is final and is never null, because bind throws before construction if
 * any view is missing.
 */
public final class DialogHd52ModeBinding implements ViewBinding {
  /**
   * The ScrollView that bind received and cast. getRoot returns this same instance, so it is the
   * view to hand to a dialog or window.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Barrier barrierPreview;

  @NonNull
  public final ImageView imvColdWindArrow;

  @NonNull
  public final ImageView imvHdBody;

  @NonNull
  public final ImageView imvHdBodyTemp;

  @NonNull
  public final ImageView imvHdNozzlePreview;

  @NonNull
  public final ImageView imvHotWindArrow;

  @NonNull
  public final ConstraintLayout layoutChildProtection;

  @NonNull
  public final ConstraintLayout layoutColdWindTime;

  @NonNull
  public final ConstraintLayout layoutControl;

  @NonNull
  public final ConstraintLayout layoutCycleColdWind;

  @NonNull
  public final ConstraintLayout layoutCycleHotWind;

  @NonNull
  public final ConstraintLayout layoutHdTempPreview;

  @NonNull
  public final ConstraintLayout layoutHotWindTime;

  @NonNull
  public final ConstraintLayout layoutModeQuit;

  @NonNull
  public final ConstraintLayout layoutMyDevice;

  @NonNull
  public final ConstraintLayout layoutRpm;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View maskHdRpm;

  @NonNull
  public final SegmentSelectorView segmentSelectorRpm;

  @NonNull
  public final Switch switchChildProtection;

  @NonNull
  public final DslTabLayout tabCycleColdWind;

  @NonNull
  public final DslTabLayout tabCycleHotWind;

  @NonNull
  public final DslTabLayout tabHdRpm;

  @NonNull
  public final TextView tvColdWindTime;

  @NonNull
  public final TextView tvCycleColdWind;

  @NonNull
  public final TextView tvCycleHotWind;

  @NonNull
  public final TextView tvHotWindTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance. It stores the looked-up references as
   * given and checks nothing itself, relying on bind to have already rejected nulls.
   */
  private DialogHd52ModeBinding(@NonNull ScrollView rootView, @NonNull Barrier barrierPreview,
      @NonNull ImageView imvColdWindArrow, @NonNull ImageView imvHdBody,
      @NonNull ImageView imvHdBodyTemp, @NonNull ImageView imvHdNozzlePreview,
      @NonNull ImageView imvHotWindArrow, @NonNull ConstraintLayout layoutChildProtection,
      @NonNull ConstraintLayout layoutColdWindTime, @NonNull ConstraintLayout layoutControl,
      @NonNull ConstraintLayout layoutCycleColdWind, @NonNull ConstraintLayout layoutCycleHotWind,
      @NonNull ConstraintLayout layoutHdTempPreview, @NonNull ConstraintLayout layoutHotWindTime,
      @NonNull ConstraintLayout layoutModeQuit, @NonNull ConstraintLayout layoutMyDevice,
      @NonNull ConstraintLayout layoutRpm, @NonNull View maskHdRpm,
      @NonNull SegmentSelectorView segmentSelectorRpm, @NonNull Switch switchChildProtection,
      @NonNull DslTabLayout tabCycleColdWind, @NonNull DslTabLayout tabCycleHotWind,
      @NonNull DslTabLayout tabHdRpm, @NonNull TextView tvColdWindTime,
      @NonNull TextView tvCycleColdWind, @NonNull TextView tvCycleHotWind,
      @NonNull TextView tvHotWindTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierPreview = barrierPreview;
    this.imvColdWindArrow = imvColdWindArrow;
    this.imvHdBody = imvHdBody;
    this.imvHdBodyTemp = imvHdBodyTemp;
    this.imvHdNozzlePreview = imvHdNozzlePreview;
    this.imvHotWindArrow = imvHotWindArrow;
    this.layoutChildProtection = layoutChildProtection;
    this.layoutColdWindTime = layoutColdWindTime;
    this.layoutControl = layoutControl;
    this.layoutCycleColdWind = layoutCycleColdWind;
    this.layoutCycleHotWind = layoutCycleHotWind;
    this.layoutHdTempPreview = layoutHdTempPreview;
    this.layoutHotWindTime = layoutHotWindTime;
    this.layoutModeQuit = layoutModeQuit;
    this.layoutMyDevice = layoutMyDevice;
    this.layoutRpm = layoutRpm;
    this.maskHdRpm = maskHdRpm;
    this.segmentSelectorRpm = segmentSelectorRpm;
    this.switchChildProtection = switchChildProtection;
    this.tabCycleColdWind = tabCycleColdWind;
    this.tabCycleHotWind = tabCycleHotWind;
    this.tabHdRpm = tabHdRpm;
    this.tvColdWindTime = tvColdWindTime;
    this.tvCycleColdWind = tvCycleColdWind;
    this.tvCycleHotWind = tvCycleHotWind;
    this.tvHotWindTime = tvHotWindTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false. With no parent, the
   * inflater cannot build LayoutParams for the root, so layout_ attributes on the root element are
   * not applied.
   */
  @NonNull
  public static DialogHd52ModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater, but always with attachToParent false, so the parent only
   * supplies LayoutParams. When attaching is requested, addView does it afterwards, and parent
   * must then be non-null.
   */
  @NonNull
  public static DialogHd52ModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hd_52_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only once the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Views are checked in declaration order. For example, if both imv_hd_body and tv_title were
   * absent, id would hold imv_hd_body when the break fires, and that is the name reported.
   */
  @NonNull
  public static DialogHd52ModeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below; the success
    // path returns from inside it.
    missingId: {
      // id is assigned before each lookup, so at any break it names the view that was just
      // searched for.
      id = R.id.barrier_preview;
      Barrier barrierPreview = ViewBindings.findChildViewById(rootView, id);
      if (barrierPreview == null) {
        break missingId;
      }

      id = R.id.imv_cold_wind_arrow;
      ImageView imvColdWindArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvColdWindArrow == null) {
        break missingId;
      }

      id = R.id.imv_hd_body;
      ImageView imvHdBody = ViewBindings.findChildViewById(rootView, id);
      if (imvHdBody == null) {
        break missingId;
      }

      id = R.id.imv_hd_body_temp;
      ImageView imvHdBodyTemp = ViewBindings.findChildViewById(rootView, id);
      if (imvHdBodyTemp == null) {
        break missingId;
      }

      id = R.id.imv_hd_nozzle_preview;
      ImageView imvHdNozzlePreview = ViewBindings.findChildViewById(rootView, id);
      if (imvHdNozzlePreview == null) {
        break missingId;
      }

      id = R.id.imv_hot_wind_arrow;
      ImageView imvHotWindArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvHotWindArrow == null) {
        break missingId;
      }

      id = R.id.layout_child_protection;
      ConstraintLayout layoutChildProtection = ViewBindings.findChildViewById(rootView, id);
      if (layoutChildProtection == null) {
        break missingId;
      }

      id = R.id.layout_cold_wind_time;
      ConstraintLayout layoutColdWindTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutColdWindTime == null) {
        break missingId;
      }

      id = R.id.layout_control;
      ConstraintLayout layoutControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutControl == null) {
        break missingId;
      }

      id = R.id.layout_cycle_cold_wind;
      ConstraintLayout layoutCycleColdWind = ViewBindings.findChildViewById(rootView, id);
      if (layoutCycleColdWind == null) {
        break missingId;
      }

      id = R.id.layout_cycle_hot_wind;
      ConstraintLayout layoutCycleHotWind = ViewBindings.findChildViewById(rootView, id);
      if (layoutCycleHotWind == null) {
        break missingId;
      }

      id = R.id.layout_hd_temp_preview;
      ConstraintLayout layoutHdTempPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutHdTempPreview == null) {
        break missingId;
      }

      id = R.id.layout_hot_wind_time;
      ConstraintLayout layoutHotWindTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotWindTime == null) {
        break missingId;
      }

      id = R.id.layout_mode_quit;
      ConstraintLayout layoutModeQuit = ViewBindings.findChildViewById(rootView, id);
      if (layoutModeQuit == null) {
        break missingId;
      }

      id = R.id.layout_my_device;
      ConstraintLayout layoutMyDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyDevice == null) {
        break missingId;
      }

      id = R.id.layout_rpm;
      ConstraintLayout layoutRpm = ViewBindings.findChildViewById(rootView, id);
      if (layoutRpm == null) {
        break missingId;
      }

      id = R.id.mask_hd_rpm;
      View maskHdRpm = ViewBindings.findChildViewById(rootView, id);
      if (maskHdRpm == null) {
        break missingId;
      }

      id = R.id.segment_selector_rpm;
      SegmentSelectorView segmentSelectorRpm = ViewBindings.findChildViewById(rootView, id);
      if (segmentSelectorRpm == null) {
        break missingId;
      }

      id = R.id.switch_child_protection;
      Switch switchChildProtection = ViewBindings.findChildViewById(rootView, id);
      if (switchChildProtection == null) {
        break missingId;
      }

      id = R.id.tab_cycle_cold_wind;
      DslTabLayout tabCycleColdWind = ViewBindings.findChildViewById(rootView, id);
      if (tabCycleColdWind == null) {
        break missingId;
      }

      id = R.id.tab_cycle_hot_wind;
      DslTabLayout tabCycleHotWind = ViewBindings.findChildViewById(rootView, id);
      if (tabCycleHotWind == null) {
        break missingId;
      }

      id = R.id.tab_hd_rpm;
      DslTabLayout tabHdRpm = ViewBindings.findChildViewById(rootView, id);
      if (tabHdRpm == null) {
        break missingId;
      }

      id = R.id.tv_cold_wind_time;
      TextView tvColdWindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvColdWindTime == null) {
        break missingId;
      }

      id = R.id.tv_cycle_cold_wind;
      TextView tvCycleColdWind = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleColdWind == null) {
        break missingId;
      }

      id = R.id.tv_cycle_hot_wind;
      TextView tvCycleHotWind = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleHotWind == null) {
        break missingId;
      }

      id = R.id.tv_hot_wind_time;
      TextView tvHotWindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHotWindTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a ScrollView. Any other root fails here with
      // ClassCastException rather than with the missing-view error.
      return new DialogHd52ModeBinding((ScrollView) rootView, barrierPreview, imvColdWindArrow,
          imvHdBody, imvHdBodyTemp, imvHdNozzlePreview, imvHotWindArrow, layoutChildProtection,
          layoutColdWindTime, layoutControl, layoutCycleColdWind, layoutCycleHotWind,
          layoutHdTempPreview, layoutHotWindTime, layoutModeQuit, layoutMyDevice, layoutRpm,
          maskHdRpm, segmentSelectorRpm, switchChildProtection, tabCycleColdWind, tabCycleHotWind,
          tabHdRpm, tvColdWindTime, tvCycleColdWind, tvCycleHotWind, tvHotWindTime, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no throws clause or try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
