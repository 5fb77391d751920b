/*
 * Holds typed references to the views of the activity_pb_51_control layout, with inflate and bind
 * entry points that cast the framework's result to this type. The constructor stores each view
 * under a positional name and then again under a name taken from its layout id, so two or three
 * fields can point at one view. Passing 0 to the superclass means the binding registers no
 * observable fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import androidx.databinding.DataBindingUtil;

/**
 * Abstract, so instances come from a subclass that supplies the views; the static methods rely on
 * the framework producing that subclass for this layout.
 */
public abstract class ActivityPb51ControlBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final ConstraintLayout layoutEighth;

  @NonNull
  public final ConstraintLayout layoutFifth;

  @NonNull
  public final ConstraintLayout layoutFirst;

  @NonNull
  public final ConstraintLayout layoutFourth;

  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final ConstraintLayout layoutSeventh;

  @NonNull
  public final ConstraintLayout layoutSixth;

  @NonNull
  public final ConstraintLayout layoutThird;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvEighth;

  @NonNull
  public final TextView tvEighteenth;

  @NonNull
  public final TextView tvEleventh;

  @NonNull
  public final TextView tvFifteenth;

  @NonNull
  public final TextView tvFifth;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFourteenth;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final TextView tvNinth;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSeventeenth;

  @NonNull
  public final TextView tvSeventh;

  @NonNull
  public final TextView tvSixteenth;

  @NonNull
  public final TextView tvSixth;

  @NonNull
  public final TextView tvTenth;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvThirteenth;

  @NonNull
  public final TextView tvTwelfth;

  // The same views under their layout ids, the names the screens and dispatchers use.
  public final ImageView imvBleState; // imv_ble_state
  public final ImageView imvLoading; // imv_loading
  public final ConstraintLayout layoutBatteryInformation; // layout_battery_information
  public final ConstraintLayout layoutChargingMode; // layout_charging_mode
  public final ConstraintLayout layoutScreenStyle; // layout_screen_style
  public final ConstraintLayout layoutTypeC1; // layout_type_c_1
  public final ConstraintLayout layoutTypeC2; // layout_type_c_2
  public final ConstraintLayout layoutWirelessCharging; // layout_wireless_charging
  public final ProgressBar progressBattery; // progress_battery
  public final TextView tvBleConnect; // tv_ble_connect
  public final TextView tvWirelessChargingState; // tv_wireless_charging_state
  public final TextView tvWirelessChargingSwitch; // tv_wireless_charging_switch
  public final TextView tvConnectState; // tv_ble_connect_state
  public final TextView tvReconnect; // tv_ble_connect

  /**
   * Parameters arrive in the fixed order the subclass passes them; swapping two of the same type
   * still compiles but binds the wrong view.
   */
  public ActivityPb51ControlBinding(Object _bindingComponent, View _root,
      ImageView ivFirst, ImageView ivSecond, ImageView ivThird,
      ConstraintLayout layoutFirst, ConstraintLayout layoutSecond, ConstraintLayout layoutThird,
      ConstraintLayout layoutFourth, ConstraintLayout layoutFifth, ConstraintLayout layoutSixth,
      ConstraintLayout layoutSeventh, ConstraintLayout layoutEighth, View divider,
      ProgressBar progressBar, TitleBar titleBar, TextView tvFirst, TextView tvSecond,
      TextView tvThird, TextView tvFourth, TextView tvFifth, TextView tvSixth,
      TextView tvSeventh, TextView tvEighth, TextView tvNinth, TextView tvTenth,
      TextView tvEleventh, TextView tvTwelfth, TextView tvThirteenth, TextView tvFourteenth,
      TextView tvFifteenth, TextView tvSixteenth, TextView tvSeventeenth,
      TextView tvEighteenth) {
    // The 0 is the number of observable fields this binding registers with the superclass.
    super(_bindingComponent, _root, 0);
    this.divider = divider;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.layoutEighth = layoutEighth;
    this.layoutFifth = layoutFifth;
    this.layoutFirst = layoutFirst;
    this.layoutFourth = layoutFourth;
    this.layoutSecond = layoutSecond;
    this.layoutSeventh = layoutSeventh;
    this.layoutSixth = layoutSixth;
    this.layoutThird = layoutThird;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.tvEighth = tvEighth;
    this.tvEighteenth = tvEighteenth;
    this.tvEleventh = tvEleventh;
    this.tvFifteenth = tvFifteenth;
    this.tvFifth = tvFifth;
    this.tvFirst = tvFirst;
    this.tvFourteenth = tvFourteenth;
    this.tvFourth = tvFourth;
    this.tvNinth = tvNinth;
    this.tvSecond = tvSecond;
    this.tvSeventeenth = tvSeventeenth;
    this.tvSeventh = tvSeventh;
    this.tvSixteenth = tvSixteenth;
    this.tvSixth = tvSixth;
    this.tvTenth = tvTenth;
    this.tvThird = tvThird;
    this.tvThirteenth = tvThirteenth;
    this.tvTwelfth = tvTwelfth;
    // The aliases are assigned from the same parameters as the positional fields, so each alias
    // and its positional field refer to one view object. ivSecond, layoutThird, layoutFourth,
    // divider, titleBar and most of the numbered text views get no alias.
    this.imvBleState = ivFirst;
    this.imvLoading = ivThird;
    this.layoutBatteryInformation = layoutFirst;
    this.layoutChargingMode = layoutSecond;
    this.layoutScreenStyle = layoutFifth;
    this.layoutTypeC1 = layoutSixth;
    this.layoutTypeC2 = layoutSeventh;
    this.layoutWirelessCharging = layoutEighth;
    this.progressBattery = progressBar;
    // tvBleConnect here and tvReconnect below both take tvThird, so text or listeners set through
    // either name act on the same TextView.
    this.tvBleConnect = tvThird;
    this.tvWirelessChargingState = tvSeventeenth;
    this.tvWirelessChargingSwitch = tvEighteenth;
    // tv_ble_connect_state is tvFourth, which is a different view from the tvThird pair.
    this.tvConnectState = tvFourth;
    this.tvReconnect = tvThird;
  }

  @NonNull
  public static ActivityPb51ControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout with a null binding component, and attachToRoot true
    // adds the result to root. The cast fails with ClassCastException if the binding made for this
    // layout is not of this type.
    return (ActivityPb51ControlBinding) inflateInternal(inflater, com.zalberex.norvetix.R.layout.activity_pb_51_control,
        root, attachToRoot, null);
  }

  @NonNull
  public static ActivityPb51ControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's XML layout parameters are not applied, so the caller has
    // to give the view its own parameters when attaching it.
    return (ActivityPb51ControlBinding) inflateInternal(inflater, com.zalberex.norvetix.R.layout.activity_pb_51_control,
        null, false, null);
  }

  public static ActivityPb51ControlBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_pb_51_control layout for the lookup and
    // the cast to hold.
    return (ActivityPb51ControlBinding) bind(null, view, com.zalberex.norvetix.R.layout.activity_pb_51_control);
  }
}
