/*
 * Binds popup_double_option_wheel, a RelativeLayout root with cancel and save TextViews and two
 * OptionWheelLayout pickers. Inflation produces the unattached root, which may be added to parent
 * before bind resolves each child by id. bind returns a binding only when all four children exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

public final class PopupDoubleOptionWheelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  /**
   * wheelLayout1 and wheelLayout2 come from the distinct ids wheel_layout_1 and wheel_layout_2, so
   * each field points at its own picker.
   */
  @NonNull
  public final OptionWheelLayout wheelLayout1;

  @NonNull
  public final OptionWheelLayout wheelLayout2;

  private PopupDoubleOptionWheelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSave,
      @NonNull OptionWheelLayout wheelLayout1, @NonNull OptionWheelLayout wheelLayout2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.wheelLayout1 = wheelLayout1;
    this.wheelLayout2 = wheelLayout2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDoubleOptionWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDoubleOptionWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater hands back the layout root rather than parent, which is
    // the view bind needs to search.
    View root = inflater.inflate(R.layout.popup_double_option_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDoubleOptionWheelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in the order cancel, save, wheel 1, wheel 2. If both wheels are missing, the
      // error names wheel_layout_1.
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

      return new PopupDoubleOptionWheelBinding((RelativeLayout) rootView, btnCancel, btnSave,
          wheelLayout1, wheelLayout2);
    }
    // At this point id is whichever lookup returned null, turned into a readable resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
