/*
 * Binds popup_comm_emergency, whose root is a QMUIRoundLinearLayout from the QMUI library. bind
 * requires cancel, confirm, content and title texts plus a plain View with id xpopup_divider1,
 * checked in that order, and wraps only the root. inflate builds the tree and delegates to bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupCommEmergencyBinding implements ViewBinding {
  public final QMUIRoundLinearLayout rootView;

  public PopupCommEmergencyBinding(QMUIRoundLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  public static PopupCommEmergencyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopupCommEmergencyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_comm_emergency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupCommEmergencyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xpopup_divider1;
      // The divider is looked up as a plain View, so any view class with this id satisfies the
      // check.
      View xpopupDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (xpopupDivider1 == null) {
        break missingId;
      }

      // The root must be a QMUIRoundLinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new PopupCommEmergencyBinding((QMUIRoundLinearLayout) rootView);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
