/*
 * Concrete binding for a mode-setting layout that subclasses TcModeBinding and binds no
 * expressions. Its static table gives 27 view ids the indexes 1 to 27. The constructor collects
 * the views into a 28-slot array, passes twelve of them to the superclass, registers itself on the
 * root and schedules a first rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingComponent;

public class ModeSettingBindingImpl extends TcModeBinding  {

    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray sViewIndexes;
    static {
        // Indexes follow the layout in groups of five per mode row (layout, title, tip, divider,
        // light), for example layout_mode_2 at 7 up to tv_tb_mode_2_light at 11. Mode 4 extends
        // its group with a state text, a switch, a divider and a parameters block, reaching 27.
        sViewIndexes = new SparseIntArray();
        sViewIndexes.put(R.id.title_bar, 1);
        sViewIndexes.put(R.id.layout_mode_1, 2);
        sViewIndexes.put(R.id.tv_tb_mode_1, 3);
        sViewIndexes.put(R.id.tv_tb_mode_1_tip, 4);
        sViewIndexes.put(R.id.tv_tb_mode_1_divider, 5);
        sViewIndexes.put(R.id.tv_tb_mode_1_light, 6);
        sViewIndexes.put(R.id.layout_mode_2, 7);
        sViewIndexes.put(R.id.tv_tb_mode_2, 8);
        sViewIndexes.put(R.id.tv_tb_mode_2_tip, 9);
        sViewIndexes.put(R.id.tv_tb_mode_2_divider, 10);
        sViewIndexes.put(R.id.tv_tb_mode_2_light, 11);
        sViewIndexes.put(R.id.layout_mode_3, 12);
        sViewIndexes.put(R.id.tv_tb_mode_3, 13);
        sViewIndexes.put(R.id.tv_tb_mode_3_tip, 14);
        sViewIndexes.put(R.id.tv_tb_mode_3_divider, 15);
        sViewIndexes.put(R.id.tv_tb_mode_3_light, 16);
        sViewIndexes.put(R.id.layout_mode_4, 17);
        sViewIndexes.put(R.id.tv_tb_mode_4, 18);
        sViewIndexes.put(R.id.tv_tb_mode_4_tip, 19);
        sViewIndexes.put(R.id.tv_tb_mode_4_divider, 20);
        sViewIndexes.put(R.id.tv_tb_mode_4_light, 21);
        sViewIndexes.put(R.id.tv_tb_mode_4_state, 22);
        sViewIndexes.put(R.id.switch_mode_4, 23);
        sViewIndexes.put(R.id.divider, 24);
        sViewIndexes.put(R.id.layout_mode_4_params, 25);
        sViewIndexes.put(R.id.tv_mode_4_params_title, 26);
        sViewIndexes.put(R.id.tv_tb_mode_4_params_tip, 27);
    }
    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    public ModeSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 28 is one more than the highest index, leaving slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewIndexes));
    }
    private ModeSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments reach the superclass in its parameter order, not index order: the four mode
        // rows (2, 7, 12, 17), the parameters block (25), the Switch (23), then six TextViews. A
        // type mismatch in the layout throws ClassCastException here.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.Switch) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Registering under R.id.dataBinding lets a later lookup on the root return this binding.
        root.setTag(com.zalberex.norvetix.R.id.dataBinding, this);

        invalidateAll();
    }

    // No bound expressions: only the dirty flags are cleared.
    @Override
    public final void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0L;
        }
    }

    // True while any dirty flag is still set.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks everything dirty and asks for a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks the binding dirty; 2 keeps hasPendingBindings true until
            // executeBindings stores 0.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // This layout observes no fields.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
