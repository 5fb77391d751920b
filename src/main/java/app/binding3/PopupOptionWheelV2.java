/*
 * Binds the popup_option_wheel_v2 layout. Inflate builds the tree and hands its root to bind,
 * which confirms that a help image, cancel, confirm and title text views and one option wheel
 * layout exist before wrapping the ConstraintLayout root. Only the root is stored; the children
 * found in bind act purely as presence checks.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.zalberex.norvetix.R;

public final class PopupOptionWheelV2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PopupOptionWheelV2(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOptionWheelV2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOptionWheelV2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation and addView runs afterwards, so bind always receives the
    // layout's own root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_option_wheel_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOptionWheelV2 bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // imv_help is checked first, so a layout lacking it is reported as missing imv_help whatever
      // else is absent. A view with this id that is not an ImageView raises ClassCastException
      // here instead.
      ImageView imvHelp = ViewBindings.findChildViewById(rootView, R.id.imv_help);
      if (imvHelp == null) {
        id = R.id.imv_help;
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

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      OptionWheelLayout wheelLayout = ViewBindings.findChildViewById(rootView, R.id.wheel_layout);
      if (wheelLayout == null) {
        id = R.id.wheel_layout;
        break missingId;
      }

      return new PopupOptionWheelV2((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
