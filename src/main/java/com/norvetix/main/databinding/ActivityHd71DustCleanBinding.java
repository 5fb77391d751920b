/*
 * Binds the activity_hd_71_dust_clean layout, whose root is a LinearLayout, to typed references
 * for its five ImageViews and ten TextViews. The inflate methods build the view tree and pass its
 * root to bind. bind looks up each required ID under that root in a fixed order and either builds
 * the holder or throws, naming the first ID it could not find. Callers then reach the views
 * through the public final fields and the root through getRoot.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.main.R;

public final class ActivityHd71DustCleanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvDustClean1;

  @NonNull
  public final ImageView imvDustClean2;

  @NonNull
  public final ImageView imvDustClean3;

  @NonNull
  public final ImageView imvDustClean4;

  @NonNull
  public final ImageView imvDustClean5;

  @NonNull
  public final TextView imvDustCleanTip1;

  @NonNull
  public final TextView imvDustCleanTip2;

  @NonNull
  public final TextView imvDustCleanTip3;

  @NonNull
  public final TextView imvDustCleanTip4;

  @NonNull
  public final TextView imvDustCleanTip5;

  @NonNull
  public final TextView imvDustCleanTip6;

  @NonNull
  public final TextView imvDustCleanTip7;

  @NonNull
  public final TextView imvDustCleanTip8;

  @NonNull
  public final TextView imvDustCleanTip9;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned a view. As a
   * result, none of these fields holds null.
   */
  private ActivityHd71DustCleanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvDustClean1, @NonNull ImageView imvDustClean2,
      @NonNull ImageView imvDustClean3, @NonNull ImageView imvDustClean4,
      @NonNull ImageView imvDustClean5, @NonNull TextView imvDustCleanTip1,
      @NonNull TextView imvDustCleanTip2, @NonNull TextView imvDustCleanTip3,
      @NonNull TextView imvDustCleanTip4, @NonNull TextView imvDustCleanTip5,
      @NonNull TextView imvDustCleanTip6, @NonNull TextView imvDustCleanTip7,
      @NonNull TextView imvDustCleanTip8, @NonNull TextView imvDustCleanTip9,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imvDustClean1 = imvDustClean1;
    this.imvDustClean2 = imvDustClean2;
    this.imvDustClean3 = imvDustClean3;
    this.imvDustClean4 = imvDustClean4;
    this.imvDustClean5 = imvDustClean5;
    this.imvDustCleanTip1 = imvDustCleanTip1;
    this.imvDustCleanTip2 = imvDustCleanTip2;
    this.imvDustCleanTip3 = imvDustCleanTip3;
    this.imvDustCleanTip4 = imvDustCleanTip4;
    this.imvDustCleanTip5 = imvDustCleanTip5;
    this.imvDustCleanTip6 = imvDustCleanTip6;
    this.imvDustCleanTip7 = imvDustCleanTip7;
    this.imvDustCleanTip8 = imvDustCleanTip8;
    this.imvDustCleanTip9 = imvDustCleanTip9;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, already cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityHd71DustCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. Layout attributes on the root element therefore
    // get no container to apply to, and the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHd71DustCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the inflater returns the new root and not the parent. The
    // parent, when given, only supplies the root's layout parameters. When attachToParent is true
    // the parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_hd_71_dust_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding wraps the root inflated just above.
    return bind(root);
  }

  @NonNull
  public static ActivityHd71DustCleanBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id holding that view's ID.
    int id;
    // Lookups run in declaration order and stop at the first failure. For example, if tip 3 and
    // the title are both absent, the exception names only R.id.imv_dust_clean_tip_3.
    missingId: {
      id = R.id.imv_dust_clean_1;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when rootView is not a ViewGroup or no view has the ID.
      ImageView imvDustClean1 = ViewBindings.findChildViewById(rootView, id);
      if (imvDustClean1 == null) {
        break missingId;
      }

      id = R.id.imv_dust_clean_2;
      ImageView imvDustClean2 = ViewBindings.findChildViewById(rootView, id);
      if (imvDustClean2 == null) {
        break missingId;
      }

      id = R.id.imv_dust_clean_3;
      ImageView imvDustClean3 = ViewBindings.findChildViewById(rootView, id);
      if (imvDustClean3 == null) {
        break missingId;
      }

      id = R.id.imv_dust_clean_4;
      ImageView imvDustClean4 = ViewBindings.findChildViewById(rootView, id);
      if (imvDustClean4 == null) {
        break missingId;
      }

      id = R.id.imv_dust_clean_5;
      ImageView imvDustClean5 = ViewBindings.findChildViewById(rootView, id);
      if (imvDustClean5 == null) {
        break missingId;
      }

      id = R.id.imv_dust_clean_tip_1;
      TextView imvDustCleanTip1 = ViewBindings.findChildViewById(rootView, id);
      if (imvDustCleanTip1 == null) {
        break missingId;
      }

      id = R.id.imv_dust_clean_tip_2;
      TextView imvDustCleanTip2 = ViewBindings.findChildViewById(rootView, id);
      if (imvDustCleanTip2 == null) {
        break missingId;
      }

      id = R.id.imv_dust_clean_tip_3;
      TextView imvDustCleanTip3 = ViewBindings.findChildViewById(rootView, id);
      if (imvDustCleanTip3 == null) {
        break missingId;
      }

      id = R.id.imv_dust_clean_tip_4;
      TextView imvDustCleanTip4 = ViewBindings.findChildViewById(rootView, id);
      if (imvDustCleanTip4 == null) {
        break missingId;
      }

      id = R.id.imv_dust_clean_tip_5;
      TextView imvDustCleanTip5 = ViewBindings.findChildViewById(rootView, id);
      if (imvDustCleanTip5 == null) {
        break missingId;
      }

      id = R.id.imv_dust_clean_tip_6;
      TextView imvDustCleanTip6 = ViewBindings.findChildViewById(rootView, id);
      if (imvDustCleanTip6 == null) {
        break missingId;
      }

      id = R.id.imv_dust_clean_tip_7;
      TextView imvDustCleanTip7 = ViewBindings.findChildViewById(rootView, id);
      if (imvDustCleanTip7 == null) {
        break missingId;
      }

      id = R.id.imv_dust_clean_tip_8;
      TextView imvDustCleanTip8 = ViewBindings.findChildViewById(rootView, id);
      if (imvDustCleanTip8 == null) {
        break missingId;
      }

      id = R.id.imv_dust_clean_tip_9;
      TextView imvDustCleanTip9 = ViewBindings.findChildViewById(rootView, id);
      if (imvDustCleanTip9 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. A root of another type fails here with
      // ClassCastException, after all lookups have succeeded.
      return new ActivityHd71DustCleanBinding((LinearLayout) rootView, imvDustClean1, imvDustClean2,
          imvDustClean3, imvDustClean4, imvDustClean5, imvDustCleanTip1, imvDustCleanTip2,
          imvDustCleanTip3, imvDustCleanTip4, imvDustCleanTip5, imvDustCleanTip6, imvDustCleanTip7,
          imvDustCleanTip8, imvDustCleanTip9, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name, for
    // example package:id/tv_title, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
