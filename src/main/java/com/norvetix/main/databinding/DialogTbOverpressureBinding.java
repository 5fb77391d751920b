/*
 * Binds the dialog_tb_overpressure layout to typed fields: one checkbox, a close icon, two arrow
 * icons, four ConstraintLayout containers and five labels. inflate inflates the layout and hands
 * its root to bind. bind resolves each ID in declaration order and throws at the first absent one;
 * otherwise it passes all the views to the private constructor. The stored root is returned by
 * getRoot and must be a ConstraintLayout, because bind casts it.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.main.R;

/**
 * Only bind creates instances, so every public field holds a view that was found. The fields are
 * final and never change afterwards.
 */
public final class DialogTbOverpressureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbOverpressure;

  @NonNull
  public final ImageView imvClose;

  /**
   * This field uses the ID name imv_overpressure_arrow, which DialogTbOptionBinding also looks up.
   * Each bind searches only under its own root, so the shared ID does not make the two layouts
   * clash.
   */
  @NonNull
  public final ImageView imvOverpressureArrow;

  @NonNull
  public final ImageView imvOverpressureTypeArrow;

  @NonNull
  public final ConstraintLayout layoutOverpressureOption;

  @NonNull
  public final ConstraintLayout layoutOverpressureSwitch;

  @NonNull
  public final ConstraintLayout layoutOverpressureType;

  @NonNull
  public final ConstraintLayout layoutOverpressureValue;

  @NonNull
  public final TextView tvOverpressureType;

  @NonNull
  public final TextView tvOverpressureTypeDes;

  @NonNull
  public final TextView tvOverpressureValue;

  @NonNull
  public final TextView tvOverpressureValueDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fourteen positional parameters, counting the root. Same-typed neighbours, the four
   * ConstraintLayouts and the five TextViews, must keep the order used by the call at the end of
   * bind, or fields would silently point at the wrong views.
   */
  private DialogTbOverpressureBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbOverpressure, @NonNull ImageView imvClose,
      @NonNull ImageView imvOverpressureArrow, @NonNull ImageView imvOverpressureTypeArrow,
      @NonNull ConstraintLayout layoutOverpressureOption,
      @NonNull ConstraintLayout layoutOverpressureSwitch,
      @NonNull ConstraintLayout layoutOverpressureType,
      @NonNull ConstraintLayout layoutOverpressureValue, @NonNull TextView tvOverpressureType,
      @NonNull TextView tvOverpressureTypeDes, @NonNull TextView tvOverpressureValue,
      @NonNull TextView tvOverpressureValueDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbOverpressure = cbOverpressure;
    this.imvClose = imvClose;
    this.imvOverpressureArrow = imvOverpressureArrow;
    this.imvOverpressureTypeArrow = imvOverpressureTypeArrow;
    this.layoutOverpressureOption = layoutOverpressureOption;
    this.layoutOverpressureSwitch = layoutOverpressureSwitch;
    this.layoutOverpressureType = layoutOverpressureType;
    this.layoutOverpressureValue = layoutOverpressureValue;
    this.tvOverpressureType = tvOverpressureType;
    this.tvOverpressureTypeDes = tvOverpressureTypeDes;
    this.tvOverpressureValue = tvOverpressureValue;
    this.tvOverpressureValueDes = tvOverpressureValueDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTbOverpressureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTbOverpressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself. parent, when given, only supplies
    // layout parameters until the view is added below.
    View root = inflater.inflate(R.layout.dialog_tb_overpressure, parent, false);
    // Requires a non-null parent when the flag is true, as parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTbOverpressureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the last view searched, so a break leaves it pointing at the first
    // one not found. For example, if cb_overpressure and imv_close resolve but
    // imv_overpressure_arrow does not, the message names imv_overpressure_arrow.
    missingId: {
      id = R.id.cb_overpressure;
      // The declared type sets the expected class. A view of another class under this ID throws
      // ClassCastException rather than being treated as missing.
      CheckBox cbOverpressure = ViewBindings.findChildViewById(rootView, id);
      if (cbOverpressure == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imv_overpressure_arrow;
      ImageView imvOverpressureArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvOverpressureArrow == null) {
        break missingId;
      }

      id = R.id.imv_overpressure_type_arrow;
      ImageView imvOverpressureTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvOverpressureTypeArrow == null) {
        break missingId;
      }

      id = R.id.layout_overpressure_option;
      ConstraintLayout layoutOverpressureOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverpressureOption == null) {
        break missingId;
      }

      id = R.id.layout_overpressure_switch;
      ConstraintLayout layoutOverpressureSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverpressureSwitch == null) {
        break missingId;
      }

      id = R.id.layout_overpressure_type;
      ConstraintLayout layoutOverpressureType = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverpressureType == null) {
        break missingId;
      }

      id = R.id.layout_overpressure_value;
      ConstraintLayout layoutOverpressureValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverpressureValue == null) {
        break missingId;
      }

      id = R.id.tv_overpressure_type;
      TextView tvOverpressureType = ViewBindings.findChildViewById(rootView, id);
      if (tvOverpressureType == null) {
        break missingId;
      }

      id = R.id.tv_overpressure_type_des;
      TextView tvOverpressureTypeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvOverpressureTypeDes == null) {
        break missingId;
      }

      id = R.id.tv_overpressure_value;
      TextView tvOverpressureValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverpressureValue == null) {
        break missingId;
      }

      id = R.id.tv_overpressure_value_des;
      TextView tvOverpressureValueDes = ViewBindings.findChildViewById(rootView, id);
      if (tvOverpressureValueDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups return a view. The cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new DialogTbOverpressureBinding((ConstraintLayout) rootView, cbOverpressure, imvClose,
          imvOverpressureArrow, imvOverpressureTypeArrow, layoutOverpressureOption,
          layoutOverpressureSwitch, layoutOverpressureType, layoutOverpressureValue,
          tvOverpressureType, tvOverpressureTypeDes, tvOverpressureValue, tvOverpressureValueDes,
          tvTitle);
    }
    // Converts the number back to a package:type/entry resource name for the message. The
    // NullPointerException below makes the failure surface at bind time rather than as a null
    // field later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
