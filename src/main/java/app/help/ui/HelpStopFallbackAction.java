/*
 * Raw-typed counterpart of HelpStopAction, used by PermissionResultFallbackConsumer for the
 * take-picture option. Invoking it calls UserHelpActivity.openCamera with the captured activity.
 */
package app.help.ui;

import kotlin.Unit;

import com.norvetix.user.help.UserHelpActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * 拍照回调（PermissionResultFallbackConsumer使用）
 *
 * <p>
 * 调用UserHelpActivity的openCamera方法。
 * </p>
 */
public final class HelpStopFallbackAction extends Lambda implements Function0 {

    public final UserHelpActivity activity;

    public HelpStopFallbackAction(UserHelpActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // openCamera is static, so the captured activity is passed in.
        UserHelpActivity.openCamera(activity);
        return Unit.INSTANCE;
    }
}
