/*
 * Shows the message as a tip toast and sets userResult to null, ignoring the code. Unlike
 * LoginResultHandler, it leaves the button flags untouched.
 */
package app.login.suspend;

import app.toast.TipToaster;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class UserResultHandler extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final LoginViewModel viewModel;

    public UserResultHandler(LoginViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Integer code, String message) {
        TipToaster.INSTANCE.showTipText(message);
        viewModel.userResult.setValue(null);
        return Unit.INSTANCE;
    }
}
