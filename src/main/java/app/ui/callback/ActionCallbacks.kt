/*
 * Routes several UI listener callbacks through one class: each callback casts the stored target to
 * the screen type it serves and acts on that screen's view model, adapter or file callback. The
 * kind value picks the branch only in onActivityResult and onChanged; the other callbacks ignore
 * it and assume a single target type. For onChanged, a null value means the request succeeded and
 * any non-null value means it failed. A target of the wrong type fails at its cast.
 */
package app.ui.callback

import android.app.Activity
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Observer
import app.ble.FileUpdateManager
import app.ble2.BleHelper
import cache.DeviceCache
import app.dialog.BlePermissionChecker
import com.lxj.xpopup.interfaces.OnCancelListener
import com.norvetix.main.device.tb.tb91_tb31.TbInformationAddActivity
import app.toast.TipToaster
import app.util2.ActivityStack
import com.blankj.utilcode.util.StringUtils
import com.jaredrummler.materialspinner.MaterialSpinner
import app.model.MallMenuItem
import com.norvetix.common.provider.LoginServiceProvider
import com.norvetix.common.provider.MainServiceProvider
import com.norvetix.common.provider.UserServiceProvider
import com.norvetix.main.MainActivity
import com.norvetix.main.device.fl.Fl71DeviceSettingActivity
import com.norvetix.main.device.hd.hd71.Hd71DeviceSettingActivity
import com.norvetix.main.device.tb.tc51.Tc51BaseAudioActivity
import com.norvetix.main.ui.WebActivity
import com.norvetix.main.ui.mine.MineFragment
import com.norvetix.user.setting.SettingActivity
import com.tencent.mmkv.MMKV
import com.zalberex.norvetix.R
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

