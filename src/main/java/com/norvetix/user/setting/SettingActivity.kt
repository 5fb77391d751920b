/*
 * Settings screen that shows the logged-in account's phone or email, reports and clears the cache
 * size, toggles night theme, and drives logout and account deletion. Deletion is a chain:
 * showLogOutDialog, then showOutTip, then the view model's destructionCheck, whose result code
 * arrives in destructionCheckLiveData. That result either calls destruction directly or first asks
 * for a second confirmation. The destructionLiveData observer then clears cookies and the stored
 * user and reopens login. allCacheDir must be filled in initView before updateCacheSize or
 * clearCache read it.
 */
package com.norvetix.user.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.norvetix.common.manager.FileManager
import com.norvetix.common.provider.LoginServiceProvider
import com.norvetix.common.provider.UserServiceProvider
import com.norvetix.common.utils.CacheHelper
import app.base2.BaseMvvmActivity
import com.norvetix.framework.ext.click
import com.norvetix.framework.helper.NorveTixAppHelper
import com.norvetix.framework.manager.ActivityManager
import app.toast.TipToaster as ToastUtils
import com.norvetix.framework.utils.NativeDialogUtils
import com.norvetix.framework.utils.NetworkUtil
import com.norvetix.framework.utils.getStringFromResource
import com.norvetix.main.MainActivity
import com.norvetix.net.manager.CookiesManager
import com.norvetix.user.R
import com.norvetix.user.about.AboutActivity
import com.norvetix.user.about.PermissionActivity
import com.norvetix.user.databinding.ActivitySettingBinding
import com.norvetix.user.dialog.ChooseLogOutDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * description 设置界面
 */
