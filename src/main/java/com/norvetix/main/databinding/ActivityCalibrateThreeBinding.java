/*
 * Binds the third calibration screen layout: a LinearLayout root with a restart button, a state
 * text, a loading image and a content text. inflate builds the tree without attaching it and then
 * calls bind. bind looks up the four children in a fixed order and either returns a binding
 * holding all of them or throws NullPointerException naming the first id not found.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.main.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityCalibrateThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnRestart;

  @NonNull
  public final TextView calibrateState;

  @NonNull
  public final ImageView ivCalibrateLoading;

  @NonNull
  public final TextView tvCalibrateContent;

  private ActivityCalibrateThreeBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnRestart, @NonNull TextView calibrateState,
      @NonNull ImageView ivCalibrateLoading, @NonNull TextView tvCalibrateContent) {
    this.rootView = rootView;
    this.btnRestart = btnRestart;
    this.calibrateState = calibrateState;
    this.ivCalibrateLoading = ivCalibrateLoading;
    this.tvCalibrateContent = tvCalibrateContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalibrateThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalibrateThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards has the same effect as
    // attaching, but bind still receives this layout's own root rather than parent. parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_calibrate_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalibrateThreeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_restart;
      // Each result is typed by the variable it is assigned to, so a view with this id but of
      // another type throws ClassCastException here instead of counting as missing.
      QMUIRoundButton btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.calibrate_state;
      TextView calibrateState = ViewBindings.findChildViewById(rootView, id);
      if (calibrateState == null) {
        break missingId;
      }

      id = R.id.iv_calibrate_loading;
      ImageView ivCalibrateLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivCalibrateLoading == null) {
        break missingId;
      }

      id = R.id.tv_calibrate_content;
      TextView tvCalibrateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCalibrateContent == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root itself must be a
      // LinearLayout for the cast to succeed.
      return new ActivityCalibrateThreeBinding((LinearLayout) rootView, btnRestart, calibrateState,
          ivCalibrateLoading, tvCalibrateContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
