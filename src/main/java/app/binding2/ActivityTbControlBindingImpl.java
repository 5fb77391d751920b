/*
 * Binds a control screen layout: it gathers 43 views for the superclass and keeps thirteen
 * ObservableFields of a ControlViewModel in step with four check boxes, one image view and eight
 * text views. A 64-bit dirtyFlags word links the methods: onFieldChange sets bits 0 to 12 when the
 * field registered under that local id changes, setViewmodel sets bit 13 and invalidateAll sets
 * bit 14. executeBindings takes and clears the word under the lock, re-reads and re-registers each
 * field whose own bit or bit 13 or 14 is set, and then writes only the views those bits cover.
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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.zalberex.norvetix.R;
import form.ControlViewModel;

public class ActivityTbControlBindingImpl extends TbControlBinding {
    /**
     * Maps view ids to slots 14 to 42 of the 43-slot array; slots 0 to 13 are not listed here and
     * hold the root and the views whose tags the constructor clears.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with all 64 bits set. The invalidateAll() call at the end of the constructor overwrites this with
     * 0x4000.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.title_bar, 14);
        viewIdMap.put(R.id.control_content_layout, 15);
        viewIdMap.put(R.id.tvHighFrequency, 16);
        viewIdMap.put(R.id.ivToothbrushModel, 17);
        viewIdMap.put(R.id.tvModelName, 18);
        viewIdMap.put(R.id.btnResetModel, 19);
        viewIdMap.put(R.id.deviceInfoView, 20);
        viewIdMap.put(R.id.layout_device_battery, 21);
        viewIdMap.put(R.id.progress_battery, 22);
        viewIdMap.put(R.id.tv_battery_level, 23);
        viewIdMap.put(R.id.imv_charging, 24);
        viewIdMap.put(R.id.mask1, 25);
        viewIdMap.put(R.id.layout_ble_connect, 26);
        viewIdMap.put(R.id.tv_ble_connect_state, 27);
        viewIdMap.put(R.id.tv_ble_connect, 28);
        viewIdMap.put(R.id.imv_loading, 29);
        viewIdMap.put(R.id.seek_layout, 30);
        viewIdMap.put(R.id.highFrequencyView, 31);
        viewIdMap.put(R.id.vibrationalFrequencySeekBarByHighFrequency, 32);
        viewIdMap.put(R.id.tvSeek1ByHighFrequency, 33);
        viewIdMap.put(R.id.OtherSeekView, 34);
        viewIdMap.put(R.id.vibrationalFrequencySeekBar, 35);
        viewIdMap.put(R.id.amplitudeOfSwingSeekBar, 36);
        viewIdMap.put(R.id.oscillatingVelocitySeekBar, 37);
        viewIdMap.put(R.id.dslTabLayout, 38);
        viewIdMap.put(R.id.imv_one, 39);
        viewIdMap.put(R.id.imv_two, 40);
        viewIdMap.put(R.id.imv_three, 41);
        viewIdMap.put(R.id.mask2, 42);
    }

    public ActivityTbControlBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 43, null, viewIdMap));
    }

    /**
     * Each cast must match the superclass parameter at the same position; the slot indices run out
     * of order, so a change to the superclass parameter list needs the matching slot moved here as
     * well.
     */
    private ActivityTbControlBindingImpl(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view, (CardView) mapBindings[34], (IndicatorSeekBar) mapBindings[36],
                (ImageView) mapBindings[19], (CheckBox) mapBindings[3], (CheckBox) mapBindings[7],
                (CheckBox) mapBindings[1], (CheckBox) mapBindings[5], (LinearLayout) mapBindings[20],
                (DslTabLayout) mapBindings[38], (CardView) mapBindings[31], (ImageView) mapBindings[24],
                (ImageView) mapBindings[29], (ImageView) mapBindings[39], (ImageView) mapBindings[41],
                (ImageView) mapBindings[40], (ImageView) mapBindings[8], (ImageView) mapBindings[17],
                (ConstraintLayout) mapBindings[26], (FrameLayout) mapBindings[25],
                (FrameLayout) mapBindings[42], (IndicatorSeekBar) mapBindings[37],
                (ProgressBar) mapBindings[22], (LinearLayout) mapBindings[30], (TitleBar) mapBindings[14],
                (TextView) mapBindings[23], (TextView) mapBindings[28], (TextView) mapBindings[27],
                (TextView) mapBindings[4], (TextView) mapBindings[16], (TextView) mapBindings[18],
                (TextView) mapBindings[9], (TextView) mapBindings[33], (TextView) mapBindings[10],
                (TextView) mapBindings[11], (TextView) mapBindings[2], (TextView) mapBindings[12],
                (TextView) mapBindings[13], (TextView) mapBindings[6], (IndicatorSeekBar) mapBindings[35],
                (IndicatorSeekBar) mapBindings[32]);
        // Views the superclass does not keep are still checked for their types.
        ConstraintLayout controlContentLayout = (ConstraintLayout) mapBindings[15];
        // The content layout is also kept in llControl, which this class sets after the superclass
        // constructor has run.
        this.llControl = controlContentLayout;
        ConstraintLayout layoutDeviceBattery = (ConstraintLayout) mapBindings[21];
        // Slots 1 to 13 are exactly the views executeBindings writes; their tags, and the root's
        // tag, are cleared once mapping is done.
        this.mCbFour.setTag(null);
        this.mCbOne.setTag(null);
        this.mCbThree.setTag(null);
        this.mCbTwo.setTag(null);
        this.tvGentle.setTag(null);
        ((LinearLayout) mapBindings[0]).setTag(null);
        this.fourthTextView.setTag(null);
        this.seventhTextView.setTag(null);
        this.ninthTextView.setTag(null);
        this.tenthTextView.setTag(null);
        this.eleventhTextView.setTag(null);
        this.twelfthTextView.setTag(null);
        this.thirteenthTextView.setTag(null);
        this.fourteenthTextView.setTag(null);
        // Tagging the root with this binding lets the data binding library find this binding for
        // the view later instead of building another.
        view.setTag(R.id.dataBinding, this);
        // invalidateAll sets bit 14, so the first pass reads every field and writes every bound
        // view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing under one lock means a change flagged by onFieldChange during
            // this pass is not lost: it lands in the fresh word and stays pending for the next
            // pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local so the whole pass uses one view model even if setViewmodel runs
        // meanwhile; with a null view model every value falls back to null, false or 0.
        ControlViewModel viewModel = this.mViewmodel;
        int fourthValue;
        boolean checkBoxFiveChecked;
        String thirdText;
        String fifthText;
        String twelfthText;
        String sixthText;
        boolean checkBoxFourChecked;
        boolean checkBoxTwoChecked;
        String seventhText;
        String secondText;
        boolean checkBoxOneChecked;
        String tenthText;
        String eleventhText;
        // 0x7fff covers bits 0 to 14. When none of them is set, every value takes its default, no
        // field is read or registered, and every view write below is skipped too, since each write
        // mask lies inside 0x7fff.
        if ((flags & 0x7fffL) != 0L) {
            // Each mask joins one field bit with bits 13 and 14 (0x6000), so a new view model or a
            // full invalidation re-reads every field while a single change re-reads just its own;
            // for example, flags 0x1 match only this block, and 0x2000 match all thirteen.
            if ((flags & 0x6001L) != 0L) {
                ObservableField field = viewModel != null ? viewModel.seventhText : null;
                // Registering under local id 0 routes later changes of this field to case 0 of
                // onFieldChange; with a null field, as when there is no view model, the earlier
                // registration for id 0 is dropped.
                updateRegistration(0, field);
                seventhText = field != null ? (String) field.get() : null;
            } else {
                seventhText = null;
            }
            if ((flags & 0x6002L) != 0L) {
                ObservableField field = viewModel != null ? viewModel.secondText : null;
                updateRegistration(1, field);
                secondText = field != null ? (String) field.get() : null;
            } else {
                secondText = null;
            }
            if ((flags & 0x6004L) != 0L) {
                ObservableField field = viewModel != null ? viewModel.twelfthText : null;
                updateRegistration(2, field);
                twelfthText = field != null ? (String) field.get() : null;
            } else {
                twelfthText = null;
            }
            if ((flags & 0x6008L) != 0L) {
                ObservableField field = viewModel != null ? viewModel.thirdText : null;
                updateRegistration(3, field);
                thirdText = field != null ? (String) field.get() : null;
            } else {
                thirdText = null;
            }
            if ((flags & 0x6010L) != 0L) {
                ObservableField field = viewModel != null ? viewModel.fifthText : null;
                updateRegistration(4, field);
                fifthText = field != null ? (String) field.get() : null;
            } else {
                fifthText = null;
            }
            if ((flags & 0x6020L) != 0L) {
                ObservableField field = viewModel != null ? viewModel.tenthText : null;
                updateRegistration(5, field);
                tenthText = field != null ? (String) field.get() : null;
            } else {
                tenthText = null;
            }
            if ((flags & 0x6040L) != 0L) {
                ObservableField field = viewModel != null ? viewModel.fourthValue : null;
                updateRegistration(6, field);
                // safeUnbox turns a null Integer into 0, so a missing value gives resource id 0.
                fourthValue = ViewDataBinding.safeUnbox(field != null ? (Integer) field.get() : null);
            } else {
                fourthValue = 0;
            }
            if ((flags & 0x6080L) != 0L) {
                ObservableField field = viewModel != null ? viewModel.checkBoxOneChecked : null;
                updateRegistration(7, field);
                // A null Boolean unboxes to false, which leaves the bound box unchecked.
                checkBoxOneChecked = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
            } else {
                checkBoxOneChecked = false;
            }
            if ((flags & 0x6100L) != 0L) {
                ObservableField field = viewModel != null ? viewModel.eleventhText : null;
                updateRegistration(8, field);
                eleventhText = field != null ? (String) field.get() : null;
            } else {
                eleventhText = null;
            }
            if ((flags & 0x6200L) != 0L) {
                ObservableField field = viewModel != null ? viewModel.checkBoxTwoChecked : null;
                updateRegistration(9, field);
                checkBoxTwoChecked = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
            } else {
                checkBoxTwoChecked = false;
            }
            if ((flags & 0x6400L) != 0L) {
                ObservableField field = viewModel != null ? viewModel.sixthText : null;
                updateRegistration(10, field);
                sixthText = field != null ? (String) field.get() : null;
            } else {
                sixthText = null;
            }
            if ((flags & 0x6800L) != 0L) {
                ObservableField field = viewModel != null ? viewModel.checkBoxFiveChecked : null;
                updateRegistration(11, field);
                checkBoxFiveChecked = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
            } else {
                checkBoxFiveChecked = false;
            }
            // Bit 12 is 0x1000, and 0x1000 | 0x6000 gives 0x7000.
            if ((flags & 0x7000L) != 0L) {
                ObservableField field = viewModel != null ? viewModel.checkBoxFourChecked : null;
                updateRegistration(12, field);
                checkBoxFourChecked = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
            } else {
                checkBoxFourChecked = false;
            }
        } else {
            // These defaults are never written to views, because every write below tests a mask
            // inside 0x7fff, which was just found clear.
            checkBoxTwoChecked = false;
            checkBoxFiveChecked = false;
            checkBoxFourChecked = false;
            secondText = null;
            sixthText = null;
            fifthText = null;
            checkBoxOneChecked = false;
            tenthText = null;
            seventhText = null;
            thirdText = null;
            twelfthText = null;
            fourthValue = 0;
            eleventhText = null;
        }
        // The boxes take values whose ordinal names differ from theirs: checkBoxOneChecked drives
        // mCbFour, checkBoxTwoChecked drives mCbOne, checkBoxFiveChecked drives mCbThree and
        // checkBoxFourChecked drives mCbTwo.
        if ((flags & 0x6080L) != 0L) {
            CompoundButton button = this.mCbFour;
            // setChecked runs only when the state differs, so a box that already matches is left
            // untouched.
            if (button.isChecked() != checkBoxOneChecked) {
                button.setChecked(checkBoxOneChecked);
            }
        }
        if ((flags & 0x6200L) != 0L) {
            CompoundButton button = this.mCbOne;
            if (button.isChecked() != checkBoxTwoChecked) {
                button.setChecked(checkBoxTwoChecked);
            }
        }
        if ((flags & 0x6800L) != 0L) {
            CompoundButton button = this.mCbThree;
            if (button.isChecked() != checkBoxFiveChecked) {
                button.setChecked(checkBoxFiveChecked);
            }
        }
        if ((flags & 0x7000L) != 0L) {
            CompoundButton button = this.mCbTwo;
            if (button.isChecked() != checkBoxFourChecked) {
                button.setChecked(checkBoxFourChecked);
            }
        }
        if ((flags & 0x6040L) != 0L) {
            // fourthValue is used as a drawable resource id for this image view.
            this.tvGentle.setImageResource(fourthValue);
        }
        // Text views are also filled out of name order, for example secondText into fourthTextView
        // and sixthText into seventhTextView; each write runs only when its mask matches, as
        // 0x6002 does after field 1 changes.
        if ((flags & 0x6002L) != 0L) {
            TextViewBindingAdapter.setText(this.fourthTextView, secondText);
        }
        if ((flags & 0x6400L) != 0L) {
            TextViewBindingAdapter.setText(this.seventhTextView, sixthText);
        }
        if ((flags & 0x6010L) != 0L) {
            TextViewBindingAdapter.setText(this.ninthTextView, fifthText);
        }
        if ((flags & 0x6001L) != 0L) {
            TextViewBindingAdapter.setText(this.tenthTextView, seventhText);
        }
        if ((flags & 0x6008L) != 0L) {
            TextViewBindingAdapter.setText(this.eleventhTextView, thirdText);
        }
        if ((flags & 0x6004L) != 0L) {
            TextViewBindingAdapter.setText(this.twelfthTextView, twelfthText);
        }
        if ((flags & 0x6100L) != 0L) {
            TextViewBindingAdapter.setText(this.thirteenthTextView, eleventhText);
        }
        if ((flags & 0x6020L) != 0L) {
            TextViewBindingAdapter.setText(this.fourteenthTextView, tenthText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, including the bit from invalidateAll or setViewmodel before
        // executeBindings has run.
        synchronized (this) {
            boolean pending = true;
            if (this.dirtyFlags == 0L) {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4000 is bit 14, which every mask in executeBindings includes, so this forces a
            // full re-read; the word is replaced rather than ORed because a full pass already
            // covers any bits that were set.
            this.dirtyFlags = 16384L;
        }
        requestRebind();
    }

    /**
     * Case numbers match the ids passed to S in G. Only fieldId 0 marks a change. Any other
     * fieldId, or a local id outside 0 to 12, returns false and sets nothing. Case n sets 1 << n;
     * for example, case 6 sets 0x40, matching updateRegistration(6, fourthValue) and the mask 0x6040.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0: {
                ObservableField field = (ObservableField) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    // ORing keeps bits that are already pending, so several changes made before
                    // the next pass are all applied.
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
            case 1: {
                ObservableField field = (ObservableField) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            case 2: {
                ObservableField field = (ObservableField) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            }
            case 3: {
                ObservableField field = (ObservableField) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            }
            case 4: {
                ObservableField field = (ObservableField) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 5: {
                ObservableField field = (ObservableField) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 6: {
                ObservableField field = (ObservableField) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 7: {
                ObservableField field = (ObservableField) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 8: {
                ObservableField field = (ObservableField) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 9: {
                ObservableField field = (ObservableField) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x200L;
                }
                return true;
            }
            case 10: {
                ObservableField field = (ObservableField) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x400L;
                }
                return true;
            }
            case 11: {
                ObservableField field = (ObservableField) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x800L;
                }
                return true;
            }
            case 12: {
                ObservableField field = (ObservableField) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1000L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setViewmodel(ControlViewModel viewModel) {
        // The view model is stored before the flag is set, so the pass requested below sees it.
        this.mViewmodel = viewModel;
        synchronized (this) {
            // Bit 13 is part of every field mask, so the next pass re-reads and re-registers all
            // thirteen fields from this view model.
            this.dirtyFlags |= 0x2000L;
        }
        // Notifies this binding's property listeners with id 4 before asking for a rebind.
        notifyPropertyChanged(4);
        requestRebind();
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
