/*
 * Binds the popup_vm_menu layout to a holder. Inflate builds the tree and hands its root to bind,
 * which confirms that three constraint layouts and then three text views exist before wrapping the
 * LinearLayout root. Only the root is stored, so the lookups in bind serve purely as presence
 * checks.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalberex.norvetix.R;

public final class PopupVmMenu2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PopupVmMenu2(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVmMenu2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVmMenu2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout inflated here is popup_vm_menu. Attach stays false and addView runs afterwards,
    // so bind always receives the layout's own root. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.popup_vm_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVmMenu2 bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // findChildViewById is generic, so a view with this id that is not a ConstraintLayout raises
      // ClassCastException here rather than the missing-id NullPointerException.
      ConstraintLayout layoutAddScene = ViewBindings.findChildViewById(rootView, R.id.layout_add_scene);
      if (layoutAddScene == null) {
        id = R.id.layout_add_scene;
        break missingId;
      }

      ConstraintLayout layoutAllScene = ViewBindings.findChildViewById(rootView, R.id.layout_all_scene);
      if (layoutAllScene == null) {
        id = R.id.layout_all_scene;
        break missingId;
      }

      ConstraintLayout layoutSetting = ViewBindings.findChildViewById(rootView, R.id.layout_setting);
      if (layoutSetting == null) {
        id = R.id.layout_setting;
        break missingId;
      }

      TextView tvAddScene = ViewBindings.findChildViewById(rootView, R.id.tv_add_scene);
      if (tvAddScene == null) {
        id = R.id.tv_add_scene;
        break missingId;
      }

      TextView tvAllScene = ViewBindings.findChildViewById(rootView, R.id.tv_all_scene);
      if (tvAllScene == null) {
        id = R.id.tv_all_scene;
        break missingId;
      }

      TextView tvSetting = ViewBindings.findChildViewById(rootView, R.id.tv_setting);
      if (tvSetting == null) {
        id = R.id.tv_setting;
        break missingId;
      }

      return new PopupVmMenu2((LinearLayout) rootView);
    }
    // Example: with the three constraint layouts and tv_add_scene present but tv_all_scene absent,
    // the message names tv_all_scene even if tv_setting is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
