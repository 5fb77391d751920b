/*
 * Binds the layout_indicator_k layout: a LinearLayout root with a single text view found under the
 * id isb_progress. inflate creates the tree and passes the root to bind. bind throws if that view
 * is absent, so the holder always carries a non-null isbProgress.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.main.R;

public final class LayoutIndicatorKBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView isbProgress;

  /**
   * Private, so instances are created only in bind once isbProgress is known to be present.
   */
  private LayoutIndicatorKBinding(@NonNull LinearLayout rootView, @NonNull TextView isbProgress) {
    this.rootView = rootView;
    this.isbProgress = isbProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndicatorKBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndicatorKBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent can supply layout params. The manual addView then
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_indicator_k, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast on return throws ClassCastException. The view
   * found under isb_progress must be a TextView.
   */
  @NonNull
  public static LayoutIndicatorKBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.isb_progress;
      TextView isbProgress = ViewBindings.findChildViewById(rootView, id);
      if (isbProgress == null) {
        break missingId;
      }

      return new LayoutIndicatorKBinding((LinearLayout) rootView, isbProgress);
    }
    // Only isb_progress can be missing here, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
