/*
 * Exposes the popup_triple_option_wheel layout as a binding with typed fields for its
 * RelativeLayout root, cancel and save text views, and three option wheels. inflate builds the
 * view tree, optionally adds it to a parent, then passes it to bind, the one place where children
 * are found and checked. bind works through five ids in a fixed order. It builds the binding only
 * when every one resolves; otherwise it reports the first id that failed.
 */
package com.norvetix.framework.databinding;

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
import com.norvetix.framework.R;

public final class PopupTripleOptionWheelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  /**
   * The three wheels are separate views matched to wheel_layout_1, wheel_layout_2 and
   * wheel_layout_3 in that order.
   */
  @NonNull
  public final OptionWheelLayout wheelLayout1;

  @NonNull
  public final OptionWheelLayout wheelLayout2;

  @NonNull
  public final OptionWheelLayout wheelLayout3;

  private PopupTripleOptionWheelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSave,
      @NonNull OptionWheelLayout wheelLayout1, @NonNull OptionWheelLayout wheelLayout2,
      @NonNull OptionWheelLayout wheelLayout3) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.wheelLayout1 = wheelLayout1;
    this.wheelLayout2 = wheelLayout2;
    this.wheelLayout3 = wheelLayout3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTripleOptionWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root's layout params from XML are
    // not applied and the caller must place the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTripleOptionWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_triple_option_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTripleOptionWheelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: if wheel_layout_2 is absent, id still holds R.id.wheel_layout_2 when the block
    // breaks. The message names that id even when wheel_layout_3 is absent too.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.wheel_layout_1;
      OptionWheelLayout wheelLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (wheelLayout1 == null) {
        break missingId;
      }

      id = R.id.wheel_layout_2;
      OptionWheelLayout wheelLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (wheelLayout2 == null) {
        break missingId;
      }

      id = R.id.wheel_layout_3;
      OptionWheelLayout wheelLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (wheelLayout3 == null) {
        break missingId;
      }

      return new PopupTripleOptionWheelBinding((RelativeLayout) rootView, btnCancel, btnSave,
          wheelLayout1, wheelLayout2, wheelLayout3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
