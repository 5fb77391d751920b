/*
 * View binding for the first-agreement dialog: bind checks that the content, cancel, confirm and
 * title texts and two dividers exist under a QMUIRoundLinearLayout root, keeps the root and the
 * three text views, and throws naming the first absent id. The inflate overloads create
 * dialog_first_agreement and pass it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.zalberex.norvetix.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DialogFirstAgreementBinding implements ViewBinding {
    public final TextView cancelText;
    public final TextView confirmText;
    public final TextView contentText;
    public final QMUIRoundLinearLayout rootView;

    public DialogFirstAgreementBinding(QMUIRoundLinearLayout rootView, TextView contentText, TextView cancelText, TextView confirmText) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    public static DialogFirstAgreementBinding bind(View view) {
        // Checks run in the order content, cancel, confirm, title, divider 1, divider 2, and
        // missingId is updated before each, so with both the title and a divider absent the
        // message names the title.
        int missingId = R.id.tv_agreement_content;
        TextView contentView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_agreement_content);
        if (contentView != null) {
            missingId = R.id.tv_setting_name_cancel;
            TextView cancelView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_setting_name_cancel);
            if (cancelView != null) {
                missingId = R.id.tv_setting_name_confirm;
                TextView confirmView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_setting_name_confirm);
                if (confirmView != null) {
                    missingId = R.id.tv_title;
                    // The title and both dividers are required but not stored.
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_title)) != null) {
                        missingId = R.id.xpopup_divider1;
                        if (ViewBindings.findChildViewById(view, R.id.xpopup_divider1) != null) {
                            missingId = R.id.xpopup_divider2;
                            if (ViewBindings.findChildViewById(view, R.id.xpopup_divider2) != null) {
                                // The root cast expects the layout's outer view to be a
                                // QMUIRoundLinearLayout; another type fails with
                                // ClassCastException rather than the missing-view message.
                                return new DialogFirstAgreementBinding((QMUIRoundLinearLayout) view, contentView, cancelView, confirmView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static DialogFirstAgreementBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogFirstAgreementBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so bind receives the layout's own root; viewGroup must be non-null
        // when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.dialog_first_agreement, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // viewbinding.ViewBinding
    public final QMUIRoundLinearLayout getRoot() {
        return this.rootView;
    }
}
