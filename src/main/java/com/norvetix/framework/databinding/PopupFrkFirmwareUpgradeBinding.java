/*
 * Binds popup_frk_firmware_upgrade, a QMUIRoundLinearLayout root that also serves as
 * layoutUpgrade. Seven children are located by id: the lower LinearLayout, a divider, a circular
 * progress bar and four TextViews for confirm, content, title and progress. inflate hands the
 * unattached root to bind, adding it to parent first when asked. bind either returns a complete
 * binding or throws a NullPointerException naming the first missing id.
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

public final class PopupFrkFirmwareUpgradeBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOtaBelow;

  /**
   * Same object as rootView, assigned by a cast in bind rather than found as a child.
   */
  @NonNull
  public final QMUIRoundLinearLayout layoutUpgrade;

  @NonNull
  public final View otaDivider1;

  @NonNull
  public final CustomCircularProgressBar progressCircular;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPopOtaContent;

  @NonNull
  public final TextView tvPopOtaTitle;

  @NonNull
  public final TextView tvProgress;

  private PopupFrkFirmwareUpgradeBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull LinearLayout layoutOtaBelow, @NonNull QMUIRoundLinearLayout layoutUpgrade,
      @NonNull View otaDivider1, @NonNull CustomCircularProgressBar progressCircular,
      @NonNull TextView tvConfirm, @NonNull TextView tvPopOtaContent,
      @NonNull TextView tvPopOtaTitle, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.layoutOtaBelow = layoutOtaBelow;
    this.layoutUpgrade = layoutUpgrade;
    this.otaDivider1 = otaDivider1;
    this.progressCircular = progressCircular;
    this.tvConfirm = tvConfirm;
    this.tvPopOtaContent = tvPopOtaContent;
    this.tvPopOtaTitle = tvPopOtaTitle;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFrkFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFrkFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind expects. parent only
    // contributes layout params here.
    View root = inflater.inflate(R.layout.popup_frk_firmware_upgrade, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFrkFirmwareUpgradeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.layout_ota_below;
      LinearLayout layoutOtaBelow = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtaBelow == null) {
        break missingId;
      }

      // The cast happens between the first and second lookups, so a wrong root type with
      // layout_ota_below present fails with ClassCastException before ota_divider1 is even
      // searched.
      QMUIRoundLinearLayout layoutUpgrade = (QMUIRoundLinearLayout) rootView;

      id = R.id.ota_divider1;
      View otaDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (otaDivider1 == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      // The lookup result is cast to CustomCircularProgressBar on assignment, so a different view
      // class under this id throws ClassCastException, not the missing-view error.
      CustomCircularProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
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

      // Reached only when all seven lookups succeed, so every public field is non-null.
      return new PopupFrkFirmwareUpgradeBinding((QMUIRoundLinearLayout) rootView, layoutOtaBelow,
          layoutUpgrade, otaDivider1, progressCircular, tvConfirm, tvPopOtaContent, tvPopOtaTitle,
          tvProgress);
    }
    // Example: with tv_pop_ota_title missing, the lookups for the bar, confirm and content
    // succeed, id is left at R.id.tv_pop_ota_title, and that resource's full name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
