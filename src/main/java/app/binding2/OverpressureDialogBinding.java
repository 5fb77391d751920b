/*
 * Holds typed references to views of the overpressure dialog layout, using plain view binding (no
 * data binding). Both inflate overloads first inflate detached, then optionally add the view to
 * the parent, and then call bind. bind looks up thirteen child ids in a fixed order and builds the
 * holder only if all of them are found. If any lookup fails, it throws with the resource name of
 * the first id that was missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;

public final class OverpressureDialogBinding implements ViewBinding {
    /**
     * The root view, which is the view given to bind cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout rootLayout;

    public final CheckBox cbOverpressure;

    public final ImageView imvClose;

    public final ConstraintLayout layoutOverpressureOption;

    public final ConstraintLayout layoutOverpressureType;

    public final ConstraintLayout layoutOverpressureValue;

    public final TextView tvOverpressureType;

    public final TextView tvOverpressureValue;

    public OverpressureDialogBinding(ConstraintLayout rootLayout,
                                      CheckBox cbOverpressure, ImageView imvClose, ConstraintLayout layoutOverpressureOption,
                                      ConstraintLayout layoutOverpressureType, ConstraintLayout layoutOverpressureValue,
                                      TextView tvOverpressureType, TextView tvOverpressureValue) {
        this.rootLayout = rootLayout;
        this.cbOverpressure = cbOverpressure;
        this.imvClose = imvClose;
        this.layoutOverpressureOption = layoutOverpressureOption;
        this.layoutOverpressureType = layoutOverpressureType;
        this.layoutOverpressureValue = layoutOverpressureValue;
        this.tvOverpressureType = tvOverpressureType;
        this.tvOverpressureValue = tvOverpressureValue;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static OverpressureDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OverpressureDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so that the returned view is the layout's own root and
        // not the parent. Inflating with attach set to true would return the parent, and bind
        // would then search the wrong tree. When attachToParent is true, parent must not be null,
        // or addView throws NullPointerException.
        final View root = inflater.inflate(R.layout.dialog_tb_overpressure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Returns the binding; if a required child is absent from the inflated layout, bind throws
        // here.
        return bind(root);
    }

    public static OverpressureDialogBinding bind(View view) {
        // Always holds the id being looked up, so after any failed check it names the view that
        // was missing.
        int id;
        // Any null lookup falls out of this labelled block to the error path below; only a
        // complete chain reaches the return inside.
        missingId: {
            id = R.id.cb_overpressure;
            // Each findChildViewById searches the descendants of view for the id. The order of the
            // checks decides which missing id gets reported when several are absent.
            CheckBox cbOverpressure = ViewBindings.findChildViewById(view, id);
            if (cbOverpressure != null) {
                id = R.id.imv_close;
                ImageView imvClose = ViewBindings.findChildViewById(view, id);
                if (imvClose != null) {
                    id = R.id.imv_overpressure_arrow;
                    // This lookup and the others whose result is not passed to the constructor are
                    // still required: a null here stops binding just as a missing field view
                    // would.
                    ImageView imvOverpressureArrow = ViewBindings.findChildViewById(view, id);
                    if (imvOverpressureArrow != null) {
                        id = R.id.imv_overpressure_type_arrow;
                        ImageView imvOverpressureTypeArrow = ViewBindings.findChildViewById(view, id);
                        if (imvOverpressureTypeArrow != null) {
                            id = R.id.layout_overpressure_option;
                            ConstraintLayout layoutOverpressureOption = ViewBindings.findChildViewById(view, id);
                            if (layoutOverpressureOption != null) {
                                id = R.id.layout_overpressure_switch;
                                ConstraintLayout layoutOverpressureSwitch = ViewBindings.findChildViewById(view, id);
                                if (layoutOverpressureSwitch != null) {
                                    id = R.id.layout_overpressure_type;
                                    ConstraintLayout layoutOverpressureType = ViewBindings.findChildViewById(view, id);
                                    if (layoutOverpressureType != null) {
                                        id = R.id.layout_overpressure_value;
                                        ConstraintLayout layoutOverpressureValue = ViewBindings.findChildViewById(view, id);
                                        if (layoutOverpressureValue != null) {
                                            id = R.id.tv_overpressure_type;
                                            TextView tvOverpressureType = ViewBindings.findChildViewById(view, id);
                                            if (tvOverpressureType != null) {
                                                id = R.id.tv_overpressure_type_des;
                                                TextView tvOverpressureTypeDes = ViewBindings.findChildViewById(view, id);
                                                if (tvOverpressureTypeDes != null) {
                                                    id = R.id.tv_overpressure_value;
                                                    TextView tvOverpressureValue = ViewBindings.findChildViewById(view, id);
                                                    if (tvOverpressureValue != null) {
                                                        id = R.id.tv_overpressure_value_des;
                                                        TextView tvOverpressureValueDes = ViewBindings.findChildViewById(view, id);
                                                        if (tvOverpressureValueDes != null) {
                                                            id = R.id.tv_title;
                                                            TextView tvTitle = ViewBindings.findChildViewById(view, id);
                                                            if (tvTitle != null) {
                                                                // Casting view assumes the layout's root element is
                                                                // a ConstraintLayout. Any other root throws
                                                                // ClassCastException even when all thirteen children
                                                                // are present.
                                                                return new OverpressureDialogBinding((ConstraintLayout) view,
                                                                 cbOverpressure, imvClose, layoutOverpressureOption,
                                                                 layoutOverpressureType, layoutOverpressureValue,
                                                                 tvOverpressureType, tvOverpressureValue);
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
        // getResourceName turns the failed id into its full resource name, for example a package
        // prefix followed by id/tv_title, for the message.
        String missingId = view.getResources().getResourceName(id);
        // Thrown as NullPointerException, which callers of inflate or bind receive when the layout
        // and these ids disagree.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
