/*
 * Declares the abstract binding for the activity_pb_51_wireless layout. It holds two rows, a
 * divider and two switches, and names the timer row and the divider a second time. Static
 * factories inflate the layout or bind an existing view and cast the result to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class WirelessBinding extends ViewDataBinding {

  public WirelessBinding(Object _bindingComponent, View _root,
      ConstraintLayout layoutWifi, ConstraintLayout layoutTimer, View divider, Switch switchWifi,
      Switch switchTimer) {
    // The 0 means this binding registers no observable fields.
    super(_bindingComponent, _root, 0);
    this.layoutWifi = layoutWifi;
    this.layoutTimer = layoutTimer;
    this.divider = divider;
    this.switchWifi = switchWifi;
    this.switchTimer = switchTimer;
    // layoutWorkTogether is the same object as layoutTimer, and mask is the same object as
    // divider. Changes made through either name act on one view.
    this.layoutWorkTogether = layoutTimer;
    this.mask = divider;
  }

  @NonNull
  public final ConstraintLayout layoutWifi;

  @NonNull
  public final ConstraintLayout layoutTimer;

  @NonNull
  public final View divider;

  @NonNull
  public final Switch switchWifi;

  @NonNull
  public final Switch switchTimer;

  // The same views under their layout ids, the names the screens and dispatchers use.
  public final ConstraintLayout layoutWorkTogether; // layout_work_together
  public final View mask; // mask

  @NonNull
  public static WirelessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent adds the root to parent.
    return (WirelessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pb_51_wireless,
        parent, attachToParent, null);
  }

  @NonNull
  public static WirelessBinding inflate(@NonNull LayoutInflater inflater) {
    return (WirelessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pb_51_wireless,
        null, false, null);
  }

  public static WirelessBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent to bind a view that was already inflated.
    return (WirelessBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_pb_51_wireless);
  }
}
