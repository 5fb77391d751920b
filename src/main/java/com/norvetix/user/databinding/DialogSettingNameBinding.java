/*
 * Wraps the dialog_setting_name layout, whose root is a QMUIRoundLinearLayout. It exposes an
 * EditText, four TextViews and two plain View dividers as final fields. The inflate overloads
 * create the layout and defer to bind. bind finds all seven children in declaration order and
 * builds the binding only when none is missing. The first absent view stops the search and is
 * reported by resource name in a NullPointerException.
 */
package com.norvetix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.user.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class DialogSettingNameBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final EditText edSettingName;

  @NonNull
  public final TextView tvSettingNameCancel;

  @NonNull
  public final TextView tvSettingNameConfirm;

  @NonNull
  public final TextView tvSettingNameContent;

  @NonNull
  public final TextView tvSettingNameTitle;

  /**
   * Typed as View rather than a subclass, so any view kind with this id satisfies the lookup.
   */
  @NonNull
  public final View xpopupDivider1;

  @NonNull
  public final View xpopupDivider2;

  private DialogSettingNameBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull EditText edSettingName, @NonNull TextView tvSettingNameCancel,
      @NonNull TextView tvSettingNameConfirm, @NonNull TextView tvSettingNameContent,
      @NonNull TextView tvSettingNameTitle, @NonNull View xpopupDivider1,
      @NonNull View xpopupDivider2) {
    this.rootView = rootView;
    this.edSettingName = edSettingName;
    this.tvSettingNameCancel = tvSettingNameCancel;
    this.tvSettingNameConfirm = tvSettingNameConfirm;
    this.tvSettingNameContent = tvSettingNameContent;
    this.tvSettingNameTitle = tvSettingNameTitle;
    this.xpopupDivider1 = xpopupDivider1;
    this.xpopupDivider2 = xpopupDivider2;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parameters suited to the parent
    // without adding it. The following addView performs the attach when attachToParent asks for
    // it.
    View root = inflater.inflate(R.layout.dialog_setting_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingNameBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The seven lookups share one id variable, reassigned before each search. If ed_setting_name
    // through tv_setting_name_title are all present but xpopup_divider1 is not, the block is left
    // with id equal to R.id.xpopup_divider1 and xpopup_divider2 is never looked up.
    missingId: {
      id = R.id.ed_setting_name;
      EditText edSettingName = ViewBindings.findChildViewById(rootView, id);
      if (edSettingName == null) {
        break missingId;
      }

      id = R.id.tv_setting_name_cancel;
      TextView tvSettingNameCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingNameCancel == null) {
        break missingId;
      }

      id = R.id.tv_setting_name_confirm;
      TextView tvSettingNameConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingNameConfirm == null) {
        break missingId;
      }

      id = R.id.tv_setting_name_content;
      TextView tvSettingNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingNameContent == null) {
        break missingId;
      }

      id = R.id.tv_setting_name_title;
      TextView tvSettingNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingNameTitle == null) {
        break missingId;
      }

      id = R.id.xpopup_divider1;
      View xpopupDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (xpopupDivider1 == null) {
        break missingId;
      }

      id = R.id.xpopup_divider2;
      View xpopupDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (xpopupDivider2 == null) {
        break missingId;
      }

      // The root is cast to QMUIRoundLinearLayout. This requires the bound view's top element to
      // be that type.
      return new DialogSettingNameBinding((QMUIRoundLinearLayout) rootView, edSettingName,
          tvSettingNameCancel, tvSettingNameConfirm, tvSettingNameContent, tvSettingNameTitle,
          xpopupDivider1, xpopupDivider2);
    }
    // Only the first missing view is named, because the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
