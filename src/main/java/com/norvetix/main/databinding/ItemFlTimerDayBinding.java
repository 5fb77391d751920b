/*
 * Binds item_fl_timer_day, a ConstraintLayout cell exposed both as the root and as
 * layoutWallpaperCard, with one day-name text; inflate builds it and bind resolves that text or
 * throws naming its id.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.main.R;

public final class ItemFlTimerDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root into it.
   */
  @NonNull
  public final ConstraintLayout layoutWallpaperCard;

  @NonNull
  public final TextView tvDayName;

  private ItemFlTimerDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutWallpaperCard, @NonNull TextView tvDayName) {
    this.rootView = rootView;
    this.layoutWallpaperCard = layoutWallpaperCard;
    this.tvDayName = tvDayName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlTimerDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlTimerDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so layout params come from the parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_fl_timer_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlTimerDayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Here the root cast comes first, so a root that is not a ConstraintLayout throws
      // ClassCastException before any lookup. The only break follows the assignment of id below,
      // so id is always set when the message is built.
      ConstraintLayout layoutWallpaperCard = (ConstraintLayout) rootView;

      id = R.id.tv_day_name;
      TextView tvDayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDayName == null) {
        break missingId;
      }

      // rootView and layoutWallpaperCard are the same instance.
      return new ItemFlTimerDayBinding((ConstraintLayout) rootView, layoutWallpaperCard, tvDayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
