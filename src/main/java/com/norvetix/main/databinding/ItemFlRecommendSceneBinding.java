/*
 * Binds item_fl_recommend_scene: a ConstraintLayout root, also exposed as layoutWallpaperCard,
 * holding a scene image, a name text and a tip text. Inflate builds the tree and calls bind. Bind
 * looks up the three children in a fixed order and stops at the first missing one with a
 * NullPointerException carrying its resource name.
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

public final class ItemFlRecommendSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvScene;

  /**
   * Aliases rootView: bind casts the root into this field instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout layoutWallpaperCard;

  @NonNull
  public final TextView tvSceneName;

  @NonNull
  public final TextView tvSceneTip;

  private ItemFlRecommendSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvScene, @NonNull ConstraintLayout layoutWallpaperCard,
      @NonNull TextView tvSceneName, @NonNull TextView tvSceneTip) {
    this.rootView = rootView;
    this.imvScene = imvScene;
    this.layoutWallpaperCard = layoutWallpaperCard;
    this.tvSceneName = tvSceneName;
    this.tvSceneTip = tvSceneTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlRecommendSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlRecommendSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the parent only supplies layout params; the addView below needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fl_recommend_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlRecommendSceneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order is imv_scene, tv_scene_name, tv_scene_tip; with the two texts missing, only
      // tv_scene_name is named.
      id = R.id.imv_scene;
      ImageView imvScene = ViewBindings.findChildViewById(rootView, id);
      if (imvScene == null) {
        break missingId;
      }

      // This cast comes after the imv_scene check, so a missing imv_scene is reported before a
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout layoutWallpaperCard = (ConstraintLayout) rootView;

      id = R.id.tv_scene_name;
      TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName == null) {
        break missingId;
      }

      id = R.id.tv_scene_tip;
      TextView tvSceneTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneTip == null) {
        break missingId;
      }

      // rootView and layoutWallpaperCard point to one view, so getRoot and the field return the
      // same object.
      return new ItemFlRecommendSceneBinding((ConstraintLayout) rootView, imvScene,
          layoutWallpaperCard, tvSceneName, tvSceneTip);
    }
    // id still holds the last id assigned before the break, which is the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
