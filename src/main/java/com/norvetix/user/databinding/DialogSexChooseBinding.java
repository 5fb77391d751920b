/*
 * Wraps the dialog_sex_choose layout, holding its QMUIRoundLinearLayout root and four required
 * children in final fields. Both inflate overloads lead to bind. bind searches cl_sex_boy,
 * cl_sex_girl, cl_sex_other and tv_cancel in that order, and it either returns a complete binding
 * or throws for the first id it cannot find.
 */
package com.norvetix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.user.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class DialogSexChooseBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSexBoy;

  @NonNull
  public final ConstraintLayout clSexGirl;

  @NonNull
  public final ConstraintLayout clSexOther;

  @NonNull
  public final AppCompatTextView tvCancel;

  /**
   * Private, so instances come only from bind, after its null checks have passed.
   */
  private DialogSexChooseBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull ConstraintLayout clSexBoy, @NonNull ConstraintLayout clSexGirl,
      @NonNull ConstraintLayout clSexOther, @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.clSexBoy = clSexBoy;
    this.clSexGirl = clSexGirl;
    this.clSexOther = clSexOther;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSexChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSexChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent set layout parameters without adding the root.
    // The addView below attaches it on request.
    View root = inflater.inflate(R.layout.dialog_sex_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSexChooseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Exiting the block early leaves id on the missing view. If cl_sex_girl is absent, id is
    // R.id.cl_sex_girl, and neither cl_sex_other nor tv_cancel is searched.
    missingId: {
      id = R.id.cl_sex_boy;
      ConstraintLayout clSexBoy = ViewBindings.findChildViewById(rootView, id);
      if (clSexBoy == null) {
        break missingId;
      }

      id = R.id.cl_sex_girl;
      ConstraintLayout clSexGirl = ViewBindings.findChildViewById(rootView, id);
      if (clSexGirl == null) {
        break missingId;
      }

      id = R.id.cl_sex_other;
      ConstraintLayout clSexOther = ViewBindings.findChildViewById(rootView, id);
      if (clSexOther == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast to QMUIRoundLinearLayout means the root passed in must have that type.
      return new DialogSexChooseBinding((QMUIRoundLinearLayout) rootView, clSexBoy, clSexGirl,
          clSexOther, tvCancel);
    }
    // Builds the package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
