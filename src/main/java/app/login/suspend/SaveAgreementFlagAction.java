/*
 * Stores true under the activity's firstAgreementKey through SPUtils' default preferences, so the
 * flag persists after the screen closes. It takes no input and returns Unit.
 */
package app.login.suspend;

import com.blankj.utilcode.util.SPUtils;
import com.norvetix.mlogin.login.LoginActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveAgreementFlagAction extends Lambda<Unit> implements Function0<Unit> {
    public final LoginActivity activity;

    public SaveAgreementFlagAction(LoginActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        SPUtils.getInstance()
            .put(activity.firstAgreementKey, true);
        return Unit.INSTANCE;
    }
}
