/*
 * Binds the layout_main_device_list layout. Its root LinearLayout holds a HomeBannerView, a
 * QMUILinearLayout card, a RecyclerView and an edit text view. The inflate overloads create the
 * tree and delegate to bind, which resolves the four children in a fixed order and throws on the
 * first one missing. The root itself is stored as layoutDeviceTitle, so that field and getRoot()
 * are the same view.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.main.R;
import com.norvetix.main.banner.HomeBannerView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class LayoutMainDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeBannerView bannerHome;

  @NonNull
  public final QMUILinearLayout cardView;

  /**
   * Not a looked-up child: bind assigns the root to it.
   */
  @NonNull
  public final LinearLayout layoutDeviceTitle;

  @NonNull
  public final RecyclerView rsvDevices;

  @NonNull
  public final TextView tvEditDevice;

  /**
   * Private, so instances are built only by bind once every child lookup has returned a view.
   */
  private LayoutMainDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull HomeBannerView bannerHome, @NonNull QMUILinearLayout cardView,
      @NonNull LinearLayout layoutDeviceTitle, @NonNull RecyclerView rsvDevices,
      @NonNull TextView tvEditDevice) {
    this.rootView = rootView;
    this.bannerHome = bannerHome;
    this.cardView = cardView;
    this.layoutDeviceTitle = layoutDeviceTitle;
    this.rsvDevices = rsvDevices;
    this.tvEditDevice = tvEditDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater does not apply the root's layout_ attributes, so layout params
   * must be set when the view is attached.
   */
  @NonNull
  public static LayoutMainDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent only supplies layout params. The addView below attaches,
    // and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. Each found child must match its declared class, including the
   * custom HomeBannerView and QMUILinearLayout, or the assignment throws ClassCastException.
   */
  @NonNull
  public static LayoutMainDeviceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break reports the first absent view in the order
    // banner_home, cardView, rsv_devices, tv_edit_device. If only rsv_devices is missing, the two
    // earlier lookups succeed and the message names rsv_devices.
    missingId: {
      id = R.id.banner_home;
      HomeBannerView bannerHome = ViewBindings.findChildViewById(rootView, id);
      if (bannerHome == null) {
        break missingId;
      }

      id = R.id.cardView;
      QMUILinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Needs no lookup or null check, since the title layout is the root itself.
      LinearLayout layoutDeviceTitle = (LinearLayout) rootView;

      id = R.id.rsv_devices;
      RecyclerView rsvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rsvDevices == null) {
        break missingId;
      }

      id = R.id.tv_edit_device;
      TextView tvEditDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvEditDevice == null) {
        break missingId;
      }

      return new LayoutMainDeviceListBinding((LinearLayout) rootView, bannerHome, cardView,
          layoutDeviceTitle, rsvDevices, tvEditDevice);
    }
    // Maps the remembered id to its resource name and throws a NullPointerException carrying it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
