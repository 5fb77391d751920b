/*
 * Binds the popup_double_option_wheel_v2 layout. Inflate builds the tree and hands its root to
 * bind, which confirms that cancel, confirm and title text views and two option wheel layouts
 * exist before wrapping the ConstraintLayout root. Only the root is stored; the children located
 * in bind are checked for presence and then dropped.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.zalberex.norvetix.R;

public final class PopupDoubleOptionWheelV2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PopupDoubleOptionWheelV2(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDoubleOptionWheelV2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDoubleOptionWheelV2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation and addView runs afterwards, so bind always receives the
    // layout's own root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_double_option_wheel_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDoubleOptionWheelV2 bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // findChildViewById is generic, so a view with this id that is not a TextView raises
      // ClassCastException at this assignment instead of taking the missing-id path.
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

      OptionWheelLayout wheelLayout1 = ViewBindings.findChildViewById(rootView, R.id.wheel_layout_1);
      if (wheelLayout1 == null) {
        id = R.id.wheel_layout_1;
        break missingId;
      }

      OptionWheelLayout wheelLayout2 = ViewBindings.findChildViewById(rootView, R.id.wheel_layout_2);
      if (wheelLayout2 == null) {
        id = R.id.wheel_layout_2;
        break missingId;
      }

      return new PopupDoubleOptionWheelV2((ConstraintLayout) rootView);
    }
    // Example: if tv_confirm and tv_title are both absent, the break at tv_confirm ends the
    // search, so only tv_confirm is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
