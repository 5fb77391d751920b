/*
 * Builds a data binding from an inflated view tree. A static table maps 63 view ids to slots, and
 * mapBindings collects those views into a 64-entry array. The constructor casts the array entries
 * into the base class's parameter order, looks up further views by id, and copies several fields
 * into alias fields. No expression is bound. The only state is a dirty-flag long, guarded by the
 * instance monitor: invalidateAll sets it to 2 and executeBindings clears it. The static table is
 * filled at class initialization, before mapBindings can read it, and invalidateAll runs only
 * after every field is assigned.
 */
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
public class LayoutTc51BaseBindingImpl extends DeviceControlBindingBase {
  /**
   * Maps a view id to its slot in the bindings array. Every index cast in the constructor needs
   * its entry here, and an id put twice keeps only the last slot.
   */
  public static final SparseIntArray sIdViews = new SparseIntArray();

  /**
   * Starts with every bit set; the constructor's call to invalidateAll() replaces this with 2.
   */
  public long mDirtyFlags = -1L;

  /**
   * The caller passes an already inflated root. A slot whose id is not in the tree stays null, and
   * a cast of null succeeds, so that view's field ends up null rather than failing.
   */
  public LayoutTc51BaseBindingImpl(DataBindingComponent component, View rootView) {
    // 64 is the slot count. The constructor reads indices up to 63, so lowering it without
    // trimming the table and the casts breaks construction.
    this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 64, null, sIdViews));
  }

  /**
   * The array lets the base receive views in its own parameter order, which is not slot order. For
   * example, imvBrightnessHigh is taken from slot 28 and imvBrightnessLow from slot 26.
   */
  private LayoutTc51BaseBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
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
    // These locals still cast their slots. If imv_brightness (slot 15) were changed to a
    // non-ImageView, construction would fail here even though the base takes no such view.
    ImageView imvBrightness = (ImageView) bindings[15];
    ImageView imvVolume = (ImageView) bindings[19];
    ConstraintLayout layoutBaseControl = (ConstraintLayout) bindings[22];
    LinearLayout layoutBaseFeature = (LinearLayout) bindings[35];
    ConstraintLayout layoutBrightness = (ConstraintLayout) bindings[23];
    // Slot 8 must be a ConstraintLayout. This local is the only one of this group that is stored,
    // in the layoutContent field further down.
    ConstraintLayout layoutContent = (ConstraintLayout) bindings[8];
    ConstraintLayout layoutDeviceBattery = (ConstraintLayout) bindings[4];
    ConstraintLayout layoutPowerBank = (ConstraintLayout) bindings[59];
    ConstraintLayout layoutVoice = (ConstraintLayout) bindings[48];
    ConstraintLayout layoutVolume = (ConstraintLayout) bindings[29];
    TextView tvBrightnessDesc = (TextView) bindings[17];
    TextView tvVolumeDesc = (TextView) bindings[21];
