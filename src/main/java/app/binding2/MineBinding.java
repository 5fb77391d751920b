/*
 * Binds the "mine" fragment layout. There is nothing to observe: it only finds its views and hands
 * them to the parent binding. A static table maps 33 view ids to slots in the array that
 * mapBindings fills; the private constructor casts those slots into the parent's view fields. The
 * dirty-flag methods still keep the binding contract: invalidateAll marks one bit and requests a
 * rebind, and executeBindings clears it without touching any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalberex.norvetix.R;

public class MineBinding extends MineFragmentBinding {

    /**
     * Slot 0 is the root layout and is found by its tag, so it has no entry; ids map to slots 1
     * through 33.
     */
    public static final SparseIntArray viewIds;

    /**
     * Only bit 1 is ever set after construction, and all access to it is locked.
     */
    public long dirtyFlags;

    // view id -> index in the bindings array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.layout_mine_top, 1);
        sparseIntArray.put(R.id.iv_head, 2);
        sparseIntArray.put(R.id.tv_name, 3);
        sparseIntArray.put(R.id.tv_user_type, 4);
        sparseIntArray.put(R.id.layout_member, 5);
        sparseIntArray.put(R.id.layout_member_level, 6);
        sparseIntArray.put(R.id.imv_member_bg, 7);
        sparseIntArray.put(R.id.tv_member_name, 8);
        sparseIntArray.put(R.id.tv_member_level_statue, 9);
        sparseIntArray.put(R.id.progress_member_level, 10);
        sparseIntArray.put(R.id.layout_integral, 11);
        sparseIntArray.put(R.id.tv_integral, 12);
        sparseIntArray.put(R.id.tv_integral_value, 13);
        sparseIntArray.put(R.id.view_divider, 14);
        sparseIntArray.put(R.id.layout_coupons, 15);
        sparseIntArray.put(R.id.tv_coupons, 16);
        sparseIntArray.put(R.id.tv_coupons_value, 17);
        sparseIntArray.put(R.id.layout_order, 18);
        sparseIntArray.put(R.id.tv_order_title, 19);
        sparseIntArray.put(R.id.tv_all_order, 20);
        sparseIntArray.put(R.id.order_list, 21);
        sparseIntArray.put(R.id.layout_interests, 22);
        sparseIntArray.put(R.id.tv_interests_title, 23);
        sparseIntArray.put(R.id.interests_list, 24);
        sparseIntArray.put(R.id.layout_mall_detail, 25);
        sparseIntArray.put(R.id.shop_detail_list, 26);
        sparseIntArray.put(R.id.layout_mine_help, 27);
        sparseIntArray.put(R.id.layout_updata, 28);
        sparseIntArray.put(R.id.tv_point, 29);
        sparseIntArray.put(R.id.layout_privacy, 30);
        sparseIntArray.put(R.id.layout_user, 31);
        sparseIntArray.put(R.id.layout_setting, 32);
        sparseIntArray.put(R.id.mine_lottie_animation, 33);
    }

    public MineBinding(DataBindingComponent bindingComponent, View view) {
        // The size of 34 covers slots 0 to 33, matching the largest index in viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 34, null, viewIds));
    }

    private MineBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must match the type that the view has in the layout, or construction throws
        // ClassCastException; the order of the arguments picks the parent field each view goes to.
        super(bindingComponent, view, (ImageView) bindings[7], (RecyclerView) bindings[24], (AppCompatImageView) bindings[2], (LinearLayout) bindings[15], (LinearLayout) bindings[11], (LinearLayout) bindings[22], (LinearLayout) bindings[25], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[6], (LinearLayout) bindings[27], (LinearLayout) bindings[1], (LinearLayout) bindings[18], (LinearLayout) bindings[30], (LinearLayout) bindings[32], (LinearLayout) bindings[28], (LinearLayout) bindings[31], (LottieAnimationView) bindings[33], (RecyclerView) bindings[21], (ProgressBar) bindings[10], (RecyclerView) bindings[26], (AppCompatTextView) bindings[20], (TextView) bindings[17], (TextView) bindings[13], (TextView) bindings[23], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[19], (TextView) bindings[29], (TextView) bindings[4]);
        // Starting with all bits set keeps the binding dirty until invalidateAll assigns its
        // single bit.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be looked up again from that view.
        view.setTag(R.id.dataBinding, this);
        // Schedules the first pass, which only clears the flags.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables or observable fields, a pass has nothing to push into the views;
            // it only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits, including the -1 from the constructor,
            // are replaced.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so no change can make the binding dirty.
        return false;
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
