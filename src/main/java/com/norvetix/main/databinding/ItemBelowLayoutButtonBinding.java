/*
 * Wraps the item_below_layout_button layout, a LinearLayout holding a round button, a checkbox and
 * an agreement text, so callers reach those children through typed final fields instead of
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. Bind
 * resolves every child once, in a fixed order, and fails fast if one is absent. Instances hold
 * only view references and are never changed after construction.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.main.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ItemBelowLayoutButtonBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as the LinearLayout the
   * layout root must be.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnRetry;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvAgreement;

  private ItemBelowLayoutButtonBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnRetry, @NonNull CheckBox checkBox,
      @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.checkBox = checkBox;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBelowLayoutButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and the view stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBelowLayoutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater can use the parent's layout params while the
    // explicit addView below does the attaching; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_below_layout_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBelowLayoutButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run btn_retry, checkBox, then tvAgreement, and id always holds the one being
      // checked, so a layout lacking only tvAgreement reports that id.
      id = R.id.btn_retry;
      QMUIRoundButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed, and throws ClassCastException
      // if the root is not a LinearLayout.
      return new ItemBelowLayoutButtonBinding((LinearLayout) rootView, btnRetry, checkBox,
          tvAgreement);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
