/*
 * Raw-typed twin of FileChooserCancelAction, wired by PermissionResultFallbackConsumer. When the
 * dialog is cancelled, it answers the activity's pending file-chooser callback with null.
 */
package app.help.ui;

import android.webkit.ValueCallback;

import kotlin.Unit;

import com.norvetix.user.help.UserHelpActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * 文件选择器取消回调（PermissionResultFallbackConsumer使用）
 *
 * <p>
 * 用null结束filePathCallback。
 * </p>
 */
public final class FileChooserCancelFallbackAction extends Lambda implements Function0 {

    public final UserHelpActivity activity;

    public FileChooserCancelFallbackAction(UserHelpActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // 取消选择时返回null
        ValueCallback callback = activity.filePathCallback;
        // Delivery is skipped when no file-chooser request is pending, but the method still
        // returns Unit.
        if (callback != null) {
            callback.onReceiveValue(null);
        }
        return Unit.INSTANCE;
    }
}
