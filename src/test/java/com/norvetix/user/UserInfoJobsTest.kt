package com.norvetix.user

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.norvetix.common.provider.UserServiceProvider
import com.norvetix.mlogin.AccountTestSupport
import com.norvetix.mlogin.AccountTestSupport.backend
import com.norvetix.mlogin.AccountTestSupport.nextStarted
import com.norvetix.mlogin.AccountTestSupport.waitUntil
import com.norvetix.user.info.UserInfoActivity
import com.zalberex.norvetix.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserInfoJobsTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = AccountTestSupport.setUp()
    }

    /** J56: a nickname edited on the profile screen is held by the backend and by the stored user. */
    @Test
    fun nicknameEditReachesTheBackendAndTheStoredUser() {
        val phone = "13800000021"
        val login = AccountTestSupport.signIn(app, phone)
        ARouter.getInstance().build("/user/activity/info").navigation(login)
        val info = Robolectric.buildActivity(UserInfoActivity::class.java, nextStarted(app)).setup().get()

        info.binding.layoutNickname.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.ed_setting_name)!!.setText("Brushy")
        dialog.findViewById<View>(R.id.tv_setting_name_confirm)!!.performClick()
        waitUntil { UserServiceProvider.getUserInfo().userinfo.nickname == "Brushy" }

        assertEquals("Brushy", backend.userProfile(phone)!!.getAsJsonObject("user").get("nickname").asString)
        assertEquals("Brushy", info.binding.nameText.text.toString())
    }
}
