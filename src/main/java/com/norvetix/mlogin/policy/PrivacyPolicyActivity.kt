/*
 * Shows one protocol document as HTML. It reads the type extra and picks a title, then observes
 * messageResult. It shows the loading indicator and launches the fetch with the type and the UI
 * language. The observer loads the answer into the web view and hides the indicator.
 */
package com.norvetix.mlogin.policy

import android.os.Bundle
import app.base2.BaseMvvmActivity
import app.login.suspend.LoginViewModel
import app.login.suspend.LoginViewModelGetProtocolDetailsSuspend
import app.login.suspend.MessageResultHandler
import app.ui.binding.ActivityPrivacyDetailBinding
import com.zalberex.norvetix.R

/**
 * The user agreement (type 0) or the privacy policy (type 1): the protocol text the backend holds
 * for the app's language, shown in the page's web view.
 */
class PrivacyPolicyActivity : BaseMvvmActivity<ActivityPrivacyDetailBinding, LoginViewModel>() {

    companion object {
        const val DEFAULT_FLAG = 0
        const val EXTRA_TITLE = "title"
        const val EXTRA_TYPE = "type"
    }

    override fun initData(savedInstanceState: Bundle?) {
        val type = intent.getIntExtra(EXTRA_TYPE, 0)
        // A missing or empty title falls back to the document's own name: type 0 gives the user
        // agreement, and any other value gives the privacy policy.
        val title = intent.getStringExtra(EXTRA_TITLE).takeUnless { it.isNullOrEmpty() }
            ?: getString(if (type == 0) R.string.user_agreement else R.string.privacy_agreement)
        binding.titleBar.setMiddleText(title)
        viewModel.messageResult.observe(this) { text ->
            binding.webView.loadDataWithBaseURL(null, text ?: "", "text/html", "UTF-8", null)
            dismissLoading()
        }
        showDefaultLoading()
        val language = resources.configuration.locales[0].language
        viewModel.launchUI(MessageResultHandler(viewModel), LoginViewModelGetProtocolDetailsSuspend(viewModel, type, language))
    }
}
