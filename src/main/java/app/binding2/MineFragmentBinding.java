/*
 * Holds typed references to the views of the fragment_mine layout for a data binding that watches
 * no observable fields. The constructor stores each argument, by position, in one field. The only
 * alias is tvPoint, which shares textView8 with mineTextSixth. inflate and bind go through
 * ViewDataBinding and cast its result to this abstract type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalberex.norvetix.R;

/**
 * Declares no abstract methods of its own, but is abstract, so anything inflate or bind returns is
 * a concrete subclass.
 */
public abstract class MineFragmentBinding extends ViewDataBinding {

    public final ImageView avatarImage;
    public final RecyclerView orderList;
    public final AppCompatImageView settingsImage;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final LinearLayout layoutThird;
    public final LinearLayout layoutFourth;
    public final ConstraintLayout profileLayout;
    public final ConstraintLayout summaryLayout;
    public final LinearLayout layoutFifth;
    public final LinearLayout layoutSixth;
    public final LinearLayout layoutSeventh;
    public final LinearLayout layoutEighth;
    public final LinearLayout layoutNinth;
    public final LinearLayout layoutTenth;
    public final LinearLayout layoutEleventh;
    public final LottieAnimationView loadingAnimation;
    public final RecyclerView toolList;
    public final ProgressBar progressBar;
    public final RecyclerView historyList;
    public final AppCompatTextView nameText;
    public final TextView levelText;
    public final TextView countText;
    public final TextView mineTextFirst;
    public final TextView mineTextSecond;
    public final TextView mineTextThird;
    public final TextView mineTextFourth;
    public final TextView mineTextFifth;
    public final TextView mineTextSixth;
    public final TextView mineTextSeventh;
    /** tv_point (the update dot of the help row) = mineTextSixth. */
    public final TextView tvPoint;

    /**
     * Arguments bind by position and type. The eleven LinearLayouts are split, four before the two
     * ConstraintLayouts and seven after, so passing them out of order still compiles but wires the
     * wrong rows.
     */
    public MineFragmentBinding(Object obj, View view, ImageView imageView, RecyclerView orderList, AppCompatImageView appCompatImageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, LottieAnimationView lottieAnimationView, RecyclerView recyclerView, ProgressBar progressBar, RecyclerView recyclerView2, AppCompatTextView appCompatTextView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        // 0 means no slots are reserved for watched observables.
        super(obj, view, 0);
        // The first View argument is the root and goes to the base class, so imageView is the
        // first non-root argument.
        this.avatarImage = imageView;
        this.orderList = orderList;
        this.settingsImage = appCompatImageView;
        // layoutFirst to layoutFourth take linearLayout to linearLayout4. layoutFifth onward
        // continue from linearLayout5, after the two ConstraintLayouts.
        this.layoutFirst = linearLayout;
        this.layoutSecond = linearLayout2;
        this.layoutThird = linearLayout3;
        this.layoutFourth = linearLayout4;
        this.profileLayout = constraintLayout;
        this.summaryLayout = constraintLayout2;
        this.layoutFifth = linearLayout5;
        this.layoutSixth = linearLayout6;
        this.layoutSeventh = linearLayout7;
        this.layoutEighth = linearLayout8;
        this.layoutNinth = linearLayout9;
        this.layoutTenth = linearLayout10;
        this.layoutEleventh = linearLayout11;
        this.loadingAnimation = lottieAnimationView;
        this.toolList = recyclerView;
        this.progressBar = progressBar;
        this.historyList = recyclerView2;
        this.nameText = appCompatTextView;
        // The nine TextView arguments map in order: textView to levelText and textView2 to
        // countText, then textView3 to textView9 to mineTextFirst through mineTextSeventh.
        this.levelText = textView;
        this.countText = textView2;
        this.mineTextFirst = textView3;
        this.mineTextSecond = textView4;
        this.mineTextThird = textView5;
        this.mineTextFourth = textView6;
        this.mineTextFifth = textView7;
        this.mineTextSixth = textView8;
        this.mineTextSeventh = textView9;
        // Assigned the same object as mineTextSixth, so showing or hiding the dot through either
        // name acts on one view.
        this.tvPoint = textView8;
    }

    /**
     * z is attachToRoot; with z false, root may still supply layout parameters without attaching
     * the tree.
     */
    public static MineFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean z) {
        return (MineFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, root, z, null);
    }

    /**
     * No parent, so the tree is not attached and its layout parameters come from the layout alone.
     */
    public static MineFragmentBinding inflate(LayoutInflater inflater) {
        return (MineFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, (ViewGroup) null, false, null);
    }

    /**
     * Wraps a view already inflated from fragment_mine, using the default component in
     * DataBindingUtil.
     */
    public static MineFragmentBinding bind(View view) {
        return (MineFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mine);
    }
}
