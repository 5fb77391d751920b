/*
 * Receives a permission result. When it is granted, it opens a PhotoPickerDialog whose album,
 * camera and cancel options call back into one UserHelpActivity through HelpStartAction,
 * HelpStopAction and FileChooserCancelAction. When it is denied, it shows a tip from a string
 * resource instead.
 */
package app.help.ui;

import com.norvetix.user.help.UserHelpActivity;
import com.zalberex.norvetix.R;

import profile.dialog.PhotoPickerDialog;

import app.toast.TipToaster;

/**
 * 权限结果回调
 *
 * <p>
 * 权限获准时显示图片选择对话框，否则显示提示。
 * </p>
 */
public final class PermissionResultConsumer<T> implements sc.b_2 {

    public final UserHelpActivity activity;

    public PermissionResultConsumer(UserHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object granted) {
        // The argument is cast to Boolean, so a value of another type throws ClassCastException
        // and null throws NullPointerException on unboxing.
        if ((Boolean) granted) {
            // 用户接受权限申请后的回调处理
            PhotoPickerDialog dialog = new PhotoPickerDialog(activity);
            dialog.photoAlbumCallback = new HelpStartAction(activity);
            dialog.takePicturesCallback = new HelpStopAction(activity);
            dialog.cancelCallback = new FileChooserCancelAction(activity);
            dialog.show();
        } else {
            // 用户拒绝权限申请后的回调处理
            TipToaster.INSTANCE.showTipRes(R.string.default_agree_permission);
        }
    }
}