class SettingActivity : BaseMvvmActivity<ActivitySettingBinding, UserSettingViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }


    /**
     * Starts as two nulls and is replaced in initView with the app root directory and the image
     * directory. clearCache skips any null entry.
     */
    var allCacheDir = arrayOfNulls<String>(2)


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.activity = this
        // The !! below throws if no user is stored, so this screen requires a logged-in user.
        val user = UserServiceProvider.getUserInfo()
        mBinding.titleBar.setMiddleText(getStringFromResource(R.string.user_setting))
        // A phone number takes precedence over email. If both are empty, the two labels keep
        // whatever the layout gives them.
        if (!TextUtils.isEmpty(user!!.userinfo.phoneNumber)){
            mBinding.tvSettingPhone.text = user.userinfo.phoneNumber
            mBinding.tvSettingLoginType.text = getString(com.norvetix.common.R.string.phone)
        }else if (!TextUtils.isEmpty(user.userinfo.email)){
            mBinding.tvSettingPhone.text = user.userinfo.email
            mBinding.tvSettingLoginType.text = getString(com.norvetix.common.R.string.email)
        }
        initListener()
        //设置缓存清理文件夹
        allCacheDir = arrayOf(
            FileManager.getAppRootDir(),
            FileManager.getImageDirectory(this).absolutePath
        )

        // Computes the size off the main thread. It is launched after allCacheDir is assigned, so
        // the real directories are measured.
        lifecycleScope.launch(Dispatchers.IO){
            updateCacheSize()
        }

        mBinding.cbNightTheme.isChecked = CacheHelper.getNightThemeSwitch()
        // The new state is saved first, then applied: checked follows the system night mode, and
        // unchecked forces day mode.
        mBinding.cbNightTheme.setOnClickListener {
            CacheHelper.setNightThemeSwitch(mBinding.cbNightTheme.isChecked)
            if (mBinding.cbNightTheme.isChecked) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            } else AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    override fun initData() {
        // A null value means the deletion succeeded. The observer closes MainActivity if present,
        // clears cookies and the stored user, finishes this screen and starts login. Any non-null
        // value only shows the failure tip.
        mViewModel.destructionLiveData.observe(this, Observer {
            if (it == null){
                showLoading()
                if (ActivityManager.isActivityExistsInStack(MainActivity::class.java))ActivityManager.finishActivity(MainActivity::class.java)
                //清除缓存
                CookiesManager.clearCookies()
                UserServiceProvider.clearUserInfo()
                dismissLoading()
                finish()
                LoginServiceProvider.login(this)
            }else {
                ToastUtils.showTips(R.string.logout_failed)
            }
        })
        // 200 calls destruction at once, and 15001 to 15003 open a second confirmation dialog.
        // Null or any other code shows destructionTip. Since && binds tighter than ||, the inner
        // test reads as null || (not 15001 and not 15002 and not 15003).
        mViewModel.destructionCheckLiveData.observe(this, Observer {
            if (it == null ||it!= 200){
                if (it == null || it != 15001 && it != 15002 && it != 15003) {
                    ToastUtils.showTips(mViewModel.destructionTip)
                    return@Observer
                }
                showOutSecondConfirmTip(it)
            }else {
                mViewModel.destruction()
            }
        })
    }


    /**
     * Runs on the caller's thread (IO from both callers) and posts only the text update to Main.
     */
    private fun updateCacheSize() {
        val total = FileManager.getTotalCacheSize(this, *allCacheDir)
        lifecycleScope.launch(Dispatchers.Main) {
            mBinding.tvAppCache.text = total
        }
    }


    private fun initListener(){
        /**
         * 注销
         */
        click(mBinding.layoutSettingSignOut) {
            showLogOutDialog()
        }
        click(mBinding.layoutSettingPermission) {
            PermissionActivity.start(this)
        }
        click(mBinding.layoutSettingCache) {
            showCacheDialog()
        }
        click(mBinding.layoutSettingAbout) {
            AboutActivity.start(this)
        }
        // Logout is refused without a network connection. On confirm, MainActivity is closed and
        // LoginServiceProvider.logout runs. Its callback clears cookies and the user and finishes
        // this screen, but unlike deletion it does not open login here.
        click(mBinding.btnLogOut){
            if (!NetworkUtil.isConnected(NorveTixAppHelper.application)){
                ToastUtils.showTips(getStringFromResource(com.norvetix.common.R.string.error_network))
                return@click
            }
            NativeDialogUtils.show(this, getStringFromResource(R.string.user_logout),"",false,"RED",false,object : NativeDialogUtils.DialogCallback {
                override fun onConfirm() {
                    showLoading()
                    if (ActivityManager.isActivityExistsInStack(MainActivity::class.java))ActivityManager.finishActivity(MainActivity::class.java)
                    LoginServiceProvider.logout(this@SettingActivity,this@SettingActivity) {
                        //清除缓存
                        CookiesManager.clearCookies()
                        UserServiceProvider.clearUserInfo()
                        dismissLoading()
                        finish()
                    }
                }
                override fun onCancel() {
                }
            })
        }
    }

    private fun showCacheDialog() {
        NativeDialogUtils.show(this, getStringFromResource(R.string.user_clear_cache),"",getStringFromResource(R.string.update_cancel),getStringFromResource(R.string.user_success_cache),false,"RED",false,true,object : NativeDialogUtils.DialogCallback {
            override fun onConfirm() {
                clearCache()
            }
            override fun onCancel() {
            }
        })
    }

    /**
     * Only the "out" choice continues into the deletion flow; any other value is ignored.
     */
    fun showLogOutDialog() {
        ChooseLogOutDialog.Builder(this)
            .setOnOutChooseCall {
                if (it == "out") showOutTip()
            }
            .show()
    }


    private fun showOutTip(){
        NativeDialogUtils.show(this, getStringFromResource(R.string.user_sign_out),"",false,object : NativeDialogUtils.DialogCallback {
            override fun onConfirm() {
                mViewModel.destructionCheck()
            }
            override fun onCancel() {
            }
        })
    }

    /**
     * On confirm, only code 200 or 15002 proceeds to destruction. For example, 15001 or 15003 show
     * the tip, but confirming does nothing.
     */
    private fun showOutSecondConfirmTip(code:Int){
        NativeDialogUtils.show(this,mViewModel.destructionTip,"",false,object : NativeDialogUtils.DialogCallback {
            override fun onConfirm() {
                if (code == 200 || code == 15002) mViewModel.destruction()
            }
            override fun onCancel() {
            }
        })
    }

    /**
     * Deletes each non-null cache directory on IO and keeps the loading dialog for at least 500
     * ms. It then dismisses it on Main and recomputes the size from the same IO coroutine, so the
     * label shows the post-deletion total.
     */
    private fun clearCache(){
        showLoading(getStringFromResource(R.string.user_be_cleaning_up))
        lifecycleScope.launch(Dispatchers.IO) {
            for (path in allCacheDir){
                path?.let {
                    FileManager.delAllFile(it)
                }
            }
            delay(500)
            withContext(Dispatchers.Main) { dismissLoading() }
            updateCacheSize()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

}
