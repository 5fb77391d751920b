/*
 * Holds typed references to the views of the dialog_hd_52_mode layout, whose root is a ScrollView
 * returned as both scrollRoot and getRoot(). Both inflate overloads end in bind. bind looks up 27
 * required children by ID, keeps 21 of them as fields and only checks that the other six exist,
 * then casts the root and builds the holder. The first missing ID aborts with a
 * NullPointerException that names it.
 */
package app.binding2;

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

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.framework.weights.SegmentSelectorView;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come either from bind or from the public constructor, which stores its 22 arguments as
 * given without looking anything up.
 */
public final class HdModeDialogBinding implements ViewBinding {
  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final ImageView imvHdBody;

  @NonNull
  public final ImageView imvHdBodyTemp;

  @NonNull
  public final ImageView imvHdNozzlePreview;

  @NonNull
  public final ConstraintLayout layoutChildProtection;

  @NonNull
  public final ConstraintLayout layoutColdWindTime;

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
   * This is typed as plain View, so whatever view class carries mask_hd_rpm in the layout
   * satisfies the lookup, and no cast can fail for it.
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
  public final TextView tvHotWindTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional and many share a type (nine ConstraintLayouts and three each of
   * ImageView, DslTabLayout and TextView), so swapping two of them still compiles and binds the
   * wrong views.
   */
  public HdModeDialogBinding(@NonNull ScrollView scrollRoot, @NonNull ImageView imvHdBody,
      @NonNull ImageView imvHdBodyTemp, @NonNull ImageView imvHdNozzlePreview,
      @NonNull ConstraintLayout layoutChildProtection, @NonNull ConstraintLayout layoutColdWindTime,
      @NonNull ConstraintLayout layoutCycleColdWind, @NonNull ConstraintLayout layoutCycleHotWind,
      @NonNull ConstraintLayout layoutHdTempPreview, @NonNull ConstraintLayout layoutHotWindTime,
      @NonNull ConstraintLayout layoutModeQuit, @NonNull ConstraintLayout layoutMyDevice,
      @NonNull ConstraintLayout layoutRpm, @NonNull View maskHdRpm,
      @NonNull SegmentSelectorView segmentSelectorRpm, @NonNull Switch switchChildProtection,
      @NonNull DslTabLayout tabCycleColdWind, @NonNull DslTabLayout tabCycleHotWind,
      @NonNull DslTabLayout tabHdRpm, @NonNull TextView tvColdWindTime,
      @NonNull TextView tvHotWindTime, @NonNull TextView tvTitle) {
    // The NonNull annotations are hints for tools and are not enforced at runtime, so nothing here
    // rejects a null argument.
    this.scrollRoot = scrollRoot;
    this.imvHdBody = imvHdBody;
    this.imvHdBodyTemp = imvHdBodyTemp;
    this.imvHdNozzlePreview = imvHdNozzlePreview;
    this.layoutChildProtection = layoutChildProtection;
    this.layoutColdWindTime = layoutColdWindTime;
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
    this.tvHotWindTime = tvHotWindTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The ScrollView root is returned, so a caller adding this layout to a dialog or parent gets
    // the scrolling container.
    return scrollRoot;
  }

  @NonNull
  public static HdModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the root's layout parameters from XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HdModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters, and the view is added by hand when
    // attachToParent is true, which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_hd_52_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HdModeDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id at the ID that failed and skips the return, so the throw below runs
    // only on a miss. Lookups run in alphabetical order of ID name, so with layout_rpm and
    // tv_title both missing, the message names layout_rpm.
    missingId: {
      // barrier_preview is required but not stored; this lookup only proves the Barrier is in the
      // tree.
      id = R.id.barrier_preview;
      Barrier barrierPreview = ViewBindings.findChildViewById(rootView, id);
      if (barrierPreview == null) {
        break missingId;
      }

      // This image and imv_hot_wind_arrow are checked for presence and then dropped, with no field
      // or constructor parameter for either.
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

      // layout_control is checked for presence only and is not passed to the constructor.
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
      // The generic lookup result is cast on assignment, so a view of another class under this ID
      // throws ClassCastException here rather than the missing-view NullPointerException.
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

      // tv_cycle_cold_wind and tv_cycle_hot_wind are required but only checked, and neither is
      // reachable through this holder afterwards.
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

      // The root is cast only after all 27 lookups pass, so a root of the wrong class shows up as
      // a ClassCastException only when every child is present.
      return new HdModeDialogBinding((ScrollView) rootView, imvHdBody, imvHdBodyTemp,
          imvHdNozzlePreview, layoutChildProtection, layoutColdWindTime, layoutCycleColdWind,
          layoutCycleHotWind, layoutHdTempPreview, layoutHotWindTime, layoutModeQuit, layoutMyDevice,
          layoutRpm, maskHdRpm, segmentSelectorRpm, switchChildProtection, tabCycleColdWind,
          tabCycleHotWind, tabHdRpm, tvColdWindTime, tvHotWindTime, tvTitle);
    }
    // getResourceName returns the package:id/name form of the failing ID, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
