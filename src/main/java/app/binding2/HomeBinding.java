/*
 * Binds the home layout and keeps two views in step with a Tb32ControlViewModel: versionText feeds
 * versionView and switchState feeds the cbAuto checkbox. The table maps 50 view ids to slots 3 to
 * 52 of a 53-slot array, and slots 0 to 2 are not in it. dirtyFlags holds four bits: 0x1 means
 * versionText changed, 0x2 means switchState changed, 0x4 means the view model was replaced, and
 * 0x8 means full invalidation. setControlState and the field callbacks set bits and ask for a
 * rebind. executeBindings takes and clears the bits under the lock, then re-reads and pushes only
 * the parts whose bits are set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.tb32.firmware.Tb32ControlViewModel;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.CircularProgressBar;
import com.zalberex.norvetix.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class HomeBinding extends AbstractHomeBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title_bar, 3);
        viewIdMap.put(R.id.layout_device_battery, 4);
        viewIdMap.put(R.id.progress_battery, 5);
        viewIdMap.put(R.id.tv_battery_level, 6);
        viewIdMap.put(R.id.imv_charging, 7);
        viewIdMap.put(R.id.imv_tb, 8);
        viewIdMap.put(R.id.imv_pressure_monitor, 9);
        viewIdMap.put(R.id.layout_ble_connect_bg, 10);
        viewIdMap.put(R.id.layout_ble_connect, 11);
        viewIdMap.put(R.id.tv_ble_connect_state, 12);
        viewIdMap.put(R.id.tv_ble_connect, 13);
        viewIdMap.put(R.id.imv_loading, 14);
        viewIdMap.put(R.id.layout_tb_mode_bg, 15);
        viewIdMap.put(R.id.layout_tb_mode, 16);
        viewIdMap.put(R.id.tv_tb_strength, 17);
        viewIdMap.put(R.id.imv_tb_gear, 18);
        viewIdMap.put(R.id.tv_tb_gear, 19);
        viewIdMap.put(R.id.tv_tb_gear_desc, 20);
        viewIdMap.put(R.id.layout_tb_record_bg, 21);
        viewIdMap.put(R.id.layout_tb_record, 22);
        viewIdMap.put(R.id.tv_tb_record, 23);
        viewIdMap.put(R.id.progress_use_time, 24);
        viewIdMap.put(R.id.tv_last_use_time, 25);
        viewIdMap.put(R.id.tv_last_use_time_help, 26);
        viewIdMap.put(R.id.layout_tb_clean_bg, 27);
        viewIdMap.put(R.id.layout_tb_deep_clean, 28);
        viewIdMap.put(R.id.tv_tb_deep_clean, 29);
        viewIdMap.put(R.id.imv_deep_clean_help, 30);
        viewIdMap.put(R.id.cb_deep_clean, 31);
        viewIdMap.put(R.id.mask_deep_clean, 32);
        viewIdMap.put(R.id.layout_tb_use_time_bg, 33);
        viewIdMap.put(R.id.layout_tb_use_time, 34);
        viewIdMap.put(R.id.tv_use_time_title, 35);
        viewIdMap.put(R.id.layout_overpressure_option_bg, 36);
        viewIdMap.put(R.id.layout_overpressure_option, 37);
        viewIdMap.put(R.id.tv_overpressure_state, 38);
        viewIdMap.put(R.id.imv_overpressure_option_arrow, 39);
        viewIdMap.put(R.id.layout_useful_functions_bg, 40);
        viewIdMap.put(R.id.layout_useful_functions, 41);
        viewIdMap.put(R.id.tv_useful_option_state, 42);
        viewIdMap.put(R.id.imv_useful_option_arrow, 43);
        viewIdMap.put(R.id.layout_mode, 44);
        viewIdMap.put(R.id.tv_hd_gear, 45);
        viewIdMap.put(R.id.tab_mode, 46);
        viewIdMap.put(R.id.imv_one, 47);
        viewIdMap.put(R.id.imv_two, 48);
        viewIdMap.put(R.id.imv_three, 49);
        viewIdMap.put(R.id.mask1, 50);
        viewIdMap.put(R.id.mask2, 51);
        viewIdMap.put(R.id.test, 52);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8.
     */
    public long dirtyFlags = -1;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // 53 is the highest slot, 52, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 53,
                null, viewIdMap));
    }

    // Receives the views found for the ids in viewIdMap, indexed by their mapped number
    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor's parameters, and each cast must match
        // the view found at that slot.
        super(bindingComponent, root,
                (CheckBox) bindings[31], (CheckBox) bindings[1], (ImageView) bindings[7],
                (ImageView) bindings[30], (ImageView) bindings[14], (ImageView) bindings[47],
                (ImageView) bindings[9], (ImageView) bindings[18], (ImageView) bindings[49],
                (ImageView) bindings[48], (ConstraintLayout) bindings[11], (View) bindings[10],
                (ConstraintLayout) bindings[44], (ConstraintLayout) bindings[37], (View) bindings[36],
                (View) bindings[27], (ConstraintLayout) bindings[28], (ConstraintLayout) bindings[16],
                (View) bindings[15], (ConstraintLayout) bindings[22], (View) bindings[21],
                (ConstraintLayout) bindings[34], (View) bindings[33], (ConstraintLayout) bindings[41],
                (View) bindings[40], (FrameLayout) bindings[50], (FrameLayout) bindings[51],
                (ProgressBar) bindings[5], (CircularProgressBar) bindings[24],
                (DslTabLayout) bindings[46], (TitleBar) bindings[3],
                (TextView) bindings[6], (TextView) bindings[13], (TextView) bindings[12],
                (TextView) bindings[25], (TextView) bindings[38], (TextView) bindings[29],
                (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[2],
                (TextView) bindings[42]);
        this.cbAuto.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.versionView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both masks used by executeBindings, 0xd and 0xe, so a full invalidation
            // refreshes the version text and the checkbox. If no view model is set, both values
            // read as null and the checkbox ends unchecked.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids 0 and 1 match the ones passed to updateRegistration for versionText and
        // switchState; any other id reports no change.
        if (localFieldId == 0) {
            return onChangeViewModelVersionText((ObservableField<String>) object,
                    fieldId);
        } else if (localFieldId == 1) {
            return onChangeViewModelSwitchState((ObservableField<Boolean>) object,
                    fieldId);
        } else {
            return false;
        }
    }

    @Override
    public final void setControlState(Tb32ControlViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 lies in both 0xd and 0xe, so the next pass re-reads both fields of the new view
            // model and moves the listeners onto them.
            dirtyFlags |= 0x4L;
        }
        // Listeners of this binding hear of the change under id 4 before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives while views are
        // being updated therefore sets fresh bits and asks for another pass instead of being
        // wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String ViewModelVersionTextGet = null;
        ObservableField<String> ViewModelVersionText = null;
        Tb32ControlViewModel ViewModel = viewModel;
        ObservableField<Boolean> ViewModelSwitchState = null;
        boolean ViewModelSwitchStateGet = false;
        Boolean ViewModelSwitchStateGet1 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8. For example, after only a switchState change the flags are 0x2,
            // and 0x2 & 0xd is 0, so the version text is neither re-read nor set again.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.versionText
                        ViewModelVersionText = ViewModel.versionText;
                    }
                    // Registering under id 0 replaces whatever field was watched there before.
                    // With a null view model it passes null, so the old field no longer triggers
                    // rebinds.
                    updateRegistration(0, ViewModelVersionText);


                if (ViewModelVersionText != null) {
                    // read viewModel.versionText.get()
                    ViewModelVersionTextGet = ViewModelVersionText.get();
                }
            }
            // 0xe is 0x2|0x4|0x8, the switchState counterpart of the mask above.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.switchState
                        ViewModelSwitchState = ViewModel.switchState;
                    }
                    updateRegistration(1, ViewModelSwitchState);


                // A null field or null value leaves the Boolean null, which safeUnbox turns into
                // false, so the checkbox is unchecked.
                if (ViewModelSwitchState != null) {
                    // read viewModel.switchState.get()
                    ViewModelSwitchStateGet1 = ViewModelSwitchState.get();
                }


                // read safeUnbox(viewModel.switchState.get())
                ViewModelSwitchStateGet = ViewDataBinding.safeUnbox(ViewModelSwitchStateGet1);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            CompoundButton cbAuto = this.cbAuto;
            // setChecked runs only when the state differs, so a pass that changes nothing leaves
            // the checkbox alone.
            if (cbAuto.isChecked() != ViewModelSwitchStateGet) {
                cbAuto.setChecked(ViewModelSwitchStateGet);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The text is set from the value read in this pass, which is null when the view model
            // or its field is null.
            TextViewBindingAdapter.setText(this.versionView, (String) ViewModelVersionTextGet);
        }
    }

    private boolean onChangeViewModelVersionText(ObservableField<String> ViewModelVersionText, int fieldId) {
        // 0 stands for a change of the whole field
        if (fieldId == 0) {
            synchronized (this) {
                    // Only bit 0x1 is set, so the next pass refreshes the version text and skips
                    // the checkbox (0x1 & 0xe is 0). Returning true lets the base class request
                    // that pass.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwitchState(ObservableField<Boolean> ViewModelSwitchState, int fieldId) {
        // 0 stands for a change of the whole field
        if (fieldId == 0) {
            synchronized (this) {
                    // Sets 0x2, which matches 0xe only, so only the checkbox is refreshed.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
