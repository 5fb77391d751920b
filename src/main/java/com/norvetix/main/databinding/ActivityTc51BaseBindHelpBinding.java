/*
 * Wraps the activity_tc_51_base_bind_help layout, whose root must be a LinearLayout, and exposes
 * only that root. Both inflate forms end in bind, which checks for null and casts.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvetix.main.R;

public final class ActivityTc51BaseBindHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityTc51BaseBindHelpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTc51BaseBindHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTc51BaseBindHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params. Attaching is
    // done below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tc_51_base_bind_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTc51BaseBindHelpBinding bind(@NonNull View rootView) {
    // This check raises a NullPointerException with the message rootView. A root that is not a
    // LinearLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityTc51BaseBindHelpBinding((LinearLayout) rootView);
  }
}
