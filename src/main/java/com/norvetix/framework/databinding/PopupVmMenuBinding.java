/*
 * Binds the popup_vm_menu layout, a LinearLayout root over three ConstraintLayout containers and
 * three TextView labels for add scene, all scenes and setting. The inflate overloads create the
 * tree and hand it to bind; bind is also the entry point when the tree already exists. bind finds
 * all six children before building anything. A caller therefore either gets a binding with every
 * field set or an exception.
 */
package com.norvetix.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.framework.R;

public final class PopupVmMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three ConstraintLayout fields hold containers, and their TextViews are bound separately,
   * so a label and its container can be reached on their own.
   */
  @NonNull
  public final ConstraintLayout layoutAddScene;

  @NonNull
  public final ConstraintLayout layoutAllScene;

  @NonNull
  public final ConstraintLayout layoutSetting;

  @NonNull
  public final TextView tvAddScene;

  @NonNull
  public final TextView tvAllScene;

  @NonNull
  public final TextView tvSetting;

  private PopupVmMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutAddScene, @NonNull ConstraintLayout layoutAllScene,
      @NonNull ConstraintLayout layoutSetting, @NonNull TextView tvAddScene,
      @NonNull TextView tvAllScene, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.layoutAddScene = layoutAddScene;
    this.layoutAllScene = layoutAllScene;
    this.layoutSetting = layoutSetting;
    this.tvAddScene = tvAddScene;
    this.tvAllScene = tvAllScene;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVmMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVmMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same tree as attaching during
    // inflate. It also lets bind receive the layout's own root rather than the parent, which
    // inflate returns when attaching.
    View root = inflater.inflate(R.layout.popup_vm_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVmMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The three containers are checked before their labels, so a layout missing both
    // layout_setting and tv_add_scene reports layout_setting.
    missingId: {
      id = R.id.layout_add_scene;
      ConstraintLayout layoutAddScene = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddScene == null) {
        break missingId;
      }

      id = R.id.layout_all_scene;
      ConstraintLayout layoutAllScene = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllScene == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      ConstraintLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.tv_add_scene;
      TextView tvAddScene = ViewBindings.findChildViewById(rootView, id);
      if (tvAddScene == null) {
        break missingId;
      }

      id = R.id.tv_all_scene;
      TextView tvAllScene = ViewBindings.findChildViewById(rootView, id);
      if (tvAllScene == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      return new PopupVmMenuBinding((LinearLayout) rootView, layoutAddScene, layoutAllScene,
          layoutSetting, tvAddScene, tvAllScene, tvSetting);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
