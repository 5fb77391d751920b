/*
 * Zero-argument callback that PermissionResultConsumer sets as the photo picker's album option.
 * Invoking it calls UserHelpActivity.openGallery on the captured activity.
 */
package app.help.ui;

import kotlin.Unit;

import com.norvetix.user.help.UserHelpActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * 相册选择回调
 *
 * <p>
 * 调用UserHelpActivity的openGallery方法。
 * </p>
 */
public final class HelpStartAction extends Lambda<Unit> implements Function0<Unit> {

    public final UserHelpActivity activity;

    public HelpStartAction(UserHelpActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        // openGallery is static, so the captured activity is passed in.
        UserHelpActivity.openGallery(activity);
        return Unit.INSTANCE;
    }
}
