/*
 * View binding for the activity_calibrate_first layout that keeps the root LinearLayout and the
 * calibrate button. The inflate overloads inflate the layout without attaching it, optionally add
 * it to the parent, and then pass it to bind, which looks up the button and fails if it is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import androidx.viewbinding.ViewBindings;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;

public final class FirstCalibrateBinding implements ViewBinding {
  public final LinearLayout root;

  public final QMUIRoundButton btnFirstCalibrate;

  public FirstCalibrateBinding(LinearLayout root, QMUIRoundButton btnFirstCalibrate) {
    this.root = root;
    this.btnFirstCalibrate = btnFirstCalibrate;
  }

  @Override
  public final View getRoot() {
    return this.root;
  }

  public static FirstCalibrateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FirstCalibrateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false gives the root layout params from that parent without adding
    // it; the addView call below does the attaching.
    View root = inflater.inflate(R.layout.activity_calibrate_first, parent, false);
    // When attachToParent is true, parent must be non-null; the one-argument overload passes null
    // with false.
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }

  public static FirstCalibrateBinding bind(View rootView) {
    QMUIRoundButton btnFirstCalibrate = (QMUIRoundButton)ViewBindings.findChildViewById(rootView, R.id.btn_first_calibrate);
    // A missing button is reported as a NullPointerException that names the resource, not as a
    // null field.
    if (btnFirstCalibrate == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_first_calibrate);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    } 
    // The cast assumes the layout's root is a LinearLayout, and fails with ClassCastException
    // otherwise.
    return new FirstCalibrateBinding((LinearLayout)rootView, btnFirstCalibrate);
  }
}
