/*
 * Holds typed references to the views of the activity_fl_71_useful_option layout: five check
 * boxes, an image view, three linear layouts, three constraint layouts and twelve text views. All
 * of them are set once in the constructor and are final afterwards. The static bind and inflate
 * methods get the binding through ViewDataBinding with the default DataBindingComponent and cast
 * it to this type, so callers reach the views through the public fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zalberex.norvetix.R;

public abstract class FlUsefulOptionBinding extends ViewDataBinding {
    public final CheckBox checkBoxFive;
    /** checkBoxFive, the radar switch, under the name the useful option dispatchers use. */
    public final CheckBox switchRadar;
    /**
     * A third name for the same check box as checkBoxFive and switchRadar; the constructor assigns
     * one instance to all three, so state set through any of them affects the same view.
     */
    public final CheckBox radarSwitch;

    public final CheckBox checkBoxFour;

    public final CheckBox checkBoxOne;

    public final CheckBox checkBoxThree;

    public final CheckBox checkBoxTwo;

    public final ConstraintLayout constraintOne;

    public final ConstraintLayout constraintThree;

    public final ConstraintLayout constraintTwo;

    public final ImageView imageView;

    public final LinearLayout layoutOne;

    public final LinearLayout layoutThree;

    public final LinearLayout layoutTwo;

    public final TextView textEight;

    public final TextView textEleven;

    public final TextView textFive;

    public final TextView textFour;

    public final TextView textNine;

    public final TextView textOne;

    public final TextView textSeven;

    public final TextView textSix;

    public final TextView textTen;

    public final TextView textThree;

    public final TextView textTwelve;

    public final TextView textTwo;

    /**
     * Parameters are positional and not grouped by type: after the five check boxes and the image
     * view come linearLayout, linearLayout2, constraintLayout, constraintLayout2, linearLayout3
     * and constraintLayout3, which fill layoutOne, layoutTwo, constraintOne, constraintTwo,
     * layoutThree and constraintThree in that order.
     */
    public FlUsefulOptionBinding(Object obj, View view, CheckBox checkBox, CheckBox checkBox2,
            CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5, ImageView imageView,
            LinearLayout linearLayout, LinearLayout linearLayout2, ConstraintLayout constraintLayout,
            ConstraintLayout constraintLayout2, LinearLayout linearLayout3,
            ConstraintLayout constraintLayout3, TextView textView, TextView textView2,
            TextView textView3, TextView textView4, TextView textView5, TextView textView6,
            TextView textView7, TextView textView8, TextView textView9, TextView textView10,
            TextView textView11, TextView textView12) {
        // The 0 means this binding tracks no observable fields.
        super(obj, view, 0);
        this.checkBoxOne = checkBox;
        this.checkBoxTwo = checkBox2;
        this.checkBoxThree = checkBox3;
        this.checkBoxFour = checkBox4;
        this.checkBoxFive = checkBox5;
        this.switchRadar = checkBox5;
        this.radarSwitch = checkBox5;
        this.imageView = imageView;
        this.layoutOne = linearLayout;
        this.layoutTwo = linearLayout2;
        this.constraintOne = constraintLayout;
        this.constraintTwo = constraintLayout2;
        this.layoutThree = linearLayout3;
        this.constraintThree = constraintLayout3;
        this.textOne = textView;
        this.textTwo = textView2;
        this.textThree = textView3;
        this.textFour = textView4;
        this.textFive = textView5;
        this.textSix = textView6;
        this.textSeven = textView7;
        this.textEight = textView8;
        this.textNine = textView9;
        this.textTen = textView10;
        this.textEleven = textView11;
        this.textTwelve = textView12;
    }

    public static FlUsefulOptionBinding bind(View view) {
        return (FlUsefulOptionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_fl_71_useful_option);
    }

    public static FlUsefulOptionBinding inflate(LayoutInflater layoutInflater) {
        return (FlUsefulOptionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_fl_71_useful_option, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent true, the inflated root is added to viewGroup; with false, viewGroup
     * only supplies layout parameters.
     */
    public static FlUsefulOptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        return (FlUsefulOptionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_fl_71_useful_option, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
