/*
 * Binds the popup_triple_option_wheel layout. Inflate builds the tree and hands its root to bind,
 * which confirms that two text views and three option wheel layouts exist before wrapping the
 * RelativeLayout root. Only the root is stored; the lookups in bind act purely as presence checks.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.zalberex.norvetix.R;

public final class PopupTripleOptionWheel implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public PopupTripleOptionWheel(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTripleOptionWheel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTripleOptionWheel inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation and addView runs afterwards, so bind always receives the
    // layout's own root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_triple_option_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTripleOptionWheel bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // findChildViewById is generic, so a view with this id that is not a TextView raises
      // ClassCastException at this assignment instead of taking the missing-id path.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
      if (btnCancel == null) {
        id = R.id.btnCancel;
        break missingId;
      }

      TextView btnSave = ViewBindings.findChildViewById(rootView, R.id.btnSave);
      if (btnSave == null) {
        id = R.id.btnSave;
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

      OptionWheelLayout wheelLayout3 = ViewBindings.findChildViewById(rootView, R.id.wheel_layout_3);
      if (wheelLayout3 == null) {
        id = R.id.wheel_layout_3;
        break missingId;
      }

      return new PopupTripleOptionWheel((RelativeLayout) rootView);
    }
    // Example: with every child present except wheel_layout_3, id holds wheel_layout_3, the last
    // value it can take, and the message ends in its package:id/wheel_layout_3 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
