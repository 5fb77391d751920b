/*
 * Requests a phone code for a number captured when the action was created, together with a string
 * parameter supplied at invoke time. Before launching, it compares the current text of the phone
 * input with the captured number and does nothing when they differ, so a number edited in the
 * meantime is not sent. The request runs through the view model's launchUI with LoginResultHandler
 * as the callback.
 */
package app.login.suspend;

import com.norvetix.mlogin.login.LoginActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SendCodeAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final LoginActivity activity;
    public final String phone;
    public final String countryCode;

    public SendCodeAction(LoginActivity activity, String phone, String countryCode) {
        super(1);
        this.activity = activity;
        this.phone = phone;
        this.countryCode = countryCode;
    }

    @Override
    public final Unit invoke(String param) {
        // A null param throws before the input is compared.
        Intrinsics.checkNotNullParameter(param, "param");
        // only request the code if the input still holds the same number
        if (Intrinsics.areEqual(String.valueOf(activity.getBinding().phoneInput.getText()), phone)) {
            LoginViewModel viewModel = activity.getViewModel();
            String countryCode = this.countryCode;
            String phone = this.phone;
            // Both captured values must be non-null, or the call throws before any request starts.
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            Intrinsics.checkNotNullParameter(phone, "phone");
            viewModel.launchUI(
                new LoginResultHandler(viewModel),
                new LoginViewModelGetPhoneCodeSuspend(
                    viewModel, param, countryCode, phone
                )
            );
        }
        return Unit.INSTANCE;
    }
}