class ActionCallbacks(val kind: Int, val target: Any?) :
    OnCancelListener,
    ActivityResultCallback<Any?>,
    Observer<Any?>,
    MaterialSpinner.OnItemSelectedListener<Any?>,
    OnItemChildClickListener,
    OnItemClickListener {
    /**
     * Forwards the cancel to the target; when the target is null nothing happens.
     */
    override fun onCancel() {
        (target as OnCancelListener?)?.onCancel()
    }

    /** Kind 5: the brush-head material picked on the TB information screen (sent as pattern). */
    override fun onItemSelected(view: MaterialSpinner, position: Int, id: Long, item: Any?) {
        (target as TbInformationAddActivity).viewModel.genderField.set(position)
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        val fragment = target as MineFragment
        // The tapped row must hold a MallMenuItem, whose linkUrl is opened in WebActivity with the
        // fragment's context.
        val type = adapter.data[position] as MallMenuItem
        WebActivity.Launcher.start(fragment.requireContext(), type.linkUrl) // 跳转
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        val activity = target as Tc51BaseAudioActivity
        val mac = activity.viewModel.resultLive.value?.deviceSlave?.macAddress
        // The BLE link is checked before the debounce, so taps while disconnected only show the
        // tip and do not move lastClickTime.
        if (!BleHelper.isMacConnected(mac)) {
            TipToaster.showTipInternal(StringUtils.getString(R.string.ble_disconnect))
            return
        }

        // 防重复点击
        val now = System.currentTimeMillis()
        // Taps less than 2000 ms after the last accepted one are dropped, e.g. a tap at 1000 then
        // one at 2500 differs by 1500 and is ignored; lastClickTime is only updated on accepted
        // taps.
        if (now - activity.lastClickTime < 2000) return
        activity.lastClickTime = now

        when (view.id) {
            R.id.imv_media_play -> {
                // Any clip already playing is stopped and the selection reset before a new clip is
                // chosen.
                activity.mediaPlayer?.let {
                    if (it.isPlaying) {
                        activity.resetSelection()
                        activity.stopAudio()
                    }
                }
                // When the row already matches selectedDefaultIndex, no new clip is started.
                if (position != activity.selectedDefaultIndex) {
                    activity.selectedDefaultIndex = position
                    activity.defaultThemeAdapter
                        .data[position]
                        .also { theme -> (theme as app.model.Theme).setPlaying(true) }
                    activity.defaultThemeAdapter.notifyItemChanged(activity.selectedDefaultIndex)
                    // Only rows 0 to 2 have a clip; a higher row is marked playing and redrawn but
                    // plays nothing.
                    when (activity.selectedDefaultIndex) {
                        0 -> activity.playAudio("asset://040.mp3")
                        1 -> activity.playAudio("asset://037.mp3")
                        2 -> activity.playAudio("asset://038.mp3")
                    }
                }
            }
            R.id.layout_audio_state -> {
                // Sending is refused while the screen is uploading or while the shared
                // FileUpdateManager reports an upgrade in progress.
                if (activity.isUploading) return
                // Lazily create the shared instance
                if (FileUpdateManager.instance == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each creating an instance.
                    synchronized(FileUpdateManager::class.java) {
                        if (FileUpdateManager.instance == null) {
                            FileUpdateManager.instance = FileUpdateManager()
                        }
                    }
                }
                val fileUpdateManager = FileUpdateManager.instance
                if (fileUpdateManager != null && fileUpdateManager.upgrading) {
                    TipToaster.showTipRes(R.string.tb_base_sending)
                    return
                }
                Log.i(activity.tag, "initView: $position")
                // Maps the row to the value given to sendTbData: rows 0 and 1 send themselves, row
                // 2 sends 4, any other row sends 0.
                when (position) {
                        0 -> 0
                        1 -> 1
                        2 -> 4
                        else -> 0
                    }.let { activity.sendTbData(it, 0) }
            }
        }
    }

    override fun onActivityResult(o: Any?) {
        when (kind) {
            2 -> {
                // Kind 2 expects the permission result map; an empty map counts as all granted,
                // since all returns true when there are no values.
                val result = o as Map<*, *>
                val allTrue = result.values.all { it as Boolean }
                if (allTrue) (target as BlePermissionChecker).resultCallback?.invoke(true)
                else (target as BlePermissionChecker).resultCallback?.invoke(false)
            }

            else -> {
                // Other kinds serve a WebActivity file chooser: on RESULT_OK several picked items
                // arrive in clipData and a single one in data, and a result with neither yields
                // null.
                if ((o as ActivityResult).resultCode == Activity.RESULT_OK) {
                    val clipData = o.data?.clipData
                    val selectedFiles =
                        if (clipData != null && clipData.itemCount > 0) {
                            Array(clipData.itemCount) { i ->
                                val uri = clipData.getItemAt(i).uri
                                uri
                            }
                        } else o.data?.data?.let { arrayOf(it) }
                    (target as WebActivity).filePathCallback?.onReceiveValue(selectedFiles)
                } else {
                    (target as WebActivity).filePathCallback?.onReceiveValue(null)
                }
                (target as WebActivity).filePathCallback = null
            }
        }
    }

    override fun onChanged(o: Any?) {
        when (kind) {
            3 ->
                (target as Fl71DeviceSettingActivity).run {

                    // Kind 3: on null the device is dropped from DeviceCache and both its own MAC
                    // and its slave's MAC are disconnected before the main screen opens.
                    if (o != null) {
                        TipToaster.showTipRes(R.string.main_delete_fail)
                    } else {
                        TipToaster.showTipRes(R.string.txt_device_delete)

                        // The !! throws if the detail or its deviceMac is null, before any
                        // disconnect runs.
                        DeviceCache.removeByMac(viewModel.detailEvent.value?.deviceMac!!)
                        BleHelper.disconnectByMac(viewModel.detailEvent.value?.deviceMac)
                        BleHelper.disconnectByMac(viewModel.detailEvent.value?.deviceSlave?.macAddress)
                        MainServiceProvider.openMain(this, 0)
                    }
                }

            // Kind 4 follows kind 3 but disconnects only the device's own MAC.
            4 ->
                (target as Hd71DeviceSettingActivity).run {

                    if (o != null) {
                        TipToaster.showTipRes(R.string.main_delete_fail)
                    } else {
                        TipToaster.showTipRes(R.string.txt_device_delete)

                        DeviceCache.removeByMac(viewModel.deviceDetails.value?.deviceMac!!)
                        BleHelper.disconnectByMac(viewModel.deviceDetails.value?.deviceMac)
                        MainServiceProvider.openMain(this, 0)
                    }
                }

            else -> {
                val activity = target as SettingActivity
                // Any other kind is the logout result: on success the main screen is closed, the
                // stored cookie string is blanked and user info cleared before settings finishes
                // and login opens.
                if (o == null) {
                    activity.dismissLoading()
                    if (ActivityStack.isActivityExist(MainActivity::class.java)) {
                        ActivityStack.finishActivity(MainActivity::class.java)
                    }
                    // clear cookie
                    MMKV
                        .defaultMMKV()
                        .encode("http_cookies_info", "")
                    UserServiceProvider.clearUserInfo()
                    activity.finish()
                    LoginServiceProvider
                        .getLoginService()
                        .login(activity)
                } else {
                    activity.dismissLoading()
                    TipToaster.showTipRes(R.string.logout_failed)
                }
            }
        }
    }
}
