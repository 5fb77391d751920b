/*
 * Gives typed access to the views of one inflated layout through view binding. inflate builds the
 * view tree and hands it to bind, which looks up twelve required child ids in turn and stops at
 * the first one missing. Beside the root, only four found views are kept as fields. The dots, the
 * tip layout and the three tip texts are looked up only so that their absence is caught, and are
 * then dropped.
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

import androidx.viewbinding.ViewBindings;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;

public final class RecordHelpBinding implements ViewBinding {

    /**
     * The root is held as a LinearLayout; bind casts the view it is given to this type.
     */
    public final LinearLayout rootView;

    public final CheckBox cbRecordServiceRules;

    public final ConstraintLayout layoutBottomBtn;

    public final TextView tvNext;

    public final TextView tvRecordServiceRules;

    public static RecordHelpBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is inflated without parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static RecordHelpBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // is what bind needs; attaching is then done by hand.
        View root = inflater.inflate(R.layout.activity_tc_51_base_record_help, parent, false);
        // Passing attachToParent true with a null parent fails at addView with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RecordHelpBinding(LinearLayout rootView, CheckBox cbRecordServiceRules,
                             ConstraintLayout layoutBottomBtn, TextView tvNext,
                             TextView tvRecordServiceRules) {
        this.rootView = rootView;
        this.cbRecordServiceRules = cbRecordServiceRules;
        this.layoutBottomBtn = layoutBottomBtn;
        this.tvNext = tvNext;
        this.tvRecordServiceRules = tvRecordServiceRules;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static RecordHelpBinding bind(View rootView) {
        int id;
        // Any failed lookup breaks out of this block to the throw below, with id still holding the
        // id that was not found; only reaching the end returns a binding.
        RootMissingId:
        {
            id  =  R.id.cb_record_service_rules;
            CheckBox cbRecordServiceRules = ViewBindings.findChildViewById(rootView, id);
            if (cbRecordServiceRules == null) {
                break RootMissingId;
            }

            // The four dots, layout_tip and the three tip texts are never stored, but a missing
            // one still makes bind fail.
            id  =  R.id.imv_dot_1;
            ImageView imvDot1 = ViewBindings.findChildViewById(rootView, id);
            if (imvDot1 == null) {
                break RootMissingId;
            }

            id  =  R.id.imv_dot_2;
            ImageView imvDot2 = ViewBindings.findChildViewById(rootView, id);
            if (imvDot2 == null) {
                break RootMissingId;
            }

            id  =  R.id.imv_dot_3;
            ImageView imvDot3 = ViewBindings.findChildViewById(rootView, id);
            if (imvDot3 == null) {
                break RootMissingId;
            }

            id  =  R.id.imv_dot_4;
            ImageView imvDot4 = ViewBindings.findChildViewById(rootView, id);
            if (imvDot4 == null) {
                break RootMissingId;
            }

            id  =  R.id.layout_bottom_btn;
            ConstraintLayout layoutBottomBtn = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomBtn == null) {
                break RootMissingId;
            }

            id  =  R.id.layout_tip;
            ConstraintLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
            if (layoutTip == null) {
                break RootMissingId;
            }

            id  =  R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break RootMissingId;
            }

            id  =  R.id.tv_record_service_rules;
            TextView tvRecordServiceRules = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordServiceRules == null) {
                break RootMissingId;
            }

            id  =  R.id.tv_tip_1;
            TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip1 == null) {
                break RootMissingId;
            }

            id  =  R.id.tv_tip_2;
            TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip2 == null) {
                break RootMissingId;
            }

            id  =  R.id.tv_tip_3;
            TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip3 == null) {
                break RootMissingId;
            }

            // If the given view is not a LinearLayout, this cast throws a ClassCastException.
            return new RecordHelpBinding((LinearLayout) rootView, cbRecordServiceRules, layoutBottomBtn,
                    tvNext, tvRecordServiceRules);
        }
        // For example, if tv_next is missing, id equals R.id.tv_next and the message ends with
        // that id's full resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
