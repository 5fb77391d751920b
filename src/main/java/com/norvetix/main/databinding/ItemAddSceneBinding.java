/*
 * Wraps the item_add_scene layout for view binding, holding its root and its named children as
 * final fields. inflate inflates the layout and delegates to bind. bind looks up each child by id
 * and fails fast with the resource name of the first one it cannot find. The root must be a
 * QMUIConstraintLayout, because both the constructor and getRoot use that type.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.main.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class ItemAddSceneBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIConstraintLayout cardScene;

  @NonNull
  public final ImageView imvScene;

  @NonNull
  public final ImageView imvSelectScene;

  @NonNull
  public final TextView tvDefaultScene;

  @NonNull
  public final TextView tvSceneName;

  /**
   * Private, so that bind, which checks every view first, is the only way to build an instance.
   */
  private ItemAddSceneBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIConstraintLayout cardScene, @NonNull ImageView imvScene,
      @NonNull ImageView imvSelectScene, @NonNull TextView tvDefaultScene,
      @NonNull TextView tvSceneName) {
    this.rootView = rootView;
    this.cardScene = cardScene;
    this.imvScene = imvScene;
    this.imvSelectScene = imvSelectScene;
    this.tvDefaultScene = tvDefaultScene;
    this.tvSceneName = tvSceneName;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the root's layout params come from parent while
    // bind still receives the item root itself. Attaching then happens explicitly, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddSceneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the view that was
      // missing.
      id = R.id.card_scene;
      QMUIConstraintLayout cardScene = ViewBindings.findChildViewById(rootView, id);
      if (cardScene == null) {
        break missingId;
      }

      id = R.id.imv_scene;
      ImageView imvScene = ViewBindings.findChildViewById(rootView, id);
      if (imvScene == null) {
        break missingId;
      }

      id = R.id.imv_select_scene;
      ImageView imvSelectScene = ViewBindings.findChildViewById(rootView, id);
      if (imvSelectScene == null) {
        break missingId;
      }

      id = R.id.tv_default_scene;
      TextView tvDefaultScene = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultScene == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName == null) {
        break missingId;
      }

      return new ItemAddSceneBinding((QMUIConstraintLayout) rootView, cardScene, imvScene,
          imvSelectScene, tvDefaultScene, tvSceneName);
    }
    // For example, a missing tv_scene_name yields a message ending in its full resource name, in
    // the form package:id/tv_scene_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
