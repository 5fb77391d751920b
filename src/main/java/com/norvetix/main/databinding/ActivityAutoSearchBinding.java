/*
 * Binds the views of the auto-search screen layout, either by inflating it or by wrapping a root
 * that is already inflated. Every inflate path ends in bind, which finds each required child by
 * id. The private constructor is reached only from bind, so every instance holds all of its views.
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

import com.norvetix.common.view.WaveView;
import com.norvetix.main.R;

public final class ActivityAutoSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvPhone;

  @NonNull
  public final ConstraintLayout layoutAutoEmpty;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNoDevices;

  @NonNull
  public final WaveView waveView;

  private ActivityAutoSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvPhone, @NonNull ConstraintLayout layoutAutoEmpty,
      @NonNull TextView tvContent, @NonNull TextView tvNoDevices, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.imvPhone = imvPhone;
    this.layoutAutoEmpty = layoutAutoEmpty;
    this.tvContent = tvContent;
    this.tvNoDevices = tvNoDevices;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is always this layout's root and bind
    // searches from it. Attaching is done by hand below, and parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auto_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoSearchBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.imv_phone;
      ImageView imvPhone = ViewBindings.findChildViewById(rootView, id);
      if (imvPhone == null) {
        break missingId;
      }

      // This field needs no lookup because it is the root view itself, so it cannot be missing and
      // is the same object as rootView. A root that is not a ConstraintLayout fails this cast with
      // ClassCastException.
      ConstraintLayout layoutAutoEmpty = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_no_devices;
      TextView tvNoDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDevices == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      return new ActivityAutoSearchBinding((ConstraintLayout) rootView, imvPhone,
          layoutAutoEmpty, tvContent, tvNoDevices, waveView);
    }
    // Reached only through a break, with id still holding the lookup that returned null. If
    // imv_phone was found but tv_content was not, the message ends with tv_content's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
