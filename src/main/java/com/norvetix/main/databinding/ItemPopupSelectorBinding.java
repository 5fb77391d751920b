/*
 * Binds R.layout.item_popup_selector, a ConstraintLayout row with one ImageView and one TextView.
 * Both inflate overloads end in bind, which looks up imv_pop_item and then tv_pop_item and throws
 * a NullPointerException naming the first one missing.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.main.R;

public final class ItemPopupSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvPopItem;

  @NonNull
  public final TextView tvPopItem;

  private ItemPopupSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvPopItem, @NonNull TextView tvPopItem) {
    this.rootView = rootView;
    this.imvPopItem = imvPopItem;
    this.tvPopItem = tvPopItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the row root, which bind requires. The
    // parent is used only for layout params unless attachToParent adds the root below.
    View root = inflater.inflate(R.layout.item_popup_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupSelectorBinding bind(@NonNull View rootView) {
    // Keeps the last attempted ID so that the message after the labeled block names the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.imv_pop_item;
      ImageView imvPopItem = ViewBindings.findChildViewById(rootView, id);
      if (imvPopItem == null) {
        break missingId;
      }

      id = R.id.tv_pop_item;
      TextView tvPopItem = ViewBindings.findChildViewById(rootView, id);
      if (tvPopItem == null) {
        break missingId;
      }

      // Both children exist at this point. A root that is not a ConstraintLayout fails here with
      // ClassCastException, not with the missing-ID message.
      return new ItemPopupSelectorBinding((ConstraintLayout) rootView, imvPopItem, tvPopItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
