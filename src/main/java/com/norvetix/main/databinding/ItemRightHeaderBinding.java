/*
 * Binds R.layout.item_right_header, a FrameLayout root with a single TextView child. Both inflate
 * overloads produce the root and pass it to bind, which throws a NullPointerException naming
 * tv_category_header if that child is absent.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.main.R;

public final class ItemRightHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCategoryHeader;

  private ItemRightHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCategoryHeader) {
    this.rootView = rootView;
    this.tvCategoryHeader = tvCategoryHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRightHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRightHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the FrameLayout root, not parent.
    View root = inflater.inflate(R.layout.item_right_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRightHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_category_header;
      TextView tvCategoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryHeader == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here even though the child was
      // found.
      return new ItemRightHeaderBinding((FrameLayout) rootView, tvCategoryHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
