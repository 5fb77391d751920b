/*
 * Gives typed access to the dialog_fl_timer layout: a QMUIRoundLinearLayout root holding three
 * ConstraintLayout sections and a cancel text view. Both inflate methods build the tree and pass
 * it to bind. bind finds the four children by ID in order and throws a NullPointerException with
 * the resource name of the first one missing. Otherwise it builds the binding through the private
 * constructor.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.main.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * The constructor is private, so every instance comes from bind with all four child fields
 * non-null.
 */
public final class DialogFlTimerBinding implements ViewBinding {
  /**
   * The root is a QMUIRoundLinearLayout from the QMUI library. bind casts to it only after the
   * lookups, so a root of another class fails there with ClassCastException.
   */
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCloseTimer;

  @NonNull
  public final ConstraintLayout clOpenTimer;

  @NonNull
  public final ConstraintLayout clTimePeriod;

  @NonNull
  public final AppCompatTextView tvCancel;

  private DialogFlTimerBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull ConstraintLayout clCloseTimer, @NonNull ConstraintLayout clOpenTimer,
      @NonNull ConstraintLayout clTimePeriod, @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.clCloseTimer = clCloseTimer;
    this.clOpenTimer = clOpenTimer;
    this.clTimePeriod = clTimePeriod;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; when attachToParent is true, it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.dialog_fl_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlTimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so on break it holds the first ID, in lookup order, that had
    // no matching descendant.
    missingId: {
      id = R.id.cl_close_timer;
      ConstraintLayout clCloseTimer = ViewBindings.findChildViewById(rootView, id);
      if (clCloseTimer == null) {
        break missingId;
      }

      id = R.id.cl_open_timer;
      ConstraintLayout clOpenTimer = ViewBindings.findChildViewById(rootView, id);
      if (clOpenTimer == null) {
        break missingId;
      }

      id = R.id.cl_time_period;
      ConstraintLayout clTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (clTimePeriod == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Runs only when all four lookups returned views.
      return new DialogFlTimerBinding((QMUIRoundLinearLayout) rootView, clCloseTimer, clOpenTimer,
          clTimePeriod, tvCancel);
    }
    // Produces the full resource name, so the exception identifies the missing view by name rather
    // than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
