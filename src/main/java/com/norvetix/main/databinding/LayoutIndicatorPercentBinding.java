/*
 * Binds the layout_indicator_percent layout: a LinearLayout root holding one text view under the
 * id isb_progress. This is the same id the layout_indicator_k binding looks up, so the two holders
 * expose identical fields. inflate delegates to bind, which throws rather than return a holder
 * without that view.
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

public final class LayoutIndicatorPercentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView isbProgress;

  /**
   * Private, so instances come only from bind after the lookup has succeeded.
   */
  private LayoutIndicatorPercentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView isbProgress) {
    this.rootView = rootView;
    this.isbProgress = isbProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndicatorPercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndicatorPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches below if asked. A null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_indicator_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a LinearLayout root, or the cast on return throws ClassCastException. Whatever carries
   * isb_progress must be a TextView.
   */
  @NonNull
  public static LayoutIndicatorPercentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.isb_progress;
      TextView isbProgress = ViewBindings.findChildViewById(rootView, id);
      if (isbProgress == null) {
        break missingId;
      }

      return new LayoutIndicatorPercentBinding((LinearLayout) rootView, isbProgress);
    }
    // Only one lookup can fail, so id is R.id.isb_progress whenever this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
