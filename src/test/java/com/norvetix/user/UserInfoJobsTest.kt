package com.norvetix.user

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import app.base.UpdateNickname
import app.init.AppStartupTask
import app.repository3.BaseRepository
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
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserInfoJobsTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = AccountTestSupport.setUp()
        AppStartupTask(0).run() // the app's screen metrics, which size the nickname dialog
    }

    /** Signs [phone] in and opens the profile screen through its route, as the Me tab does. */
    private fun openProfile(phone: String): UserInfoActivity {
        val login = AccountTestSupport.signIn(app, phone)
        ARouter.getInstance().build("/user/activity/info").navigation(login)
        return Robolectric.buildActivity(UserInfoActivity::class.java, nextStarted(app)).setup().get()
    }

    /** A nickname edited on the profile screen is held by the backend and by the stored user. */
    @Test
    fun nicknameEditReachesTheBackendAndTheStoredUser() {
        val phone = "13800000021"
        val info = openProfile(phone)

        shadowOf(Looper.getMainLooper()).idle()
        Shots.tap(info.binding.layoutNickname)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        val name = dialog.findViewById<EditText>(R.id.ed_setting_name)!!
        // on the dialog's own white surface, not on the profile behind it
        assertTrue(Shots.onSurface(name))
        name.setText("Brushy")
        Shots.tap(dialog.findViewById<View>(R.id.tv_setting_name_confirm)!!)
        waitUntil { UserServiceProvider.getUserInfo().userinfo.nickname == "Brushy" }

        assertEquals("Brushy", backend.userProfile(phone)!!.getAsJsonObject("user").get("nickname").asString)
        assertEquals("Brushy", info.binding.nameText.text.toString())
    }

    /** A stored nickname that the name field refuses leaves the field empty and its confirm off. */
    @Test
    fun refusedStoredNicknameLeavesConfirmOff() {
        val phone = "13800000025"
        runBlocking {
            AccountTestSupport.signInByApi(phone)
            BaseRepository().requestResponse { UpdateNickname("Brushy Kid").update() }
        }
        val info = openProfile(phone)

        shadowOf(Looper.getMainLooper()).idle()
        Shots.tap(info.binding.layoutNickname)
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_setting_name_confirm)!!
        assertTrue(Shots.onSurface(confirm))
        assertFalse(confirm.isEnabled)
    }

    /** A sex picked on the profile's sex sheet is shown on the profile and held by the backend. */
    @Test
    fun sexPickedOnTheSheetReachesTheBackend() {
        val phone = "13800000023"
        val info = openProfile(phone)

        shadowOf(Looper.getMainLooper()).idle()
        Shots.tap(info.binding.layoutSex)
        shadowOf(Looper.getMainLooper()).idle()
        val girl = ShadowDialog.getLatestDialog().findViewById<View>(R.id.cl_sex_girl)!!
        assertTrue(Shots.onSurface(girl))
        Shots.tap(girl)
        waitUntil { backend.userProfile(phone)!!.getAsJsonObject("user").get("sex").asString == "1" }

        assertEquals(app.getString(R.string.user_sex_girl), info.binding.sexText.text.toString())
    }

    /** The avatar row's sheet offers the album, which opens the system's picture picker. */
    @Test
    fun avatarSheetAlbumOpensThePicturePicker() {
        val info = openProfile("13800000024")

        shadowOf(Looper.getMainLooper()).idle()
        Shots.tap(info.binding.layoutAvatar)
        shadowOf(Looper.getMainLooper()).idle()
        val album = ShadowDialog.getLatestDialog().findViewById<View>(R.id.cl_photo_album)!!
        assertTrue(Shots.onSurface(album))
        Shots.tap(album)

        val picker = shadowOf(info).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, picker.action)
        assertEquals("image/*", picker.type)
    }

    /** The sheet's camera option opens the camera where, as on Android 7+, a file URI may not leave the app. */
    @Test
    fun avatarSheetCameraOpensTheCamera() {
        val info = openProfile("13800000026")

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the avatar row's tap throttle
        Shots.tap(info.binding.layoutAvatar)
        shadowOf(Looper.getMainLooper()).idle()
        val camera = ShadowDialog.getLatestDialog().findViewById<View>(R.id.cl_take_pictures)!!
        AccountTestSupport.tapWithFileUrisBarred(camera)

        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(info).nextStartedActivityForResult.intent.action)
    }

    /** A new user (no birthday) opens the picker, turns the wheels and saves; the saved date presets the picker. */
    @Test
    fun newUserPicksABirthdayThatPresetsThePicker() {
        val phone = "13800000022"
        val info = openProfile(phone)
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
