/*
 * Callback passed to launchUI together with the phone-code request in SendCodeAction. It
 * re-enables the code and resend buttons, shows the message as a tip toast, and then sets
 * loginResult to null.
 */
package app.login.suspend;

import app.toast.TipToaster;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LoginResultHandler extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final LoginViewModel viewModel;

    public LoginResultHandler(LoginViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Integer code, String message) {
        viewModel.buttonEnabled.set(Boolean.TRUE);
        viewModel.resendEnabled.set(Boolean.TRUE);
        TipToaster.INSTANCE.showTipText(message);
        viewModel.loginResult.setValue(null);
        return Unit.INSTANCE;
    }
}
