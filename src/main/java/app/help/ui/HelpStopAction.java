/*
 * Zero-argument callback that PermissionResultConsumer sets as the photo picker's take-picture
 * option. Invoking it calls UserHelpActivity.openCamera on the captured activity.
 */
package app.help.ui;

import kotlin.Unit;

import com.norvetix.user.help.UserHelpActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * 拍照回调
 *
 * <p>
 * 调用UserHelpActivity的openCamera方法。
 * </p>
 */
public final class HelpStopAction extends Lambda<Unit> implements Function0<Unit> {

    public final UserHelpActivity activity;

    public HelpStopAction(UserHelpActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        // openCamera is static, so the captured activity is passed in.
        UserHelpActivity.openCamera(activity);
        return Unit.INSTANCE;
    }
}
