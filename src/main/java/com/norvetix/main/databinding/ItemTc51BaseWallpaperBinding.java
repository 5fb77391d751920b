/*
 * Holds typed references to the nine views of the item_tc51_base_wallpaper layout for one
 * wallpaper card. Both inflate overloads create the view tree and then call bind, which resolves
 * each child by id in a fixed order. bind throws as soon as one child is absent, so a holder is
 * never partly filled. The root ConstraintLayout doubles as layoutWallpaperCard, so getRoot() and
 * that field return the same view.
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

/**
 * 壁纸
 */
public final class ItemTc51BaseWallpaperBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and the same instance as layoutWallpaperCard.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvLock;

  @NonNull
  public final ImageView imvWallpaperBase;

  @NonNull
  public final ImageView imvWallpaperPreview;

  @NonNull
  public final ConstraintLayout layoutLockMask;

  /**
   * Filled by bind with the root itself rather than a looked-up child.
   */
  @NonNull
  public final ConstraintLayout layoutWallpaperCard;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvWallpaperDes;

  @NonNull
  public final TextView tvWallpaperLockTip;

  @NonNull
  public final TextView tvWallpaperName;

  /**
   * Private, so the only way to obtain an instance is bind, after every argument has been checked
   * for null.
   */
  private ItemTc51BaseWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvLock, @NonNull ImageView imvWallpaperBase,
      @NonNull ImageView imvWallpaperPreview, @NonNull ConstraintLayout layoutLockMask,
      @NonNull ConstraintLayout layoutWallpaperCard, @NonNull TextView tvProgress,
      @NonNull TextView tvWallpaperDes, @NonNull TextView tvWallpaperLockTip,
      @NonNull TextView tvWallpaperName) {
    this.rootView = rootView;
    this.imvLock = imvLock;
    this.imvWallpaperBase = imvWallpaperBase;
    this.imvWallpaperPreview = imvWallpaperPreview;
    this.layoutLockMask = layoutLockMask;
    this.layoutWallpaperCard = layoutWallpaperCard;
    this.tvProgress = tvProgress;
    this.tvWallpaperDes = tvWallpaperDes;
    this.tvWallpaperLockTip = tvWallpaperLockTip;
    this.tvWallpaperName = tvWallpaperName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the layout_ attributes on the XML root, so the caller
   * sets layout params when it attaches the view.
   */
  @NonNull
  public static ItemTc51BaseWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTc51BaseWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag lets parent supply layout params without attaching. Attaching happens in the
    // branch below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_tc51_base_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casting rootView to ConstraintLayout throws ClassCastException for any other root type. A
   * child of an unexpected class throws the same way at its assignment.
   */
  @NonNull
  public static ItemTc51BaseWallpaperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order decides which id is reported when several views are missing. If imv_lock
    // and tv_progress are both absent, id is still R.id.imv_lock at the break, because imv_lock is
    // checked first.
    missingId: {
      id = R.id.imv_lock;
      ImageView imvLock = ViewBindings.findChildViewById(rootView, id);
      if (imvLock == null) {
        break missingId;
      }

      id = R.id.imv_wallpaper_base;
      ImageView imvWallpaperBase = ViewBindings.findChildViewById(rootView, id);
      if (imvWallpaperBase == null) {
        break missingId;
      }

      id = R.id.imv_wallpaper_preview;
      ImageView imvWallpaperPreview = ViewBindings.findChildViewById(rootView, id);
      if (imvWallpaperPreview == null) {
        break missingId;
      }

      id = R.id.layout_lock_mask;
      ConstraintLayout layoutLockMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockMask == null) {
        break missingId;
      }

      // No lookup and no id update here, because the card view is the root passed in.
      ConstraintLayout layoutWallpaperCard = (ConstraintLayout) rootView;

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_wallpaper_des;
      TextView tvWallpaperDes = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaperDes == null) {
        break missingId;
      }

      id = R.id.tv_wallpaper_lock_tip;
      TextView tvWallpaperLockTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaperLockTip == null) {
        break missingId;
      }

      id = R.id.tv_wallpaper_name;
      TextView tvWallpaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaperName == null) {
        break missingId;
      }

      return new ItemTc51BaseWallpaperBinding((ConstraintLayout) rootView, imvLock,
          imvWallpaperBase, imvWallpaperPreview, layoutLockMask, layoutWallpaperCard, tvProgress,
          tvWallpaperDes, tvWallpaperLockTip, tvWallpaperName);
    }
    // Converts the saved id into its resource name so the NullPointerException message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
