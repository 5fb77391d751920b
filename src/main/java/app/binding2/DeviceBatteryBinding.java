/*
 * Concrete binding for the battery and port control screen that has no bound variables. The static
 * block maps 53 layout ids to slots 1 to 53, and the public constructor has mapBindings fill a
 * 54-slot array from the root; slot 0 holds the root LinearLayout. The private constructor passes
 * 32 of those views to the superclass and reads the other 21 into locals only. executeBindings
 * only clears dirtyFlags, and invalidateAll sets the flags to 1 and requests a rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;

public class DeviceBatteryBinding extends ActivityPb51ControlBinding {
  /**
   * Maps each layout id to its slot in the array that mapBindings returns. The private constructor
   * reads by these numbers, so renumbering an entry here means changing its cast and argument
   * position there.
   */
  public static final SparseIntArray viewIndexMap = new SparseIntArray();

  /**
   * Starts with every bit set. The constructor's call to invalidateAll() then replaces the value with 1.
   */
  public long dirtyFlags = -1L;

  static {
    viewIndexMap.put(R.id.title_bar, 1);
    viewIndexMap.put(R.id.imv_pb_51, 2);
    viewIndexMap.put(R.id.imv_ble_state, 3);
    viewIndexMap.put(R.id.layout_device_battery, 4);
    viewIndexMap.put(R.id.progress_battery, 5);
    viewIndexMap.put(R.id.tv_battery_level, 6);
    viewIndexMap.put(R.id.imv_charging, 7);
    viewIndexMap.put(R.id.layout_device_state, 8);
    viewIndexMap.put(R.id.layout_ble_connect, 9);
    viewIndexMap.put(R.id.tv_ble_connect_state, 10);
    viewIndexMap.put(R.id.tv_ble_connect, 11);
    viewIndexMap.put(R.id.imv_loading, 12);
    viewIndexMap.put(R.id.layout_control, 13);
    viewIndexMap.put(R.id.layout_type_c_1, 14);
    viewIndexMap.put(R.id.tv_type_c_1, 15);
    viewIndexMap.put(R.id.imv_type_c_1_arrow, 16);
    viewIndexMap.put(R.id.tv_type_c_1_state, 17);
    viewIndexMap.put(R.id.tv_type_c_1_w_title, 18);
    viewIndexMap.put(R.id.tv_type_c_1_w_value, 19);
    viewIndexMap.put(R.id.tv_type_c_1_protocol_title, 20);
    viewIndexMap.put(R.id.tv_type_c_1_protocol_value, 21);
    viewIndexMap.put(R.id.tv_type_c_1_v_title, 22);
    viewIndexMap.put(R.id.tv_type_c_1_v_value, 23);
    viewIndexMap.put(R.id.tv_type_c_1_i_title, 24);
    viewIndexMap.put(R.id.tv_type_c_1_i_value, 25);
    viewIndexMap.put(R.id.layout_type_c_2, 26);
    viewIndexMap.put(R.id.tv_type_c_2, 27);
    viewIndexMap.put(R.id.tv_type_c_2_state, 28);
    viewIndexMap.put(R.id.tv_type_c_2_w_title, 29);
    viewIndexMap.put(R.id.tv_type_c_2_w_value, 30);
    viewIndexMap.put(R.id.tv_type_c_2_protocol_title, 31);
    viewIndexMap.put(R.id.tv_type_c_2_protocol_value, 32);
    viewIndexMap.put(R.id.tv_type_c_2_v_title, 33);
    viewIndexMap.put(R.id.tv_type_c_2_v_value, 34);
    viewIndexMap.put(R.id.tv_type_c_2_i_title, 35);
    viewIndexMap.put(R.id.tv_type_c_2_i_value, 36);
    viewIndexMap.put(R.id.layout_wireless_charging, 37);
    viewIndexMap.put(R.id.tv_wireless_charging_switch, 38);
    viewIndexMap.put(R.id.tv_wireless_charging_state, 39);
    viewIndexMap.put(R.id.imv_wireless_charging_arrow, 40);
    viewIndexMap.put(R.id.layout_charging_mode, 41);
    viewIndexMap.put(R.id.tv_charging_mode, 42);
    viewIndexMap.put(R.id.tv_charging_mode_state, 43);
    viewIndexMap.put(R.id.imv_charging_mode_arrow, 44);
    viewIndexMap.put(R.id.layout_battery_information, 45);
    viewIndexMap.put(R.id.tv_battery_information, 46);
    viewIndexMap.put(R.id.tv_battery_information_state, 47);
    viewIndexMap.put(R.id.imv_battery_information_arrow, 48);
    viewIndexMap.put(R.id.layout_screen_style, 49);
    viewIndexMap.put(R.id.tv_screen_style, 50);
    viewIndexMap.put(R.id.tv_screen_style_state, 51);
    viewIndexMap.put(R.id.imv_screen_style_arrow, 52);
    // Slot 53, the highest, sets the 54 passed to mapBindings.
    viewIndexMap.put(R.id.mask1, 53);
  }

  public DeviceBatteryBinding(DataBindingComponent bindingComponent, View root) {
    // 54 is the highest slot, 53, plus one, which leaves slot 0 for the root view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 54, null, viewIndexMap));
  }

  // Takes the views mapped once from the layout.
  private DeviceBatteryBinding(DataBindingComponent bindingComponent, View root, Object[] arrayOfObject) {
    // The 32 arguments follow the alphabetical order of their ids, not slot order. They are three
    // ImageViews (slots 3, 7, 12), eight ConstraintLayouts from layout_battery_information (45) to
    // layout_wireless_charging (37), mask1 (53), the ProgressBar (5), the TitleBar (1), then
    // eighteen TextViews from tv_battery_information_state (47) to tv_wireless_charging_switch
    // (38). For example, tv_ble_connect (11) comes before tv_ble_connect_state (10). Swapping two
    // arguments of the same type still compiles but wires the wrong view.
    super(bindingComponent, root, (ImageView) arrayOfObject[3], (ImageView) arrayOfObject[7], (ImageView) arrayOfObject[12], (ConstraintLayout) arrayOfObject[45], (ConstraintLayout) arrayOfObject[41], (ConstraintLayout) arrayOfObject[13], (ConstraintLayout) arrayOfObject[8], (ConstraintLayout) arrayOfObject[49], (ConstraintLayout) arrayOfObject[14], (ConstraintLayout) arrayOfObject[26], (ConstraintLayout) arrayOfObject[37], (View) arrayOfObject[53], (ProgressBar) arrayOfObject[5], (TitleBar) arrayOfObject[1], (TextView) arrayOfObject[47], (TextView) arrayOfObject[6], (TextView) arrayOfObject[11], (TextView) arrayOfObject[10], (TextView) arrayOfObject[43], (TextView) arrayOfObject[51], (TextView) arrayOfObject[25], (TextView) arrayOfObject[21], (TextView) arrayOfObject[17], (TextView) arrayOfObject[23], (TextView) arrayOfObject[19], (TextView) arrayOfObject[36], (TextView) arrayOfObject[32], (TextView) arrayOfObject[28], (TextView) arrayOfObject[34], (TextView) arrayOfObject[30], (TextView) arrayOfObject[39], (TextView) arrayOfObject[38]);
    // These 21 views, mostly arrows and static titles, are cast into locals only and are never
    // kept on the binding.
    ImageView imvBatteryInformationArrow = (ImageView) arrayOfObject[48];
    ImageView imvChargingModeArrow = (ImageView) arrayOfObject[44];
    ImageView imvPb51 = (ImageView) arrayOfObject[2];
    ImageView imvScreenStyleArrow = (ImageView) arrayOfObject[52];
    ImageView imvTypeC1Arrow = (ImageView) arrayOfObject[16];
    ImageView imvWirelessChargingArrow = (ImageView) arrayOfObject[40];
    ConstraintLayout layoutBleConnect = (ConstraintLayout) arrayOfObject[9];
    ConstraintLayout layoutDeviceBattery = (ConstraintLayout) arrayOfObject[4];
    TextView tvBatteryInformation = (TextView) arrayOfObject[46];
    TextView tvChargingMode = (TextView) arrayOfObject[42];
    TextView tvScreenStyle = (TextView) arrayOfObject[50];
    TextView tvTypeC1 = (TextView) arrayOfObject[15];
    TextView tvTypeC1ITitle = (TextView) arrayOfObject[24];
    TextView tvTypeC1ProtocolTitle = (TextView) arrayOfObject[20];
    TextView tvTypeC1VTitle = (TextView) arrayOfObject[22];
    TextView tvTypeC1WTitle = (TextView) arrayOfObject[18];
    TextView tvTypeC2 = (TextView) arrayOfObject[27];
    TextView tvTypeC2ITitle = (TextView) arrayOfObject[35];
    TextView tvTypeC2ProtocolTitle = (TextView) arrayOfObject[31];
    TextView tvTypeC2VTitle = (TextView) arrayOfObject[33];
    TextView tvTypeC2WTitle = (TextView) arrayOfObject[29];
    ((LinearLayout)arrayOfObject[0]).setTag(null);
    // Stored under R.id.dataBinding so the binding can be found again from its root view. This
    // happens before invalidateAll() runs.
    root.setTag(R.id.dataBinding, this);
    // Sets the dirty bit and requests a rebind, so the first binding pass is scheduled as soon as
    // the object exists.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Any nonzero value means pending. The value is -1 only until the constructor's invalidateAll,
    // 1 after it, and 0 after executeBindings.
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // There are no variables or expressions to apply, so resetting the flags under the lock is
      // the whole pass.
      this.dirtyFlags = 0L;
      return;
    } 
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 1 is the value set here, and any nonzero value is enough for hasPendingBindings. The lock
      // is released before requestRebind is called.
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field, so no field change ever triggers a rebind.
    return false;
  }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
