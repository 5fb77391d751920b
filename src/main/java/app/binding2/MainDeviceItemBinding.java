/*
 * View binding for the item_main_device layout, whose root is a RelativeLayout. bind verifies
 * seventeen named descendants one by one and, if all are present, wraps only the root; the
 * children are looked up for the check alone and are not kept. The inflate overloads build the
 * hierarchy unattached, optionally add it to parent, and route it through the same check.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainDeviceItemBinding implements ViewBinding {
  public final RelativeLayout root;

  public MainDeviceItemBinding(RelativeLayout root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static MainDeviceItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainDeviceItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root itself; true would return
    // parent, and bind would check and cast the wrong view.
    View root = inflater.inflate(R.layout.item_main_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainDeviceItemBinding bind(View rootView) {
    // Each required child is checked in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.cardView;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, so each id must sit below the root.
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      // Checks stop at the first absence. If imv_del is missing, the four earlier ids have passed,
      // the later twelve are never looked up, and the exception names imv_del.
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imv_ble_state;
      ImageView imvBleState = ViewBindings.findChildViewById(rootView, id);
      if (imvBleState == null) {
        break missingId;
      }

      id = R.id.imv_charging;
      ImageView imvCharging = ViewBindings.findChildViewById(rootView, id);
      if (imvCharging == null) {
        break missingId;
      }

      id = R.id.imv_charging_old;
      ImageView imvChargingOld = ViewBindings.findChildViewById(rootView, id);
      if (imvChargingOld == null) {
        break missingId;
      }

      id = R.id.imv_del;
      ImageView imvDel = ViewBindings.findChildViewById(rootView, id);
      if (imvDel == null) {
        break missingId;
      }

      id = R.id.imv_device_battery;
      ImageView imvDeviceBattery = ViewBindings.findChildViewById(rootView, id);
      if (imvDeviceBattery == null) {
        break missingId;
      }

      id = R.id.imv_device_switch;
      ImageView imvDeviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imvDeviceSwitch == null) {
        break missingId;
      }

      id = R.id.imv_no_net;
      ImageView imvNoNet = ViewBindings.findChildViewById(rootView, id);
      if (imvNoNet == null) {
        break missingId;
      }

      id = R.id.item_device_desc;
      TextView itemDeviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceDesc == null) {
        break missingId;
      }

      id = R.id.item_device_icon;
      ImageView itemDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceIcon == null) {
        break missingId;
      }

      id = R.id.item_device_name;
      TextView itemDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceName == null) {
        break missingId;
      }

      id = R.id.ivElectric;
      ImageView ivElectric = ViewBindings.findChildViewById(rootView, id);
      if (ivElectric == null) {
        break missingId;
      }

      id = R.id.layout_device_battery;
      ConstraintLayout layoutDeviceBattery = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceBattery == null) {
        break missingId;
      }

      id = R.id.layout_device_battery_old;
      // The declared type only fixes the variable: a view of another class carrying this id fails
      // the implicit cast with ClassCastException rather than reaching the null check.
      RelativeLayout layoutDeviceBatteryOld = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceBatteryOld == null) {
        break missingId;
      }

      id = R.id.progress_battery;
      ProgressBar progressBattery = ViewBindings.findChildViewById(rootView, id);
      if (progressBattery == null) {
        break missingId;
      }

      id = R.id.tv_battery_level;
      TextView tvBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryLevel == null) {
        break missingId;
      }

      id = R.id.tv_battery_level_old;
      TextView tvBatteryLevelOld = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryLevelOld == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the cast requires the layout
      // root to be a RelativeLayout.
      return new MainDeviceItemBinding((RelativeLayout) rootView);
    }
    // getResourceName turns the failing numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
