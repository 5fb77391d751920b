/*
 * Binds the item_tc51_mode_age layout, whose only looked-up child is the tv_age text view. inflate
 * creates the tree and delegates to bind, which checks that tv_age exists before building the
 * holder. The root ConstraintLayout is stored both as rootView and as layoutWallpaperCard.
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

public final class ItemTc51ModeAgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root in bind, so it is the same view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutWallpaperCard;

  @NonNull
  public final TextView tvAge;

  private ItemTc51ModeAgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutWallpaperCard, @NonNull TextView tvAge) {
    this.rootView = rootView;
    this.layoutWallpaperCard = layoutWallpaperCard;
    this.tvAge = tvAge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTc51ModeAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTc51ModeAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when asked. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_tc51_mode_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTc51ModeAgeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      ConstraintLayout layoutWallpaperCard = (ConstraintLayout) rootView;

      // tv_age is the only id that can fail. When it is missing, id holds R.id.tv_age and the
      // exception names that resource.
      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout both here and above, so any other root type throws
      // ClassCastException.
      return new ItemTc51ModeAgeBinding((ConstraintLayout) rootView, layoutWallpaperCard, tvAge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
