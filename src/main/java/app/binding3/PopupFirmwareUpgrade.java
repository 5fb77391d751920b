/*
 * Binds the popup_firmware_upgrade layout. Inflate builds the tree and hands its root to bind,
 * which checks nine child views in a fixed order before wrapping the QMUIRoundLinearLayout root: a
 * linear layout, two plain dividers, a circular progress bar and five text views. Only the root is
 * stored; the located children serve as presence checks and are then dropped.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvetix.framework.weights.CustomCircularProgressBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.zalberex.norvetix.R;

public final class PopupFirmwareUpgrade implements ViewBinding {
  @NonNull
  public final QMUIRoundLinearLayout rootView;

  public PopupFirmwareUpgrade(@NonNull QMUIRoundLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFirmwareUpgrade inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFirmwareUpgrade inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation and addView runs afterwards, so bind always receives the
    // layout's own root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_firmware_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFirmwareUpgrade bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      LinearLayout layoutOtaBelow = ViewBindings.findChildViewById(rootView, R.id.layout_ota_below);
      if (layoutOtaBelow == null) {
        id = R.id.layout_ota_below;
        break missingId;
      }

      // The cast sits after the first lookup. If layout_ota_below is missing, the
      // NullPointerException comes first even when the root is not a QMUIRoundLinearLayout. Once
      // that child is found, a wrong root type fails here with ClassCastException.
      QMUIRoundLinearLayout layout = (QMUIRoundLinearLayout) rootView;

      // Dividers are looked up as plain View, so a view of any type with these ids passes.
      View otaDivider = ViewBindings.findChildViewById(rootView, R.id.ota_divider1);
      if (otaDivider == null) {
        id = R.id.ota_divider1;
        break missingId;
      }

      CustomCircularProgressBar progressCircular = ViewBindings.findChildViewById(rootView, R.id.progress_circular);
      if (progressCircular == null) {
        id = R.id.progress_circular;
        break missingId;
      }

      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        id = R.id.tv_cancel;
        break missingId;
      }

      TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (tvConfirm == null) {
        id = R.id.tv_confirm;
        break missingId;
      }

      TextView tvPopOtaContent = ViewBindings.findChildViewById(rootView, R.id.tv_pop_ota_content);
      if (tvPopOtaContent == null) {
        id = R.id.tv_pop_ota_content;
        break missingId;
      }

      TextView tvPopOtaTitle = ViewBindings.findChildViewById(rootView, R.id.tv_pop_ota_title);
      if (tvPopOtaTitle == null) {
        id = R.id.tv_pop_ota_title;
        break missingId;
      }

      TextView tvProgress = ViewBindings.findChildViewById(rootView, R.id.tv_progress);
      if (tvProgress == null) {
        id = R.id.tv_progress;
        break missingId;
      }

      View xpopupDivider2 = ViewBindings.findChildViewById(rootView, R.id.xpopup_divider2);
      if (xpopupDivider2 == null) {
        id = R.id.xpopup_divider2;
        break missingId;
      }

      return new PopupFirmwareUpgrade(layout);
    }
    // Example: with the first six children present and tv_pop_ota_title absent, id holds
    // tv_pop_ota_title and the message ends in its package:id/tv_pop_ota_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
