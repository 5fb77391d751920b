/*
 * View binding for activity_hd_51_dust_clean, holding its LinearLayout root and one ImageView,
 * imv_hd_dust_clean. inflate builds the view tree and delegates to bind, which looks up the image
 * view and throws if it is absent.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.main.R;

public final class ActivityHd51DustCleanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvHdDustClean;

  private ActivityHd51DustCleanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvHdDustClean) {
    this.rootView = rootView;
    this.imvHdDustClean = imvHdDustClean;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHd51DustCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout params are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHd51DustCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_hd_51_dust_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHd51DustCleanBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out to the throw below, with id still holding the id
    // that was looked up, for the message.
    missingId: {
      id = R.id.imv_hd_dust_clean;
      ImageView imvHdDustClean = ViewBindings.findChildViewById(rootView, id);
      if (imvHdDustClean == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout.
      return new ActivityHd51DustCleanBinding((LinearLayout) rootView, imvHdDustClean);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
