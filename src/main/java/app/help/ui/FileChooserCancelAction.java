/*
 * Zero-argument callback that PermissionResultConsumer sets as PhotoPickerDialog's cancelCallback.
 * When invoked, it ends the activity's pending file-chooser request with a null result.
 */
package app.help.ui;

import android.webkit.ValueCallback;

import kotlin.Unit;

import com.norvetix.user.help.UserHelpActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * 文件选择器取消回调
 *
 * <p>
 * 用null结束filePathCallback。
 * </p>
 */
public final class FileChooserCancelAction extends Lambda<Unit> implements Function0<Unit> {

    public final UserHelpActivity activity;

    public FileChooserCancelAction(UserHelpActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        // 取消选择时返回null
        ValueCallback callback = activity.filePathCallback;
        // When no file-chooser request is pending, filePathCallback is null and nothing is
        // delivered.
        if (callback != null) {
            callback.onReceiveValue(null);
        }
        return Unit.INSTANCE;
    }
}
