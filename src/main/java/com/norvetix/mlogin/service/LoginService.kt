/*
 * Keeps the session's two tokens in the default MMKV store under fixed keys, which saveToken fills
 * and clearToken blanks. logout asks the backend and clears the tokens only on success, then
 * reports the outcome to the observer. refreshToken stores whatever the refresh returns and logs
 * any failure. Both requests run on the owner's lifecycleScope, or on a new MainScope when there
 * is no owner.
 */
package com.norvetix.mlogin.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.model.TokenInfo
import app.network.ApiHolder
import app.repository3.BaseRepository
import com.norvetix.common.provider.UserServiceProvider
import com.norvetix.common.service.ILoginService
import com.norvetix.mlogin.login.LoginActivity
import com.norvetix.mlogin.policy.PrivacyPolicyActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The login module's service, registered at /login/service/login: opens the login and policy
 * screens, keeps the session's tokens and ends the session.
 */
class LoginService : ILoginService {

    companion object {
        private const val TAG = "LoginService"
        const val HTTP_TOKEN_INFO = "http_token_info"
        const val MALL_TOKEN_INFO = "mall_token_info"
        const val HTTP_COOKIES_INFO = "http_cookies_info"

        /** Keeps the tokens of a login or refresh answer: the API token and the mall token. */
        @JvmStatic
        fun saveToken(tokenInfo: TokenInfo?) {
            if (tokenInfo == null) return
            val mmkv = MMKV.defaultMMKV()
            // A null token is written as an empty string, so after any save each key holds a
            // string.
            mmkv.encode(HTTP_TOKEN_INFO, tokenInfo.accessToken ?: "")
            mmkv.encode(MALL_TOKEN_INFO, tokenInfo.accessMallToken ?: "")
        }

        /** Forgets the session: tokens and cookies. */
        @JvmStatic
        fun clearToken() {
            val mmkv = MMKV.defaultMMKV()
            mmkv.encode(HTTP_TOKEN_INFO, "")
            mmkv.encode(MALL_TOKEN_INFO, "")
            // The keys are overwritten with empty strings rather than removed, and the cookies are
            // blanked along with the tokens.
            mmkv.encode(HTTP_COOKIES_INFO, "")
        }
    }

    private val repository = BaseRepository()

    override fun init(context: Context) {
    }

    override fun login(context: Context) {
        // A fresh task: whatever was open (the main screen after a logout or an expired login)
        // closes, so back leaves the app.
        val intent = Intent(context, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    override fun logout(context: Context, owner: LifecycleOwner?, logoutRunnable: Observer<Boolean>?) {
        // With an owner, the request is cancelled when that lifecycle is destroyed. Without one,
        // it runs in its own MainScope, which nothing here cancels.
        val scope = owner?.lifecycleScope ?: MainScope()
        scope.launch(Dispatchers.Main) {
            val loggedOut = try {
                repository.requestResponse { ApiHolder.getApi().logout() }
                true
            } catch (e: Exception) {
                Log.w(TAG, "logout failed", e)
                false
            }
            // Only a successful call clears the tokens. A failed logout keeps the session, and the
            // observer receives false.
            if (loggedOut) {
                clearToken()
            }
            logoutRunnable?.onChanged(loggedOut)
        }
    }

    override fun refreshToken(owner: LifecycleOwner?) {
        val scope = owner?.lifecycleScope ?: MainScope()
        scope.launch(Dispatchers.Main) {
            try {
                // On any failure the exception is logged and the stored tokens stay as they were.
                saveToken(repository.requestResponse { ApiHolder.getApi().refreshToken() })
            } catch (e: Exception) {
                Log.w(TAG, "token refresh failed", e)
            }
        }
    }

    override fun isLogin(): Boolean {
        return UserServiceProvider.getUserService().isLogin()
    }

    override fun readPolicy(context: Context, title: String, web_feature: Int) {
        val intent = Intent(context, PrivacyPolicyActivity::class.java)
        intent.putExtra(PrivacyPolicyActivity.EXTRA_TITLE, title)
        intent.putExtra(PrivacyPolicyActivity.EXTRA_TYPE, web_feature)
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-activity
        // context. An activity context opens the page in its own task.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
