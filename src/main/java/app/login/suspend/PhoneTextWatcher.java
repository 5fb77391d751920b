/*
 * Keeps the code button in step with the length of the phone input. Below 11 characters the button
 * is disabled, greyed, relabelled and the countdown is cancelled. From 11 characters on, the
 * button is enabled and drawn black.
 */
package app.login.suspend;

import android.content.res.Resources;
import android.text.Editable;

import app.dialog.SimpleTextWatcher;
import com.norvetix.mlogin.login.LoginActivity;
import com.zalberex.norvetix.R;

public final class PhoneTextWatcher extends SimpleTextWatcher {
    public final LoginActivity activity;
    public final Resources resources;

    public PhoneTextWatcher(LoginActivity activity, Resources resources) {
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        LoginViewModel viewModel;
        // the code button is only enabled once at least 11 digits are entered
        if (String.valueOf(s).length() == 0 || s.length() < 11) {
            viewModel = activity.getViewModel();
            viewModel.buttonEnabled.set(Boolean.FALSE);
            viewModel = activity.getViewModel();
            viewModel.colorState.set(activity.getColor(R.color.color_50000000));
            viewModel = activity.getViewModel();
            viewModel.buttonText.set(resources.getString(R.string.get_code));
            // Cancelling stops later onTick calls from overwriting the label that was just reset.
            activity.getViewModel().countdownTimer.cancel();
            return;
        }
        // The label is left alone here, so a running countdown keeps its seconds text and its next
        // tick disables the button again.
        viewModel = activity.getViewModel();
        viewModel.buttonEnabled.set(Boolean.TRUE);
        activity.getViewModel().colorState.set(activity.getColor(R.color.black));
    }
}
