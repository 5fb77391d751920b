/*
 * Maps the chosen code to a profile label, then launches the update on the screen's view model
 * with NicknameErrorHandler for failures.
 */
package app.user.info

import com.norvetix.user.info.UserInfoActivity
import com.zalberex.norvetix.R
import profile.NicknameErrorHandler

/** The sex sheet's choice ("0" boy, "1" girl, "2" other): shown on the profile and sent. */
class PopupListener(private val activity: UserInfoActivity) : (String) -> Unit {
    override fun invoke(sex: String) {
        // Any code other than "0" or "1", even an empty string, shows the "other" label.
        val label = when (sex) {
            "0" -> R.string.user_sex_boy
            "1" -> R.string.user_sex_girl
            else -> R.string.user_sex_other
        }
        activity.binding.sexText.setText(label)
        val viewModel = activity.viewModel
        // The label is already set here, so it stays even if the update fails.
        viewModel.launchUI(NicknameErrorHandler(viewModel), UpdateUserSexContinuation(viewModel, sex, null))
    }
}
