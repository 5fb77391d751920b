package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Plain view binding for dialog_sex_choose. It has one layout per choice plus a cancel text, and
 * every view is looked up once in bind.
 */
public final class DialogSexChooseBinding implements ViewBinding {
    @NonNull
    public final QMUIRoundLinearLayout rootView;
    @NonNull
    public final ConstraintLayout boyLayout;
    @NonNull
    public final AppCompatTextView cancelText;
    @NonNull
    public final ConstraintLayout girlLayout;
    @NonNull
    public final ConstraintLayout otherLayout;

    public DialogSexChooseBinding(@NonNull QMUIRoundLinearLayout rootView, @NonNull ConstraintLayout boyLayout, @NonNull ConstraintLayout girlLayout, @NonNull ConstraintLayout otherLayout, @NonNull AppCompatTextView cancelText) {
        this.rootView = rootView;
        this.boyLayout = boyLayout;
        // Fields are assigned by name, not in parameter order.
        this.cancelText = cancelText;
        this.girlLayout = girlLayout;
        this.otherLayout = otherLayout;
    }

    @NonNull
    @Override
    public final QMUIRoundLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link DialogSexChooseBinding} without a parent.
     *
     * @return A new instance of {@link DialogSexChooseBinding}.
     */
    @NonNull
    public static DialogSexChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so attaching is never requested.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link DialogSexChooseBinding} using {@code inflater}, and by optionally
     * attaching the inflated hierarchy to {@code parent}.
     *
     * @param inflater The {@link LayoutInflater} to be used for the inflation.
     * @param parent The optional parent of the inflated layout.
     * @param attachToParent Whether the inflated hierarchy should be attached to {@code
     *     parent}.
     * @return A new instance of {@link DialogSexChooseBinding}.
     */
    @NonNull
    public static DialogSexChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind gets the layout's own root rather than the
        // parent.
        View root = inflater.inflate(R.layout.dialog_sex_choose, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a new instance of {@link DialogSexChooseBinding} bound to the root {@link View}
     * passed.
     *
     * @throws NullPointerException if a required view is missing from {@code view}.
     * @return A new bound instance of {@link DialogSexChooseBinding}.
     */
    @NonNull
    public static DialogSexChooseBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // id is set before each lookup, so after a break it names the missing view in the
            // exception text.
            id = R.id.cl_sex_boy;
            ConstraintLayout clSexBoy = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (clSexBoy == null) {
                break missingId;
            }

            id = R.id.cl_sex_girl;
            ConstraintLayout clSexGirl = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (clSexGirl == null) {
                break missingId;
            }

            id = R.id.cl_sex_other;
            ConstraintLayout clSexOther = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (clSexOther == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (tvCancel == null) {
                break missingId;
            }

            // The root must itself be a QMUIRoundLinearLayout, or this cast throws a
            // ClassCastException. The three layouts are passed in boy, girl, other order.
            return new DialogSexChooseBinding((QMUIRoundLinearLayout) view, clSexBoy, clSexGirl, clSexOther, tvCancel);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
