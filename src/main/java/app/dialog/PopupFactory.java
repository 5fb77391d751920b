/*
 * Builds the app's modal popups on the current top activity. The three ConfirmPopupView dialogs
 * share one setup: destroyed on dismiss, not closed by an outside touch or back press, and given a
 * translucent shadow and navigation-bar colour. The demo and confirm popups also make their
 * content text scroll and show no tap highlight, and they pass confirm and cancel to an optional
 * PopupCallback. showPermissionPopup is separate: it slides a PopupWindow explaining one
 * permission in from the top and returns it.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.context.AppContextHolder;
import com.norvetix.framework.utils.DisplayUtil;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.zalberex.norvetix.R;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import androidx.core.content.ContextCompat;
import com.lxj.xpopup.core.PopupInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class PopupFactory {
    /**
     * Shows a fixed demo popup with a GIF and a single confirm button. The cancel button is
     * hidden, and the close icon dismisses the popup directly.
     */
    public static void showDemoPopup(PopupCallback callback) {
        Activity activity = ActivityUtils.getTopActivity();
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDestroyOnDismiss = true;
        // The chained assignment sets both flags to false, so only the popup's own buttons or
        // close icon end it.
        popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnBackPressed = Boolean.FALSE;
        popupInfo.shadowBgColor = Color.parseColor("#80000000");
        popupInfo.navigationBarColor = Color.parseColor("#80000000");
        ConfirmPopupView popupView = new ConfirmPopupView(activity, R.layout.popup_comm);
        popupView.setTitleContent("分区扫震", "视频演示说明", null);
        popupView.setCancelText("");
        popupView.setConfirmText("我知道了");
        // Both lambdas check callback at click time, so a null callback is allowed.
        popupView.setListener(() -> { if (callback != null) callback.onConfirm(); }, () -> { if (callback != null) callback.onCancel(); });
        popupView.isHideCancel = true;
        popupView.popupInfo = popupInfo;
        ImageView imageView = (ImageView) popupView.findViewById(R.id.img_gif);
        // Glide is bound to the top activity, so the GIF load follows that activity's lifecycle.
        RequestManager requestManager = Glide.with(ActivityUtils.getTopActivity());
        requestManager.getClass();
        requestManager.asGif()
                .load("file:///android_asset/hd_open.gif").into(imageView);
        imageView.setVisibility(View.VISIBLE);
        ((ImageView) popupView.findViewById(R.id.imv_close)).setOnClickListener(v -> popupView.dismiss());
        TextView contentTextView = popupView.getContentTextView();
        Application application = Utils.getApp();
        // A transparent highlight means tapping text or spans in the content shows no coloured
        // background.
        contentTextView.setHighlightColor(ContextCompat.getColor(application, android.R.color.transparent));
        popupView.getContentTextView().setMovementMethod(ScrollingMovementMethod.getInstance());
        popupView.show();
    }

    /**
     * General confirm dialog with caller-supplied texts. hideCancel removes the cancel button, and
     * the close icon is hidden.
     */
    public static void showConfirmPopup(String title, Spanned content, String cancelText, String confirmText, boolean hideCancel, PopupCallback callback) {
        Activity activity = ActivityUtils.getTopActivity();
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDestroyOnDismiss = true;
        popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnBackPressed = Boolean.FALSE;
        // 354 dp wide at most.
        popupInfo.maxWidth = DisplayUtil.dpToPx(354);
        popupInfo.shadowBgColor = Color.parseColor("#80000000");
        popupInfo.navigationBarColor = Color.parseColor("#80000000");
        ConfirmPopupView popupView = new ConfirmPopupView(activity, R.layout.popup_comm);
        popupView.setTitleContent(title, content, null);
        popupView.setCancelText(cancelText);
        popupView.setConfirmText(confirmText);
        popupView.setListener(() -> { if (callback != null) callback.onConfirm(); }, () -> { if (callback != null) callback.onCancel(); });
        popupView.isHideCancel = hideCancel;
        popupView.popupInfo = popupInfo;
        ImageView imageView = (ImageView) popupView.findViewById(R.id.imv_close);
        imageView.setOnClickListener(v -> popupView.dismiss());
        // The close icon gets a dismiss listener but is then hidden, so it cannot be tapped.
        imageView.setVisibility(View.GONE);
        TextView contentTextView = popupView.getContentTextView();
        Application application = Utils.getApp();
        contentTextView.setHighlightColor(ContextCompat.getColor(application, android.R.color.transparent));
        popupView.getContentTextView().setMovementMethod(ScrollingMovementMethod.getInstance());
        popupView.show();
    }

    /** The firmware-upgrade offer: {@link #showConfirmPopup} (forced: no cancel button). */
    public static void showUpgradePopup(String title, Spanned content, String cancelText, String confirmText, boolean forced, PopupCallback callback) {
        showConfirmPopup(title, content, cancelText, confirmText, forced, callback);
    }

    @SuppressLint({"StringFormatInvalid"})
    public static final void showEmergencyPopup() {
        Activity activity = ActivityUtils.getTopActivity();
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDestroyOnDismiss = true;
        popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnBackPressed = Boolean.FALSE;
        popupInfo.shadowBgColor = Color.parseColor("#80000000");
        popupInfo.navigationBarColor = Color.parseColor("#80000000");
        String string = AppContextHolder.getContext().getString(R.string.xpop_notice);
        String string2 = AppContextHolder.getContext().getString(R.string.xpop_emergency_content);
        String string3 = AppContextHolder.getContext().getString(R.string.xpop_emergency_know);
        ConfirmPopupView popupView = new ConfirmPopupView(activity, R.layout.popup_comm_emergency);
        popupView.setTitleContent(string, string2, null);
        popupView.setCancelText("");
        popupView.setConfirmText(string3);
        popupView.isHideCancel = false;
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    /**
     * Shows a top-sliding explanation for one permission and returns the window so the caller can
     * dismiss it.
     */
    public static PopupWindow showPermissionPopup(Context context, View view, String permission) {
        Intrinsics.checkNotNullParameter(context, "context");
        View inflate = LayoutInflater.from(context).inflate(R.layout.popup_top_slide, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.…ut.popup_top_slide, null)");
        TextView textView = (TextView) inflate.findViewById(R.id.tv_permission_title);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tv_permission_tip);
        // A switch on a String throws NullPointerException for a null permission. The two read
        // permissions share one title and tip, and any other permission keeps the layout's own
        // texts.
        switch (permission) {
            case "android.permission.BLUETOOTH":
                textView.setText(R.string.permission_bluetooth);
                textView2.setText(R.string.permission_bluetooth_tip_1);
                break;
            case "android.permission.READ_EXTERNAL_STORAGE":
                textView.setText(R.string.permission_read);
                textView2.setText(R.string.permission_read_tip_1);
                break;
            case "android.permission.READ_MEDIA_IMAGES":
                textView.setText(R.string.permission_read);
                textView2.setText(R.string.permission_read_tip_1);
                break;
            case "android.permission.CAMERA":
                textView.setText(R.string.permission_camera);
                textView2.setText(R.string.permission_camera_tip_1);
                break;
            default:
                break;
        }
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and true makes the window
        // focusable.
        PopupWindow popupWindow = new PopupWindow(inflate, -1, -2, true);
        popupWindow.setAnimationStyle(R.style.PopupTopSlideAnimation);
        // 48 is Gravity.TOP, placed in the view's window (the activity's, when there is no view)
        // with no offset.
        popupWindow.showAtLocation(view != null ? view : (context instanceof Activity ? (Activity) context : ActivityUtils.getTopActivity()).getWindow().getDecorView(), 48, 0, 0);
        return popupWindow;
    }
}
