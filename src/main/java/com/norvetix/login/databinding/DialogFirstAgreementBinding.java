/*
 * Gives typed access to the views of layout dialog_first_agreement. The inflate overloads build
 * the view tree and pass its root to bind. bind then finds six child views by id in a fixed order
 * and keeps them in final fields next to the root. If any one is absent, bind stops at that lookup
 * and throws a NullPointerException that carries the view's resource name, so a binding object
 * exists only once all six are found.
 */
package com.norvetix.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.login.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class DialogFirstAgreementBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final TextView tvAgreementContent;

  @NonNull
  public final TextView tvSettingNameCancel;

  @NonNull
  public final TextView tvSettingNameConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View xpopupDivider1;

  @NonNull
  public final View xpopupDivider2;

  private DialogFirstAgreementBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull TextView tvAgreementContent, @NonNull TextView tvSettingNameCancel,
      @NonNull TextView tvSettingNameConfirm, @NonNull TextView tvTitle,
      @NonNull View xpopupDivider1, @NonNull View xpopupDivider2) {
    this.rootView = rootView;
    this.tvAgreementContent = tvAgreementContent;
    this.tvSettingNameCancel = tvSettingNameCancel;
    this.tvSettingNameConfirm = tvSettingNameConfirm;
    this.tvTitle = tvTitle;
    this.xpopupDivider1 = xpopupDivider1;
    this.xpopupDivider2 = xpopupDivider2;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply LayoutParams while the view is
    // added by hand below; when attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_first_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Each successful lookup falls through to the next one; a failed lookup breaks out of this
    // labeled block with id still holding its own id, skipping the constructor.
    missingId: {
      id = R.id.tv_agreement_content;
      TextView tvAgreementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementContent == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      return new DialogFirstAgreementBinding((QMUIRoundLinearLayout) rootView, tvAgreementContent,
          tvSettingNameCancel, tvSettingNameConfirm, tvTitle, xpopupDivider1, xpopupDivider2);
    }
    // Reached only through a break, so id is the first of the six that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
