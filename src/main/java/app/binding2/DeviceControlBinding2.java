package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.Tc51ControlViewModel;

import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.zalberex.norvetix.R;

/**
 * Binding for a 64-slot layout. Slot 0 is the root, and slots 1 to 63 come from the id table in
 * the static block.
 */
public class DeviceControlBinding2 extends DeviceControlBindingBase {
  /**
   * Maps a view id to its slot in the bindings array. Every index cast in the constructor needs
   * its entry here, and an id put twice keeps only the last slot.
   */
  public static final SparseIntArray sIdViews = new SparseIntArray();

  /**
   * Starts with every bit set; the constructor's call to invalidateAll() replaces this with 2.
   */
  public long mDirtyFlags = -1L;

  public DeviceControlBinding2(DataBindingComponent component, View rootView) {
    // 64 is the slot count. The constructor reads indices up to 63, so lowering it without
    // trimming the table and the casts breaks construction.
    this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 64, null, sIdViews));
  }

  private DeviceControlBinding2(DataBindingComponent component, View rootView, Object[] bindings) {
    // Each cast must match the widget type of the view at that slot, or building the binding
    // throws ClassCastException.
    super(component, rootView, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
        (ImageView) bindings[28], (ImageView) bindings[26], (ImageView) bindings[7], (ImageView) bindings[47],
        (ImageView) bindings[13], (ImageView) bindings[55], (ImageView) bindings[56], (ImageView) bindings[43],
        (ImageView) bindings[52], (ImageView) bindings[34], (ImageView) bindings[32], (ImageView) bindings[39],
        (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[9],
        (ConstraintLayout) bindings[44], (ConstraintLayout) bindings[53], (ConstraintLayout) bindings[40],
        (ConstraintLayout) bindings[49], (ConstraintLayout) bindings[36], (View) bindings[63], (View) bindings[58],
        (ProgressBar) bindings[5], (IndicatorSeekBar) bindings[27], (IndicatorSeekBar) bindings[33],
        (Switch) bindings[62], (TextView) bindings[6], (TextView) bindings[12], (TextView) bindings[11],
        (TextView) bindings[16], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[45],
        (TextView) bindings[46], (TextView) bindings[61], (TextView) bindings[60], (TextView) bindings[54],
        (TextView) bindings[57], (TextView) bindings[41], (TextView) bindings[42], (TextView) bindings[50],
        (TextView) bindings[51], (TextView) bindings[20], (TextView) bindings[30], (TextView) bindings[31],
        (TextView) bindings[37], (TextView) bindings[38]);
    // views of the layout that the base binding does not keep
    View dividerParams1 = (View) bindings[18];
    ImageView imvBrightness = (ImageView) bindings[15];
    ImageView imvVolume = (ImageView) bindings[19];
    ConstraintLayout layoutBaseControl = (ConstraintLayout) bindings[22];
    LinearLayout layoutBaseFeature = (LinearLayout) bindings[35];
    ConstraintLayout layoutBrightness = (ConstraintLayout) bindings[23];
    ConstraintLayout layoutContent = (ConstraintLayout) bindings[8];
    ConstraintLayout layoutDeviceBattery = (ConstraintLayout) bindings[4];
    ConstraintLayout layoutPowerBank = (ConstraintLayout) bindings[59];
    ConstraintLayout layoutVoice = (ConstraintLayout) bindings[48];
    ConstraintLayout layoutVolume = (ConstraintLayout) bindings[29];
    TextView tvBrightnessDesc = (TextView) bindings[17];
    TextView tvVolumeDesc = (TextView) bindings[21];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under the dataBinding key, apart from the plain tag cleared
    // just above.
    rootView.setTag(R.id.dataBinding, this);
    // Runs last so every view field is assigned before the flags are set and requestRebind() is called.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // No expression is bound in this layout, so this only clears the flags and touches no view.
      this.mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // True while any flag bit is set, including the all-bits starting value.
      boolean bool = (this.mDirtyFlags != 0L) ? true : false;
      return bool;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // No observable field is tracked, so no change ever marks this binding dirty.
    return false;
  }

  @Override
  public final void setViewModel(Tc51ControlViewModel viewModel) {}
  
  static {
    // Slot numbers run 1 to 63 with no gaps; 0 is left for the root, which is cast directly.
    sIdViews.put(R.id.imv_base, 1);
    sIdViews.put(R.id.imv_base_wallpaper, 2);
    sIdViews.put(R.id.imv_ble_state, 3);
    sIdViews.put(R.id.layout_device_battery, 4);
    sIdViews.put(R.id.progress_battery, 5);
    sIdViews.put(R.id.tv_battery_level, 6);
    sIdViews.put(R.id.imv_charging, 7);
    sIdViews.put(R.id.layout_content, 8);
    sIdViews.put(R.id.layout_device_state, 9);
    sIdViews.put(R.id.layout_ble_connect, 10);
    sIdViews.put(R.id.tv_ble_connect_state, 11);
    sIdViews.put(R.id.tv_ble_connect, 12);
    sIdViews.put(R.id.imv_loading, 13);
    sIdViews.put(R.id.layout_device_params, 14);
    sIdViews.put(R.id.imv_brightness, 15);
    sIdViews.put(R.id.tv_brightness, 16);
    sIdViews.put(R.id.tv_brightness_desc, 17);
    sIdViews.put(R.id.divider_params_1, 18);
    sIdViews.put(R.id.imv_volume, 19);
    sIdViews.put(R.id.tv_volume, 20);
    sIdViews.put(R.id.tv_volume_desc, 21);
    sIdViews.put(R.id.layout_base_control, 22);
    sIdViews.put(R.id.layout_brightness, 23);
    sIdViews.put(R.id.tv_brightness_title, 24);
    sIdViews.put(R.id.tv_brightness_value, 25);
    sIdViews.put(R.id.imv_brightness_low, 26);
    sIdViews.put(R.id.seek_brightness, 27);
    sIdViews.put(R.id.imv_brightness_high, 28);
    sIdViews.put(R.id.layout_volume, 29);
    sIdViews.put(R.id.tv_volume_title, 30);
    sIdViews.put(R.id.tv_volume_value, 31);
    sIdViews.put(R.id.imv_volume_low, 32);
    sIdViews.put(R.id.seek_volume, 33);
    sIdViews.put(R.id.imv_volume_high, 34);
    sIdViews.put(R.id.layout_base_feature, 35);
    sIdViews.put(R.id.layout_wallpaper, 36);
    sIdViews.put(R.id.tv_wallpaper, 37);
    sIdViews.put(R.id.tv_wallpaper_state, 38);
    sIdViews.put(R.id.imv_wallpaper_arrow, 39);
    sIdViews.put(R.id.layout_theme, 40);
    sIdViews.put(R.id.tv_theme, 41);
    sIdViews.put(R.id.tv_theme_state, 42);
    sIdViews.put(R.id.imv_theme_arrow, 43);
    sIdViews.put(R.id.layout_festival, 44);
    sIdViews.put(R.id.tv_festival, 45);
    sIdViews.put(R.id.tv_festival_state, 46);
    sIdViews.put(R.id.imv_festival_arrow, 47);
    sIdViews.put(R.id.layout_voice, 48);
    sIdViews.put(R.id.layout_timbre, 49);
    sIdViews.put(R.id.tv_timbre, 50);
    sIdViews.put(R.id.tv_timbre_state, 51);
    sIdViews.put(R.id.imv_timbre_arrow, 52);
    sIdViews.put(R.id.layout_record, 53);
    sIdViews.put(R.id.tv_record, 54);
    sIdViews.put(R.id.imv_record_add, 55);
    sIdViews.put(R.id.imv_record_arrow, 56);
    sIdViews.put(R.id.tv_record_state, 57);
    sIdViews.put(R.id.mask_power_bank, 58);
    sIdViews.put(R.id.layout_power_bank, 59);
    sIdViews.put(R.id.tv_power_bank_title, 60);
    sIdViews.put(R.id.tv_power_bank_tip, 61);
    sIdViews.put(R.id.switch_power_bank, 62);
    sIdViews.put(R.id.mask3, 63);
  }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
