/*
 * Binds the popup_select_birthday layout. Inflate builds the tree and hands its root to bind,
 * which confirms that two QMUI round buttons and one date wheel layout exist before wrapping the
 * RelativeLayout root. Only the root is stored, so the lookups in bind act purely as presence
 * checks.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalberex.norvetix.R;

public final class PopupSelectBirthday implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public PopupSelectBirthday(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectBirthday inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectBirthday inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation and addView runs afterwards, so bind always receives the
    // layout's own root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_select_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectBirthday bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      QMUIRoundButton btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
      if (btnCancel == null) {
        id = R.id.btnCancel;
        break missingId;
      }

      QMUIRoundButton btnSave = ViewBindings.findChildViewById(rootView, R.id.btnSave);
      if (btnSave == null) {
        id = R.id.btnSave;
        break missingId;
      }

      DateWheelLayout dateWheelLayout = ViewBindings.findChildViewById(rootView, R.id.date_wheel_layout);
      if (dateWheelLayout == null) {
        id = R.id.date_wheel_layout;
        break missingId;
      }

      return new PopupSelectBirthday((RelativeLayout) rootView);
    }
    // Example: with both buttons present but date_wheel_layout absent, id holds date_wheel_layout
    // and the message ends in its package:id/date_wheel_layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
