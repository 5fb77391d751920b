/*
 * View binding for the toothbrush mode dialog, whose root is a ScrollView. inflate loads the
 * layout unattached, optionally adds it to a parent and then calls bind. bind looks up each
 * required child in a fixed order, each lookup nested inside the success of the one before. Only
 * when all 23 lookups succeed does it build the binding from 19 of the found views plus the root;
 * the first missing view ends the chain and is named in a NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.zalberex.norvetix.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DialogTbModeBinding implements ViewBinding {
    /**
     * Filled from the view with id amplitudeOfSwingSeekBar, so the field name and the id differ.
     */
    public final IndicatorSeekBar amplitudeSeekBar;

    /**
     * Filled from cb_tb_high_fre, the other field whose name departs from its id; the remaining
     * fields are camel-case forms of their ids.
     */
    public final CheckBox cbHighFrequency;

    public final CardView highFrequencyView;

    public final ImageView imvClose;

    public final ImageView imvOne;

    public final ImageView imvTbModeReset;

    public final ImageView imvThree;

    public final ImageView imvToothBrush;

    public final ImageView imvTwo;

    public final IndicatorSeekBar oscillatingVelocitySeekBar;

    public final DslTabLayout tabMode;

    public final TextView tvSeek1;

    /**
     * Comes from its own id, as does vibrationalFrequencySeekBarByHighFrequency, so these are
     * distinct views from tvSeek1 and vibrationalFrequencySeekBar, and updating one pair leaves
     * the other unchanged.
     */
    public final TextView tvSeek1ByHighFrequency;

    public final TextView tvSeek2;

    public final TextView tvSeek3;

    public final TextView tvTbMode;

    public final IndicatorSeekBar vibrationalFrequencySeekBar;

    public final IndicatorSeekBar vibrationalFrequencySeekBarByHighFrequency;

    public final CardView vibrationalSeekView;

    /**
     * bind casts the passed view to ScrollView only after every child lookup has succeeded, so a
     * layout with another root type fails with ClassCastException at that last step.
     */
    public final ScrollView rootView;

    /**
     * Fields are assigned in parameter order; with four IndicatorSeekBar, six ImageView and five
     * TextView parameters, a reordered argument still compiles but binds the wrong control, so the
     * call in bind must match this signature position by position.
     */
    public DialogTbModeBinding(ScrollView rootView, IndicatorSeekBar amplitudeSeekBar, CheckBox cbHighFrequency, CardView highFrequencyView, ImageView imvClose, ImageView imvOne, ImageView imvTbModeReset, ImageView imvThree, ImageView imvToothBrush, ImageView imvTwo, IndicatorSeekBar oscillatingVelocitySeekBar, DslTabLayout tabMode, TextView tvSeek1, TextView tvSeek1ByHighFrequency, TextView tvSeek2, TextView tvSeek3, TextView tvTbMode, IndicatorSeekBar vibrationalFrequencySeekBar, IndicatorSeekBar vibrationalFrequencySeekBarByHighFrequency, CardView vibrationalSeekView) {
        this.rootView = rootView;
        this.amplitudeSeekBar = amplitudeSeekBar;
        this.cbHighFrequency = cbHighFrequency;
        this.highFrequencyView = highFrequencyView;
        this.imvClose = imvClose;
        this.imvOne = imvOne;
        this.imvTbModeReset = imvTbModeReset;
        this.imvThree = imvThree;
        this.imvToothBrush = imvToothBrush;
        this.imvTwo = imvTwo;
        this.oscillatingVelocitySeekBar = oscillatingVelocitySeekBar;
        this.tabMode = tabMode;
        this.tvSeek1 = tvSeek1;
        this.tvSeek1ByHighFrequency = tvSeek1ByHighFrequency;
        this.tvSeek2 = tvSeek2;
        this.tvSeek3 = tvSeek3;
        this.tvTbMode = tvTbMode;
        this.vibrationalFrequencySeekBar = vibrationalFrequencySeekBar;
        this.vibrationalFrequencySeekBarByHighFrequency = vibrationalFrequencySeekBarByHighFrequency;
        this.vibrationalSeekView = vibrationalSeekView;
    }

    /**
     * Lookups stop at the first null, so when several views are missing only the first in this
     * order is reported; for example, with imv_close and tab_mode both absent, the message names
     * imv_close.
     */
    public static DialogTbModeBinding bind(View view) {
        // i holds the id of the view being looked up, for the error message
        int i = R.id.amplitudeOfSwingSeekBar;
        // findChildViewById searches the children of view, not view itself, and returns null
        // rather than throwing when nothing matches, which lets each if fall through.
        IndicatorSeekBar indicatorSeekBar1 = (IndicatorSeekBar) ViewBindings.findChildViewById(view, R.id.amplitudeOfSwingSeekBar);
        if (indicatorSeekBar1 != null) {
            // Reassigning i before each search, not after it, keeps i naming the view whose lookup
            // failed.
            i = R.id.cb_tb_high_fre;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb_tb_high_fre);
            if (checkBox != null) {
                i = R.id.highFrequencyView;
                CardView cardView1 = (CardView) ViewBindings.findChildViewById(view, R.id.highFrequencyView);
                if (cardView1 != null) {
                    i = R.id.imv_close;
                    ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(view, R.id.imv_close);
                    if (imageView1 != null) {
                        i = R.id.imv_one;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imv_one);
                        if (imageView2 != null) {
                            i = R.id.imv_tb_mode_reset;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.imv_tb_mode_reset);
                            if (imageView3 != null) {
                                i = R.id.imv_three;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.imv_three);
                                if (imageView4 != null) {
                                    i = R.id.imv_tooth_brush;
                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.imv_tooth_brush);
                                    if (imageView5 != null) {
                                        i = R.id.imv_two;
                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.imv_two);
                                        if (imageView6 != null) {
                                            // layout_mode must exist for bind to succeed, but the
                                            // found view is not passed on; the same holds for
                                            // layout_tb_mode_set, seek_layout and tv_title.
                                            i = R.id.layout_mode;
                                            LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_mode);
                                            if (linearLayout1 != null) {
                                                i = R.id.layout_tb_mode_set;
                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_tb_mode_set);
                                                if (constraintLayout != null) {
                                                    i = R.id.oscillatingVelocitySeekBar;
                                                    IndicatorSeekBar indicatorSeekBar2 = (IndicatorSeekBar) ViewBindings.findChildViewById(view, R.id.oscillatingVelocitySeekBar);
                                                    if (indicatorSeekBar2 != null) {
                                                        i = R.id.seek_layout;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.seek_layout);
                                                        if (linearLayout2 != null) {
                                                            i = R.id.tab_mode;
                                                            DslTabLayout dslTabLayout = (DslTabLayout) ViewBindings.findChildViewById(view, R.id.tab_mode);
                                                            if (dslTabLayout != null) {
                                                                i = R.id.tvSeek1;
                                                                TextView textView1 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSeek1);
                                                                if (textView1 != null) {
                                                                    i = R.id.tvSeek1ByHighFrequency;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSeek1ByHighFrequency);
                                                                    if (textView2 != null) {
                                                                        i = R.id.tvSeek2;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSeek2);
                                                                        if (textView3 != null) {
                                                                            i = R.id.tvSeek3;
                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSeek3);
                                                                            if (textView4 != null) {
                                                                                i = R.id.tv_tb_mode;
                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tb_mode);
                                                                                if (textView5 != null) {
                                                                                    i = R.id.tv_title;
                                                                                    // tv_title is checked and then left out of the
                                                                                    // constructor call, so removing it from the layout
                                                                                    // breaks bind even though no field refers to it.
                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                                                    if (textView6 != null) {
                                                                                        i = R.id.vibrationalFrequencySeekBar;
                                                                                        IndicatorSeekBar indicatorSeekBar3 = (IndicatorSeekBar) ViewBindings.findChildViewById(view, R.id.vibrationalFrequencySeekBar);
                                                                                        if (indicatorSeekBar3 != null) {
                                                                                            i = R.id.vibrationalFrequencySeekBarByHighFrequency;
                                                                                            IndicatorSeekBar indicatorSeekBar4 = (IndicatorSeekBar) ViewBindings.findChildViewById(view, R.id.vibrationalFrequencySeekBarByHighFrequency);
                                                                                            if (indicatorSeekBar4 != null) {
                                                                                                i = R.id.vibrationalSeekView;
                                                                                                CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, R.id.vibrationalSeekView);
                                                                                                // Reached only after every lookup above has
                                                                                                // succeeded; adding a view means inserting its
                                                                                                // lookup into this chain and its argument at the
                                                                                                // matching constructor position.
                                                                                                if (cardView2 != null)
                                                                                                    return new DialogTbModeBinding((ScrollView)view, indicatorSeekBar1, checkBox, cardView1, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, indicatorSeekBar2, dslTabLayout, textView1, textView2, textView3, textView4, textView5, indicatorSeekBar3, indicatorSeekBar4, cardView2);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns i into the
        // package:type/name form, ending in id/tvSeek2 when, for example, that view is the first
        // one missing.
        String str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public static DialogTbModeBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the caller must place the returned root itself.
        return inflate(inflater, null, false);
    }

    /**
     * Passing false here keeps the returned view as the dialog root, which bind then casts to
     * ScrollView.
     */
    public static DialogTbModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_tb_mode, parent, false);
        // Attaching happens by hand and before bind checks the children, so parent must be
        // non-null when attachToParent is true, and a failing bind leaves the view already
        // attached.
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public final View getRoot() {
        // Returns the ScrollView root captured in bind; every other field holds one of its
        // descendants.
        return this.rootView;
    }
}
