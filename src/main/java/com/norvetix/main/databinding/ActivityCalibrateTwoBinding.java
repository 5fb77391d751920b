/*
 * Binds the second calibration screen layout, a LinearLayout root holding a start button, an image
 * and a title bar. inflate always finishes in bind, which looks up the three children and returns
 * a binding only when all are present. Otherwise it throws NullPointerException with the resource
 * name of the first missing id.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.common.view.TitleBar;
import com.norvetix.main.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityCalibrateTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnStartCalirate;

  @NonNull
  public final ImageView imgStartCalirate;

  @NonNull
  public final TitleBar titleBar;

  private ActivityCalibrateTwoBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnStartCalirate, @NonNull ImageView imgStartCalirate,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnStartCalirate = btnStartCalirate;
    this.imgStartCalirate = imgStartCalirate;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalibrateTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalibrateTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater give the root layout
    // parameters suited to that parent.
    View root = inflater.inflate(R.layout.activity_calibrate_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalibrateTwoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_start_calirate;
      QMUIRoundButton btnStartCalirate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartCalirate == null) {
        break missingId;
      }

      id = R.id.img_start_calirate;
      ImageView imgStartCalirate = ViewBindings.findChildViewById(rootView, id);
      if (imgStartCalirate == null) {
        break missingId;
      }

      // This screen looks up the title bar under R.id.titleBar, not the title_bar id used by the
      // connect and device category screens, so the layout must use that exact id.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityCalibrateTwoBinding((LinearLayout) rootView, btnStartCalirate,
          imgStartCalirate, titleBar);
    }
    // For example, if img_start_calirate is missing, the button check passes and the break leaves
    // id at img_start_calirate, so its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
