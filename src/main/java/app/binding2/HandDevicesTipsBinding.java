/*
 * Holds typed references to the views of the activity_hand_devices_tips layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind looks up each required child by ID, wraps
 * the layout_below child in its own BelowButtonBinding, and builds the holder only if every lookup
 * succeeds. Otherwise it throws, naming the ID that failed.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HandDevicesTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imvSearchDevice;

  @NonNull
  public final BelowButtonBinding layoutBelow;

  @NonNull
  public final TextView tvDeviceControlsTips;

  @NonNull
  public final TextView tvDevicesNameTips;

  public HandDevicesTipsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvSearchDevice, @NonNull BelowButtonBinding layoutBelow,
      @NonNull TextView tvDeviceControlsTips, @NonNull TextView tvDevicesNameTips) {
    this.rootView = rootView;
    this.imvSearchDevice = imvSearchDevice;
    this.layoutBelow = layoutBelow;
    this.tvDeviceControlsTips = tvDeviceControlsTips;
    this.tvDevicesNameTips = tvDevicesNameTips;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HandDevicesTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandDevicesTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters, with attach false, and the view is then
    // added by hand. A null parent with attachToParent true therefore fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_hand_devices_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandDevicesTipsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the failing ID and lands
    // on the throw below, while success returns from inside. IDs are tried in alphabetical order,
    // so if both title_bar and tv_devices_name_tips are missing, the message names title_bar.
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
      // The nested binding is built from the included view before the remaining lookups run, and
      // it is stored as the layoutBelow field.
      BelowButtonBinding binding_layoutBelow = BelowButtonBinding.bind(layoutBelow);

      id = R.id.title_bar;
      // title_bar must be present but is not kept, because the constructor has no TitleBar
      // parameter.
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

      return new HandDevicesTipsBinding((LinearLayout) rootView, imvSearchDevice,
          binding_layoutBelow, tvDeviceControlsTips, tvDevicesNameTips);
    }
    // getResourceName yields the full package:id/name form of the failing ID, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
