/*
 * Binds the item_interests layout, whose root is a ConstraintLayout, but keeps only that root.
 * bind checks that imv_interests, tv_interests_count and tv_interests_type exist and then discards
 * them, so callers must look up those children themselves.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InterestsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This wraps a root without any check, so holders built here skip the child checks that bind
   * performs.
   */
  public InterestsItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterestsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching is done by addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_interests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestsItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.imv_interests;
      ImageView imvInterests = ViewBindings.findChildViewById(rootView, id);
      if (imvInterests == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root of another class reports the missing ID if
      // imv_interests is absent, and throws ClassCastException here if imv_interests is present.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_interests_count;
      TextView tvInterestsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestsCount == null) {
        break missingId;
      }

      id = R.id.tv_interests_type;
      TextView tvInterestsType = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestsType == null) {
        break missingId;
      }

      return new InterestsItemBinding(rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
