/*
 * Keeps the views of the toothbrush control screen in step with a TbControlViewModel through a
 * single bit mask, mDirtyFlags, guarded by synchronizing on this. The constructor maps the
 * inflated views into a slot array and calls invalidateAll. setViewModel sets one bit and each
 * observable field change sets another through onFieldChange; each call asks the library for a
 * rebind. executeBindings then takes and clears the mask and reads only the fields whose bits are
 * set. It re-registers listeners on those fields and writes their values into four checkboxes, one
 * image and eight text views.
 */
package com.norvetix.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvetix.main.BR;
import com.norvetix.main.R;

public class ActivityTbControlBindingImpl extends ActivityTbControlBinding {

    /**
     * No included layouts exist, so mapBindings gets null here and handles no include slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, slots 14 to 42. Slots 0 to 13 are
        // not listed: they hold the root and the views whose tags the constructor clears, which
        // are the views executeBindings writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 14);
        sViewsWithIds.put(R.id.control_content_layout, 15);
        sViewsWithIds.put(R.id.tvHighFrequency, 16);
        sViewsWithIds.put(R.id.ivToothbrushModel, 17);
        sViewsWithIds.put(R.id.tvModelName, 18);
        sViewsWithIds.put(R.id.btnResetModel, 19);
        sViewsWithIds.put(R.id.deviceInfoView, 20);
        sViewsWithIds.put(R.id.layout_device_battery, 21);
        sViewsWithIds.put(R.id.progress_battery, 22);
        sViewsWithIds.put(R.id.tv_battery_level, 23);
        sViewsWithIds.put(R.id.imv_charging, 24);
        sViewsWithIds.put(R.id.mask1, 25);
        sViewsWithIds.put(R.id.layout_ble_connect, 26);
        sViewsWithIds.put(R.id.tv_ble_connect_state, 27);
        sViewsWithIds.put(R.id.tv_ble_connect, 28);
        sViewsWithIds.put(R.id.imv_loading, 29);
        sViewsWithIds.put(R.id.seek_layout, 30);
        sViewsWithIds.put(R.id.highFrequencyView, 31);
        sViewsWithIds.put(R.id.vibrationalFrequencySeekBarByHighFrequency, 32);
        sViewsWithIds.put(R.id.tvSeek1ByHighFrequency, 33);
        sViewsWithIds.put(R.id.OtherSeekView, 34);
        sViewsWithIds.put(R.id.vibrationalFrequencySeekBar, 35);
        sViewsWithIds.put(R.id.amplitudeOfSwingSeekBar, 36);
        sViewsWithIds.put(R.id.oscillatingVelocitySeekBar, 37);
        sViewsWithIds.put(R.id.dslTabLayout, 38);
        sViewsWithIds.put(R.id.imv_one, 39);
        sViewsWithIds.put(R.id.imv_two, 40);
        sViewsWithIds.put(R.id.imv_three, 41);
        sViewsWithIds.put(R.id.mask2, 42);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTbControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is the size of the bindings array: the highest slot used, 42 for mask2, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityTbControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable fields this binding may listen to, matching registration
        // ids 0 to 12 in executeBindings and the cases in onFieldChange. The casts must follow the
        // parent constructor's parameter order, and each slot index must match the view's place in
        // the layout, or a ClassCastException or a wrong view results.
        super(bindingComponent, root, 13
            , (androidx.cardview.widget.CardView) bindings[34]
            , (com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar) bindings[36]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (com.angcyo.tablayout.DslTabLayout) bindings[38]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[42]
            , (com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar) bindings[37]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.LinearLayout) bindings[30]
            , (com.norvetix.common.view.TitleBar) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar) bindings[35]
            , (com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar) bindings[32]
            );
        // These views carried layout tags that mapBindings used to place them in slots 1 to 13.
        // Clearing the tags leaves them free once mapping is done.
        this.cbFlightMode.setTag(null);
        this.cbHighFrequency.setTag(null);
        this.cbOnOff.setTag(null);
        this.cbVibrationWarning.setTag(null);
        this.ivBLE.setTag(null);
        // Slot 0 is the root LinearLayout, which is kept only in this subclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFlightMode.setTag(null);
        this.tvSeek1.setTag(null);
        this.tvSeek2.setTag(null);
        this.tvSeek3.setTag(null);
        this.tvSwitch.setTag(null);
        this.tvTime.setTag(null);
        this.tvTimeSelect.setTag(null);
        this.tvVibration.setTag(null);
        // Attaches this binding to the root view, so the library can find the binding again from
        // the view.
        setRootTag(root);
        // Forces the first executeBindings pass to read every field, since no change events have
        // arrived yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. That loses nothing, because bit 0x4000 is part of every
                // mask in executeBindings. For example, 0x6001 & 0x4000 is nonzero, so all 13
                // fields are re-read and every bound view is rewritten.
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings to run later; it does not run it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false so the caller can tell that
        // the variable does not belong to this layout. An object of the wrong type fails with a
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.norvetix.main.device.tb.tb91_tb31.viewmodel.TbControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvetix.main.device.tb.tb91_tb31.viewmodel.TbControlViewModel ViewModel) {
        // The field is written outside the lock, but executeBindings copies it once per pass. Bit
        // 0x2000 is in every read mask, so a new view model, or null, makes the next pass re-read
        // and re-register all 13 fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Tells observers of this binding's own viewModel property about the change, apart from
        // the rebind that follows.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, so case N always
        // belongs to the field registered under N. The return value says whether the change needs
        // a rebind; an unknown id returns false and causes none.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOscillatingVelocity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFlightMode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBrushingDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelOnOff((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAmplitudeOfSwing((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelVibrationWarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelBleConnectState((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelFlightMode1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsHighFrequency((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelVibrationalFrequency((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelOnOff1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelIsShake((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets bit 1 << localFieldId, here 0x1 for id 0, and only when fieldId is
     * BR._all, which an ObservableField reports when its whole value changes. Any other fieldId
     * returns false and leaves the mask unchanged.
     */
    private boolean onChangeViewModelOscillatingVelocity(androidx.databinding.ObservableField<java.lang.String> ViewModelOscillatingVelocity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlightMode(androidx.databinding.ObservableField<java.lang.String> ViewModelFlightMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBrushingDuration(androidx.databinding.ObservableField<java.lang.String> ViewModelBrushingDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnOff(androidx.databinding.ObservableField<java.lang.String> ViewModelOnOff, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmplitudeOfSwing(androidx.databinding.ObservableField<java.lang.String> ViewModelAmplitudeOfSwing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVibrationWarning(androidx.databinding.ObservableField<java.lang.String> ViewModelVibrationWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 for id 6 feeds only the BLE icon, through the Integer state.
     */
    private boolean onChangeViewModelBleConnectState(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBleConnectState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * This Boolean flightMode field is separate from the String flight_mode field handled above.
     * Its bit, 0x80, drives cbFlightMode, while 0x2 drives tvFlightMode.
     */
    private boolean onChangeViewModelFlightMode1(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFlightMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHighFrequency(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHighFrequency, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVibrationalFrequency(androidx.databinding.ObservableField<java.lang.String> ViewModelVibrationalFrequency, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * The Boolean onOff field, bit 0x800, drives the cbOnOff check state. The String on_off field,
     * bit 0x8, drives tvSwitch.
     */
    private boolean onChangeViewModelOnOff1(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelOnOff, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * isShake, bit 0x1000, drives cbVibrationWarning. The String vibration_warning field, bit
     * 0x20, drives tvVibration.
     */
    private boolean onChangeViewModelIsShake(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShake, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step. A change that arrives while this pass
        // runs sets fresh bits and leads to another pass, instead of being wiped out when the pass
        // ends.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or a field is null: null
        // text, unchecked boxes and 0 for the BLE state.
        int viewModelBleConnectStateGet = 0;
        java.lang.String viewModelTimeGet = null;
        boolean viewModelFlightModeGet1 = false;
        java.lang.String viewModelBrushingDurationGet = null;
        java.lang.String viewModelFlightModeGet = null;
        java.lang.String viewModelVibrationalFrequencyGet = null;
        java.lang.String viewModelOscillatingVelocityGet = null;
        java.lang.String viewModelOnOffGet = null;
        boolean viewModelIsHighFrequencyGet = false;
        java.lang.String viewModelAmplitudeOfSwingGet = null;
        java.lang.String viewModelVibrationWarningGet = null;
        boolean viewModelOnOffGet1 = false;
        boolean viewModelIsShakeGet = false;
        // The view model is read once, so a setViewModel call during the pass cannot mix fields
        // from two models.
        com.norvetix.main.device.tb.tb91_tb31.viewmodel.TbControlViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelOscillatingVelocity = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFlightMode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBrushingDuration = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOnOff = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAmplitudeOfSwing = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVibrationWarning = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelBleConnectState = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFlightMode1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTime = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHighFrequency = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVibrationalFrequency = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelOnOff1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsShake = null;

        // 0x7fff covers bits 0 to 14, so the read phase is skipped only when nothing at all is
        // dirty.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // Each block's mask is the field's own bit plus 0x2000 for a new view model and 0x4000
            // for invalidateAll. For example, 0x6001 re-reads oscillating_velocity after it
            // changed, after setViewModel or after invalidateAll.
            if ((dirtyFlags & 0x6001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.oscillating_velocity
                    viewModelOscillatingVelocity = viewModel.getOscillating_velocity();
                }
                // Moves the slot 0 listener onto the field read now, or drops it when the field is
                // null. This runs even when the view model is null, so a listener on the old
                // model's field does not keep firing.
                updateRegistration(0, viewModelOscillatingVelocity);
                if (viewModelOscillatingVelocity != null) {
                    // read viewModel.oscillating_velocity.get()
                    viewModelOscillatingVelocityGet = viewModelOscillatingVelocity.get();
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.flight_mode
                    viewModelFlightMode = viewModel.getFlight_mode();
                }
                updateRegistration(1, viewModelFlightMode);
                if (viewModelFlightMode != null) {
                    // read viewModel.flight_mode.get()
                    viewModelFlightModeGet = viewModelFlightMode.get();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.brushing_duration
                    viewModelBrushingDuration = viewModel.getBrushing_duration();
                }
                updateRegistration(2, viewModelBrushingDuration);
                if (viewModelBrushingDuration != null) {
                    // read viewModel.brushing_duration.get()
                    viewModelBrushingDurationGet = viewModelBrushingDuration.get();
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.on_off
                    viewModelOnOff = viewModel.getOn_off();
                }
                updateRegistration(3, viewModelOnOff);
                if (viewModelOnOff != null) {
                    // read viewModel.on_off.get()
                    viewModelOnOffGet = viewModelOnOff.get();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.amplitude_of_swing
                    viewModelAmplitudeOfSwing = viewModel.getAmplitude_of_swing();
                }
                updateRegistration(4, viewModelAmplitudeOfSwing);
                if (viewModelAmplitudeOfSwing != null) {
                    // read viewModel.amplitude_of_swing.get()
                    viewModelAmplitudeOfSwingGet = viewModelAmplitudeOfSwing.get();
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.vibration_warning
                    viewModelVibrationWarning = viewModel.getVibration_warning();
                }
                updateRegistration(5, viewModelVibrationWarning);
                if (viewModelVibrationWarning != null) {
                    // read viewModel.vibration_warning.get()
                    viewModelVibrationWarningGet = viewModelVibrationWarning.get();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.bleConnectState
                    viewModelBleConnectState = viewModel.getBleConnectState();
                }
                updateRegistration(6, viewModelBleConnectState);
                if (viewModelBleConnectState != null) {
                    // read viewModel.bleConnectState.get()
                    viewModelBleConnectStateGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBleConnectState.get());
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.flightMode
                    viewModelFlightMode1 = viewModel.getFlightMode();
                }
                updateRegistration(7, viewModelFlightMode1);
                if (viewModelFlightMode1 != null) {
                    // read viewModel.flightMode.get()
                    viewModelFlightModeGet1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFlightMode1.get());
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                }
                updateRegistration(8, viewModelTime);
                if (viewModelTime != null) {
                    // read viewModel.time.get()
                    viewModelTimeGet = viewModelTime.get();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isHighFrequency
                    viewModelIsHighFrequency = viewModel.isHighFrequency();
                }
                updateRegistration(9, viewModelIsHighFrequency);
                if (viewModelIsHighFrequency != null) {
                    // read viewModel.isHighFrequency.get()
                    viewModelIsHighFrequencyGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsHighFrequency.get());
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.vibrational_frequency
                    viewModelVibrationalFrequency = viewModel.getVibrational_frequency();
                }
                updateRegistration(10, viewModelVibrationalFrequency);
                if (viewModelVibrationalFrequency != null) {
                    // read viewModel.vibrational_frequency.get()
                    viewModelVibrationalFrequencyGet = viewModelVibrationalFrequency.get();
                }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onOff
                    viewModelOnOff1 = viewModel.getOnOff();
                }
                updateRegistration(11, viewModelOnOff1);
                if (viewModelOnOff1 != null) {
                    // read viewModel.onOff.get()
                    viewModelOnOffGet1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOnOff1.get());
                }
            }
            if ((dirtyFlags & 0x7000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShake
                    viewModelIsShake = viewModel.isShake();
                }
                updateRegistration(12, viewModelIsShake);
                if (viewModelIsShake != null) {
                    // read viewModel.isShake.get()
                    viewModelIsShakeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShake.get());
                }
            }
        }
        // The write phase uses the same masks as the read phase. A view is written only when its
        // value was read in this pass; otherwise it would be overwritten with the default.
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFlightMode, viewModelFlightModeGet1);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbHighFrequency, viewModelIsHighFrequencyGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbOnOff, viewModelOnOffGet1);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbVibrationWarning, viewModelIsShakeGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // The raw int state is passed to the project helper, which receives 0 when the view
            // model or field is null.
            com.norvetix.framework.utils.ImageViewLoader.setImageSrc(this.ivBLE, viewModelBleConnectStateGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            // The text comes from the String flight_mode field, independent of the Boolean that
            // sets cbFlightMode.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlightMode, viewModelFlightModeGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // Only the labels beside the seek bars are bound: tvSeek1 shows vibrational_frequency,
            // tvSeek2 amplitude_of_swing and tvSeek3 oscillating_velocity. The seek bars
            // themselves get no values here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeek1, viewModelVibrationalFrequencyGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeek2, viewModelAmplitudeOfSwingGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeek3, viewModelOscillatingVelocityGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSwitch, viewModelOnOffGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            // tvTime shows brushing_duration, while tvTimeSelect below shows the time field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelBrushingDurationGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeSelect, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVibration, viewModelVibrationWarningGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.oscillating_velocity
        flag 1 (0x2L): viewModel.flight_mode
        flag 2 (0x4L): viewModel.brushing_duration
        flag 3 (0x8L): viewModel.on_off
        flag 4 (0x10L): viewModel.amplitude_of_swing
        flag 5 (0x20L): viewModel.vibration_warning
        flag 6 (0x40L): viewModel.bleConnectState
        flag 7 (0x80L): viewModel.flightMode
        flag 8 (0x100L): viewModel.time
        flag 9 (0x200L): viewModel.isHighFrequency
        flag 10 (0x400L): viewModel.vibrational_frequency
        flag 11 (0x800L): viewModel.onOff
        flag 12 (0x1000L): viewModel.isShake
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): invalidate all
    flag mapping end*/
}
