/*
 * Holds the login screen's observable state: the code button's colour, enabled flag and label, the
 * resend flag, and LiveData slots for login, token, user, message and boolean results. The
 * listeners and actions in this package write these fields directly. Requests run through
 * launchUI, which takes a result handler and a suspend job. A 60-second CountDownTimer drives the
 * code button: each tick shows the seconds left and disables both buttons, and finishing restores
 * the label and re-enables them.
 */
package app.login.suspend;

import android.os.CountDownTimer;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.context.AppContextHolder;
import app.model.TokenInfo;
import app.viewmodel4.BaseViewModel;
import com.blankj.utilcode.util.StringUtils;
import com.norvetix.common.model.User;
import com.zalberex.norvetix.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginViewModel extends BaseViewModel {
    public final ObservableField<Integer> colorState;
    /**
     * Starts false; PhoneTextWatcher turns it on once the input reaches 11 characters.
     */
    public final ObservableField<Boolean> buttonEnabled;
    public final ObservableField<String> buttonText;
    public final ObservableField<Boolean> resendEnabled;
    /**
     * The handlers in this package set loginResult, tokenResult, userResult and messageResult back
     * to null after showing their toast.
     */
    public final MutableLiveData<Object> loginResult;
    public final MutableLiveData<TokenInfo> tokenResult;
    public final MutableLiveData<User> userResult;
    public final MutableLiveData<String> messageResult;
    public final MutableLiveData<Boolean> boolResult;
    public final Lazy<LoginNavigator> navigatorLazy;
    public final CountDownTimer countdownTimer;

    public LoginViewModel() {
        colorState = new ObservableField<>(Integer.valueOf(AppContextHolder.getContext().getColor(R.color.black)));
        buttonEnabled = new ObservableField<>(Boolean.FALSE);
        buttonText = new ObservableField<>(StringUtils.getString(R.string.get_code));
        resendEnabled = new ObservableField<>(Boolean.TRUE);
        loginResult = new MutableLiveData<>();
        tokenResult = new MutableLiveData<>();
        userResult = new MutableLiveData<>();
        messageResult = new MutableLiveData<>();
        boolResult = new MutableLiveData<>();
        navigatorLazy = LazyKt.lazy(NavigatorFactory.INSTANCE);
        // 60 s resend countdown, ticking every second
        countdownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the remaining time, so 59,500 ms left shows as "59s".
                buttonText.set(((int) (millisUntilFinished / 1000)) + "s");
                // Set on every tick, so even if the watcher re-enables the button during a
                // countdown, the next tick disables it again.
                buttonEnabled.set(Boolean.FALSE);
                resendEnabled.set(Boolean.FALSE);
            }

            @Override
            public void onFinish() {
                // Restores the initial label and re-enables both buttons so that a new code can be
                // requested.
                cancel();
                buttonText.set(AppContextHolder.getContext().getString(R.string.get_code));
                buttonEnabled.set(Boolean.TRUE);
                resendEnabled.set(Boolean.TRUE);
            }
        };
    }

    /**
     * The first call builds the LoginNavigator through NavigatorFactory; Kotlin's lazy then
     * returns that same instance on every later call.
     */
    public final LoginNavigator getNavigator() {
        return (LoginNavigator) navigatorLazy.getValue();
    }

    public final void loginByPhone(String phone, String password, String areaCode) {
        // TokenResultHandler is the handler here; it toasts the message and sets tokenResult to
        // null.
        launchUI(new TokenResultHandler(this), new LoginViewModelLoginSuspend(this, phone, password, areaCode));
    }

    /**
     * Factory handed to LazyKt.lazy. Each invoke builds a new LoginNavigator, but lazy calls it
     * only once.
     */
    private static final class NavigatorFactory extends Lambda<LoginNavigator> implements Function0<LoginNavigator> {
        public static final NavigatorFactory INSTANCE = new NavigatorFactory();

        public NavigatorFactory() {
            super(0);
        }

        @Override
        public final LoginNavigator invoke() {
            return new LoginNavigator();
        }
    }
}
