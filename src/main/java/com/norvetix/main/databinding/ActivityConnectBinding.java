/*
 * Binds the connect screen layout: a LinearLayout root with a retry button, phone and device
 * images, a progress bar, a title bar, two tip texts, and two nested layouts for the connection
 * state and the success state. inflate builds the tree detached, attaches it by hand when asked,
 * and always finishes in bind. bind resolves eleven child ids in a fixed order and returns a
 * binding only when every one is found. The first id that is not found is reported by resource
 * name in a NullPointerException.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.common.view.TitleBar;
import com.norvetix.main.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityConnectBinding implements ViewBinding {
  /**
   * Kept apart from layoutConnectSuccess, which is a separate LinearLayout found by id under this
   * root, not the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnRetryConnect;

  @NonNull
  public final ImageView imvDeviceBg;

  @NonNull
  public final ImageView imvDeviceIcon;

  @NonNull
  public final ImageView imvPhone;

  @NonNull
  public final ImageView imvPhoneBg;

  @NonNull
  public final ConstraintLayout layoutConnectState;

  @NonNull
  public final LinearLayout layoutConnectSuccess;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConnectTips;

  @NonNull
  public final TextView tvScanTitle;

  private ActivityConnectBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnRetryConnect, @NonNull ImageView imvDeviceBg,
      @NonNull ImageView imvDeviceIcon, @NonNull ImageView imvPhone, @NonNull ImageView imvPhoneBg,
      @NonNull ConstraintLayout layoutConnectState, @NonNull LinearLayout layoutConnectSuccess,
      @NonNull ProgressBar progressBar, @NonNull TitleBar titleBar, @NonNull TextView tvConnectTips,
      @NonNull TextView tvScanTitle) {
    this.rootView = rootView;
    this.btnRetryConnect = btnRetryConnect;
    this.imvDeviceBg = imvDeviceBg;
    this.imvDeviceIcon = imvDeviceIcon;
    this.imvPhone = imvPhone;
    this.imvPhoneBg = imvPhoneBg;
    this.layoutConnectState = layoutConnectState;
    this.layoutConnectSuccess = layoutConnectSuccess;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.tvConnectTips = tvConnectTips;
    this.tvScanTitle = tvScanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps root as the layout's own top view. If the inflater attached it, the
    // call would return parent instead, and bind would search from the wrong view. parent must not
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The checks run in field order. If both imv_phone and tv_scan_title are missing, only
    // imv_phone is named, and the next missing id shows up on the following run.
    missingId: {
      id = R.id.btn_retry_connect;
      QMUIRoundButton btnRetryConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryConnect == null) {
        break missingId;
      }

      id = R.id.imv_device_bg;
      ImageView imvDeviceBg = ViewBindings.findChildViewById(rootView, id);
      if (imvDeviceBg == null) {
        break missingId;
      }

      id = R.id.imv_device_icon;
      ImageView imvDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvDeviceIcon == null) {
        break missingId;
      }

      id = R.id.imv_phone;
      ImageView imvPhone = ViewBindings.findChildViewById(rootView, id);
      if (imvPhone == null) {
        break missingId;
      }

      id = R.id.imv_phone_bg;
      ImageView imvPhoneBg = ViewBindings.findChildViewById(rootView, id);
      if (imvPhoneBg == null) {
        break missingId;
      }

      id = R.id.layout_connect_state;
      // The lookup is typed by the assignment, so a view with this id that is not a
      // ConstraintLayout throws ClassCastException rather than counting as missing.
      ConstraintLayout layoutConnectState = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectState == null) {
        break missingId;
      }

      id = R.id.layout_connect_success;
      LinearLayout layoutConnectSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectSuccess == null) {
        break missingId;
      }

      // This id is R.id.progressBar in camel case, unlike the underscored ids around it, so the
      // layout must declare that exact name.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_connect_tips;
      TextView tvConnectTips = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectTips == null) {
        break missingId;
      }

      id = R.id.tv_scan_title;
      TextView tvScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTitle == null) {
        break missingId;
      }

      // Every one of the eleven lookups returned non-null to get here. The root is cast to
      // LinearLayout, so a different root type fails only at this point.
      return new ActivityConnectBinding((LinearLayout) rootView, btnRetryConnect, imvDeviceBg,
          imvDeviceIcon, imvPhone, imvPhoneBg, layoutConnectState, layoutConnectSuccess,
          progressBar, titleBar, tvConnectTips, tvScanTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
