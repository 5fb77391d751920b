/*
 * Provides a view binding for the tab_control layout, whose root is a single TextView. Both
 * inflate overloads funnel into bind, which wraps the root.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvetix.main.R;

public final class TabControlBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TabControlBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Never attaches, so a null parent is allowed here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses the parent's layout params; attaching is done
    // explicitly below, and it needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.tab_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabControlBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails on this cast.
    return new TabControlBinding((TextView) rootView);
  }
}
