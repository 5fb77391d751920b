/*
 * Binds the activity_hand_devices_tips layout to typed fields for a search image, two tip text
 * views, a title bar and an included button layout. The inflate overloads always inflate detached,
 * optionally attach to the parent, and then delegate to bind. bind finds every required child in a
 * fixed order and builds the holder only if all are present. The included layout_below view is
 * wrapped in an ItemBelowLayoutButtonBinding, so its buttons are reached through layoutBelow.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.common.view.TitleBar;
import com.norvetix.main.R;

public final class ActivityHandDevicesTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvSearchDevice;

  @NonNull
  public final ItemBelowLayoutButtonBinding layoutBelow;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDeviceControlsTips;

  @NonNull
  public final TextView tvDevicesNameTips;

  private ActivityHandDevicesTipsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvSearchDevice, @NonNull ItemBelowLayoutButtonBinding layoutBelow,
      @NonNull TitleBar titleBar, @NonNull TextView tvDeviceControlsTips,
      @NonNull TextView tvDevicesNameTips) {
    this.rootView = rootView;
    this.imvSearchDevice = imvSearchDevice;
    this.layoutBelow = layoutBelow;
    this.titleBar = titleBar;
    this.tvDeviceControlsTips = tvDeviceControlsTips;
    this.tvDevicesNameTips = tvDevicesNameTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandDevicesTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandDevicesTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens separately below, so the
    // returned view is always the layout root. A null parent combined with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_hand_devices_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandDevicesTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is assigned to id just before its lookup, so on a break id identifies the missing
    // view. If tv_device_controls_tips is absent, for example, the message names it and the two
    // earlier lookups are discarded.
    missingId: {
      id = R.id.imv_search_device;
      ImageView imvSearchDevice = ViewBindings.findChildViewById(rootView, id);
      if (imvSearchDevice == null) {
        break missingId;
      }

      id = R.id.layout_below;
      View layoutBelow = ViewBindings.findChildViewById(rootView, id);
      if (layoutBelow == null) {
        break missingId;
      }
      // The included view must exist before it can be bound. A missing layout_below breaks out
      // before this call is reached.
      ItemBelowLayoutButtonBinding binding_layoutBelow = ItemBelowLayoutButtonBinding.bind(layoutBelow);

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_device_controls_tips;
      TextView tvDeviceControlsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceControlsTips == null) {
        break missingId;
      }

      id = R.id.tv_devices_name_tips;
      TextView tvDevicesNameTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicesNameTips == null) {
        break missingId;
      }

      return new ActivityHandDevicesTipsBinding((LinearLayout) rootView, imvSearchDevice,
          binding_layoutBelow, titleBar, tvDeviceControlsTips, tvDevicesNameTips);
    }
    // getResourceName turns the numeric ID into its full package-qualified name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
