/*
 * View binding for a scene list item made of a card, three images and two text labels. The inflate
 * overloads inflate the item layout and pass its root to bind. bind looks up each child by id, and
 * every child is required. The constructor is private, so a binding exists only after all six
 * views were found.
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

public final class ItemSceneBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIConstraintLayout cardScene;

  @NonNull
  public final ImageView imvDel;

  @NonNull
  public final ImageView imvResetScene;

  @NonNull
  public final ImageView imvScene;

  @NonNull
  public final TextView tvDefaultScene;

  @NonNull
  public final TextView tvSceneName;

  private ItemSceneBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIConstraintLayout cardScene, @NonNull ImageView imvDel,
      @NonNull ImageView imvResetScene, @NonNull ImageView imvScene,
      @NonNull TextView tvDefaultScene, @NonNull TextView tvSceneName) {
    this.rootView = rootView;
    this.cardScene = cardScene;
    this.imvDel = imvDel;
    this.imvResetScene = imvResetScene;
    this.imvScene = imvScene;
    this.tvDefaultScene = tvDefaultScene;
    this.tvSceneName = tvSceneName;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the call returns the item root
    // itself rather than the parent, and bind can work on it. Attaching then happens by hand. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id set to the first missing
    // view. For example, if imv_del is absent, id holds R.id.imv_del and the exception names that
    // resource.
    missingId: {
      id = R.id.card_scene;
      QMUIConstraintLayout cardScene = ViewBindings.findChildViewById(rootView, id);
      if (cardScene == null) {
        break missingId;
      }

      id = R.id.imv_del;
      ImageView imvDel = ViewBindings.findChildViewById(rootView, id);
      if (imvDel == null) {
        break missingId;
      }

      id = R.id.imv_reset_scene;
      ImageView imvResetScene = ViewBindings.findChildViewById(rootView, id);
      if (imvResetScene == null) {
        break missingId;
      }

      id = R.id.imv_scene;
      ImageView imvScene = ViewBindings.findChildViewById(rootView, id);
      if (imvScene == null) {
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

      // The root itself must be a QMUIConstraintLayout, or this cast throws ClassCastException.
      return new ItemSceneBinding((QMUIConstraintLayout) rootView, cardScene, imvDel,
          imvResetScene, imvScene, tvDefaultScene, tvSceneName);
    }
    // This line is reached only through a break, once some required child was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