// tc51: the views under the names the TC51 control screen uses
    this.bleLayout = rootView.findViewById(R.id.ble_layout);
    // Unlike the slot views, these are found by id once, at construction. An id absent from the
    // tree gives null, and a view whose class differs from the field's type throws
    // ClassCastException at the assignment.
    this.connectedText = rootView.findViewById(R.id.connected_text);
    this.disconnectedText = rootView.findViewById(R.id.disconnected_text);
    // headerView28 and headerView29 come from their own ids, while headerView1 to headerView27 are
    // copies of the fade views.
    this.headerView28 = rootView.findViewById(R.id.header_view_28);
    this.headerView29 = rootView.findViewById(R.id.header_view_29);
    this.imvBaseHelp = rootView.findViewById(R.id.imv_base_help);
    this.layoutBaseSetting = rootView.findViewById(R.id.layout_base_setting);
    this.layoutBind = rootView.findViewById(R.id.layout_bind);
    this.layoutConnected = rootView.findViewById(R.id.layout_connected);
    this.layoutControl = rootView.findViewById(R.id.layout_control);
    this.layoutDisconnected = rootView.findViewById(R.id.layout_disconnected);
    this.layoutFooter = rootView.findViewById(R.id.layout_footer);
    this.layoutHidden = rootView.findViewById(R.id.layout_hidden);
    this.layoutOverlay = rootView.findViewById(R.id.layout_overlay);
    this.layoutTimer = rootView.findViewById(R.id.layout_timer);
    this.progressView = rootView.findViewById(R.id.progress_view);
    // fadeView1 to fadeView27 must be looked up before the header and item copies below read them.
    // Moving those copies above this run would store only nulls.
    this.fadeView1 = rootView.findViewById(R.id.fade_view_1);
    this.fadeView2 = rootView.findViewById(R.id.fade_view_2);
    this.fadeView3 = rootView.findViewById(R.id.fade_view_3);
    this.fadeView4 = rootView.findViewById(R.id.fade_view_4);
    this.fadeView5 = rootView.findViewById(R.id.fade_view_5);
    this.fadeView6 = rootView.findViewById(R.id.fade_view_6);
    this.fadeView7 = rootView.findViewById(R.id.fade_view_7);
    this.fadeView8 = rootView.findViewById(R.id.fade_view_8);
    this.fadeView9 = rootView.findViewById(R.id.fade_view_9);
    this.fadeView10 = rootView.findViewById(R.id.fade_view_10);
    this.fadeView11 = rootView.findViewById(R.id.fade_view_11);
    this.fadeView12 = rootView.findViewById(R.id.fade_view_12);
    this.fadeView13 = rootView.findViewById(R.id.fade_view_13);
    this.fadeView14 = rootView.findViewById(R.id.fade_view_14);
    this.fadeView15 = rootView.findViewById(R.id.fade_view_15);
    this.fadeView16 = rootView.findViewById(R.id.fade_view_16);
    this.fadeView17 = rootView.findViewById(R.id.fade_view_17);
    this.fadeView18 = rootView.findViewById(R.id.fade_view_18);
    this.fadeView19 = rootView.findViewById(R.id.fade_view_19);
    this.fadeView20 = rootView.findViewById(R.id.fade_view_20);
    this.fadeView21 = rootView.findViewById(R.id.fade_view_21);
    this.fadeView22 = rootView.findViewById(R.id.fade_view_22);
    this.fadeView23 = rootView.findViewById(R.id.fade_view_23);
    this.fadeView24 = rootView.findViewById(R.id.fade_view_24);
    this.fadeView25 = rootView.findViewById(R.id.fade_view_25);
    this.fadeView26 = rootView.findViewById(R.id.fade_view_26);
    this.fadeView27 = rootView.findViewById(R.id.fade_view_27);
    // Each headerView holds the same object as the fadeView with its number, so changing one
    // view's state shows through both names.
    this.headerView1 = this.fadeView1;
    this.headerView2 = this.fadeView2;
    this.headerView3 = this.fadeView3;
    this.headerView4 = this.fadeView4;
    this.headerView5 = this.fadeView5;
    this.headerView6 = this.fadeView6;
    this.headerView7 = this.fadeView7;
    this.headerView8 = this.fadeView8;
    this.headerView9 = this.fadeView9;
    this.headerView10 = this.fadeView10;
    this.headerView11 = this.fadeView11;
    this.headerView12 = this.fadeView12;
    this.headerView13 = this.fadeView13;
    this.headerView14 = this.fadeView14;
    this.headerView15 = this.fadeView15;
    this.headerView16 = this.fadeView16;
    this.headerView17 = this.fadeView17;
    this.headerView18 = this.fadeView18;
    this.headerView19 = this.fadeView19;
    this.headerView20 = this.fadeView20;
    this.headerView21 = this.fadeView21;
    this.headerView22 = this.fadeView22;
    this.headerView23 = this.fadeView23;
    this.headerView24 = this.fadeView24;
    this.headerView25 = this.fadeView25;
    this.headerView26 = this.fadeView26;
    this.headerView27 = this.fadeView27;
    // The field takes the slot-8 view from the local above, not a findViewById lookup.
    this.layoutContent = layoutContent;
    // itemOne to itemTwentyFour repeat fadeView1 to fadeView24. fadeView25 to fadeView27 have no
    // item name.
    this.itemOne = this.fadeView1;
    this.itemTwo = this.fadeView2;
    this.itemThree = this.fadeView3;
    this.itemFour = this.fadeView4;
    this.itemFive = this.fadeView5;
    this.itemSix = this.fadeView6;
    this.itemSeven = this.fadeView7;
    this.itemEight = this.fadeView8;
    this.itemNine = this.fadeView9;
    this.itemTen = this.fadeView10;
    this.itemEleven = this.fadeView11;
    this.itemTwelve = this.fadeView12;
    this.itemThirteen = this.fadeView13;
    this.itemFourteen = this.fadeView14;
    this.itemFifteen = this.fadeView15;
    this.itemSixteen = this.fadeView16;
    this.itemSeventeen = this.fadeView17;
    this.itemEighteen = this.fadeView18;
    this.itemNineteen = this.fadeView19;
    this.itemTwenty = this.fadeView20;
    this.itemTwentyOne = this.fadeView21;
    this.itemTwentyTwo = this.fadeView22;
    this.itemTwentyThree = this.fadeView23;
    this.itemTwentyFour = this.fadeView24;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under the dataBinding key, apart from the plain tag cleared
    // just above.
    rootView.setTag(R.id.dataBinding, this);
    // Runs last so every view field is assigned before the flags are set and requestRebind() is called.
    invalidateAll();
  }

  /**
   * Having no bound expressions, this method never touches a view. It only clears the flags, which
   * ends the pending state begun by invalidateAll.
   */
  @Override
  public final void executeBindings() {
    // Uses the same monitor as hasPendingBindings and invalidateAll, so a flag read never
    // interleaves with a write.
    synchronized (this) {
      // No expression is bound in this layout, so this only clears the flags and touches no view.
      this.mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // Example: right after construction the flags are 2, so this returns true until
    // executeBindings sets them to 0.
    synchronized (this) {
      // True while any flag bit is set, including the all-bits starting value.
      boolean bool = (this.mDirtyFlags != 0L) ? true : false;
      return bool;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 2 is the only value this binding ever stores besides 0.
      this.mDirtyFlags = 2L;
    }
    // Called after the synchronized block ends, so the flag is written before a rebind is
    // scheduled.
    requestRebind();
  }

  /**
   * The base constructor registered 0 local fields, so no field id is ever expected here and the
   * arguments go unread.
   */
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // No observable field is tracked, so no change ever marks this binding dirty.
    return false;
  }

  /**
   * Does nothing with its argument, so the base's viewModel field, and with it getViewModel, is
   * unchanged by this call.
   */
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
    // Slot 11 becomes tvBleConnectState, which the base also stores as tvConnectStatus and
    // tvStatus.
    sIdViews.put(R.id.tv_ble_connect_state, 11);
    // Slot 12 becomes tvBleConnect, which the base also stores as btnReconnect and btnConnect.
    sIdViews.put(R.id.tv_ble_connect, 12);
    sIdViews.put(R.id.imv_loading, 13);
    sIdViews.put(R.id.layout_device_params, 14);
    sIdViews.put(R.id.imv_brightness, 15);
    sIdViews.put(R.id.tv_brightness, 16);
    sIdViews.put(R.id.tv_brightness_desc, 17);
    // Slots 15 to 19 and 21 to 23 are not passed to the base; the constructor only casts them into
    // locals.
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
    // Slot 42 becomes tvThemeState, which the base also stores as tvTitle and remindTypeText.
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
    // Slot 58 becomes maskPowerBank, which the base also stores as layoutMask.
    sIdViews.put(R.id.mask_power_bank, 58);
    sIdViews.put(R.id.layout_power_bank, 59);
    sIdViews.put(R.id.tv_power_bank_title, 60);
    sIdViews.put(R.id.tv_power_bank_tip, 61);
    // Slot 62 becomes switchPowerBank, which the base also stores as powerBankSwitch and
    // powerSwitch.
    sIdViews.put(R.id.switch_power_bank, 62);
    // 63 is the highest slot and must stay below the 64 passed to mapBindings. Adding an id above
    // it needs a larger array.
    sIdViews.put(R.id.mask3, 63);
  }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports every variable id as unknown to this layout, so setting the view
        // model through a BR id has no effect.
        return false;
    }
}
