package com.norvetix.user

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.init.AppStartupTask
import com.alibaba.android.arouter.launcher.ARouter
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.norvetix.common.provider.UserServiceProvider
import com.norvetix.mlogin.AccountTestSupport
import com.norvetix.mlogin.AccountTestSupport.backend
import com.norvetix.mlogin.AccountTestSupport.nextStarted
import com.norvetix.mlogin.AccountTestSupport.waitUntil
import com.norvetix.user.info.UserInfoActivity
import com.zalberex.norvetix.R
import com.zalberex.norvetix.Shots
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
        AppStartupTask(0).run() // the app's screen metrics, which size the nickname dialog
    }

    /** J56: a nickname edited on the profile screen is held by the backend and by the stored user. */
    @Test
    fun nicknameEditReachesTheBackendAndTheStoredUser() {
        val phone = "13800000021"
        val login = AccountTestSupport.signIn(app, phone)
        ARouter.getInstance().build("/user/activity/info").navigation(login)
        val info = Robolectric.buildActivity(UserInfoActivity::class.java, nextStarted(app)).setup().get()

        shadowOf(Looper.getMainLooper()).idle()
        Shots.tap(info.binding.layoutNickname)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.ed_setting_name)!!.setText("Brushy")
        Shots.tap(dialog.findViewById<View>(R.id.tv_setting_name_confirm)!!)
        waitUntil { UserServiceProvider.getUserInfo().userinfo.nickname == "Brushy" }

        assertEquals("Brushy", backend.userProfile(phone)!!.getAsJsonObject("user").get("nickname").asString)
        assertEquals("Brushy", info.binding.nameText.text.toString())
    }

    /** J56: a new user (no birthday) opens the picker, turns the wheels and saves; the saved date presets the picker. */
    @Test
    fun newUserPicksABirthdayThatPresetsThePicker() {
        val phone = "13800000022"
        val login = AccountTestSupport.signIn(app, phone)
        ARouter.getInstance().build("/user/activity/info").navigation(login)
        val info = Robolectric.buildActivity(UserInfoActivity::class.java, nextStarted(app)).setup().get()
        fun openPicker(): DateWheelLayout {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            Shots.tap(info.binding.layoutBirthday)
            shadowOf(Looper.getMainLooper()).idle()
            return info.window.decorView.findViewById<DateWheelLayout>(R.id.date_wheel_layout)!!
        }

        openPicker().setDefaultValue(DateEntity.target(1990, 5, 6))
        Shots.tap(info.window.decorView.findViewById<View>(R.id.btnSave)!!)
        waitUntil { backend.userProfile(phone)!!.getAsJsonObject("user").get("birthday").asString == "1990-5-6" }

        assertEquals("1990-5-6", info.binding.birthdayText.text.toString())
        assertEquals(1990, openPicker().selectedYear)
    }
}
