/*
 * Binds isb_indicator, a LinearLayout root that must contain an ArrowView from the seekbar
 * package, an indicator container and a progress text. inflate produces the tree and forwards the
 * root to bind. bind checks these three ids in order and wraps only the root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvetix.framework.weights.seekbar.ArrowView;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IsbIndicatorBinding implements ViewBinding {
  public final LinearLayout rootView;

  public IsbIndicatorBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Creates the view with no parent and leaves it detached.
   */
  public static IsbIndicatorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IsbIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.isb_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IsbIndicatorBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.indicator_arrow;
      // The generic lookup result is cast by this assignment, so a view of another class with this
      // id fails here with ClassCastException.
      ArrowView indicatorArrow = ViewBindings.findChildViewById(rootView, id);
      if (indicatorArrow == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.isb_progress;
      TextView isbProgress = ViewBindings.findChildViewById(rootView, id);
      if (isbProgress == null) {
        break missingId;
      }

      return new IsbIndicatorBinding((LinearLayout) rootView);
    }
    // Builds the failure message from the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
