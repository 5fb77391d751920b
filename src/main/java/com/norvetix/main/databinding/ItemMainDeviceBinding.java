/*
 * Wraps a list row inflated from R.layout.item_main_device, whose root is a RelativeLayout, and
 * keeps direct references to seventeen child views so callers avoid repeated lookups. A caller
 * either inflates a fresh row with one of the inflate overloads or passes an existing view to
 * bind. Both routes end in bind, which resolves every child by ID and only then calls the private
 * constructor. The fields are final and are never reassigned after construction. A missing child
 * stops binding with a NullPointerException that names the first absent ID.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.main.R;

/**
 * Instances can only come from bind, because the constructor is private.
 */
public final class ItemMainDeviceBinding implements ViewBinding {
  /**
   * Holds the view that bind received, exposed by getRoot as its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is non-null once construction succeeds, because bind never reaches
   * the constructor while any lookup has failed.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final ImageView imvBleState;

  @NonNull
  public final ImageView imvCharging;

  @NonNull
  public final ImageView imvChargingOld;

  @NonNull
  public final ImageView imvDel;

  @NonNull
  public final ImageView imvDeviceBattery;

  @NonNull
  public final ImageView imvDeviceSwitch;

  @NonNull
  public final ImageView imvNoNet;

  @NonNull
  public final TextView itemDeviceDesc;

  @NonNull
  public final ImageView itemDeviceIcon;

  @NonNull
  public final TextView itemDeviceName;

  @NonNull
  public final ImageView ivElectric;

  @NonNull
  public final ConstraintLayout layoutDeviceBattery;

  @NonNull
  public final RelativeLayout layoutDeviceBatteryOld;

  @NonNull
  public final ProgressBar progressBattery;

  @NonNull
  public final TextView tvBatteryLevel;

  @NonNull
  public final TextView tvBatteryLevelOld;

  /**
   * Stores the references without checking them; the non-null guarantee comes from bind, its only
   * caller.
   */
  private ItemMainDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull ImageView imvBleState,
      @NonNull ImageView imvCharging, @NonNull ImageView imvChargingOld,
      @NonNull ImageView imvDel, @NonNull ImageView imvDeviceBattery,
      @NonNull ImageView imvDeviceSwitch, @NonNull ImageView imvNoNet,
      @NonNull TextView itemDeviceDesc, @NonNull ImageView itemDeviceIcon,
      @NonNull TextView itemDeviceName, @NonNull ImageView ivElectric,
      @NonNull ConstraintLayout layoutDeviceBattery,
      @NonNull RelativeLayout layoutDeviceBatteryOld, @NonNull ProgressBar progressBattery,
      @NonNull TextView tvBatteryLevel, @NonNull TextView tvBatteryLevelOld) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imvBleState = imvBleState;
    this.imvCharging = imvCharging;
    this.imvChargingOld = imvChargingOld;
    this.imvDel = imvDel;
    this.imvDeviceBattery = imvDeviceBattery;
    this.imvDeviceSwitch = imvDeviceSwitch;
    this.imvNoNet = imvNoNet;
    this.itemDeviceDesc = itemDeviceDesc;
    this.itemDeviceIcon = itemDeviceIcon;
    this.itemDeviceName = itemDeviceName;
    this.ivElectric = ivElectric;
    this.layoutDeviceBattery = layoutDeviceBattery;
    this.layoutDeviceBatteryOld = layoutDeviceBatteryOld;
    this.progressBattery = progressBattery;
    this.tvBatteryLevel = tvBatteryLevel;
    this.tvBatteryLevelOld = tvBatteryLevelOld;
  }

  /**
   * Returns the same object bind received; for a row made by inflate, this is the freshly inflated
   * root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static ItemMainDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root from that container, while
   * attachToParent decides whether the root is then added to it.
   */
  @NonNull
  public static ItemMainDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row root rather than parent, because bind
    // needs the root; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_main_device, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, with the layout params built during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in declaration order and stops at the first absent one. rootView must be
   * a RelativeLayout, or the cast in the return throws ClassCastException after all lookups
   * succeed.
   */
  @NonNull
  public static ItemMainDeviceBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a failed lookup it still names that ID
    // for the error message.
    int id;
    // Any break leaves this labeled block, skips the return and falls through to the exception.
    // The label shares its name with the local String below, which Java allows because labels have
    // their own namespace.
    missingId: {
      id = R.id.cardView;
      // findChildViewById searches only the descendants of rootView, so the root's own ID would
      // never match. Its result is cast to the declared type, so a view of another type throws
      // ClassCastException instead of breaking.
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imv_ble_state;
      ImageView imvBleState = ViewBindings.findChildViewById(rootView, id);
      if (imvBleState == null) {
        break missingId;
      }

      id = R.id.imv_charging;
      // For example, if the layout lacks imv_charging, id equals R.id.imv_charging when the break
      // runs, so the exception names that ID even though cardView and imvBleState were found.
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

      // Reached only when all seventeen lookups returned a view.
      return new ItemMainDeviceBinding((RelativeLayout) rootView, cardView, imvBleState, imvCharging,
          imvChargingOld, imvDel, imvDeviceBattery, imvDeviceSwitch, imvNoNet, itemDeviceDesc,
          itemDeviceIcon, itemDeviceName, ivElectric, layoutDeviceBattery, layoutDeviceBatteryOld,
          progressBattery, tvBatteryLevel, tvBatteryLevelOld);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, for example one
    // ending in id/imv_charging.
    String missingId = rootView.getResources().getResourceName(id);
    // Because of this throw, a layout that disagrees with the binding fails at the first bind, not
    // later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
