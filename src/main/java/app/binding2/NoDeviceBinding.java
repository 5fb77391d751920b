/*
 * Binds the layout_main_no_device layout, whose root LinearLayout holds an add-button layout and a
 * RecyclerView. bind requires both children and throws a NullPointerException naming the first
 * missing id; otherwise it wraps the root and the two children.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.zalberex.norvetix.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class NoDeviceBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRoundLinearLayout layoutNoDeviceAdd;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rsvNoDevices;

  /**
   * bind passes the same LinearLayout as both rootView and rootLayout, so both fields name one
   * view.
   */
  public NoDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundLinearLayout layoutNoDeviceAdd, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rsvNoDevices) {
    this.rootView = rootView;
    this.layoutNoDeviceAdd = layoutNoDeviceAdd;
    this.rootLayout = rootLayout;
    this.rsvNoDevices = rsvNoDevices;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root, which bind then casts;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_main_no_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The add layout is looked up before the list, so if both are missing the message names
      // layout_no_device_add.
      id = R.id.layout_no_device_add;
      QMUIRoundLinearLayout layoutNoDeviceAdd = (QMUIRoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDeviceAdd == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root is a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rsv_no_devices;
      RecyclerView rsvNoDevices = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rsvNoDevices == null) {
        break missingId;
      }

      return new NoDeviceBinding((LinearLayout) rootView, layoutNoDeviceAdd, rootLayout,
          rsvNoDevices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
