/*
 * Binds the popup_frk_firmware_upgrade layout. Inflate builds the tree and hands its root to bind,
 * which checks seven child views in a fixed order before wrapping the QMUIRoundLinearLayout root:
 * a linear layout, a plain divider, a circular progress bar and four text views. Only the root is
 * stored; the located children serve as presence checks.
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

public final class PopupFrkFirmwareUpgrade implements ViewBinding {
  @NonNull
  public final QMUIRoundLinearLayout rootView;

  public PopupFrkFirmwareUpgrade(@NonNull QMUIRoundLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFrkFirmwareUpgrade inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFrkFirmwareUpgrade inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation and addView runs afterwards, so bind always receives the
    // layout's own root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_frk_firmware_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFrkFirmwareUpgrade bind(@NonNull View rootView) {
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

      return new PopupFrkFirmwareUpgrade(layout);
    }
    // Example: with layout_ota_below, ota_divider1 and progress_circular present but tv_confirm
    // absent, the search stops there and the message names tv_confirm, even if the later text
    // views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
