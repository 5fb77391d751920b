/*
 * Wraps the dialog_log_out_choose layout and holds its root plus four required child views in
 * final fields. Both inflate overloads end in bind. bind looks up each id in a fixed order and
 * returns an instance only if every view was found; otherwise it throws.
 */
package com.norvetix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.user.R;

public final class DialogLogOutChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLotOut;

  @NonNull
  public final AppCompatTextView clPhone;

  @NonNull
  public final LinearLayout clPhoneTitle;

  @NonNull
  public final AppCompatTextView tvCancel;

  /**
   * Private, so bind is the only route to an instance, and bind has already checked every view for
   * null.
   */
  private DialogLogOutChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLotOut, @NonNull AppCompatTextView clPhone,
      @NonNull LinearLayout clPhoneTitle, @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.clLotOut = clLotOut;
    this.clPhone = clPhone;
    this.clPhoneTitle = clPhoneTitle;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogOutChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogOutChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here because attach is false. The root joins the
    // parent solely through the addView below.
    View root = inflater.inflate(R.layout.dialog_log_out_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogOutChooseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The labelled block is left at the first null lookup, and id keeps that view's id. For
    // example, if cl_lotOut is found but cl_phone is not, id holds R.id.cl_phone and tv_cancel is
    // never searched.
    missingId: {
      id = R.id.cl_lotOut;
      ConstraintLayout clLotOut = ViewBindings.findChildViewById(rootView, id);
      if (clLotOut == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      AppCompatTextView clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.cl_phone_title;
      LinearLayout clPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogLogOutChooseBinding((LinearLayout) rootView, clLotOut, clPhone, clPhoneTitle,
          tvCancel);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
