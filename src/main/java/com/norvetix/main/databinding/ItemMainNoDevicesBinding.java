/*
 * Binds the R.layout.item_main_no_devices view, whose root is a QMUILinearLayout, exposing one
 * QMUIRadiusImageView child. Both inflate overloads end in bind, which checks that single child.
 * The root is reachable both through getRoot and through layoutAutoSerch.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.main.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemMainNoDevicesBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView imvConsultIcon;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root itself.
   */
  @NonNull
  public final QMUILinearLayout layoutAutoSerch;

  private ItemMainNoDevicesBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUIRadiusImageView imvConsultIcon, @NonNull QMUILinearLayout layoutAutoSerch) {
    this.rootView = rootView;
    this.imvConsultIcon = imvConsultIcon;
    this.layoutAutoSerch = layoutAutoSerch;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainNoDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainNoDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_no_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainNoDevicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imv_consult_icon;
      QMUIRadiusImageView imvConsultIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvConsultIcon == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, because findChildViewById searches
      // only below the root. A root that is not a QMUILinearLayout throws ClassCastException here.
      QMUILinearLayout layoutAutoSerch = (QMUILinearLayout) rootView;

      return new ItemMainNoDevicesBinding((QMUILinearLayout) rootView, imvConsultIcon,
          layoutAutoSerch);
    }
    // Only imv_consult_icon can be named here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
