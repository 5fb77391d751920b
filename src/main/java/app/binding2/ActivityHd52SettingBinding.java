package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

/**
 * Abstract binding for the HD setting layout. All nineteen fields are final and are assigned once,
 * in the constructor, from views a subclass supplies.
 */
public abstract class ActivityHd52SettingBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final View divider;

  public final ConstraintLayout layoutBottom;

  public final ConstraintLayout layoutExtra1;

  public final ConstraintLayout layoutExtra2;

  public final ConstraintLayout layoutExtra3;

  public final ConstraintLayout layoutLast;

  public final ConstraintLayout layoutMiddle;

  public final LinearLayout layoutLinearX;

  public final LinearLayout layoutLinearY;

  public final ConstraintLayout layoutTop;

  public final Switch switchFirst;

  public final Switch switchSecond;

  public final Switch switchThird;

  public final TextView titleFifth;

  public final TextView titleFirst;

  public final TextView titleFourth;

  public final TextView titleSecond;

  public final TextView titleThird;

  // The same views under their layout ids, the names the screens and dispatchers use.
  public final TextView tvDustCleanTime; // tv_dust_clean_time
  public final CheckBox enableSwitch; // cb_timing
  public final LinearLayout optionLayout; // layout_timing_content

  /**
   * Parameters come in runs of the same type: ConstraintLayouts, two LinearLayouts, three
   * Switches, five TextViews. Swapping two of the same type, such as titleFirst and titleFifth,
   * still compiles but wires the wrong view. The order here must match the subclass's call, which
   * passes the views in the order of their layout ids: layout_delete (layoutTop), device_edit
   * (layoutMiddle), device_instructions (layoutBottom), dust_clean_help (layoutExtra1),
   * dust_clean_time (layoutExtra2), reset (layoutExtra3), scheduled_time, timing_content, update
   * (layoutLast); tv_dust_clean_time (titleFirst), tv_scheduled_time, tv_setting_deviceNo,
   * tv_setting_devices_name, tv_setting_version (titleFifth).
   */
  public ActivityHd52SettingBinding(Object _bindingComponent, View _root, CheckBox checkBox, View divider,
      ConstraintLayout layoutTop, ConstraintLayout layoutMiddle,
      ConstraintLayout layoutBottom, ConstraintLayout layoutExtra1,
      ConstraintLayout layoutExtra2, ConstraintLayout layoutExtra3,
      LinearLayout layoutLinearX, LinearLayout layoutLinearY, ConstraintLayout layoutLast,
      Switch switchFirst, Switch switchSecond, Switch switchThird,
      TextView titleFirst, TextView titleSecond, TextView titleThird, TextView titleFourth,
      TextView titleFifth) {
    super(_bindingComponent, _root, 0);
    this.checkBox = checkBox;
    this.divider = divider;
    this.layoutBottom = layoutBottom;
    this.layoutExtra1 = layoutExtra1;
    this.layoutExtra2 = layoutExtra2;
    this.layoutExtra3 = layoutExtra3;
    this.layoutLast = layoutLast;
    this.layoutMiddle = layoutMiddle;
    this.layoutLinearX = layoutLinearX;
    this.layoutLinearY = layoutLinearY;
    this.layoutTop = layoutTop;
    this.switchFirst = switchFirst;
    this.switchSecond = switchSecond;
    this.switchThird = switchThird;
    this.titleFifth = titleFifth;
    this.titleFirst = titleFirst;
    this.titleFourth = titleFourth;
    this.titleSecond = titleSecond;
    this.titleThird = titleThird;
    this.tvDustCleanTime = titleFirst;
    this.enableSwitch = checkBox;
    this.optionLayout = layoutLinearY;
  }

  public static ActivityHd52SettingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // All three factories name activity_hd_52_setting, so a change to the layout id must be made
    // in each. The trailing null means no binding component is passed.
    return (ActivityHd52SettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_hd_52_setting, root, attachToRoot, null);
  }

  public static ActivityHd52SettingBinding inflate(LayoutInflater inflater) {
    return (ActivityHd52SettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_hd_52_setting, null, false, null);
  }

  public static ActivityHd52SettingBinding bind(View view) {
    return (ActivityHd52SettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_hd_52_setting);
  }
}
