/*
 * Declares an abstract binding base for a layout of seven bound views: an AppCompatEditText, a
 * FrameLayout, a LiquidTypePickerView, three TextViews and a WaterCupProgressView. The constructor
 * passes all of them unchanged to ExtraWaterIntakeBinding and stores each in a public final field.
 * No method here reads or changes them.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvetix.framework.weights.LiquidTypePickerView;
import com.norvetix.framework.weights.WaterCupProgressView;
import com.zalberex.norvetix.R;

/**
 * The abstract binding of WaterAmountBinding (the generated base class, which the decompiled tree lacks):
 * the views its layout binds, in the order the binding passes them, and its variables.
 */
public abstract class WaterAmountBindingBase extends ExtraWaterIntakeBinding {
    public final AppCompatEditText etWaterAmount;
    public final FrameLayout layoutQuickAmounts;
    public final LiquidTypePickerView liquidTypePicker;
    public final TextView tvQuickAmount350;
    public final TextView tvQuickAmount500;
    public final TextView tvQuickAmount750;
    public final WaterCupProgressView waterCupProgress;

    /**
     * The three TextView parameters are adjacent and matched only by position, so a caller that
     * swaps them compiles and binds the wrong views. bindingComponent, typed Object, goes only to
     * the superclass.
     */
    protected WaterAmountBindingBase(Object bindingComponent, View root, AppCompatEditText etWaterAmount, FrameLayout layoutQuickAmounts, LiquidTypePickerView liquidTypePicker, TextView tvQuickAmount350, TextView tvQuickAmount500, TextView tvQuickAmount750, WaterCupProgressView waterCupProgress) {
        super(bindingComponent, root, etWaterAmount, layoutQuickAmounts, liquidTypePicker, tvQuickAmount350, tvQuickAmount500, tvQuickAmount750, waterCupProgress);
        this.etWaterAmount = etWaterAmount;
        this.layoutQuickAmounts = layoutQuickAmounts;
        this.liquidTypePicker = liquidTypePicker;
        this.tvQuickAmount350 = tvQuickAmount350;
        this.tvQuickAmount500 = tvQuickAmount500;
        this.tvQuickAmount750 = tvQuickAmount750;
        this.waterCupProgress = waterCupProgress;
    }
}
