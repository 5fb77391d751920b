/*
 * Data binding for a form layout with a title, a tip, gender, weight and exercise-habit rows each
 * paired with an arrow, and skip and confirm texts. The static map gives those ten ids indices 1
 * to 10, and mapBindings fills an eleven-slot array from the root, with slot 0 for the root
 * layout. The private constructor gives the base class only the component and root, and casts the
 * mapped views into locals. pendingBits works as a pending flag: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it without changing any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zalberex.norvetix.R;

public class UserInfoBinding extends ActivityScWaterIntakeCalcBinding {
    public static final SparseIntArray viewIndexMap;

    // 脏标记：非 0 时表示有待执行的绑定
    public long pendingBits = -1;

    static {
        // Indices start at 1 because slot 0 is the root layout, which is why mapBindings below
        // gets 11 for these ten entries.
        int bindingIndex = 1;
        int viewId = R.id.tv_title;
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(viewId, bindingIndex++);
        viewIndexMap.put(R.id.tv_tip, bindingIndex++);
        viewIndexMap.put(R.id.layout_gender, bindingIndex++);
        viewIndexMap.put(R.id.imv_gender_arrow, bindingIndex++);
        viewIndexMap.put(R.id.layout_weight, bindingIndex++);
        viewIndexMap.put(R.id.imv_weight_arrow, bindingIndex++);
        viewIndexMap.put(R.id.layout_exercise_habit, bindingIndex++);
        viewIndexMap.put(R.id.imv_exercise_habit_arrow, bindingIndex++);
        viewIndexMap.put(R.id.tv_skip, bindingIndex++);
        viewIndexMap.put(R.id.tv_confirm, bindingIndex++);
    }

    public UserInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIndexMap));
    }

    private UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed to the base class; the mapped views are only cast into locals here.
        super(bindingComponent, root
        );
        // Slots follow the static map: title 1, tip 2, gender row 3 and arrow 4, weight 5 and 6,
        // exercise habit 7 and 8, skip 9, confirm 10. A wrong index gives the wrong view or a
        // ClassCastException.
        ImageView imvExerciseHabitArrow = (ImageView)bindings[8];
        ImageView imvGenderArrow = (ImageView)bindings[4];
        ImageView imvWeightArrow = (ImageView)bindings[6];
        ConstraintLayout layoutExerciseHabit = (ConstraintLayout)bindings[7];
        ConstraintLayout layoutGender = (ConstraintLayout)bindings[3];
        ConstraintLayout layoutWeight = (ConstraintLayout)bindings[5];
        TextView tvConfirm = (TextView)bindings[10];
        TextView tvSkip = (TextView)bindings[9];
        TextView tvTip = (TextView)bindings[2];
        TextView tvTitle = (TextView)bindings[1];

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding so the library can find it from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // This leaves work pending until the first executeBindings clears pendingBits.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            pendingBits = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is set; any non-zero value makes hasPendingBindings return true.
            pendingBits = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false, so field notifications never request a rebind.
        return false;
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
