/*
 * Holds typed references to the twenty-three child views of the dialog_fl_scene layout, plus its
 * ConstraintLayout root. The views are a text field, seven images, a container, three
 * IndicatorSeekBar sliders, two platform switches and nine text views. Both inflate methods build
 * the tree and pass it to bind. bind searches for each child by resource ID in a fixed order,
 * breaks out at the first absent one, and throws a NullPointerException that carries that ID's
 * resource name. Only when every lookup succeeds does it call the private constructor, so a
 * returned binding never has a null field. Instances keep only final fields and share no state.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.norvetix.main.R;

/**
 * The constructor is private, so bind is the only path to an instance, and it checks every view
 * before constructing.
 */
public final class DialogFlSceneBinding implements ViewBinding {
  /**
   * Set from a cast of the view given to bind. That cast runs only after all twenty-three lookups
   * succeed, so a root that is not a ConstraintLayout fails late, with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as EditText, so the view at this ID must be an EditText or a subclass of it, or bind
   * fails on assignment.
   */
  @NonNull
  public final EditText etSceneName;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final ImageView imvColorCool;

  @NonNull
  public final ImageView imvColorHot;

  @NonNull
  public final ImageView imvLowerLightHigh;

  @NonNull
  public final ImageView imvLowerLightLow;

  @NonNull
  public final ImageView imvUpperLightHigh;

  @NonNull
  public final ImageView imvUpperLightLow;

  @NonNull
  public final ConstraintLayout layoutParams;

  /**
   * The three seek bars are IndicatorSeekBar from the project's framework seekbar_v3 package. The
   * layout has to use that exact class at these IDs for the assignment in bind to succeed.
   */
  @NonNull
  public final IndicatorSeekBar seekColor;

  @NonNull
  public final IndicatorSeekBar seekLowerLight;

  @NonNull
  public final IndicatorSeekBar seekUpperLight;

  /**
   * The two switches are android.widget.Switch. A view of another switch class at these IDs would
   * throw ClassCastException in bind.
   */
  @NonNull
  public final Switch switchLowerLight;

  @NonNull
  public final Switch switchUpperLight;

  @NonNull
  public final TextView tvAddSceneTitle;

  @NonNull
  public final TextView tvColorTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLowerLight;

  @NonNull
  public final TextView tvSceneName;

  @NonNull
  public final TextView tvSceneNameTip;

  @NonNull
  public final TextView tvSceneParams;

  @NonNull
  public final TextView tvUpperLight;

