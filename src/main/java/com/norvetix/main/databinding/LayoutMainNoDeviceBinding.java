/*
 * Binds the layout_main_no_device layout, whose LinearLayout root contains an add button layout
 * and a RecyclerView. inflate creates the tree and hands the root to bind. bind looks up
 * layout_no_device_add and then rsv_no_devices, and throws on the first one absent. The root is
 * also stored as layoutNoDeviceTitle, so that field and getRoot() return the same view.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.main.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class LayoutMainNoDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundLinearLayout layoutNoDeviceAdd;

  /**
   * Assigned the root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout layoutNoDeviceTitle;

  @NonNull
  public final RecyclerView rsvNoDevices;

  /**
   * Private, so the only path to an instance is bind, after both looked-up children have been
   * null-checked.
   */
  private LayoutMainNoDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundLinearLayout layoutNoDeviceAdd,
      @NonNull LinearLayout layoutNoDeviceTitle, @NonNull RecyclerView rsvNoDevices) {
    this.rootView = rootView;
    this.layoutNoDeviceAdd = layoutNoDeviceAdd;
    this.layoutNoDeviceTitle = layoutNoDeviceTitle;
    this.rsvNoDevices = rsvNoDevices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the XML root's layout_ attributes are not applied until the caller
   * attaches the view with its own params.
   */
  @NonNull
  public static LayoutMainNoDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainNoDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. Attaching is done by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main_no_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout, or a child of the wrong class such as a plain layout under
   * layout_no_device_add, throws ClassCastException.
   */
  @NonNull
  public static LayoutMainNoDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Because id is written before each test, the error names layout_no_device_add if it is
    // missing, and names rsv_no_devices only when the first lookup succeeds.
    missingId: {
      id = R.id.layout_no_device_add;
      QMUIRoundLinearLayout layoutNoDeviceAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDeviceAdd == null) {
        break missingId;
      }

      LinearLayout layoutNoDeviceTitle = (LinearLayout) rootView;

      id = R.id.rsv_no_devices;
      RecyclerView rsvNoDevices = ViewBindings.findChildViewById(rootView, id);
      if (rsvNoDevices == null) {
        break missingId;
      }

      return new LayoutMainNoDeviceBinding((LinearLayout) rootView, layoutNoDeviceAdd,
          layoutNoDeviceTitle, rsvNoDevices);
    }
    // Builds the error text from the resource name of the id that failed, not from its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
