/*
 * Binds R.layout.item_tc51_base_festival, a ConstraintLayout row holding a CheckBox, three
 * ImageViews and two TextViews. Its root is also exposed a second time as layoutWallpaperCard. The
 * inflate overloads produce the root and pass it to bind. bind looks up the children in a fixed
 * order, takes layoutWallpaperCard from the root by a cast partway through, and throws a
 * NullPointerException naming the first missing ID.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.main.R;

public final class ItemTc51BaseFestivalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbFestivalOpen;

  @NonNull
  public final ImageView imvFestivalBase;

  @NonNull
  public final ImageView imvFestivalDateArrow;

  @NonNull
  public final ImageView imvFestivalPreview;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root rather than from
   * a child lookup.
   */
  @NonNull
  public final ConstraintLayout layoutWallpaperCard;

  @NonNull
  public final TextView tvFestivalDate;

  @NonNull
  public final TextView tvFestivalName;

  /**
   * Stores the given references without checks; bind, its only caller, has already ensured that
   * none of them is null.
   */
  private ItemTc51BaseFestivalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbFestivalOpen, @NonNull ImageView imvFestivalBase,
      @NonNull ImageView imvFestivalDateArrow, @NonNull ImageView imvFestivalPreview,
      @NonNull ConstraintLayout layoutWallpaperCard, @NonNull TextView tvFestivalDate,
      @NonNull TextView tvFestivalName) {
    this.rootView = rootView;
    this.cbFestivalOpen = cbFestivalOpen;
    this.imvFestivalBase = imvFestivalBase;
    this.imvFestivalDateArrow = imvFestivalDateArrow;
    this.imvFestivalPreview = imvFestivalPreview;
    this.layoutWallpaperCard = layoutWallpaperCard;
    this.tvFestivalDate = tvFestivalDate;
    this.tvFestivalName = tvFestivalName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTc51BaseFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTc51BaseFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the row root; parent only supplies layout params
    // unless attachToParent adds the root below.
    View root = inflater.inflate(R.layout.item_tc51_base_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTc51BaseFestivalBinding bind(@NonNull View rootView) {
    // Records each ID before its lookup so that the exception after the labeled block names the
    // failing child.
    int id;
    missingId: {
      id = R.id.cb_festival_open;
      // The lookup result is cast to CheckBox, so a view with this ID of another type throws
      // ClassCastException instead of taking the missing-ID path.
      CheckBox cbFestivalOpen = ViewBindings.findChildViewById(rootView, id);
      if (cbFestivalOpen == null) {
        break missingId;
      }

      id = R.id.imv_festival_base;
      ImageView imvFestivalBase = ViewBindings.findChildViewById(rootView, id);
      if (imvFestivalBase == null) {
        break missingId;
      }

      id = R.id.imv_festival_date_arrow;
      ImageView imvFestivalDateArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvFestivalDateArrow == null) {
        break missingId;
      }

      id = R.id.imv_festival_preview;
      ImageView imvFestivalPreview = ViewBindings.findChildViewById(rootView, id);
      if (imvFestivalPreview == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken by a cast. Because
      // the cast happens before tv_festival_date is looked up, a root of the wrong type throws
      // ClassCastException before the last two lookups.
      ConstraintLayout layoutWallpaperCard = (ConstraintLayout) rootView;

      // If this lookup fails, id has just been set to R.id.tv_festival_date, so the message names
      // this ID and not the preview ID checked earlier.
      id = R.id.tv_festival_date;
      TextView tvFestivalDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFestivalDate == null) {
        break missingId;
      }

      id = R.id.tv_festival_name;
      TextView tvFestivalName = ViewBindings.findChildViewById(rootView, id);
      if (tvFestivalName == null) {
        break missingId;
      }

      // Reached only after all six child lookups succeed. layoutWallpaperCard and the first
      // argument are the same root object.
      return new ItemTc51BaseFestivalBinding((ConstraintLayout) rootView, cbFestivalOpen,
          imvFestivalBase, imvFestivalDateArrow, imvFestivalPreview, layoutWallpaperCard,
          tvFestivalDate, tvFestivalName);
    }
    // For example, if tv_festival_name alone is absent, every earlier lookup succeeds, id ends as
    // R.id.tv_festival_name, and the message ends with id/tv_festival_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
