/*
 * Defines an abstract data-binding holder for the add-information screen layout. It keeps final
 * references to an action button, a tab layout, a clearable text input, a title bar and four
 * parallel slots, each made of an image, a relative layout and a text view. Callers get an
 * instance from the static inflate or bind methods, which pass the layout resource to the
 * data-binding base class; that base creates the concrete instance, since this type is abstract.
 * The views arrive through the constructor and never change afterwards.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.ClearEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalberex.norvetix.R;

public abstract class AddHdInformationBinding extends ViewDataBinding {
    public final QMUIRoundButton actionButton;
    public final DslTabLayout tabLayout;
    public final ClearEditText inputEdit;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final ImageView imageFourth;
    public final RelativeLayout layoutFirst;
    public final RelativeLayout layoutSecond;
    public final RelativeLayout layoutThird;
    public final RelativeLayout layoutFourth;
    public final TitleBar titleBar;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    public final TextView textFourth;

    /**
     * Inflates the layout into the given parent. When attachToParent is true, the root is added to
     * viewGroup; the binding component passed on is always null.
     */
    public static AddHdInformationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateInternal(layoutInflater, R.layout.activity_add_hd_51_information, viewGroup, attachToParent, null);
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no layout params generated
     * from a parent.
     */
    public static AddHdInformationBinding inflate(LayoutInflater layoutInflater) {
        return inflateInternal(layoutInflater, R.layout.activity_add_hd_51_information, null, false, null);
    }

    /**
     * Receives the views found by the base class and stores them; the argument order must match
     * the base class's mapping.
     */
    public AddHdInformationBinding(Object bindingComponent, View rootView, QMUIRoundButton actionButton,
            DslTabLayout tabLayout, ClearEditText inputEdit, ImageView imageFirst, ImageView imageSecond,
            ImageView imageThird, ImageView imageFourth, RelativeLayout layoutFirst, RelativeLayout layoutSecond,
            RelativeLayout layoutThird, RelativeLayout layoutFourth, TitleBar titleBar, TextView textFirst,
            TextView textSecond, TextView textThird, TextView textFourth) {
        // The 1 is the number of observable local fields the base class sets up tracking slots
        // for.
        super(bindingComponent, rootView, 1);
        this.actionButton = actionButton;
        this.tabLayout = tabLayout;
        this.inputEdit = inputEdit;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.titleBar = titleBar;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }

    /**
     * Binds an already inflated view of this layout, with a null binding component, and casts the
     * base class result to this type.
     */
    public static AddHdInformationBinding bind(View view) {
        return (AddHdInformationBinding) bind(null, view, R.layout.activity_add_hd_51_information);
    }
}
