/*
 * Binds the item_dsl_tab layout, whose RelativeLayout root holds one ImageView exposed as imvFour;
 * inflate builds the tree and delegates to bind, which looks up that child and throws if it is
 * missing.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.main.R;

public final class ItemDslTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvFour;

  private ItemDslTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvFour) {
    this.rootView = rootView;
    this.imvFour = imvFour;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDslTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root stands alone until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDslTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, because addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dsl_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDslTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With a single required child, the only missing-view error this method can raise names
      // imv_four.
      id = R.id.imv_four;
      ImageView imvFour = ViewBindings.findChildViewById(rootView, id);
      if (imvFour == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException after the
      // lookup has succeeded.
      return new ItemDslTabBinding((RelativeLayout) rootView, imvFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
