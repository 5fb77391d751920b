/*
 * Abstract data-binding base for activity_pb_51_type_c, holding the layout's containers, dividers,
 * seek bars and texts as public final fields. The constructor stores the numbered views, then
 * points eleven layout-id aliases at some of those same objects. layoutOne, both seek bars, and
 * textThree, textFour, textSeven and textEight get no alias. The inflate and bind factories hand
 * the work to ViewDataBinding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class Pb51TypeCBinding extends ViewDataBinding {
    public final ConstraintLayout layoutOne;

    public final ConstraintLayout layoutTwo;

    public final ConstraintLayout layoutThree;

    public final ConstraintLayout layoutFour;

    public final ConstraintLayout layoutFive;

    public final ConstraintLayout layoutSix;

    public final View dividerOne;

    public final View dividerTwo;

    public final View dividerThree;

    public final IndicatorSeekBar seekBarOne;

    public final IndicatorSeekBar seekBarTwo;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final TextView textFive;

    public final TextView textSix;

    public final TextView textSeven;

    public final TextView textEight;

    // The same views under their layout ids, the names the screens and dispatchers use.
    public final ConstraintLayout layoutPort; // layout_port

    // The same views under their layout ids, the names the screens and dispatchers use.
    public final ConstraintLayout layoutInputProtocol; // layout_input_protocol
    /**
     * Same object as layoutThree; changing visibility through either name affects one view.
     */
    public final ConstraintLayout layoutMaxInput; // layout_max_input
    public final ConstraintLayout layoutMaxOutput; // layout_max_output
    public final ConstraintLayout layoutOutputProtocol; // layout_output_protocol
    /**
     * mask, maskInput and maskOutput are the three divider views under other names.
     */
    public final View mask; // mask
    public final View maskInput; // mask_input
    public final View maskOutput; // mask_output
    /**
     * The protocol description and state texts alias textOne, textTwo, textFive and textSix in
     * that order.
     */
    public final TextView tvInputProtocolDesc; // tv_input_protocol_desc
    public final TextView tvInputProtocolState; // tv_input_protocol_state
    public final TextView tvOutputProtocolDesc; // tv_output_protocol_desc
    public final TextView tvOutputProtocolState; // tv_output_protocol_state

    public Pb51TypeCBinding(Object _bindingComponent, View _root,
            ConstraintLayout layoutOne, ConstraintLayout layoutTwo, ConstraintLayout layoutThree,
            ConstraintLayout layoutFour, ConstraintLayout layoutFive, ConstraintLayout layoutSix,
            View dividerOne, View dividerTwo, View dividerThree, IndicatorSeekBar seekBarOne,
            IndicatorSeekBar seekBarTwo, TextView textOne, TextView textTwo, TextView textThree,
            TextView textFour, TextView textFive, TextView textSix, TextView textSeven,
            TextView textEight) {
        // The 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.seekBarOne = seekBarOne;
        this.seekBarTwo = seekBarTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        // The aliases must come after the numbered assignments only for readability; both read the
        // constructor parameters, so each pair refers to one widget.
        this.layoutInputProtocol = layoutTwo;
        this.layoutMaxInput = layoutThree;
        this.layoutMaxOutput = layoutFour;
        this.layoutOutputProtocol = layoutFive;
        this.mask = dividerOne;
        this.maskInput = dividerTwo;
        this.maskOutput = dividerThree;
        this.tvInputProtocolDesc = textOne;
        this.tvInputProtocolState = textTwo;
        this.tvOutputProtocolDesc = textFive;
        this.tvOutputProtocolState = textSix;
        // layoutPort is the sixth container, so it is assigned last even though it is declared
        // first among the aliases.
        this.layoutPort = layoutSix;
    }

    public static Pb51TypeCBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The cast fails with ClassCastException if the layout resolves to a different binding
        // type.
        return (Pb51TypeCBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pb_51_type_c, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static Pb51TypeCBinding inflate(LayoutInflater inflater) {
        return (Pb51TypeCBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pb_51_type_c, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static Pb51TypeCBinding bind(View view) {
        return (Pb51TypeCBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_pb_51_type_c);
    }
}
