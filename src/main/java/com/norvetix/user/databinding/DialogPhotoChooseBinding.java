/*
 * Wraps the dialog_photo_choose layout, exposing its root and three required child views as final
 * fields. Both inflate overloads build the layout and pass it to bind. bind either returns an
 * instance with every field set or throws naming the first missing view.
 */
package com.norvetix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.user.R;

public final class DialogPhotoChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPhotoAlbum;

  @NonNull
  public final ConstraintLayout clTakePictures;

  @NonNull
  public final TextView tvCancel;

  private DialogPhotoChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPhotoAlbum, @NonNull ConstraintLayout clTakePictures,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.clPhotoAlbum = clPhotoAlbum;
    this.clTakePictures = clTakePictures;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation, so the parent only shapes layout parameters. The root
    // is added to the parent afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_photo_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoChooseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run cl_photo_album, cl_take_pictures, then tv_cancel. If the first two are found and
    // tv_cancel is absent, id ends as R.id.tv_cancel and that name goes into the exception.
    missingId: {
      id = R.id.cl_photo_album;
      ConstraintLayout clPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (clPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.cl_take_pictures;
      ConstraintLayout clTakePictures = ViewBindings.findChildViewById(rootView, id);
      if (clTakePictures == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the view passed in must have that type at its
      // top.
      return new DialogPhotoChooseBinding((ConstraintLayout) rootView, clPhotoAlbum,
          clTakePictures, tvCancel);
    }
    // Reached only after a break, so id always holds the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
