/*
 * Wraps the inflated activity_hand_add_devices_search layout in a holder whose fields point
 * straight at its child views. Both inflate overloads inflate the layout detached, add it to the
 * parent only when asked, then pass the root to bind. bind looks up each required child by ID in a
 * fixed order and throws on the first one that is absent. The included loading view gets its own
 * ActivityAutoSearchBinding, so its children are reached through that nested object.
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

import com.norvetix.common.view.TitleBar;
import com.norvetix.main.R;

public final class ActivityHandAddDevicesSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActivityAutoSearchBinding loading;

  @NonNull
  public final RecyclerView rsvHandSearch;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvScanTitle;

  private ActivityHandAddDevicesSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityAutoSearchBinding loading, @NonNull RecyclerView rsvHandSearch,
      @NonNull TitleBar titleBar, @NonNull TextView tvScanTitle) {
    this.rootView = rootView;
    this.loading = loading;
    this.rsvHandSearch = rsvHandSearch;
    this.titleBar = titleBar;
    this.tvScanTitle = tvScanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandAddDevicesSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Having no parent means the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandAddDevicesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true, inflate
    // would return the parent instead of the layout root, and bind needs the root. Callers must
    // supply a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_hand_add_devices_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandAddDevicesSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before checking for null, so a break leaves id naming the
    // first missing view. For example, if rsv_hand_search is absent, id holds R.id.rsv_hand_search
    // and the exception names that resource.
    missingId: {
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The included layout's root is bound on its own, which exposes its inner views as loading's
      // fields.
      ActivityAutoSearchBinding binding_loading = ActivityAutoSearchBinding.bind(loading);

      id = R.id.rsv_hand_search;
      RecyclerView rsvHandSearch = ViewBindings.findChildViewById(rootView, id);
      if (rsvHandSearch == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_scan_title;
      TextView tvScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTitle == null) {
        break missingId;
      }

      return new ActivityHandAddDevicesSearchBinding((LinearLayout) rootView, binding_loading,
          rsvHandSearch, titleBar, tvScanTitle);
    }
    // Converts the numeric ID into its full resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
