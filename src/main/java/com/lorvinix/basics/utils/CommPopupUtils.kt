/*
 * Builds and shows XPopup confirm dialogs over whatever activity ActivityUtils reports as on top.
 * One general dialog reports cancel and confirm to a CommPopupListener. Permission dialogs fill
 * the app name and a permission name into resource templates, and their confirm button opens a
 * settings screen or posts a bus event. A notice dialog in the emergency layout and a self-closing
 * icon popup complete the set. Most builders repeat one setup: a fresh PopupInfo that is destroyed
 * on dismiss, ignores the back key and outside taps, and dims the screen and navigation bar.
 */
package com.lorvinix.basics.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.Utils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lorvinix.basics.R
import com.lorvinix.basics.net.utils.ContextUtils
import com.lorvinix.basics.popup.PopupWithIcon

import com.blankj.utilcode.util.AppUtils
object CommPopupUtils {

    /**
     * Confirm posts the BlueToothFirst tag on BusUtils with a string argument for whichever
     * subscriber is registered; cancel has no listener, so it triggers no app code.
     */
    @SuppressLint("StringFormatInvalid")
    @JvmStatic
    fun getBlueToothPermission(permissionName:String){
        val activity = ActivityUtils.getTopActivity()
        val popupInfo = PopupInfo()
        // Destroy-on-dismiss means the view is not kept for reuse, so every call builds a new
        // dialog, and neither the back key nor a tap outside closes it.
        popupInfo.isDestroyOnDismiss = true
        popupInfo.isDismissOnBackPressed = false
        popupInfo.isDismissOnTouchOutside = false
        // The ARGB value #80000000 is black at about half opacity, used both for the dim layer and
        // for the navigation bar.
        popupInfo.shadowBgColor = Color.parseColor("#80000000")
        popupInfo.navigationBarColor = Color.parseColor("#80000000")
        val title = ContextUtils.getContext().getString(R.string.apply_for_permission)
        val content = String.format(
            ContextUtils.getContext().getString(
                R.string.apply_for_bluetooth_permission_content,
                AppUtils.getAppName(), permissionName
            )
        )
        val cancelText = ContextUtils.getContext().getString(R.string.xpop_cancel)
        val confirmText = ContextUtils.getContext().getString(R.string.xpop_ok)
        // The dialog is attached to the top activity at call time, so it appears over whichever
        // screen is in front.
        val dialog = ConfirmPopupView(activity, R.layout.popup_comm)
        dialog.title = title
        dialog.content = content
        dialog.hint = null
        dialog.cancelText = cancelText
        dialog.confirmText = confirmText
        dialog.cancelListener = null
        dialog.confirmListener = OnConfirmListener { BusUtils.post("BlueToothFirst", "nULl") }
        dialog.isHideCancel = false
        dialog.popupInfo = popupInfo
        dialog.show()
    }

    /**去设置页*/
    private fun goIntentSetting(activity: Activity) {
        // Opens the system app-details page for the given activity's package, where permissions
        // can be granted by hand; if starting it throws, the stack trace is printed and the caller
        // gets no signal.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //打开全部文件访问设置
    private fun goToSetting() {
        // Below API 30 this opens the app-details page; from API 30 it opens the all-files-access
        // screen for this package, the access MenuPopup checks with isExternalStorageManager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.fromParts("package", ActivityUtils.getTopActivity().packageName, null)
            ActivityUtils.getTopActivity().startActivity(intent)
        } else {
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The all-files-access screen takes a package: URI, while the branch above builds the
            // same target with Uri.fromParts.
            intent.data = Uri.parse("package:" + ActivityUtils.getTopActivity().packageName)
            ActivityUtils.getTopActivity().startActivity(intent)
        }
    }


    /**
     * 显示【取消/确定】
     *
     * @param title    标题
     * @param content  弹窗内容
     */
    @JvmStatic
    fun show(title: String, content: CharSequence, cancelable: Boolean, listener: CommPopupListener?) {
        // Fills in the standard cancel and OK labels from resources and delegates to the full
        // overload.
        show(
            title,
            content,
            ContextUtils.getContext().getString(R.string.xpop_cancel),
            ContextUtils.getContext().getString(R.string.xpop_ok),
            cancelable,
            listener
        )
    }

    /**
     * 显示【取消/确定】
     *
     * @param title       标题
     * @param content     弹窗内容
     * @param cancelText  取消按钮的文字
     * @param confirmText 确定按钮的文字
     */
    fun show(
        title: CharSequence,
        content: CharSequence,
        cancelText: String,
        confirmText: String,
        cancelable: Boolean,
        listener: CommPopupListener?
    ) {
        val activity = ActivityUtils.getTopActivity()
        val popupInfo = PopupInfo()
        popupInfo.isDestroyOnDismiss = true
        popupInfo.isDismissOnBackPressed = false
        popupInfo.isDismissOnTouchOutside = false
        popupInfo.shadowBgColor = Color.parseColor("#80000000")
        popupInfo.navigationBarColor = Color.parseColor("#80000000")
        val dialog = ConfirmPopupView(activity, R.layout.popup_comm)
        dialog.title = title
        dialog.content = content
        dialog.hint = null
        dialog.cancelText = cancelText
        dialog.confirmText = confirmText
        // Both buttons forward to the optional listener; when the listener is null, presses report
        // nothing to the caller.
        dialog.cancelListener = OnCancelListener { listener?.onCancel() }
        dialog.confirmListener = OnConfirmListener { listener?.onConfirm() }
        // isHideCancel takes cancelable directly, so passing true hides the cancel button and
        // leaves only confirm.
        dialog.isHideCancel = cancelable
        dialog.popupInfo = popupInfo
        // A transparent highlight colour keeps tapped links in a spanned content from showing a
        // selection tint.
        dialog.contentTextView.highlightColor = ContextCompat.getColor(Utils.getApp(), android.R.color.transparent)
        dialog.show()
    }


