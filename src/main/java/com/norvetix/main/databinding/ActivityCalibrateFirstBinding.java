/*
 * Binds the first calibration screen layout, whose root is a LinearLayout holding one required
 * round button. inflate always passes through bind, which throws NullPointerException naming
 * btn_first_calibrate if that button is not found under the root.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.main.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityCalibrateFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnFirstCalibrate;

  private ActivityCalibrateFirstBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnFirstCalibrate) {
    this.rootView = rootView;
    this.btnFirstCalibrate = btnFirstCalibrate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalibrateFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalibrateFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is attached with addView below, not by the inflater. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_calibrate_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalibrateFirstBinding bind(@NonNull View rootView) {
    // Holds the id being checked so the error after the block can name it; only one id is ever
    // checked here.
    int id;
    missingId: {
      id = R.id.btn_first_calibrate;
      QMUIRoundButton btnFirstCalibrate = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstCalibrate == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even though the
      // lookup succeeded.
      return new ActivityCalibrateFirstBinding((LinearLayout) rootView, btnFirstCalibrate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