  /**
   * Only assigns fields; the caller, bind, is responsible for passing non-null views in the
   * declared order.
   */
  private DialogFlSceneBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSceneName,
      @NonNull ImageView imvClose, @NonNull ImageView imvColorCool, @NonNull ImageView imvColorHot,
      @NonNull ImageView imvLowerLightHigh, @NonNull ImageView imvLowerLightLow,
      @NonNull ImageView imvUpperLightHigh, @NonNull ImageView imvUpperLightLow,
      @NonNull ConstraintLayout layoutParams, @NonNull IndicatorSeekBar seekColor,
      @NonNull IndicatorSeekBar seekLowerLight, @NonNull IndicatorSeekBar seekUpperLight,
      @NonNull Switch switchLowerLight, @NonNull Switch switchUpperLight,
      @NonNull TextView tvAddSceneTitle, @NonNull TextView tvColorTitle,
      @NonNull TextView tvConfirm, @NonNull TextView tvDelete, @NonNull TextView tvLowerLight,
      @NonNull TextView tvSceneName, @NonNull TextView tvSceneNameTip,
      @NonNull TextView tvSceneParams, @NonNull TextView tvUpperLight) {
    this.rootView = rootView;
    this.etSceneName = etSceneName;
    this.imvClose = imvClose;
    this.imvColorCool = imvColorCool;
    this.imvColorHot = imvColorHot;
    this.imvLowerLightHigh = imvLowerLightHigh;
    this.imvLowerLightLow = imvLowerLightLow;
    this.imvUpperLightHigh = imvUpperLightHigh;
    this.imvUpperLightLow = imvUpperLightLow;
    this.layoutParams = layoutParams;
    this.seekColor = seekColor;
    this.seekLowerLight = seekLowerLight;
    this.seekUpperLight = seekUpperLight;
    this.switchLowerLight = switchLowerLight;
    this.switchUpperLight = switchUpperLight;
    this.tvAddSceneTitle = tvAddSceneTitle;
    this.tvColorTitle = tvColorTitle;
    this.tvConfirm = tvConfirm;
    this.tvDelete = tvDelete;
    this.tvLowerLight = tvLowerLight;
    this.tvSceneName = tvSceneName;
    this.tvSceneNameTip = tvSceneNameTip;
    this.tvSceneParams = tvSceneParams;
    this.tvUpperLight = tvUpperLight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outermost ConstraintLayout, the view a dialog or parent actually holds.
    return rootView;
  }

  @NonNull
  public static DialogFlSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached and without layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate the root's layout parameters; attaching happens below.
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fl_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw here, after the view may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogFlSceneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each block assigns id before its search, so when a block breaks, id names the first missing
    // view in lookup order. Later views are not checked.
    missingId: {
      id = R.id.et_scene_name;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // instead of throwing when no view has the ID.
      EditText etSceneName = ViewBindings.findChildViewById(rootView, id);
      if (etSceneName == null) {
        break missingId;
      }

      // R.id.imv_close is also looked up by DialogDeepCleanHelpBinding. Each lookup searches only
      // beneath its own root, so the two layouts do not interfere.
      id = R.id.imv_close;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imv_color_cool;
      ImageView imvColorCool = ViewBindings.findChildViewById(rootView, id);
      if (imvColorCool == null) {
        break missingId;
      }

      id = R.id.imv_color_hot;
      ImageView imvColorHot = ViewBindings.findChildViewById(rootView, id);
      if (imvColorHot == null) {
        break missingId;
      }

      id = R.id.imv_lower_light_high;
      ImageView imvLowerLightHigh = ViewBindings.findChildViewById(rootView, id);
      if (imvLowerLightHigh == null) {
        break missingId;
      }

      id = R.id.imv_lower_light_low;
      ImageView imvLowerLightLow = ViewBindings.findChildViewById(rootView, id);
      if (imvLowerLightLow == null) {
        break missingId;
      }

      id = R.id.imv_upper_light_high;
      ImageView imvUpperLightHigh = ViewBindings.findChildViewById(rootView, id);
      if (imvUpperLightHigh == null) {
        break missingId;
      }

      id = R.id.imv_upper_light_low;
      ImageView imvUpperLightLow = ViewBindings.findChildViewById(rootView, id);
      if (imvUpperLightLow == null) {
        break missingId;
      }

      id = R.id.layout_params;
      ConstraintLayout layoutParams = ViewBindings.findChildViewById(rootView, id);
      if (layoutParams == null) {
        break missingId;
      }

      id = R.id.seek_color;
      // The cast to IndicatorSeekBar happens at this assignment, so a view of the wrong type
      // throws ClassCastException rather than reaching the null check.
      IndicatorSeekBar seekColor = ViewBindings.findChildViewById(rootView, id);
      if (seekColor == null) {
        break missingId;
      }

      id = R.id.seek_lower_light;
      IndicatorSeekBar seekLowerLight = ViewBindings.findChildViewById(rootView, id);
      if (seekLowerLight == null) {
        break missingId;
      }

      id = R.id.seek_upper_light;
      IndicatorSeekBar seekUpperLight = ViewBindings.findChildViewById(rootView, id);
      if (seekUpperLight == null) {
        break missingId;
      }

      id = R.id.switch_lower_light;
      // A null result means no view with this ID exists beneath the root, not that the view has
      // the wrong type.
      Switch switchLowerLight = ViewBindings.findChildViewById(rootView, id);
      if (switchLowerLight == null) {
        break missingId;
      }

      id = R.id.switch_upper_light;
      Switch switchUpperLight = ViewBindings.findChildViewById(rootView, id);
      if (switchUpperLight == null) {
        break missingId;
      }

      id = R.id.tv_add_scene_title;
      TextView tvAddSceneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSceneTitle == null) {
        break missingId;
      }

      id = R.id.tv_color_title;
      TextView tvColorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColorTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_lower_light;
      TextView tvLowerLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLowerLight == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName == null) {
        break missingId;
      }

      id = R.id.tv_scene_name_tip;
      TextView tvSceneNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneNameTip == null) {
        break missingId;
      }

      id = R.id.tv_scene_params;
      TextView tvSceneParams = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneParams == null) {
        break missingId;
      }

      id = R.id.tv_upper_light;
      TextView tvUpperLight = ViewBindings.findChildViewById(rootView, id);
      if (tvUpperLight == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups are non-null. Many arguments share a type, so
      // the compiler would not catch a change of order; it has to match the constructor exactly.
      return new DialogFlSceneBinding((ConstraintLayout) rootView, etSceneName, imvClose,
          imvColorCool, imvColorHot, imvLowerLightHigh, imvLowerLightLow, imvUpperLightHigh,
          imvUpperLightLow, layoutParams, seekColor, seekLowerLight, seekUpperLight,
          switchLowerLight, switchUpperLight, tvAddSceneTitle, tvColorTitle, tvConfirm, tvDelete,
          tvLowerLight, tvSceneName, tvSceneNameTip, tvSceneParams, tvUpperLight);
    }
    // Converts the failing numeric ID to its package:type/entry name, so the message points to the
    // view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
