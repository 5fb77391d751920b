/*
 * Binds item_hand_search, a QMUILinearLayout row holding a device icon and a device-name text; the
 * root is exposed both via getRoot and as layoutAutoSerch. Inflate builds the tree and calls bind,
 * which looks up the two children in order and throws a NullPointerException naming the first one
 * not found.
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ItemHandSearchBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final ImageView imvHandDeviceIcon;

  /**
   * Aliases rootView: bind assigns it by casting the root, not by a child lookup.
   */
  @NonNull
  public final QMUILinearLayout layoutAutoSerch;

  @NonNull
  public final TextView tvHandDeviceName;

  private ItemHandSearchBinding(@NonNull QMUILinearLayout rootView,
      @NonNull ImageView imvHandDeviceIcon, @NonNull QMUILinearLayout layoutAutoSerch,
      @NonNull TextView tvHandDeviceName) {
    this.rootView = rootView;
    this.imvHandDeviceIcon = imvHandDeviceIcon;
    this.layoutAutoSerch = layoutAutoSerch;
    this.tvHandDeviceName = tvHandDeviceName;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHandSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHandSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; when attachToParent is true the addView below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_hand_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order is imv_hand_device_icon, then tv_hand_device_name; if both are missing, the icon's
      // id is reported.
      id = R.id.imv_hand_device_icon;
      ImageView imvHandDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvHandDeviceIcon == null) {
        break missingId;
      }

      // The cast runs only after the icon is found, so a root that is not a QMUILinearLayout
      // throws ClassCastException here rather than reporting the text view.
      QMUILinearLayout layoutAutoSerch = (QMUILinearLayout) rootView;

      id = R.id.tv_hand_device_name;
      TextView tvHandDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvHandDeviceName == null) {
        break missingId;
      }

      // The first and third arguments are one QMUILinearLayout instance.
      return new ItemHandSearchBinding((QMUILinearLayout) rootView, imvHandDeviceIcon,
          layoutAutoSerch, tvHandDeviceName);
    }
    // id holds the id of the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
