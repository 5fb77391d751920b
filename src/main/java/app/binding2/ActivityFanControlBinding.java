/*
 * Builds the fan control screen's binding from a layout whose views are found by id through a
 * fixed id-to-slot table. The public constructor has the data binding library walk the view tree
 * into a 69-slot array, where slot 0 is the root LinearLayout and slots 1 to 68 are the mapped
 * ids. The private constructor then casts each slot and passes it to the parent binding in
 * parameter order. The layout has no variables, so the rebinding hooks only clear or set a
 * dirty-flag word under the object's lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;

public class ActivityFanControlBinding extends Hd71ControlBinding {

	// Maps each view id to its slot in the bindings array
	public static final SparseIntArray viewIdToIndex = new SparseIntArray();

	/**
	 * Starts at -1, with all bits set, so a fresh binding reports pending work. invalidateAll sets
	 * it to 0x2 and executeBindings resets it to 0, and hasPendingBindings tests it for non-zero.
	 */
	public long dirtyFlags = -1;

	static {
		viewIdToIndex.put(R.id.title_bar, 1);
		viewIdToIndex.put(R.id.control_content_layout, 2);
		viewIdToIndex.put(R.id.imv_hd, 3);
		viewIdToIndex.put(R.id.imv_hd_cycle, 4);
		viewIdToIndex.put(R.id.layout_hd_cycle_anime, 5);
		viewIdToIndex.put(R.id.imv_hd_cycle_anime, 6);
		viewIdToIndex.put(R.id.imv_hd_cycle_back_cover, 7);
		viewIdToIndex.put(R.id.layout_hd_state, 8);
		viewIdToIndex.put(R.id.tv_hd_wind_gear, 9);
		viewIdToIndex.put(R.id.tv_hd_wind_speed_state, 10);
		viewIdToIndex.put(R.id.tv_hd_wind_temp, 11);
		viewIdToIndex.put(R.id.tv_hd_wind_temp_state, 12);
		viewIdToIndex.put(R.id.layout_smart_mode_state, 13);
		viewIdToIndex.put(R.id.tv_hd_smart_mode, 14);
		viewIdToIndex.put(R.id.tv_hd_smart_mode_state, 15);
		viewIdToIndex.put(R.id.layout_ble_connect, 16);
		viewIdToIndex.put(R.id.tv_ble_connect_state, 17);
		viewIdToIndex.put(R.id.tv_ble_connect, 18);
		viewIdToIndex.put(R.id.imv_loading, 19);
		viewIdToIndex.put(R.id.layout_control, 20);
		viewIdToIndex.put(R.id.layout_control_title, 21);
		viewIdToIndex.put(R.id.tv_wind_speed_title, 22);
		viewIdToIndex.put(R.id.title_divider, 23);
		viewIdToIndex.put(R.id.tv_wind_temp_title, 24);
		viewIdToIndex.put(R.id.layout_wind_temp, 25);
		viewIdToIndex.put(R.id.wind_temp_hot_title, 26);
		viewIdToIndex.put(R.id.wind_temp_hot_tab, 27);
		viewIdToIndex.put(R.id.wind_temp_hot_low, 28);
		viewIdToIndex.put(R.id.wind_temp_hot_middle, 29);
		viewIdToIndex.put(R.id.layout_wind_temp_hot_high, 30);
		viewIdToIndex.put(R.id.wind_temp_hot_high, 31);
		viewIdToIndex.put(R.id.wind_temp_warm_title, 32);
		viewIdToIndex.put(R.id.wind_temp_warm_tab, 33);
		viewIdToIndex.put(R.id.wind_temp_warm_low, 34);
		viewIdToIndex.put(R.id.wind_temp_warm_middle, 35);
		viewIdToIndex.put(R.id.wind_temp_warm_high, 36);
		viewIdToIndex.put(R.id.wind_temp_cold_title, 37);
		viewIdToIndex.put(R.id.layout_wind_temp_cold, 38);
		viewIdToIndex.put(R.id.wind_temp_cold, 39);
		viewIdToIndex.put(R.id.layout_wind_speed, 40);
		viewIdToIndex.put(R.id.wind_speed_gear_1_title, 41);
		viewIdToIndex.put(R.id.wind_speed_gear_1_tab, 42);
		viewIdToIndex.put(R.id.wind_speed_gear_1_low, 43);
		viewIdToIndex.put(R.id.wind_speed_gear_1_middle, 44);
		viewIdToIndex.put(R.id.wind_speed_gear_1_high, 45);
		viewIdToIndex.put(R.id.wind_speed_gear_2_title, 46);
		viewIdToIndex.put(R.id.wind_speed_gear_2_tab, 47);
		viewIdToIndex.put(R.id.wind_speed_gear_2_low, 48);
		viewIdToIndex.put(R.id.wind_speed_gear_2_middle, 49);
		viewIdToIndex.put(R.id.layout_wind_speed_gear_2_high, 50);
		viewIdToIndex.put(R.id.wind_speed_gear_2_high, 51);
		viewIdToIndex.put(R.id.layout_child_lock, 52);
		viewIdToIndex.put(R.id.imv_child_lock, 53);
		viewIdToIndex.put(R.id.tv_child_lock, 54);
		viewIdToIndex.put(R.id.layout_cycle_setting, 55);
		viewIdToIndex.put(R.id.tv_cycle_temp_hot, 56);
		viewIdToIndex.put(R.id.layout_cycle_temp_hot, 57);
		viewIdToIndex.put(R.id.tv_cycle_temp_hot_state, 58);
		viewIdToIndex.put(R.id.layout_cycle_temp_hot_time, 59);
		viewIdToIndex.put(R.id.tv_cycle_temp_hot_time, 60);
		viewIdToIndex.put(R.id.tv_cycle_temp_cold, 61);
		viewIdToIndex.put(R.id.layout_cycle_temp_cold, 62);
		viewIdToIndex.put(R.id.tv_cycle_temp_cold_state, 63);
		viewIdToIndex.put(R.id.layout_cycle_temp_cold_time, 64);
		viewIdToIndex.put(R.id.tv_cycle_temp_cold_time, 65);
		viewIdToIndex.put(R.id.tv_enter_smart_mode, 66);
		viewIdToIndex.put(R.id.tv_quit_smart_mode, 67);
		viewIdToIndex.put(R.id.mask, 68);
	}

	public ActivityFanControlBinding(DataBindingComponent dataBindingComponent, View root) {
		// mapBindings fills each slot with the view whose id the table maps to it, using slot 0
		// for the root. 69 is one more than the highest slot, 68.
		this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 69, null, viewIdToIndex));
	}

	private ActivityFanControlBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
		// The argument order must match the parent constructor's parameters exactly. A wrong slot
		// or type here throws ClassCastException when the binding is built, not at compile time.
		super(dataBindingComponent, root,
				(ImageView) bindings[53],
				(ImageView) bindings[3],
				(ImageView) bindings[4],
				(ImageView) bindings[6],
				(ImageView) bindings[19],

				(ConstraintLayout) bindings[16],
				(ConstraintLayout) bindings[52],
				(ConstraintLayout) bindings[20],
				(ConstraintLayout) bindings[21],
				(ConstraintLayout) bindings[55],
				(RelativeLayout) bindings[62],
				(RelativeLayout) bindings[57],
				(ConstraintLayout) bindings[5],
				(ConstraintLayout) bindings[8],
				(ConstraintLayout) bindings[13],

				(ConstraintLayout) bindings[40],
				(RelativeLayout) bindings[50],
				(ConstraintLayout) bindings[25],
				(ConstraintLayout) bindings[38],
				(RelativeLayout) bindings[30],
				(FrameLayout) bindings[68],
				(TitleBar) bindings[1],
				(TextView) bindings[18],
				(TextView) bindings[17],

				(TextView) bindings[54],
				(TextView) bindings[63],
				(TextView) bindings[65],
				(TextView) bindings[58],
				(TextView) bindings[60],
				(TextView) bindings[66],
				(TextView) bindings[14],
				(TextView) bindings[15],
				(TextView) bindings[9],
				(TextView) bindings[10],

				(TextView) bindings[11],
				(TextView) bindings[12],
				(TextView) bindings[67],
				(TextView) bindings[22],
				(TextView) bindings[24],
				(TextView) bindings[45],
				(TextView) bindings[43],
				(TextView) bindings[44],
				(DslTabLayout) bindings[42],
				(TextView) bindings[51],

				(TextView) bindings[48],
				(TextView) bindings[49],
				(DslTabLayout) bindings[47],
				(TextView) bindings[39],
				(TextView) bindings[31],
				(TextView) bindings[28],
				(TextView) bindings[29],
				(DslTabLayout) bindings[27],
				(TextView) bindings[36],
				(TextView) bindings[34],

				(TextView) bindings[35],
				(DslTabLayout) bindings[33]);
		((LinearLayout) bindings[0]).setTag(null);
		// Tagging the root with this binding lets DataBindingUtil.getBinding find it again from
		// the view.
		root.setTag(R.id.dataBinding, this);
		// Marks the binding dirty and schedules a rebind, so hasPendingBindings stays true until
		// the first executeBindings runs.
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		// Only the flags are reset because the layout binds no variables or expressions. Locking
		// on this pairs with the read in hasPendingBindings and the write in invalidateAll.
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		// Read under the same lock as the writers, so the check sees the latest value written
		// under that lock.
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Any non-zero value counts as pending, so this bit matters here only for being
			// non-zero.
			dirtyFlags = 0x2L;
		}
		// Called after releasing the lock, so the scheduling work runs without holding it.
		requestRebind();
	}

	@Override
	public final void updateViews() {
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so returning false tells the library no rebind is
		// needed.
		return false;
	}

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
