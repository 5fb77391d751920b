/*
 * Binds popup_option_wheel, a RelativeLayout root with cancel and save QMUIRoundButtons and one
 * OptionWheelLayout picker. inflate yields the unattached root and adds it to parent on request.
 * bind then looks up the three children and returns the binding or throws a NullPointerException
 * naming the first absent id.
 */
package com.norvetix.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.norvetix.framework.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class PopupOptionWheelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final QMUIRoundButton btnSave;

  @NonNull
  public final OptionWheelLayout wheelLayout;

  private PopupOptionWheelBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRoundButton btnCancel, @NonNull QMUIRoundButton btnSave,
      @NonNull OptionWheelLayout wheelLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.wheelLayout = wheelLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOptionWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOptionWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, the view that bind searches
    // and casts.
    View root = inflater.inflate(R.layout.popup_option_wheel, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null; inflate(inflater) avoids this path by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOptionWheelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // The buttons are declared QMUIRoundButton, so a view with this id but of another class
      // throws ClassCastException on assignment instead of reaching the missing-view path.
      QMUIRoundButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      QMUIRoundButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.wheel_layout;
      OptionWheelLayout wheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (wheelLayout == null) {
        break missingId;
      }

      // Returned only after all three lookups succeed; a root other than a RelativeLayout fails at
      // this cast.
      return new PopupOptionWheelBinding((RelativeLayout) rootView, btnCancel, btnSave,
          wheelLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
