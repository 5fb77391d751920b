/*
 * Sets the activity's loginSource to 0 and fetches protocol details for mode 0 in the language of
 * the activity's locale, through launchUI with MessageResultHandler. The locale must be set before
 * this runs. If it is null, a Kotlin uninitialized-property exception naming mLocale is thrown and
 * no request is made.
 */
package app.login.suspend;

import com.norvetix.mlogin.login.LoginActivity;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetLoginModeZeroAction extends Lambda<Unit> implements Function0<Unit> {
    public final LoginActivity activity;

    public SetLoginModeZeroAction(LoginActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        // This runs before the locale check, so loginSource stays 0 even when that check throws.
        activity.loginSource = 0;
        LoginViewModel viewModel = activity.getViewModel();
        Locale locale = activity.locale;
        if (locale != null) {
            String language = locale.getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, "mLocale.language");
            viewModel.launchUI(
                new MessageResultHandler(viewModel),
                new LoginViewModelGetProtocolDetailsSuspend(viewModel, 0, language)
            );
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mLocale");
        // This line is never reached, because throwUninitializedPropertyAccessException always
        // throws.
        throw null;
    }
}
