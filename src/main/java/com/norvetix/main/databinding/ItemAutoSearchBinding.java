/*
 * Binds the item_auto_search layout, whose root is a QMUIRelativeLayout, to typed fields for an
 * icon and three text views. Both inflate overloads inflate the layout detached and pass the root
 * to bind. bind resolves the children by id in a fixed order and throws on the first one it cannot
 * find.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.main.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public final class ItemAutoSearchBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final ImageView imvShowDeviceIcon;

  /**
   * This is the same object as rootView; bind fills both fields from the root.
   */
  @NonNull
  public final QMUIRelativeLayout layoutAutoSerch;

  @NonNull
  public final TextView tvLately;

  @NonNull
  public final TextView tvShowDeviceMac;

  @NonNull
  public final TextView tvShowDeviceName;

  private ItemAutoSearchBinding(@NonNull QMUIRelativeLayout rootView,
      @NonNull ImageView imvShowDeviceIcon, @NonNull QMUIRelativeLayout layoutAutoSerch,
      @NonNull TextView tvLately, @NonNull TextView tvShowDeviceMac,
      @NonNull TextView tvShowDeviceName) {
    this.rootView = rootView;
    this.imvShowDeviceIcon = imvShowDeviceIcon;
    this.layoutAutoSerch = layoutAutoSerch;
    this.tvLately = tvLately;
    this.tvShowDeviceMac = tvShowDeviceMac;
    this.tvShowDeviceName = tvShowDeviceName;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater read the root's layout params, while false keeps the
    // returned view as the item root. Attaching afterward requires a non-null parent.
    View root = inflater.inflate(R.layout.item_auto_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the first view that was not
    // found.
    missingId: {
      id = R.id.imv_show_device_icon;
      ImageView imvShowDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvShowDeviceIcon == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so id is not updated here. A root of
      // any other type throws ClassCastException at this line.
      QMUIRelativeLayout layoutAutoSerch = (QMUIRelativeLayout) rootView;

      id = R.id.tv_lately;
      TextView tvLately = ViewBindings.findChildViewById(rootView, id);
      if (tvLately == null) {
        break missingId;
      }

      id = R.id.tv_show_device_mac;
      TextView tvShowDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDeviceMac == null) {
        break missingId;
      }

      id = R.id.tv_show_device_name;
      TextView tvShowDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDeviceName == null) {
        break missingId;
      }

      return new ItemAutoSearchBinding((QMUIRelativeLayout) rootView, imvShowDeviceIcon,
          layoutAutoSerch, tvLately, tvShowDeviceMac, tvShowDeviceName);
    }
    // For example, if tv_lately is absent, id still holds R.id.tv_lately and the message ends with
    // that id's full resource name, in the form package:id/tv_lately.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
