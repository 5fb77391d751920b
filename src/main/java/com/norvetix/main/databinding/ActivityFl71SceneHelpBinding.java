/*
 * View binding for the scene-help layout, which holds only its root LinearLayout. Both inflate
 * overloads inflate the layout and pass the result to bind, which checks for null and wraps the
 * root.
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

public final class ActivityFl71SceneHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityFl71SceneHelpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFl71SceneHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFl71SceneHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps the parent's layout
    // params. It also means a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_fl_71_scene_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFl71SceneHelpBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // The cast throws ClassCastException if the view passed in is not a LinearLayout.
    return new ActivityFl71SceneHelpBinding((LinearLayout) rootView);
  }
}
