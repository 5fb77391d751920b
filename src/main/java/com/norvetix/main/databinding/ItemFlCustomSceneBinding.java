/*
 * Exposes the item_fl_custom_scene layout through typed fields: an edit image, a select image, a
 * scene-name text and the ConstraintLayout root. The root is published both via getRoot and as
 * layoutWallpaperCard. Inflate creates the tree and passes it to bind, which resolves children in
 * order and throws a NullPointerException naming the first one absent.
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

public final class ItemFlCustomSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvEdit;

  @NonNull
  public final ImageView imvSelect;

  /**
   * Same object as rootView, since bind takes it from the root itself rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layoutWallpaperCard;

  @NonNull
  public final TextView tvSceneName;

  private ItemFlCustomSceneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvEdit,
      @NonNull ImageView imvSelect, @NonNull ConstraintLayout layoutWallpaperCard,
      @NonNull TextView tvSceneName) {
    this.rootView = rootView;
    this.imvEdit = imvEdit;
    this.imvSelect = imvSelect;
    this.layoutWallpaperCard = layoutWallpaperCard;
    this.tvSceneName = tvSceneName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlCustomSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlCustomSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply, then added explicitly;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fl_custom_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlCustomSceneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order is imv_edit, imv_select, then tv_scene_name; if both images are missing only
      // imv_edit is reported, because the first break ends the search.
      id = R.id.imv_edit;
      ImageView imvEdit = ViewBindings.findChildViewById(rootView, id);
      if (imvEdit == null) {
        break missingId;
      }

      id = R.id.imv_select;
      ImageView imvSelect = ViewBindings.findChildViewById(rootView, id);
      if (imvSelect == null) {
        break missingId;
      }

      // The root cast sits after the two image lookups, so a missing image is reported before a
      // wrong root type shows up as ClassCastException; id is not updated because no lookup
      // happens here.
      ConstraintLayout layoutWallpaperCard = (ConstraintLayout) rootView;

      id = R.id.tv_scene_name;
      TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName == null) {
        break missingId;
      }

      // Both the layoutWallpaperCard and rootView arguments are the same ConstraintLayout
      // instance.
      return new ItemFlCustomSceneBinding((ConstraintLayout) rootView, imvEdit, imvSelect,
          layoutWallpaperCard, tvSceneName);
    }
    // Reached only by a break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
