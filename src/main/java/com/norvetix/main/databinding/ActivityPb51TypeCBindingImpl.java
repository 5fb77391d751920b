/*
 * Maps the views of a layout onto a fixed slot array and hands them, typed, to
 * ActivityPb51TypeCBinding. The static table gives each view id a slot from 1 to 30, and slot 0
 * holds the root LinearLayout. The public constructor has mapBindings fill a 31-entry array from
 * that table, and the private constructor casts each slot for the superclass. A single dirty-flag
 * long, read and written under this object's lock, records whether a rebind is pending; with no
 * observed fields and no variables, a rebind only clears that flag.
 */
package com.norvetix.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvetix.main.R;

public class ActivityPb51TypeCBindingImpl extends ActivityPb51TypeCBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indices into the array that mapBindings returns: title_bar maps to 1,
        // so bindings[1] is later cast to TitleBar, and the highest slot, 30 for mask1, is why the
        // array size is 31.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.imv_pb_51, 2);
        sViewsWithIds.put(R.id.layout_control, 3);
        sViewsWithIds.put(R.id.layout_port, 4);
        sViewsWithIds.put(R.id.tv_port_mode, 5);
        sViewsWithIds.put(R.id.tv_port_mode_state, 6);
        sViewsWithIds.put(R.id.imv_port_mode_arrow, 7);
        sViewsWithIds.put(R.id.tv_output_title, 8);
        sViewsWithIds.put(R.id.layout_max_output, 9);
        sViewsWithIds.put(R.id.tv_max_output, 10);
        sViewsWithIds.put(R.id.tv_max_output_state, 11);
        sViewsWithIds.put(R.id.tv_output_min_value, 12);
        sViewsWithIds.put(R.id.seek_output, 13);
        sViewsWithIds.put(R.id.tv_output_max_value, 14);
        sViewsWithIds.put(R.id.layout_output_protocol, 15);
        sViewsWithIds.put(R.id.tv_output_protocol, 16);
        sViewsWithIds.put(R.id.tv_output_protocol_state, 17);
        sViewsWithIds.put(R.id.imv_output_protocol_arrow, 18);
        sViewsWithIds.put(R.id.tv_input_title, 19);
        sViewsWithIds.put(R.id.layout_max_input, 20);
        sViewsWithIds.put(R.id.tv_max_input, 21);
        sViewsWithIds.put(R.id.tv_max_input_state, 22);
        sViewsWithIds.put(R.id.tv_input_min_value, 23);
        sViewsWithIds.put(R.id.seek_input, 24);
        sViewsWithIds.put(R.id.tv_input_max_value, 25);
        sViewsWithIds.put(R.id.layout_input_protocol, 26);
        sViewsWithIds.put(R.id.tv_input_protocol, 27);
        sViewsWithIds.put(R.id.tv_input_protocol_state, 28);
        sViewsWithIds.put(R.id.imv_input_protocol_arrow, 29);
        sViewsWithIds.put(R.id.mask1, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPb51TypeCBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 31 must stay one more than the largest slot in sViewsWithIds; a new entry with a
        // higher slot and no matching increase would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityPb51TypeCBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, which matches
        // onFieldChange handling none. Each argument is the slot recorded for a view id, cast to
        // the type the superclass constructor declares at that position, so the order here follows
        // that parameter list and not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[30]
            , (com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar) bindings[24]
            , (com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar) bindings[13]
            , (com.norvetix.common.view.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is reset once the views are mapped, and setRootTag then attaches
        // this binding to the root view so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings reports
        // true until executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 overwrites the all-ones start value; any nonzero value
                // counts as pending.
                mDirtyFlags = 0x1L;
        }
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
        // The id and the value are both ignored, and every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the dirty flag is reset here, under the lock, because there are no variables or
        // observed fields whose values would update views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
