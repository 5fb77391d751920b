/*
 * Builds the app's rounded dialogs, each sized to 90% of the screen width, wrapped to its content
 * height and centred. showPicTip, showBrushHeadReminder and showToastDialog inflate their own
 * layouts. Every other public helper ends up in createDialog, directly or through
 * createBlackDialog or createDialogWithColor, with some arguments fixed. Button taps go through
 * confirm or cancel, which call the ConfirmCallback and then dismiss the dialog. Most helpers only
 * show the dialog, but the ones that return it let callers dismiss it themselves.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvetix.framework.utils.GlideUtils;
import com.zalberex.norvetix.R;
import java.util.Objects;
import androidx.core.content.ContextCompat;

public final class DialogHelper {
    public static final DialogHelper INSTANCE = new DialogHelper();

    /**
     * Shows a title, an image resource, a message and one confirm button. Because the dialog is
     * neither cancelable nor closed by outside touches, the confirm button is the only way to
     * close it, and it calls onConfirm first.
     */
    public static void showPicTip(Context context, String title, String message, String confirmText, int imgResId, DialogHelper.ConfirmCallback callback) {
        Dialog dialog = new Dialog((Context)context, R.style.RoundedDialogTheme);
        View view = LayoutInflater.from((Context)context).inflate(R.layout.dialog_pic_tip, (ViewGroup)null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // The width is truncated to an int: on a 1080-pixel-wide screen it is 972. The height
            // -2 is WRAP_CONTENT and gravity 17 is Gravity.CENTER. The same three settings recur
            // in every layout this class inflates.
            window.setLayout((int)((double)context.getResources().getDisplayMetrics().widthPixels * 0.9), -2);
            window.setGravity(17);
        }

        TextView titleTv = (TextView)view.findViewById(R.id.tv_title);
        TextView messageTv = (TextView)view.findViewById(R.id.tv_content);
        ImageView imgTv = (ImageView)view.findViewById(R.id.imv_content);
        TextView confirmTv = (TextView)view.findViewById(R.id.tv_confirm);
        titleTv.setText((CharSequence)title);
        messageTv.setText((CharSequence)message);
        imgTv.setImageResource(imgResId);
        confirmTv.setText((CharSequence)confirmText);
        confirmTv.setOnClickListener(v -> confirm(callback, dialog));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    // Without a cancel button the dialog can't be dismissed by back or by touching outside
    public static Dialog createDialog(Context context, CharSequence title, CharSequence message, String cancelText, String confirmText, boolean hideCancelBtn, String confirmBtnColor, boolean showCloseBtn, boolean cancelEnable, ConfirmCallback listener) {

        // confirmBtnColor chooses the confirm-button style. "BLACK" and "RED" restyle the button,
        // and any other value, null included, leaves the layout's default. showCloseBtn shows a
        // close icon, and cancelEnable controls back-key and outside-touch dismissal.
        Dialog dialog = new Dialog(context, R.style.RoundedDialogTheme);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_comm, null);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout((int)((double)context.getResources().getDisplayMetrics().widthPixels * 0.9), -2);
            window.setGravity(17);
        }

        TextView titleTv = (TextView)view.findViewById(R.id.tv_title);

        TextView messageTv = (TextView)view.findViewById(R.id.tv_content);

        TextView cancelTv = (TextView)view.findViewById(R.id.tv_cancel);

        TextView confirmTv = (TextView)view.findViewById(R.id.tv_confirm);
        ImageView closeAlertImv = (ImageView)view.findViewById(R.id.imv_close);
        titleTv.setText(title);
        // TextUtils.isEmpty treats null and "" alike, so a missing message hides the content view
        // entirely instead of leaving an empty gap.
        if (TextUtils.isEmpty(message)) {
            messageTv.setVisibility(View.GONE);
        } else {
            messageTv.setVisibility(View.VISIBLE);
            messageTv.setText(message);
        }

        // The scrolling movement method lets a message longer than the view's height scroll inside
        // the text view.
        messageTv.setMovementMethod((MovementMethod)ScrollingMovementMethod.getInstance());
        cancelTv.setText((CharSequence)cancelText);
        confirmTv.setText((CharSequence)confirmText);
        cancelTv.setVisibility(hideCancelBtn ? View.GONE : View.VISIBLE);
        // The match is exact and case-sensitive, so "black" or "Red" falls through and keeps the
        // default style.
        if (Objects.equals(confirmBtnColor, "BLACK")) {
            confirmTv.setBackgroundResource(R.drawable.shape_bg_dialog_confirm_black);
            confirmTv.setTextColor(ContextCompat.getColor(confirmTv.getContext(), R.color.white));
        } else if (Objects.equals(confirmBtnColor, "RED")) {
            confirmTv.setBackgroundResource(R.drawable.shape_bg_dialog_confirm_red);
            confirmTv.setTextColor(Color.parseColor("#ffffff"));
        }

        closeAlertImv.setVisibility(showCloseBtn ? View.VISIBLE : View.GONE);
        // The close icon only dismisses the dialog, calling neither onConfirm nor onCancel.
        closeAlertImv.setOnClickListener(v -> dialog.dismiss());
        confirmTv.setOnClickListener(v -> confirm(listener, dialog));
        // The cancel button calls onCancel, which is a no-op unless the callback overrides it, and
        // then dismisses the dialog.
        cancelTv.setOnClickListener(v -> cancel(listener, dialog));
        // When the cancel button is shown, cancelEnable alone decides both back-key and
        // outside-touch dismissal. No cancel listener is set, so those dismissals reach no
        // callback.
        cancelEnable = hideCancelBtn ? false : cancelEnable;
        dialog.setCancelable(cancelEnable);
        dialog.setCanceledOnTouchOutside(cancelEnable);
        dialog.show();
        // Returned already showing, so callers can keep it and dismiss it from code.
        return dialog;
    }

    /**
     * Fixes a black confirm button, no close icon and no back or outside dismissal. Only the
     * buttons close it, and when hideCancelBtn is true only confirm does.
     */
    public static Dialog createBlackDialog(Context context,
                                           String title,
                                           CharSequence message,
                                           String cancelText,
                                           String confirmText,
                                           boolean hideCancelBtn,
                                           ConfirmCallback listener) {
        return createDialog(context, title, message, cancelText, confirmText, hideCancelBtn, "BLACK", false, false, listener);
    }

    /**
     * The instance form of createBlackDialog. It passes this as the helper and discards the
     * returned dialog.
     */
    public final void showBlackConfirm(Context context,
                                       String title,
                                       CharSequence message,
                                       String cancelText,
                                        String confirmText,
                                       boolean hideCancelBtn,
                                       ConfirmCallback listener) {
        createDialogWithColor(this, context, title, message, cancelText, confirmText, hideCancelBtn, "BLACK", listener);
    }

    /**
     * Shows two text rows, each with an optional GIF, and a single confirm button. Unlike the
     * other helpers here, it can be closed by back or by an outside touch, which calls no
     * callback.
     */
    public static void showBrushHeadReminder(
                        Context context,
                                             String title,
                                             String content1,
                                             String content2,
                                             String confirmText,
                                             String contentImageName1,
                                             String contentImageName2,
                                             ConfirmCallback listener) {

        Dialog dialog = new Dialog((Context)context, R.style.RoundedDialogTheme);
        View view = LayoutInflater.from((Context)context).inflate(R.layout.dialog_brush_head_reminder, (ViewGroup)null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout((int)((double)context.getResources().getDisplayMetrics().widthPixels * 0.9), -2);
            window.setGravity(17);
        }

        TextView titleTv = (TextView)view.findViewById(R.id.tv_title);
        TextView messageTv1 = (TextView)view.findViewById(R.id.tv_content_1);
        ImageView imgTv1 = (ImageView)view.findViewById(R.id.imv_content_1_gif);
        TextView messageTv2 = (TextView)view.findViewById(R.id.tv_content_2);
        ImageView imgTv2 = (ImageView)view.findViewById(R.id.imv_content_2_gif);
        TextView confirmTv = (TextView)view.findViewById(R.id.tv_confirm);

        // Both images are GIFs loaded from the assets folder; an image with no name is hidden.
        if (TextUtils.isEmpty(contentImageName1)) {
            imgTv1.setVisibility(View.GONE);
        } else {
            // The name is appended to the Android asset URI prefix, so it is a path relative to
            // the assets folder and must include any subfolder.
            GlideUtils.showGif(context, "file:///android_asset/".concat(contentImageName1), imgTv1);
        }

        if (TextUtils.isEmpty(contentImageName2)) {
            imgTv2.setVisibility(View.GONE);
        } else {
            GlideUtils.showGif(context, "file:///android_asset/".concat(contentImageName2), imgTv2);
        }

        titleTv.setText((CharSequence)title);
        messageTv1.setText((CharSequence)content1);
        messageTv2.setText((CharSequence)content2);
        confirmTv.setText((CharSequence)confirmText);
        confirmTv.setOnClickListener(v -> confirm(listener, dialog));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Uses the app's own cancel and confirm strings with a black confirm button. The cancel button
     * is shown, but back and outside touches still don't close the dialog.
     */
    public static void showCancelConfirm(Context context, String title, String message, ConfirmCallback listener) {
        createDialogWithColor(DialogHelper.INSTANCE,
                context,
                title,
            message,
            context.getString(R.string.xpop_cancel),
            context.getString(R.string.xpop_confirm),
            false,
            "BLACK",
            listener);
    }

    /**
     * Has a title only and no buttons, and it can't be cancelled. The returned dialog is therefore
     * the caller's only handle for closing it.
     */
    public static Dialog showToastDialog(Context context, String title) {
        Dialog dialog = new Dialog((Context)context, R.style.RoundedDialogTheme);
        View view = LayoutInflater.from((Context)context).inflate(R.layout.dialog_toast, (ViewGroup)null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout((int)((double)context.getResources().getDisplayMetrics().widthPixels * 0.9), -2);
            window.setGravity(17);
        }

        ((TextView)view.findViewById(R.id.tv_title)).setText((CharSequence)title);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * The same as showCancelConfirm but with the red confirm style, and called on an instance.
     */
    public final void showRedConfirm(Context context, String title, String message, ConfirmCallback listener) {
        createDialogWithColor(this, context,
                title,
                message,
                context.getString(R.string.xpop_cancel),
                context.getString(R.string.xpop_confirm),
                false,
                "RED",
                listener);
    }


    /**
     * The helper argument does not affect the dialog, but a null helper throws
     * NullPointerException at getClass(). The close icon is always off and back or outside
     * dismissal is always disabled.
     */
    public static Dialog createDialogWithColor(DialogHelper helper, Context context,
                                         CharSequence title,
                                         CharSequence message,
                                         String cancelText,
                                         String confirmText,
                                         boolean hideCancelBtn,
                                         String confirmBtnColor,
                                         ConfirmCallback listener) {
        helper.getClass();
        return createDialog(context, title, message, cancelText, confirmText, hideCancelBtn, confirmBtnColor, false, false, listener);
    }

    /** Confirm: the callback (if any) runs while the dialog still shows, then it is dismissed. */
    static void confirm(ConfirmCallback callback, Dialog dialog) {
        // If onConfirm throws, dismiss is never reached and the dialog stays on screen.
        if (callback != null) {
            callback.onConfirm();
        }
        dialog.dismiss();
    }

    /** Cancel: the callback's onCancel (if any), then the dialog is dismissed. */
    static void cancel(ConfirmCallback callback, Dialog dialog) {
        // As with confirm, an exception from onCancel leaves the dialog showing.
        if (callback != null) {
            callback.onCancel();
        }
        dialog.dismiss();
    }

    // --- the other names the screens call the same dialogs by -----------------------------------

    /** The common confirm dialog ({@link #createDialog}). */
    public static Dialog showConfirmDialog(Context context, CharSequence title, CharSequence message, String cancelText, String confirmText, boolean hideCancelBtn, String confirmBtnColor, boolean showCloseBtn, boolean cancelEnable, ConfirmCallback listener) {
        // Passes every argument through to createDialog unchanged.
        return createDialog(context, title, message, cancelText, confirmText, hideCancelBtn, confirmBtnColor, showCloseBtn, cancelEnable, listener);
    }

    /**
     * Another pass-through to createDialog with identical arguments and result.
     */
    public static Dialog showDialog(Context context, CharSequence title, CharSequence message, String cancelText, String confirmText, boolean hideCancelBtn, String confirmBtnColor, boolean showCloseBtn, boolean cancelEnable, ConfirmCallback listener) {
        return createDialog(context, title, message, cancelText, confirmText, hideCancelBtn, confirmBtnColor, showCloseBtn, cancelEnable, listener);
    }

    /** Cancel/confirm in the app's words, black confirm button ({@link #showCancelConfirm}). */
    public static void showConfirmDialog(Context context, String title, CharSequence message, ConfirmCallback listener) {
        createDialogWithColor(INSTANCE, context, title, message, context.getString(R.string.xpop_cancel), context.getString(R.string.xpop_confirm), false, "BLACK", listener);
    }

    /**
     * Delegates to the four-argument showConfirmDialog, so the cancel button is shown and the
     * confirm button is black.
     */
    public static void showTipDialog(Context context, String title, CharSequence message, ConfirmCallback listener) {
        showConfirmDialog(context, title, message, listener);
    }

    /** A black confirm dialog whose cancel button is hidden when the choice is forced. */
    public static Dialog showConfirmDialog(Context context, String title, CharSequence message, String cancelText, String confirmText, boolean forced, ConfirmCallback listener) {
        // forced maps directly to hideCancelBtn. With forced false the cancel button appears, but
        // back and outside touches still do nothing.
        return createBlackDialog(context, title, message, cancelText, confirmText, forced, listener);
    }

    /** The firmware-upgrade offer (forced: no cancel button). */
    public static Dialog showUpgradeDialog(Context context, String title, CharSequence message, String cancelText, String confirmText, boolean forced, ConfirmCallback listener) {
        // The same call as the forced showConfirmDialog. Only the name differs.
        return createBlackDialog(context, title, message, cancelText, confirmText, forced, listener);
    }

    /** The app-update offer (forced: no cancel button). */
    public static Dialog showTipsDialog(Context context, String title, CharSequence message, String cancelText, String confirmText, boolean forced, ConfirmCallback listener) {
        // The same call again, returning the shown dialog.
        return createBlackDialog(context, title, message, cancelText, confirmText, forced, listener);
    }

    /** A picture tip with one button ({@link #showPicTip}). */
    public static void showImageTip(Context context, String title, String message, String confirmText, int imgResId, ConfirmCallback callback) {
        showPicTip(context, title, message, confirmText, imgResId, callback);
    }

    /** Two GIF tips with one button ({@link #showBrushHeadReminder}). */
    public static void showGifTipDialog(Context context, String title, String content1, String content2, String confirmText, String gif1, String gif2, ConfirmCallback listener) {
        showBrushHeadReminder(context, title, content1, content2, confirmText, gif1, gif2, listener);
    }

    /**
     * What a dialog reports: confirm, or cancel (the cancel button; not back or outside taps).
     * The same callback serves both buttons; onCancel does nothing unless overridden.
     */
    public interface ConfirmCallback {
        /**
         * The only abstract method, so a lambda can serve as the callback when only confirm
         * matters.
         */
        void onConfirm();

        /**
         * The empty default lets confirm-only callbacks ignore the cancel button.
         */
        default void onCancel() {
        }
    }

    /** The same callback under the name some screens use. */
    public interface DialogCallback extends ConfirmCallback {
    }

}
