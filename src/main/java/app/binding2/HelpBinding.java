/*
 * Wraps the activity_hd_52_help layout, whose root must be a LinearLayout. Unlike the other view
 * bindings it checks for no child views, so any LinearLayout root is accepted.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.zalberex.norvetix.R;

public final class HelpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public HelpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hd_52_help, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpBinding bind(@NonNull View rootView) {
    // A cast of null would succeed and store a null root, so this check is what rejects it, with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HelpBinding((LinearLayout) rootView);
  }
}
