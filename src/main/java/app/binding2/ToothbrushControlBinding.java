/*
 * Binds the toothbrush control layout. The static table places slots 3 to 101 of a 102-slot array.
 * The constructor casts the slots into the base class fields, looks up further views by id on the
 * root and aliases some fields to others, then tags the root and calls invalidateAll(). At run
 * time, setHandler() and onFieldChange() raise dirty bits and ask for a rebind. executeBindings()
 * takes and clears the bits under the object lock and re-registers the handler's bleIcon and
 * statusText fields. It then writes only iconFirst's image and label13's text, as the bits
 * require.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel2.Tc51ControlViewModel;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.zalberex.norvetix.R;

/**
 * Data binding with one variable, handler, and two observed fields: bleIcon is local field 0 and
 * statusText is local field 1. Dirty bits are 0x1 for a bleIcon change, 0x2 for a statusText
 * change, 0x4 for a replaced handler and 0x8 for the full rebind set by invalidateAll().
 */
public class ToothbrushControlBinding extends TcToothbrushBinding {

    /**
     * Slots 0, 1 and 2 are not listed; the constructor reads 0 as the root ConstraintLayout and 1
     * and 2 as an ImageView and a TextView passed to the base class.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll() call overwrites this with 0x8.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each put fixes the slot of one view id; the private constructor reads slots by these
        // numbers, so renumbering an entry here needs the same change there.
        sparseIntArray.put(R.id.imv_tooth_brush, 3);
        sparseIntArray.put(R.id.layout_device_battery, 4);
        sparseIntArray.put(R.id.progress_battery, 5);
        sparseIntArray.put(R.id.tv_battery_level, 6);
        sparseIntArray.put(R.id.imv_charging, 7);
        sparseIntArray.put(R.id.imv_tb_switch, 8);
        sparseIntArray.put(R.id.imv_tb_brush_head, 9);
        sparseIntArray.put(R.id.imv_tb_brush_head_warning, 10);
        sparseIntArray.put(R.id.layout_content, 11);
        sparseIntArray.put(R.id.layout_device_state, 12);
        sparseIntArray.put(R.id.layout_ble_connect, 13);
        sparseIntArray.put(R.id.tv_ble_connect_state, 14);
        sparseIntArray.put(R.id.tv_ble_connect, 15);
        sparseIntArray.put(R.id.imv_loading, 16);
        sparseIntArray.put(R.id.layout_device_params, 17);
        sparseIntArray.put(R.id.imv_vibration, 18);
        sparseIntArray.put(R.id.tv_vibration_level, 19);
        sparseIntArray.put(R.id.tv_vibration_desc, 20);
        sparseIntArray.put(R.id.divider_params_1, 21);
        sparseIntArray.put(R.id.imv_angle, 22);
        sparseIntArray.put(R.id.tv_angle_level, 23);
        sparseIntArray.put(R.id.tv_angle_desc, 24);
        sparseIntArray.put(R.id.divider_params_2, 25);
        sparseIntArray.put(R.id.imv_speed, 26);
        sparseIntArray.put(R.id.tv_speed_level, 27);
        sparseIntArray.put(R.id.tv_speed_desc, 28);
        sparseIntArray.put(R.id.layout_control, 29);
        sparseIntArray.put(R.id.layout_tb_report, 30);
        sparseIntArray.put(R.id.tv_last_use_time, 31);
        sparseIntArray.put(R.id.imv_tb_record_arrow, 32);
        sparseIntArray.put(R.id.tv_mode_title, 33);
        sparseIntArray.put(R.id.imv_mode_help, 34);
        sparseIntArray.put(R.id.layout_control_content_1, 35);
        sparseIntArray.put(R.id.layout_tb_mode, 36);
        sparseIntArray.put(R.id.switch_age_mode, 37);
        sparseIntArray.put(R.id.layout_default_mode, 38);
        sparseIntArray.put(R.id.tv_default_mode, 39);
        sparseIntArray.put(R.id.tv_default_mode_state, 40);
        sparseIntArray.put(R.id.imv_default_mode_arrow, 41);
        sparseIntArray.put(R.id.layout_age_mode, 42);
        sparseIntArray.put(R.id.tv_age_mode, 43);
        sparseIntArray.put(R.id.tv_age_mode_state, 44);
        sparseIntArray.put(R.id.imv_age_mode_arrow, 45);
        sparseIntArray.put(R.id.divider_mode, 46);
        sparseIntArray.put(R.id.layout_low_frequency, 47);
        sparseIntArray.put(R.id.tv_low_frequency_title, 48);
        sparseIntArray.put(R.id.imv_low_frequency_help, 49);
        sparseIntArray.put(R.id.cb_low_frequency, 50);
        sparseIntArray.put(R.id.switch_low_frequency, 51);
        sparseIntArray.put(R.id.imv_frequency_low, 52);
        sparseIntArray.put(R.id.seek_frequency, 53);
        sparseIntArray.put(R.id.imv_frequency_high, 54);
        sparseIntArray.put(R.id.layout_high_frequency, 55);
        sparseIntArray.put(R.id.tv_high_frequency_title, 56);
        sparseIntArray.put(R.id.imv_high_frequency_help, 57);
        sparseIntArray.put(R.id.switch_high_frequency, 58);
        sparseIntArray.put(R.id.tv_habit_title, 59);
        sparseIntArray.put(R.id.imv_habit_help, 60);
        sparseIntArray.put(R.id.layout_control_content_2, 61);
        sparseIntArray.put(R.id.layout_brush_time, 62);
        sparseIntArray.put(R.id.imv_use_time_arrow, 63);
        sparseIntArray.put(R.id.layout_overpressure_option, 64);
        sparseIntArray.put(R.id.tv_pressure_state, 65);
        sparseIntArray.put(R.id.imv_pressure_option_arrow, 66);
        sparseIntArray.put(R.id.layout_overpressure, 67);
        sparseIntArray.put(R.id.switch_overpressure, 68);
        sparseIntArray.put(R.id.layout_low_pressure, 69);
        sparseIntArray.put(R.id.switch_low_pressure, 70);
        sparseIntArray.put(R.id.layout_low_pressure_timer, 71);
        sparseIntArray.put(R.id.switch_low_pressure_timer, 72);
        sparseIntArray.put(R.id.tv_useful_option_title, 73);
        sparseIntArray.put(R.id.imv_useful_option_help, 74);
        sparseIntArray.put(R.id.layout_useful_option, 75);
        sparseIntArray.put(R.id.layout_child_lock, 76);
        sparseIntArray.put(R.id.tv_child_lock_title, 77);
        sparseIntArray.put(R.id.imv_child_lock_help, 78);
        sparseIntArray.put(R.id.cb_child_lock, 79);
        sparseIntArray.put(R.id.switch_child_lock, 80);
        sparseIntArray.put(R.id.layout_vibration_warning, 81);
        sparseIntArray.put(R.id.switch_vibration_warning, 82);
        sparseIntArray.put(R.id.layout_pressure_open, 83);
        sparseIntArray.put(R.id.switch_pressure_open, 84);
        sparseIntArray.put(R.id.layout_spin, 85);
        sparseIntArray.put(R.id.layout_spin_title, 86);
        sparseIntArray.put(R.id.tv_spin_tip, 87);
        sparseIntArray.put(R.id.switch_spin, 88);
        sparseIntArray.put(R.id.layout_sleep_protect, 89);
        sparseIntArray.put(R.id.switch_sleep_protect, 90);
        sparseIntArray.put(R.id.layout_brush_head, 91);
        sparseIntArray.put(R.id.layout_brush_head_switch, 92);
        sparseIntArray.put(R.id.tv_brush_head_title, 93);
        sparseIntArray.put(R.id.tv_brush_head_tip, 94);
        sparseIntArray.put(R.id.switch_brush_head, 95);
        sparseIntArray.put(R.id.layout_brush_head_state, 96);
        sparseIntArray.put(R.id.progress_brush_head, 97);
        sparseIntArray.put(R.id.tv_brush_head_count, 98);
        sparseIntArray.put(R.id.imv_brush_head_reset, 99);
        sparseIntArray.put(R.id.mask1, 100);
        sparseIntArray.put(R.id.layout_control_mask, 101);
    }

    public ToothbrushControlBinding(DataBindingComponent component, View root) {
        // 102 is the array length, one more than the highest slot, 101.
        this(component, root, ViewDataBinding.mapBindings(component, root, 102, null, sViewsWithIds));
    }

    private ToothbrushControlBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the first is
        // slot 46, the divider, and the second is slot 1. Each cast throws ClassCastException if
        // the layout holds a view of another type at that id.
        super(component, root, (View) bindings[46], (ImageView) bindings[1], (ImageView) bindings[99],
                (ImageView) bindings[7], (ImageView) bindings[60], (ImageView) bindings[16], (ImageView) bindings[49],
                (ImageView) bindings[34], (ImageView) bindings[9], (ImageView) bindings[8], (ImageView) bindings[3],
                (ImageView) bindings[74], (ConstraintLayout) bindings[42], (ConstraintLayout) bindings[13],
                (ConstraintLayout) bindings[96], (ConstraintLayout) bindings[92], (ConstraintLayout) bindings[62],
                (ConstraintLayout) bindings[76], (ConstraintLayout) bindings[101], (ConstraintLayout) bindings[38],
                (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[55],
                (ConstraintLayout) bindings[47], (ConstraintLayout) bindings[69], (ConstraintLayout) bindings[71],
                (ConstraintLayout) bindings[67], (ConstraintLayout) bindings[64], (ConstraintLayout) bindings[83],
                (ConstraintLayout) bindings[89], (ConstraintLayout) bindings[85], (ConstraintLayout) bindings[36],
                (ConstraintLayout) bindings[30], (ConstraintLayout) bindings[81], (View) bindings[100],
                (ProgressBar) bindings[5], (ProgressBar) bindings[97], (IndicatorSeekBar) bindings[53],
                (Switch) bindings[37], (Switch) bindings[95], (Switch) bindings[80], (Switch) bindings[58],
                (Switch) bindings[51], (Switch) bindings[70], (Switch) bindings[72], (Switch) bindings[68],
                (Switch) bindings[84], (Switch) bindings[90], (Switch) bindings[88], (Switch) bindings[82],
                (TextView) bindings[44], (TextView) bindings[23], (TextView) bindings[6], (TextView) bindings[15],
                (TextView) bindings[14], (TextView) bindings[98], (TextView) bindings[40], (TextView) bindings[59],
                (TextView) bindings[31], (TextView) bindings[33], (TextView) bindings[65], (TextView) bindings[27],
                (TextView) bindings[2], (TextView) bindings[73], (TextView) bindings[19]);

        // Type checks for the mapped views that have no field
        CheckBox cbChildLock = (CheckBox) bindings[79];
        CheckBox cbLowFrequency = (CheckBox) bindings[50];
        View dividerParams1 = (View) bindings[21];
        View dividerParams2 = (View) bindings[25];
        ImageView imvAgeModeArrow = (ImageView) bindings[45];
        ImageView imvAngle = (ImageView) bindings[22];
        ImageView imvChildLockHelp = (ImageView) bindings[78];
        ImageView imvDefaultModeArrow = (ImageView) bindings[41];
        ImageView imvFrequencyHigh = (ImageView) bindings[54];
        ImageView imvFrequencyLow = (ImageView) bindings[52];
        ImageView imvHighFrequencyHelp = (ImageView) bindings[57];
        ImageView imvPressureOptionArrow = (ImageView) bindings[66];
        ImageView imvSpeed = (ImageView) bindings[26];
        ImageView imvTbBrushHeadWarning = (ImageView) bindings[10];
        ImageView imvTbRecordArrow = (ImageView) bindings[32];
        ImageView imvUseTimeArrow = (ImageView) bindings[63];
        ImageView imvVibration = (ImageView) bindings[18];
        LinearLayout layoutBrushHead = (LinearLayout) bindings[91];
        // This local and the layoutContent field assigned further down both come from the
        // layout_content id: the local through the slot table, the field through findViewById().
        ConstraintLayout layoutContent = (ConstraintLayout) bindings[11];
        ConstraintLayout layoutControl = (ConstraintLayout) bindings[29];
        LinearLayout layoutControlContent1 = (LinearLayout) bindings[35];
        LinearLayout layoutControlContent2 = (LinearLayout) bindings[61];
        ConstraintLayout layoutDeviceBattery = (ConstraintLayout) bindings[4];
        TextView layoutSpinTitle = (TextView) bindings[86];
        LinearLayout layoutUsefulOption = (LinearLayout) bindings[75];
        TextView tvAgeMode = (TextView) bindings[43];
        TextView tvAngleDesc = (TextView) bindings[24];
        TextView tvBrushHeadTip = (TextView) bindings[94];
        TextView tvBrushHeadTitle = (TextView) bindings[93];
        TextView tvChildLockTitle = (TextView) bindings[77];
        TextView tvDefaultMode = (TextView) bindings[39];
        TextView tvHighFrequencyTitle = (TextView) bindings[56];
        TextView tvLowFrequencyTitle = (TextView) bindings[48];
        TextView tvSpeedDesc = (TextView) bindings[28];
        TextView tvSpinTip = (TextView) bindings[87];
        TextView tvVibrationDesc = (TextView) bindings[20];

        // Clears the tags on the views that executeBindings() writes to, then stores this binding on the root
        // under R.id.dataBinding.
        this.iconFirst.setTag(null);
// tc51: the views under the names the TC51 control screen uses
    this.bleConnectedGroup = root.findViewById(R.id.ble_connected_group);
    // findViewById() searches the root's view tree and returns null when no view has the id, so
    // each of these fields is null if the layout lacks that id.
    this.bleDisconnectedGroup = root.findViewById(R.id.ble_disconnected_group);
    this.bleIcon = root.findViewById(R.id.ble_icon);
    this.flagSwitch = root.findViewById(R.id.flag_switch);
    this.flagSwitchTwo = root.findViewById(R.id.flag_switch_two);
    this.imvBrushHelp = root.findViewById(R.id.imv_brush_help);
    this.imvHelp = root.findViewById(R.id.imv_help);
    this.imvPower = root.findViewById(R.id.imv_power);
    this.layoutBrushArea = root.findViewById(R.id.layout_brush_area);
    this.layoutBrushReport = root.findViewById(R.id.layout_brush_report);
    this.layoutCharging = root.findViewById(R.id.layout_charging);
    this.layoutConnect = root.findViewById(R.id.layout_connect);
    this.layoutConnected = root.findViewById(R.id.layout_connected);
    this.layoutConnectingHint = root.findViewById(R.id.layout_connecting_hint);
    this.layoutDisconnected = root.findViewById(R.id.layout_disconnected);
    this.layoutHidden = root.findViewById(R.id.layout_hidden);
    this.layoutHistory = root.findViewById(R.id.layout_history);
    this.layoutIntensity = root.findViewById(R.id.layout_intensity);
    this.layoutModeGuide = root.findViewById(R.id.layout_mode_guide);
    this.layoutModeSetting = root.findViewById(R.id.layout_mode_setting);
    this.layoutOptionDetail = root.findViewById(R.id.layout_option_detail);
    this.layoutOverlay = root.findViewById(R.id.layout_overlay);
    this.layoutPowerInfo = root.findViewById(R.id.layout_power_info);
    this.layoutPressure = root.findViewById(R.id.layout_pressure);
    this.layoutRecord = root.findViewById(R.id.layout_record);
    this.layoutReminder = root.findViewById(R.id.layout_reminder);
    this.layoutReport = root.findViewById(R.id.layout_report);
    this.layoutUnbound = root.findViewById(R.id.layout_unbound);
    this.modeSwitchA = root.findViewById(R.id.mode_switch_a);
    this.modeSwitchB = root.findViewById(R.id.mode_switch_b);
    this.progressView = root.findViewById(R.id.progress_view);
    this.seekChargeMode = root.findViewById(R.id.seek_charge_mode);
    this.switchAutoShutdown = root.findViewById(R.id.switch_auto_shutdown);
    this.switchConflicting = root.findViewById(R.id.switch_conflicting);
    this.switchFunction = root.findViewById(R.id.switch_function);
    this.switchHabitReminder = root.findViewById(R.id.switch_habit_reminder);
    // switchLight copies whatever switchBrushHeadReminder holds at this point; this constructor
    // never assigns switchBrushHeadReminder, and a later change to it does not reach switchLight.
    this.switchLight = this.switchBrushHeadReminder;
    this.switchPressureAlert = root.findViewById(R.id.switch_pressure_alert);
    this.switchSleepReminder = root.findViewById(R.id.switch_sleep_reminder);
    this.switchSmartReminder = root.findViewById(R.id.switch_smart_reminder);
    this.switchTimerReminder = root.findViewById(R.id.switch_timer_reminder);
    this.switchWorkDuration = root.findViewById(R.id.switch_work_duration);
    this.timerSeekBar = root.findViewById(R.id.timer_seek_bar);
    this.tvUnbind = root.findViewById(R.id.tv_unbind);
    // fadeBody2 to fadeBody22 must be assigned before the view aliases further down copy them.
    this.fadeBody2 = root.findViewById(R.id.fade_body_2);
    this.fadeBody3 = root.findViewById(R.id.fade_body_3);
    this.fadeBody4 = root.findViewById(R.id.fade_body_4);
    this.fadeBody5 = root.findViewById(R.id.fade_body_5);
    this.fadeBody6 = root.findViewById(R.id.fade_body_6);
    this.fadeBody7 = root.findViewById(R.id.fade_body_7);
    this.fadeBody8 = root.findViewById(R.id.fade_body_8);
    this.fadeBody9 = root.findViewById(R.id.fade_body_9);
    this.fadeBody10 = root.findViewById(R.id.fade_body_10);
    this.fadeBody11 = root.findViewById(R.id.fade_body_11);
    this.fadeBody12 = root.findViewById(R.id.fade_body_12);
    this.fadeBody13 = root.findViewById(R.id.fade_body_13);
    this.fadeBody14 = root.findViewById(R.id.fade_body_14);
    this.fadeBody15 = root.findViewById(R.id.fade_body_15);
    this.fadeBody16 = root.findViewById(R.id.fade_body_16);
    this.fadeBody17 = root.findViewById(R.id.fade_body_17);
    this.fadeBody18 = root.findViewById(R.id.fade_body_18);
    this.fadeBody19 = root.findViewById(R.id.fade_body_19);
    this.fadeBody20 = root.findViewById(R.id.fade_body_20);
    this.fadeBody21 = root.findViewById(R.id.fade_body_21);
    this.fadeBody22 = root.findViewById(R.id.fade_body_22);
    // Same id as slot 4 in the table, so with a unique id this is the same view the constructor
    // cast as layoutDeviceBattery.
    this.layoutBattery = root.findViewById(R.id.layout_device_battery);
    this.layoutContent = root.findViewById(R.id.layout_content);
    this.powerSwitch = root.findViewById(R.id.power_switch);
    this.layoutDetail = root.findViewById(R.id.layout_detail);
    // These aliases copy references, so they must follow the assignments of switchPressureAlert
    // and switchTimerReminder; placed earlier they would copy the value held before the lookup.
    this.toggleSwitch = this.switchPressureAlert;
    this.secondToggleSwitch = this.switchTimerReminder;
    // viewI through viewA take fadeBody2 through fadeBody22 one for one, in ascending order; like
    // the switch aliases, they keep the old view if a fadeBody field is reassigned later.
    this.viewI = this.fadeBody2;
    this.viewB = this.fadeBody3;
    this.viewM = this.fadeBody4;
    this.viewL = this.fadeBody5;
    this.viewF = this.fadeBody6;
    this.viewQ = this.fadeBody7;
    this.viewN = this.fadeBody8;
    this.viewP = this.fadeBody9;
    this.viewG = this.fadeBody10;
    this.viewX = this.fadeBody11;
    this.viewS = this.fadeBody12;
    this.viewU = this.fadeBody13;
    this.viewT = this.fadeBody14;
    this.viewE = this.fadeBody15;
    this.viewD = this.fadeBody16;
    this.viewX0 = this.fadeBody17;
    this.viewW = this.fadeBody18;
    this.viewV0 = this.fadeBody19;
    this.viewLowerT = this.fadeBody20;
    this.viewB0 = this.fadeBody21;
    this.viewA = this.fadeBody22;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.label13.setTag(null);
        // Stored under R.id.dataBinding so the binding can be found from the root view.
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 0x8 so the first executeBindings() pass writes both the icon and the text.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Flags are copied and zeroed under the same lock onFieldChange() uses. A change flagged while executeBindings()
        // runs therefore stays set for the next pass.
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // handler is read once per pass. A handler replaced during this pass is picked up by the
        // next one, which setHandler() flags with bit 0x4.
        Tc51ControlViewModel viewModel = this.handler;
        // These defaults stand only when their block is skipped. The writes below use the same
        // masks as the reads, so a default never reaches a view.
        int bleIconValue = 0;
        String bleStateText = null;

        // 15 covers all four bits, 13 is 0x1 | 0x4 | 0x8 for the icon and 14 is 0x2 | 0x4 | 0x8
        // for the text. For example, a statusText change alone gives dirty 2: 2 & 13 is 0, so the
        // icon is left alone, and 2 & 14 is 2, so the text is read and written.
        if ((dirty & 15L) != 0L) {
            if ((dirty & 13L) != 0L) {
                // With no handler the field is null; updateRegistration() then drops the slot 0
                // listener and the icon value stays 0.
                ObservableField bleIcon = viewModel != null ? viewModel.bleIcon : null;
                // Slot 0 here must match case 0 in onFieldChange(), which sets bit 0x1 for this field.
                this.updateRegistration(0, bleIcon);
                // safeUnbox turns a null Integer into 0, so an unset bleIcon reaches
                // setImageResource() as 0.
                bleIconValue = ViewDataBinding.safeUnbox(bleIcon != null ? (Integer) bleIcon.get() : null);
            }
            if ((dirty & 14L) != 0L) {
                ObservableField statusText = viewModel != null ? viewModel.statusText : null;
                // Slot 1 matches case 1 in onFieldChange(), which sets bit 0x2.
                this.updateRegistration(1, statusText);
                // A null field or value leaves bleStateText null, and that null is passed to the
                // text adapter as is.
                bleStateText = statusText != null ? (String) statusText.get() : null;
            }
        }

        if ((dirty & 13L) != 0L) {
            // The bleIcon integer is used directly as a drawable resource id.
            this.iconFirst.setImageResource(bleIconValue);
        }
        if ((dirty & 14L) != 0L) {
            // The adapter receives null here whenever the handler, the field or its value is null.
            TextViewBindingAdapter.setText(this.label13, bleStateText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, since invalidateAll() leaves 0x8.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 lies inside both masks 13 and 14, so the next pass
            // rereads both fields and rewrites both views.
            this.mDirtyFlags = 8L;
        }
        // Asks for an executeBindings() pass; the flags set above tell it what to redo.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
        // localFieldId is the slot passed to updateRegistration() in executeBindings(): 0 for
        // bleIcon, 1 for statusText.
        switch (localFieldId) {
            case 1: {
                final ObservableField observableField = (ObservableField) obj;
                // Field id 0 is the whole-object change that ObservableField.set() reports; any
                // other id leaves the flags unchanged and returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2;
                        return true;
                    }
                }
                return false;
            }
            case 0: {
                final ObservableField observableField = (ObservableField) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1;
                        return true;
                    }
                }
                return false;
            }
            default: {
                // This class registers no other slot.
                return false;
            }
        }
    }

    @Override
    public final void setHandler(final Tc51ControlViewModel tc51ControlViewModel) {
        // The field is written before the bit is raised, so the pass that sees 0x4 reads the new
        // handler.
        this.handler = tc51ControlViewModel;
        synchronized (this) {
            // 0x4 lies in both masks. The next pass therefore re-registers slots 0 and 1 on the
            // new handler's fields, which drops the old listeners, and rewrites both views.
            this.mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(4);
        this.requestRebind();
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
