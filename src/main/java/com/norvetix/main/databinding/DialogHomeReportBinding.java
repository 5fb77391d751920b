/*
 * Binds the dialog_home_report layout, whose top element is a QMUIRoundLinearLayout, to five typed
 * references: two ConstraintLayout containers and three AppCompatTextViews. inflate creates the
 * view tree and delegates to bind. bind looks up each child and either returns a fully populated
 * instance or throws, naming the first missing ID.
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

public final class DialogHomeReportBinding implements ViewBinding {
  /**
   * bind casts to QMUIRoundLinearLayout and getRoot returns that exact type, so callers can use
   * its own methods without casting.
   */
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final ConstraintLayout clConnect;

  @NonNull
  public final ConstraintLayout clReport;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConnect;

  @NonNull
  public final AppCompatTextView tvReport;

  private DialogHomeReportBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull ConstraintLayout clConnect, @NonNull ConstraintLayout clReport,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConnect,
      @NonNull AppCompatTextView tvReport) {
    this.rootView = rootView;
    this.clConnect = clConnect;
    this.clReport = clReport;
    this.tvCancel = tvCancel;
    this.tvConnect = tvConnect;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here, yet parent, when given, still supplies the root's
    // layout params. Attaching happens on the next line only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_home_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeReportBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this block at the first null, leaving id set to that view's ID.
    // For example, if cl_report is absent the method never reaches tv_cancel and reports
    // cl_report.
    missingId: {
      id = R.id.cl_connect;
      ConstraintLayout clConnect = ViewBindings.findChildViewById(rootView, id);
      if (clConnect == null) {
        break missingId;
      }

      id = R.id.cl_report;
      ConstraintLayout clReport = ViewBindings.findChildViewById(rootView, id);
      if (clReport == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      AppCompatTextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_report;
      AppCompatTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      return new DialogHomeReportBinding((QMUIRoundLinearLayout) rootView, clConnect, clReport,
          tvCancel, tvConnect, tvReport);
    }
    // Converting the ID to its resource name makes the message name the layout entry rather than a
    // bare integer. The exception type is NullPointerException even though no dereference failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
