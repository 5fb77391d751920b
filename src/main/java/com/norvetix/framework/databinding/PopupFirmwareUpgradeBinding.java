/*
 * Binds popup_firmware_upgrade, a QMUIRoundLinearLayout root holding a circular progress bar,
 * progress, title and content texts, cancel and confirm texts, a lower LinearLayout and two
 * dividers. inflate creates the hierarchy, optionally attaches it to parent, and passes the root
 * to bind. bind resolves nine ids in order. It fills layoutUpgrade from the root itself rather
 * than from a child lookup, so layoutUpgrade and getRoot() return the same object. Any id that
 * resolves to null stops the lookups and produces a NullPointerException naming it.
 */
package com.norvetix.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.framework.R;
import com.norvetix.framework.weights.CustomCircularProgressBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class PopupFirmwareUpgradeBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOtaBelow;

  /**
   * Holds the same view as rootView and is never searched for as a child.
   */
  @NonNull
  public final QMUIRoundLinearLayout layoutUpgrade;

  @NonNull
  public final View otaDivider1;

  @NonNull
  public final CustomCircularProgressBar progressCircular;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPopOtaContent;

  @NonNull
  public final TextView tvPopOtaTitle;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final View xpopupDivider2;

  private PopupFirmwareUpgradeBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull LinearLayout layoutOtaBelow, @NonNull QMUIRoundLinearLayout layoutUpgrade,
      @NonNull View otaDivider1, @NonNull CustomCircularProgressBar progressCircular,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvPopOtaContent,
      @NonNull TextView tvPopOtaTitle, @NonNull TextView tvProgress, @NonNull View xpopupDivider2) {
    this.rootView = rootView;
    this.layoutOtaBelow = layoutOtaBelow;
    this.layoutUpgrade = layoutUpgrade;
    this.otaDivider1 = otaDivider1;
    this.progressCircular = progressCircular;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPopOtaContent = tvPopOtaContent;
    this.tvPopOtaTitle = tvPopOtaTitle;
    this.tvProgress = tvProgress;
    this.xpopupDivider2 = xpopupDivider2;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout rather than parent. Attaching, if asked, happens
    // through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_firmware_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFirmwareUpgradeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.layout_ota_below;
      LinearLayout layoutOtaBelow = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtaBelow == null) {
        break missingId;
      }

      // The root itself serves as layoutUpgrade, so no lookup runs for it and it cannot trigger
      // the missing-view error. A root that is not a QMUIRoundLinearLayout throws
      // ClassCastException here, before the remaining children are checked.
      QMUIRoundLinearLayout layoutUpgrade = (QMUIRoundLinearLayout) rootView;

      id = R.id.ota_divider1;
      View otaDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (otaDivider1 == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      // The generic lookup is cast to CustomCircularProgressBar on assignment, so a view with this
      // id but of another class throws ClassCastException instead of the missing-view error.
      CustomCircularProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_pop_ota_content;
      TextView tvPopOtaContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPopOtaContent == null) {
        break missingId;
      }

      id = R.id.tv_pop_ota_title;
      TextView tvPopOtaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopOtaTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Checked last: if both tv_progress and xpopup_divider2 were absent, the message would name
      // tv_progress.
      id = R.id.xpopup_divider2;
      View xpopupDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (xpopupDivider2 == null) {
        break missingId;
      }

      // rootView in effect goes in twice, once as the root and once as layoutUpgrade.
      return new PopupFirmwareUpgradeBinding((QMUIRoundLinearLayout) rootView, layoutOtaBelow,
          layoutUpgrade, otaDivider1, progressCircular, tvCancel, tvConfirm, tvPopOtaContent,
          tvPopOtaTitle, tvProgress, xpopupDivider2);
    }
    // Example: with layout_ota_below absent, the very first check breaks, id stays
    // R.id.layout_ota_below, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
