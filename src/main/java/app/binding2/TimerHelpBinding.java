/*
 * View binding for R.layout.activity_fl_71_timer_help that keeps only the root LinearLayout.
 * inflate inflates without attaching, adds the root to the parent afterwards when asked, and then
 * passes it to bind. bind looks up eight required children in a fixed order and throws
 * NullPointerException naming the first id that is missing. The child views it finds are checked
 * but not stored.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalberex.norvetix.R;

public final class TimerHelpBinding implements ViewBinding {
  public final LinearLayout rootView;

  public TimerHelpBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static TimerHelpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TimerHelpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fl_71_timer_help, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case; the
      // one-argument inflate passes null together with false.
      parent.addView(root);
    }
    return bind(root);
  }

  public static TimerHelpBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found,
    // and the code below turns it into a resource name for the message.
    missingId: {
      id = R.id.imv_dot_1;
      TextView imvDot1 = ViewBindings.findChildViewById(rootView, id);
      if (imvDot1 == null) {
        break missingId;
      }

      id = R.id.imv_dot_2;
      TextView imvDot2 = ViewBindings.findChildViewById(rootView, id);
      if (imvDot2 == null) {
        break missingId;
      }

      id = R.id.imv_dot_3;
      TextView imvDot3 = ViewBindings.findChildViewById(rootView, id);
      if (imvDot3 == null) {
        break missingId;
      }

      id = R.id.layout_tip;
      ConstraintLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip_3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new TimerHelpBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
