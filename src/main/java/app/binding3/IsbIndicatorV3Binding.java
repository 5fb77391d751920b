/*
 * Binds isb_indicator_v3, whose LinearLayout root must hold an ArrowView from the seekbar_v3
 * package, an indicator container and a progress text. bind checks the three ids in order and then
 * wraps only the root. A missing one aborts with a NullPointerException.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvetix.framework.weights.seekbar_v3.ArrowView;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IsbIndicatorV3Binding implements ViewBinding {
  public final LinearLayout rootView;

  public IsbIndicatorV3Binding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static IsbIndicatorV3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IsbIndicatorV3Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the result is the layout root; attaching, when requested, needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.isb_indicator_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IsbIndicatorV3Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.indicator_arrow;
      // This ArrowView is the seekbar_v3 class, so a layout using the other ArrowView class fails
      // this assignment with ClassCastException.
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

      // The cast requires the root to be a LinearLayout.
      return new IsbIndicatorV3Binding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
