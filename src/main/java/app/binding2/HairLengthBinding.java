/*
 * Keeps eighteen views of a hair-length layout as final fields and hands sixteen of them to the
 * AddHdInformationBinding constructor, so the base receives the same view instances. A subclass
 * builds it by passing its views by position. imvOne and imvTwo reach only this class. Nothing
 * here reads or changes a view after storing it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.zalberex.norvetix.R;

/**
 * The abstract binding of HairLengthBindingImpl (the generated base class, which the decompiled tree lacks):
 * the views its layout binds, in the order the binding passes them, and its variables. The layout's base,
 * AddHdInformationBinding (what the HD51 name screen reads), is given the same views.
 */
public abstract class HairLengthBinding extends AddHdInformationBinding {
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton btnAddSuccess;
    public final com.angcyo.tablayout.DslTabLayout dslTabLayout;
    public final com.norvetix.framework.weights.ClearEditText editHairLength;
    public final android.widget.ImageView imvHairLength1;
    public final android.widget.ImageView imvHairLength2;
    public final android.widget.ImageView imvHairLength3;
    public final android.widget.ImageView imvHairLength4;
    /**
     * imvOne and imvTwo sit between the hair-length images and layouts in this constructor's list,
     * but the super call leaves them out.
     */
    public final android.widget.ImageView imvOne;
    public final android.widget.ImageView imvTwo;
    public final android.widget.RelativeLayout layoutHairLength1;
    public final android.widget.RelativeLayout layoutHairLength2;
    public final android.widget.RelativeLayout layoutHairLength3;
    public final android.widget.RelativeLayout layoutHairLength4;
    public final com.norvetix.common.view.TitleBar titleBar;
    public final android.widget.TextView tvHairLength1;
    public final android.widget.TextView tvHairLength2;
    public final android.widget.TextView tvHairLength3;
    public final android.widget.TextView tvHairLength4;

    /**
     * Views arrive by position, and many share a type. Swapping imvHairLength1 and imvOne in a
     * caller, both ImageView, compiles but stores the wrong view in each field.
     */
    protected HairLengthBinding(Object bindingComponent, View root, com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton btnAddSuccess, com.angcyo.tablayout.DslTabLayout dslTabLayout, com.norvetix.framework.weights.ClearEditText editHairLength, android.widget.ImageView imvHairLength1, android.widget.ImageView imvHairLength2, android.widget.ImageView imvHairLength3, android.widget.ImageView imvHairLength4, android.widget.ImageView imvOne, android.widget.ImageView imvTwo, android.widget.RelativeLayout layoutHairLength1, android.widget.RelativeLayout layoutHairLength2, android.widget.RelativeLayout layoutHairLength3, android.widget.RelativeLayout layoutHairLength4, com.norvetix.common.view.TitleBar titleBar, android.widget.TextView tvHairLength1, android.widget.TextView tvHairLength2, android.widget.TextView tvHairLength3, android.widget.TextView tvHairLength4) {
        // The base arguments follow this order: button, tab layout, edit text, the four images,
        // the four layouts, the title bar and the four texts. The super call runs before any field
        // here is set.
        super(bindingComponent, root, btnAddSuccess, dslTabLayout, editHairLength, imvHairLength1, imvHairLength2, imvHairLength3, imvHairLength4, layoutHairLength1, layoutHairLength2, layoutHairLength3, layoutHairLength4, titleBar, tvHairLength1, tvHairLength2, tvHairLength3, tvHairLength4);
        // Each final field is assigned exactly once. With no null checks, a missing view simply
        // leaves its field null.
        this.btnAddSuccess = btnAddSuccess;
        this.dslTabLayout = dslTabLayout;
        this.editHairLength = editHairLength;
        this.imvHairLength1 = imvHairLength1;
        this.imvHairLength2 = imvHairLength2;
        this.imvHairLength3 = imvHairLength3;
        this.imvHairLength4 = imvHairLength4;
        this.imvOne = imvOne;
        this.imvTwo = imvTwo;
        this.layoutHairLength1 = layoutHairLength1;
        this.layoutHairLength2 = layoutHairLength2;
        this.layoutHairLength3 = layoutHairLength3;
        this.layoutHairLength4 = layoutHairLength4;
        this.titleBar = titleBar;
        this.tvHairLength1 = tvHairLength1;
        this.tvHairLength2 = tvHairLength2;
        this.tvHairLength3 = tvHairLength3;
        this.tvHairLength4 = tvHairLength4;
    }
}
