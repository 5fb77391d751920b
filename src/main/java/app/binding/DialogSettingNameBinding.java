package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Plain view binding for dialog_setting_name. It keeps only the edit field and the two buttons,
 * but bind still requires every view it looks up.
 */
public final class DialogSettingNameBinding implements ViewBinding {
    @NonNull
    public final QMUIRoundLinearLayout rootView;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final EditText nameEdit;

    public DialogSettingNameBinding(@NonNull QMUIRoundLinearLayout rootView, @NonNull EditText nameEdit, @NonNull TextView cancelText, @NonNull TextView confirmText) {
        this.rootView = rootView;
        // Fields are assigned by name, not in parameter order.
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.nameEdit = nameEdit;
    }

    @NonNull
    @Override
    public final QMUIRoundLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link DialogSettingNameBinding} without a parent.
     *
     * @return A new instance of {@link DialogSettingNameBinding}.
     */
    @NonNull
    public static DialogSettingNameBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so attaching is never requested.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link DialogSettingNameBinding} using {@code inflater}, and by optionally
     * attaching the inflated hierarchy to {@code parent}.
     *
     * @param inflater The {@link LayoutInflater} to be used for the inflation.
     * @param parent The optional parent of the inflated layout.
     * @param attachToParent Whether the inflated hierarchy should be attached to {@code
     *     parent}.
     * @return A new instance of {@link DialogSettingNameBinding}.
     */
    @NonNull
    public static DialogSettingNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind gets the layout's own root rather than the
        // parent.
        View root = inflater.inflate(R.layout.dialog_setting_name, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a new instance of {@link DialogSettingNameBinding} bound to the root {@link View}
     * passed.
     *
     * @throws NullPointerException if a required view is missing from {@code view}.
     * @return A new bound instance of {@link DialogSettingNameBinding}.
     */
    @NonNull
    public static DialogSettingNameBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // id is set before each lookup, so after a break it names the missing view in the
            // exception text.
            id = R.id.ed_setting_name;
            EditText nameEdit = (EditText) ViewBindings.findChildViewById(view, id);
            if (nameEdit == null) {
                break missingId;
            }

            id = R.id.tv_setting_name_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_setting_name_confirm;
            TextView tvConfirm = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The content and title views must be present even though the binding does not keep
            // them.
            id = R.id.tv_setting_name_content;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_setting_name_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The dividers are not cast, so any view type passes, but each one must exist.
            id = R.id.xpopup_divider1;
            View divider1 = ViewBindings.findChildViewById(view, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.xpopup_divider2;
            View divider2 = ViewBindings.findChildViewById(view, id);
            if (divider2 == null) {
                break missingId;
            }

            // The root must itself be a QMUIRoundLinearLayout, or this cast throws a
            // ClassCastException.
            return new DialogSettingNameBinding((QMUIRoundLinearLayout) view, nameEdit, tvCancel, tvConfirm);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
