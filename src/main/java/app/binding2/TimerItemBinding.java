/*
 * View binding for item_fl_timer. bind checks that six required child views exist and wraps the
 * root LinearLayout. The inflate overloads all lead into bind. Only the root is kept as a field:
 * the children are looked up for the check and not stored.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBindings;

public final class TimerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Keeps only the root. A caller has to look up the switch, the time texts and the swipe
   * container from it.
   */
  public TimerItemBinding(LinearLayout rootView) { this.rootView = rootView; }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added afterwards, so root is the item's
    // own view, not the parent. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_fl_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TimerItemBinding.bind(root);
  }

  @NonNull
  public static TimerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerItemBinding bind(@NonNull View view) {
    // i keeps the id of the last view looked up, for the error message
    int i;

    // The && chain stops at the first missing view, so i holds that view's id. If all six are
    // found, i ends as the id of tv_time_description and is not read.
    if (((CheckBox) ViewBindings.findChildViewById(view, i = R.id.cb_timer_switch) != null)

        && ((RelativeLayout) ViewBindings.findChildViewById(view, i = R.id.layout_delete) != null)

        && ((SwipeLayout) ViewBindings.findChildViewById(view, i = R.id.layout_swipe) != null)

        && ((ConstraintLayout) ViewBindings.findChildViewById(view, i = R.id.layout_timer) != null)

        && ((TextView) ViewBindings.findChildViewById(view, i = R.id.tv_time) != null)

        && ((TextView) ViewBindings.findChildViewById(view, i = R.id.tv_time_description) != null)) {
      // The cast throws a ClassCastException if the view passed in is not a LinearLayout.
      return new TimerItemBinding(

          (LinearLayout) view

      );
    }
    // getResourceName turns the id into its full resource name for the message. This is reached
    // only when a required view is missing.
    String resName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
