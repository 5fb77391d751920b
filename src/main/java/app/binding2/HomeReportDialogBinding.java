/*
 * View binding for the dialog_home_report layout that checks that five required children exist but
 * keeps only the root, a QMUIRoundLinearLayout, as a field. inflate builds the hierarchy,
 * optionally attaches it and passes it to bind, which either returns a binding or throws, naming
 * the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeReportDialogBinding implements ViewBinding {
  public final QMUIRoundLinearLayout root;

  public HomeReportDialogBinding(QMUIRoundLinearLayout root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static HomeReportDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeReportDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the new root rather than parent, which bind
    // needs; the view is added to parent by hand afterwards.
    View root = inflater.inflate(R.layout.dialog_home_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeReportDialogBinding bind(View rootView) {
    // Each required child is checked in turn; the first missing one is reported.
    int id;
    // On a missing child, break leaves id holding that child's resource id. If tv_cancel is
    // absent, cl_connect and cl_report have already passed and the message names tv_cancel.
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

      // The children found above are not stored; a root of another type fails this cast with
      // ClassCastException.
      return new HomeReportDialogBinding((QMUIRoundLinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
