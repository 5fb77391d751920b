/*
 * Wraps the mode help layout: a LinearLayout root plus one required child, layoutOtherMode, which
 * is found by id when binding.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.main.R;

public final class ActivityTc51ModeHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOtherMode;

  private ActivityTc51ModeHelpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutOtherMode) {
    this.rootView = rootView;
    this.layoutOtherMode = layoutOtherMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTc51ModeHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTc51ModeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, then added by hand, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_tc_51_mode_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTc51ModeHelpBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the error path, with id still
    // holding the id that was missing.
    missingId: {
      id = R.id.layout_other_mode;
      // Looks under rootView's children, not at rootView itself.
      LinearLayout layoutOtherMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherMode == null) {
        break missingId;
      }

      return new ActivityTc51ModeHelpBinding((LinearLayout) rootView, layoutOtherMode);
    }
    // Example: if the layout lacks layout_other_mode, the message ends with that id's resource
    // name in package:id/layout_other_mode form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
