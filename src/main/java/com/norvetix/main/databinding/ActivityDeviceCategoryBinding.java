/*
 * Binds the device category screen layout: a LinearLayout root with a left list, a right list and
 * a title bar. inflate builds the tree and always goes through bind. bind finds the two
 * RecyclerViews and the title bar under the root and either returns a binding holding all three or
 * throws NullPointerException naming the first id it could not find.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.common.view.TitleBar;
import com.norvetix.main.R;

public final class ActivityDeviceCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLeftCategory;

  @NonNull
  public final RecyclerView rvRightContent;

  @NonNull
  public final TitleBar titleBar;

  private ActivityDeviceCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLeftCategory, @NonNull RecyclerView rvRightContent,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rvLeftCategory = rvLeftCategory;
    this.rvRightContent = rvRightContent;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView means bind receives this layout's root even when
    // attaching. A null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.activity_device_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceCategoryBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // Checked in the order rv_left_category, rv_right_content, title_bar; if none is present,
      // the message names rv_left_category.
      id = R.id.rv_left_category;
      RecyclerView rvLeftCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvLeftCategory == null) {
        break missingId;
      }

      id = R.id.rv_right_content;
      RecyclerView rvRightContent = ViewBindings.findChildViewById(rootView, id);
      if (rvRightContent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. The lists are only found here, and their adapters and
      // layout managers are left to the caller.
      return new ActivityDeviceCategoryBinding((LinearLayout) rootView, rvLeftCategory,
          rvRightContent, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
