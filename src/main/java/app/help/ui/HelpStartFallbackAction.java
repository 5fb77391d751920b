/*
 * Raw-typed counterpart of HelpStartAction, used by PermissionResultFallbackConsumer for the album
 * option. Invoking it calls UserHelpActivity.openGallery with the captured activity.
 */
package app.help.ui;

import kotlin.Unit;

import com.norvetix.user.help.UserHelpActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * 相册选择回调（PermissionResultFallbackConsumer使用）
 *
 * <p>
 * 调用UserHelpActivity的openGallery方法。
 * </p>
 */
public final class HelpStartFallbackAction extends Lambda implements Function0 {

    public final UserHelpActivity activity;

    public HelpStartFallbackAction(UserHelpActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        UserHelpActivity.openGallery(activity);
        // Returns Unit so that the raw Function0 contract still yields a value.
        return Unit.INSTANCE;
    }
}