    /**
     * Same text as showApplyPermission, but confirm opens the app-details page for pActivity,
     * while the dialog itself is shown over the top activity, which may be a different one.
     */
    @JvmStatic
    fun showApplyFirstPermission(permissionName: String,pActivity:Activity) {
        val activity = ActivityUtils.getTopActivity()
        val popupInfo = PopupInfo()
        popupInfo.isDestroyOnDismiss = true
        popupInfo.isDismissOnBackPressed = false
        popupInfo.isDismissOnTouchOutside = false
        popupInfo.shadowBgColor = Color.parseColor("#80000000")
        popupInfo.navigationBarColor = Color.parseColor("#80000000")
        val title = ContextUtils.getContext().getString(R.string.apply_for_permission)
        val content = String.format(
            ContextUtils.getContext().getString(
                R.string.apply_for_permission_content,
                AppUtils.getAppName(), permissionName
            )
        )
        val cancelText = ContextUtils.getContext().getString(R.string.xpop_cancel)
        val confirmText = ContextUtils.getContext().getString(R.string.xpop_ok)
        val dialog = ConfirmPopupView(activity, R.layout.popup_comm)
        dialog.title = title
        dialog.content = content
        dialog.hint = null
        dialog.cancelText = cancelText
        dialog.confirmText = confirmText
        dialog.cancelListener = null
        dialog.confirmListener = OnConfirmListener { goIntentSetting(pActivity) }
        dialog.isHideCancel = false
        dialog.popupInfo = popupInfo
        dialog.show()
    }

    /**
     * 显示申请权限
     *
     * @param permissionName 权限名称 例如：存储、相机...
     */
    @JvmStatic
    fun showApplyPermission(permissionName: String) {
        // MenuPopup and PermissionHelper show this when storage access is missing; confirm goes to
        // goToSetting, which picks the settings screen by API level.
        val activity = ActivityUtils.getTopActivity()
        val popupInfo = PopupInfo()
        popupInfo.isDestroyOnDismiss = true
        popupInfo.isDismissOnBackPressed = false
        popupInfo.isDismissOnTouchOutside = false
        popupInfo.shadowBgColor = Color.parseColor("#80000000")
        popupInfo.navigationBarColor = Color.parseColor("#80000000")
        val title = ContextUtils.getContext().getString(R.string.apply_for_permission)
        val content = String.format(
            ContextUtils.getContext().getString(
                R.string.apply_for_permission_content,
                AppUtils.getAppName(), permissionName
            )
        )
        val cancelText = ContextUtils.getContext().getString(R.string.xpop_cancel)
        val confirmText = ContextUtils.getContext().getString(R.string.xpop_ok)
        val dialog = ConfirmPopupView(activity, R.layout.popup_comm)
        dialog.title = title
        dialog.content = content
        dialog.hint = null
        dialog.cancelText = cancelText
        dialog.confirmText = confirmText
        dialog.cancelListener = null
        dialog.confirmListener = OnConfirmListener { goToSetting() }
        dialog.isHideCancel = false
        dialog.popupInfo = popupInfo
        dialog.show()
    }

    /**
     * Shows fixed notice texts from resources in the emergency layout, with no app or permission
     * name filled in; neither listener is set, so the acknowledge button runs no app code.
     */
    @SuppressLint("StringFormatInvalid")
    @JvmStatic
    fun showBlueToothPermission() {
        val activity = ActivityUtils.getTopActivity()
        val popupInfo = PopupInfo()
        popupInfo.isDestroyOnDismiss = true
        popupInfo.isDismissOnBackPressed = false
        popupInfo.isDismissOnTouchOutside = false
        popupInfo.shadowBgColor = Color.parseColor("#80000000")
        popupInfo.navigationBarColor = Color.parseColor("#80000000")
        val title = ContextUtils.getContext().getString(R.string.xpop_notice)
        val content = ContextUtils.getContext().getString(R.string.xpop_emergency_content)
        val confirmText = ContextUtils.getContext().getString(R.string.xpop_emergency_know)
        val dialog = ConfirmPopupView(activity, R.layout.popup_comm_emergency)
        dialog.title = title
        dialog.content = content
        dialog.hint = null
        dialog.cancelText = ""
        dialog.confirmText = confirmText
        dialog.cancelListener = null
        dialog.confirmListener = null
        dialog.isHideCancel = false
        dialog.popupInfo = popupInfo
        dialog.show()
    }



    fun showWithIcon(icon:Int, content: String) {
        ActivityUtils.getTopActivity()
        // This PopupInfo sets only destroy-on-dismiss and the colours, leaving the back-key and
        // outside-tap flags as they are, and PopupWithIcon closes itself after two seconds.
        val builder = PopupInfo()
        builder.isDestroyOnDismiss = true
        builder.shadowBgColor = Color.parseColor("#80000000")
        builder.navigationBarColor = Color.parseColor("#80000000")
        val popup: BasePopupView = PopupWithIcon(ActivityUtils.getTopActivity(), icon, content)
        popup.popupInfo = builder
        popup.show()
    }

}
