package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Plain view binding for dialog_log_out_choose. It has no dirty flags or rebinds; every view is
 * looked up once in bind.
 */
public final class DialogLogOutChooseBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView cancelText;
    @NonNull
    public final ConstraintLayout lotOutLayout;
    @NonNull
    public final AppCompatTextView phoneText;

    public DialogLogOutChooseBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout lotOutLayout, @NonNull AppCompatTextView phoneText, @NonNull AppCompatTextView cancelText) {
        this.rootView = rootView;
        // Fields are assigned by name, not in parameter order.
        this.cancelText = cancelText;
        this.lotOutLayout = lotOutLayout;
        this.phoneText = phoneText;
    }

    @NonNull
    @Override
    public final LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link DialogLogOutChooseBinding} without a parent.
     *
     * @return A new instance of {@link DialogLogOutChooseBinding}.
     */
    @NonNull
    public static DialogLogOutChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so attaching is never requested.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link DialogLogOutChooseBinding} using {@code inflater}, and by optionally
     * attaching the inflated hierarchy to {@code parent}.
     *
     * @param inflater The {@link LayoutInflater} to be used for the inflation.
     * @param parent The optional parent of the inflated layout.
     * @param attachToParent Whether the inflated hierarchy should be attached to {@code
     *     parent}.
     * @return A new instance of {@link DialogLogOutChooseBinding}.
     */
    @NonNull
    public static DialogLogOutChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind gets the layout's own root rather than the
        // parent.
        View root = inflater.inflate(R.layout.dialog_log_out_choose, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a new instance of {@link DialogLogOutChooseBinding} bound to the root {@link View}
     * passed.
     *
     * @throws NullPointerException if a required view is missing from {@code view}.
     * @return A new bound instance of {@link DialogLogOutChooseBinding}.
     */
    @NonNull
    public static DialogLogOutChooseBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // id is set before each lookup, so after a break it names the missing view in the
            // exception text.
            id = R.id.cl_lotOut;
            ConstraintLayout lotOutLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (lotOutLayout == null) {
                break missingId;
            }

            id = R.id.cl_phone;
            AppCompatTextView phoneText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.cl_phone_title;
            // This view must be present even though the binding does not keep it.
            LinearLayout clPhoneTitle = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (clPhoneTitle == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            AppCompatTextView cancelText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (cancelText == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws a ClassCastException.
            return new DialogLogOutChooseBinding((LinearLayout) view, lotOutLayout, phoneText, cancelText);
        }
        // Turns the id into its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
