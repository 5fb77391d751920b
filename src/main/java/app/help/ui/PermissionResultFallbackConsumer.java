/*
 * Handles grant and denial the same way as PermissionResultConsumer, but wires the
 * PhotoPickerDialog to the raw-typed fallback actions. These are HelpStartFallbackAction for the
 * album, HelpStopFallbackAction for the camera and FileChooserCancelFallbackAction for cancel, all
 * bound to one UserHelpActivity.
 */
package app.help.ui;

import com.norvetix.user.help.UserHelpActivity;
import com.zalberex.norvetix.R;

import profile.dialog.PhotoPickerDialog;

import app.toast.TipToaster;

/**
 * 权限结果回调（另一组）
 *
 * <p>
 * 权限获准时显示图片选择对话框，否则显示提示。
 * </p>
 */
public final class PermissionResultFallbackConsumer<T> implements sc.b_2 {

    public final UserHelpActivity activity;

    public PermissionResultFallbackConsumer(UserHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object granted) {
        if ((Boolean) granted) {
            // 用户接受权限申请后的回调处理
            PhotoPickerDialog dialog = new PhotoPickerDialog(activity);
            dialog.photoAlbumCallback = new HelpStartFallbackAction(activity);
            dialog.takePicturesCallback = new HelpStopFallbackAction(activity);
            dialog.cancelCallback = new FileChooserCancelFallbackAction(activity);
            // All three callbacks are assigned before show(), so every dialog option is wired when
            // the dialog appears.
            dialog.show();
        } else {
            // 用户拒绝权限申请后的回调处理
            TipToaster.INSTANCE.showTipRes(R.string.default_agree_permission);
        }
    }
}
