/*
 * Binds the views of the content_wind_temp_setting layout to typed public fields, so callers reach
 * them without their own lookups. Callers use one of the two inflate methods, which build the view
 * tree and pass it to bind, or they call bind directly on a tree that is already inflated. bind
 * resolves each required child by resource ID, stops at the first one that is absent and throws,
 * and otherwise hands every view to the private constructor. An instance holds only final
 * references and shares no state with other instances.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.main.R;

/**
 * The constructor is private, so instances come only from bind, and every public field is non-null
 * once the object exists.
 */
public final class ContentWindTempSettingBinding implements ViewBinding {
  /**
   * Refers to the same object as content: bind casts the root view once for each of the two.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by a child lookup: bind fills it by casting the root view itself, so it is the root
   * under a second name.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout layoutWindTempCold;

  @NonNull
  public final TextView windTempCold;

  @NonNull
  public final TextView windTempColdTitle;

  @NonNull
  public final TextView windTempHotHigh;

  @NonNull
  public final TextView windTempHotLow;

  @NonNull
  public final TextView windTempHotMiddle;

  /**
   * Both tab fields are DslTabLayout from the angcyo tablayout library rather than a platform
   * widget. The layout must declare that class at these IDs, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final DslTabLayout windTempHotTab;

  @NonNull
  public final TextView windTempHotTitle;

  @NonNull
  public final TextView windTempWarmHigh;

  @NonNull
  public final TextView windTempWarmLow;

  @NonNull
  public final TextView windTempWarmMiddle;

  @NonNull
  public final DslTabLayout windTempWarmTab;

  @NonNull
  public final TextView windTempWarmTitle;

  private ContentWindTempSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ConstraintLayout layoutWindTempCold,
      @NonNull TextView windTempCold, @NonNull TextView windTempColdTitle,
      @NonNull TextView windTempHotHigh, @NonNull TextView windTempHotLow,
      @NonNull TextView windTempHotMiddle, @NonNull DslTabLayout windTempHotTab,
      @NonNull TextView windTempHotTitle, @NonNull TextView windTempWarmHigh,
      @NonNull TextView windTempWarmLow, @NonNull TextView windTempWarmMiddle,
      @NonNull DslTabLayout windTempWarmTab, @NonNull TextView windTempWarmTitle) {
    // Stores the references as given, with no checks of its own, because bind has already shown
    // that each one is non-null.
    this.rootView = rootView;
    this.content = content;
    this.layoutWindTempCold = layoutWindTempCold;
    this.windTempCold = windTempCold;
    this.windTempColdTitle = windTempColdTitle;
    this.windTempHotHigh = windTempHotHigh;
    this.windTempHotLow = windTempHotLow;
    this.windTempHotMiddle = windTempHotMiddle;
    this.windTempHotTab = windTempHotTab;
    this.windTempHotTitle = windTempHotTitle;
    this.windTempWarmHigh = windTempWarmHigh;
    this.windTempWarmLow = windTempWarmLow;
    this.windTempWarmMiddle = windTempWarmMiddle;
    this.windTempWarmTab = windTempWarmTab;
    this.windTempWarmTitle = windTempWarmTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outermost view, which is the view a caller places in a window or parent.
    return rootView;
  }

  @NonNull
  public static ContentWindTempSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent supplies layout parameters and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWindTempSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters generated from it; attaching is
    // always left to the next lines. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.content_wind_temp_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A failed lookup in bind reaches the caller from here as a NullPointerException that names
    // the missing ID.
    return bind(root);
  }

  @NonNull
  public static ContentWindTempSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before it searches, so after a break id still holds the ID
    // that failed. If two views are both absent, only the one looked up first is reported.
    missingId: {
      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException before
      // any lookup runs.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.layout_wind_temp_cold;
      // findChildViewById searches the root's descendants but not the root itself, and it returns
      // null rather than throwing when nothing matches.
      ConstraintLayout layoutWindTempCold = ViewBindings.findChildViewById(rootView, id);
      if (layoutWindTempCold == null) {
        break missingId;
      }

      id = R.id.wind_temp_cold;
      TextView windTempCold = ViewBindings.findChildViewById(rootView, id);
      if (windTempCold == null) {
        break missingId;
      }

      id = R.id.wind_temp_cold_title;
      TextView windTempColdTitle = ViewBindings.findChildViewById(rootView, id);
      if (windTempColdTitle == null) {
        break missingId;
      }

      id = R.id.wind_temp_hot_high;
      TextView windTempHotHigh = ViewBindings.findChildViewById(rootView, id);
      if (windTempHotHigh == null) {
        break missingId;
      }

      id = R.id.wind_temp_hot_low;
      TextView windTempHotLow = ViewBindings.findChildViewById(rootView, id);
      if (windTempHotLow == null) {
        break missingId;
      }

      id = R.id.wind_temp_hot_middle;
      TextView windTempHotMiddle = ViewBindings.findChildViewById(rootView, id);
      if (windTempHotMiddle == null) {
        break missingId;
      }

      id = R.id.wind_temp_hot_tab;
      DslTabLayout windTempHotTab = ViewBindings.findChildViewById(rootView, id);
      if (windTempHotTab == null) {
        break missingId;
      }

      id = R.id.wind_temp_hot_title;
      TextView windTempHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (windTempHotTitle == null) {
        break missingId;
      }

      id = R.id.wind_temp_warm_high;
      TextView windTempWarmHigh = ViewBindings.findChildViewById(rootView, id);
      if (windTempWarmHigh == null) {
        break missingId;
      }

      id = R.id.wind_temp_warm_low;
      TextView windTempWarmLow = ViewBindings.findChildViewById(rootView, id);
      if (windTempWarmLow == null) {
        break missingId;
      }

      id = R.id.wind_temp_warm_middle;
      TextView windTempWarmMiddle = ViewBindings.findChildViewById(rootView, id);
      if (windTempWarmMiddle == null) {
        break missingId;
      }

      id = R.id.wind_temp_warm_tab;
      DslTabLayout windTempWarmTab = ViewBindings.findChildViewById(rootView, id);
      if (windTempWarmTab == null) {
        break missingId;
      }

      id = R.id.wind_temp_warm_title;
      TextView windTempWarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (windTempWarmTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups found a view; the root is cast again here for
      // the rootView field.
      return new ContentWindTempSettingBinding((ConstraintLayout) rootView, content,
          layoutWindTempCold, windTempCold, windTempColdTitle, windTempHotHigh, windTempHotLow,
          windTempHotMiddle, windTempHotTab, windTempHotTitle, windTempWarmHigh, windTempWarmLow,
          windTempWarmMiddle, windTempWarmTab, windTempWarmTitle);
    }
    // Turns the numeric ID into its full resource name (package, type and entry), so the message
    // points at the view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
