/*
 * Wraps the login backend calls and one locally stored value for the login screens. Each network
 * method is a suspend function that builds any request object it needs and hands an
 * ApiManager.getApi() call to the inherited requestResponse block, whose result becomes the return
 * value. The last phone number is kept separately in the private "login_info" shared preferences,
 * read and written by a matching pair of methods that must use the same file name and key.
 */
package com.norvetix.mlogin.login

import android.content.Context
import com.norvetix.common.model.AreaInfo
import com.norvetix.common.model.TokenInfo
import com.norvetix.common.model.User
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.model.CheckWhiteRequest
import com.norvetix.net.model.EmailLoginRequest
import com.norvetix.net.model.LoginRequest
import com.norvetix.net.repository.BaseRepository

class LoginRepository : BaseRepository() {

    suspend fun getCode(countryCode: String, mobile: String) = requestResponse {
        ApiManager.getApi().getCode(countryCode, mobile)
    }

    suspend fun getEmailCode(email: String) = requestResponse {
        ApiManager.getApi().getEmailCode(email)
    }

    suspend fun login(mobile: String, smsCode: String, areaCode: String): TokenInfo = requestResponse {
        // Arguments are positional, so their order must match LoginRequest's constructor; only the
        // last three come from the caller.
        val loginParam = LoginRequest(
            "YOUR_CLIENT_ID",
            "Sms",
            "member",
            "000000",
            "",
            "",
            mobile,
            smsCode,
            areaCode
        )
        ApiManager.getApi().login(loginParam)
    }

    suspend fun emailLogin(email: String, emailCode: String): TokenInfo = requestResponse {
        // Same fixed leading values as login, with "Email" in place of "Sms"; only the last two
        // arguments come from the caller.
        val request = EmailLoginRequest(
            "YOUR_CLIENT_ID",
            "Email",
            "member",
            "000000",
            "",
            "",
            email,
            emailCode
        )
        ApiManager.getApi().emailLogin(request)
    }

    suspend fun getUserInfo(): User = requestResponse {
        ApiManager.getApi().getUserInfo()
    }

    suspend fun getProtocol(protocolType: Int, language: String): String = requestResponse {
        ApiManager.getApi().getProtocol(protocolType, language)
    }

    suspend fun checkWhite(email: String?, mobile: String, version: String): Boolean = requestResponse {
        // A null email is passed through unchanged.
        val checkWhiteBean = CheckWhiteRequest(
            email,
            mobile,
            version
        )
        ApiManager.getApi().checkWhite(checkWhiteBean)
    }

    fun getLastPhoneNumber(context: Context): String? {
        val preferences = context.getSharedPreferences("login_info", Context.MODE_PRIVATE)
        // Returns the default when nothing has been saved yet, so callers get no stored number
        // before the first setLastPhoneNumber.
        return preferences.getString("last_phone_number", "")
    }

    fun setLastPhoneNumber(context: Context, number: String) {
        val preferences = context.getSharedPreferences("login_info", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putString("last_phone_number", number)
        // apply persists asynchronously, so this returns before the disk write finishes, while
        // reads of the same preferences see the new value at once.
        editor.apply()
    }

    suspend fun getAreaList() = requestResponse {
        ApiManager.getApi().getAreaInfo()
    }
}
