/*
 * Shows modal confirmation dialogs built with XPopup, plus a notice that slides in from the top of
 * the screen using a plain PopupWindow. The shorter show overloads fill in localized cancel and
 * confirm labels from resources and default flags, then hand off to a full overload. That overload
 * builds a ConfirmPopupView with the popup_comm layout on the current top activity, adjusts the
 * close icon, confirm background and content text, and then shows it. These dialogs ignore the
 * back key and taps outside, so only their own buttons close them. The permission dialog's confirm
 * button opens the app's system settings page.
 */
package com.norvetix.framework.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.norvetix.framework.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import kotlin.jvm.JvmStatic

object CommPopupUtils {
    /**
     * 显示确认弹窗
     * @param title 标题
     * @param content 内容
     * @param isHideCancel 是否隐藏取消按钮
     * @param onConPopupListener 监听器
     */
    @JvmStatic
    fun show(
        title:String,
        content: CharSequence,
        isHideCancel: Boolean,
        onConPopupListener: CommPopupListener?
    ){
        // Labels are read through the application context, and isWarning and isShowClose are
        // passed as false, so the close icon is hidden and the confirm button keeps its normal
        // background.
        show(title,content, ContextUtils.getContext().getString(R.string.xpop_cancel), ContextUtils.getContext().getString(R.string.xpop_confirm),isHideCancel,false,false,onConPopupListener)
    }
    /**
     * 显示确认弹窗
     * @param title 标题
     * @param content 内容
     * @param isHideCancel 是否隐藏取消按钮
     * @param isWarning 是否警告
     * @param isShowClose 是否显示关闭按钮
     * @param onConPopupListener 监听器
     */
    fun show(
        title:String,
        content: CharSequence,
        isHideCancel: Boolean,
        isWarning:Boolean,
        isShowClose:Boolean,
        onConPopupListener: CommPopupListener?
    ){
        // Uses the same default labels as the short form, but the caller chooses the warning style
        // and whether the close icon shows.
        show(title,content, ContextUtils.getContext().getString(R.string.xpop_cancel), ContextUtils.getContext().getString(R.string.xpop_confirm),isHideCancel,isWarning,isShowClose,onConPopupListener)
    }

    fun show(
        title:String,
        content: CharSequence,
        cancelText:String,
        confirmText:String,
        isHideCancel: Boolean,
        onConPopupListener: CommPopupListener?
    ){
        // This call resolves to the warning/close overload, not the GIF one. Its seventh argument
        // is the Boolean false, which cannot match that overload's String? gifRes.
        show(title,content,cancelText,confirmText,isHideCancel,false,false,onConPopupListener)
    }
    /**
     * 显示确认弹窗
     * @param title 标题
     * @param content 内容
     * @param cancelText 取消按钮文字
     * @param confirmText 确认按钮文字
     * @param isHideCancel 是否隐藏取消按钮
     * @param isWarning 是否警告
     * @param isShowClose 是否显示关闭按钮
     * @param onConPopupListener 监听器
     */
    fun show(
        title:CharSequence,
        content: CharSequence,
        cancelText:String,
        confirmText:String,
        isHideCancel: Boolean,
        isWarning:Boolean = false,
        isShowClose: Boolean = false,
        onConPopupListener: CommPopupListener?
    ){
        // The dialog attaches to the top activity, not to a caller-supplied one. It is capped at
        // 354 dp wide and sits over a semi-transparent black shade, which also tints the
        // navigation bar.
        var popupView: ConfirmPopupView? = null
        popupView = XPopup.Builder(ActivityUtils.getTopActivity())
            .isDestroyOnDismiss(true) //关闭后销毁弹窗
            .dismissOnBackPressed(false) // 按返回键不关闭弹窗
            .dismissOnTouchOutside(false) // 点击外部不关闭弹窗
            .maxWidth(DisplayUtil.dpToPx(354))
            .shadowBgColor(Color.parseColor("#80000000"))
            .navigationBarColor(Color.parseColor("#80000000"))
            .asConfirm(
                title,
                content,
                cancelText,
                confirmText,
                {
                    //触发确认按钮回调
                    onConPopupListener?.onConfirm()
                },
                {
                    //触发取消按钮回调
                    onConPopupListener?.onCancel()
                },
                isHideCancel,
                R.layout.popup_comm
            )
        popupView?.apply {
            //关闭按钮
            val imvClose=findViewById<ImageView>(R.id.imv_close)
            // Tapping the close icon only dismisses the dialog, so it triggers neither onConfirm
            // nor onCancel on the listener.
            imvClose.setOnClickListener {
                dismiss()
            }
            // Warning mode swaps the confirm button's background for the red shape. The safe call
            // skips this if the layout has no tv_confirm.
            if(isWarning){
                // 确认按钮
                findViewById<TextView>(R.id.tv_confirm)?.setBackgroundResource(R.drawable.shape_bg_dialog_confirm_red)
            }
            // The close icon is set to GONE rather than INVISIBLE, so it takes up no space when
            // hidden.
            if(isShowClose){
                imvClose.visibility=View.VISIBLE
            }else{
                imvClose.visibility=View.GONE
            }
            //去除文本点击高亮
            contentTextView.highlightColor=ColorUtils.getColor(android.R.color.transparent)

            //内容可滚动
            contentTextView.movementMethod = ScrollingMovementMethod.getInstance()
        }
        // isDestroyOnDismiss(true) is set, so each call builds and shows a fresh view instead of
        // reusing an earlier one.
        popupView.show()
    }

    /**
     * 显示确认弹窗
     * @param title 标题
     * @param content 内容
     * @param cancelText 取消按钮文字
     * @param confirmText 确认按钮文字
     * @param isHideCancel 是否隐藏取消按钮
     * @param isShowGif 是否显示GIF
     * @param gifRes GIF资源
     * @param onConPopupListener 监听器
     */
    fun show(
        title:CharSequence,
        content: CharSequence,
        cancelText:String,
        confirmText:String,
        isHideCancel: Boolean,
        isShowGif: Boolean,
        gifRes:String? = null,
        onConPopupListener: CommPopupListener?
    ){
        // This variant sets no maxWidth and has no warning or close-visibility handling. The close
        // icon keeps whatever visibility the layout gives it.
        var popupView: ConfirmPopupView? = null
        popupView = XPopup.Builder(ActivityUtils.getTopActivity())
            .isDestroyOnDismiss(true) //关闭后销毁弹窗
            .dismissOnBackPressed(false) // 按返回键不关闭弹窗
            .dismissOnTouchOutside(false) // 点击外部不关闭弹窗
            .shadowBgColor(Color.parseColor("#80000000"))
            .navigationBarColor(Color.parseColor("#80000000"))
            .asConfirm(
                title,
                content,
                cancelText,
                confirmText,
                {
                    //触发确认按钮回调
                    onConPopupListener?.onConfirm()
                },
                {
                    //触发取消按钮回调
                    onConPopupListener?.onCancel()
                },
                isHideCancel,
                R.layout.popup_comm
            )
        popupView?.apply {
            //GIF
            val imgGif=findViewById<ImageView>(R.id.img_gif)
            //是否显示GIF
            if(isShowGif && gifRes!=null){
                // The GIF is loaded only when isShowGif is true and gifRes is non-null. For
                // example, isShowGif true with gifRes null falls through to the hidden branch.
                GlideUtils.showGif(ActivityUtils.getTopActivity(),gifRes,imgGif)
                imgGif?.visibility=View.VISIBLE
            }else{
                // Hiding the view keeps an empty image slot from taking up space when no GIF is
                // shown.
                imgGif?.visibility=View.GONE
            }
            //关闭按钮
            val imvClose=findViewById<ImageView>(R.id.imv_close)
            // A click listener is attached here, but the icon's visibility is never changed in
            // this overload.
            imvClose.setOnClickListener {
                dismiss()
            }
            //去除文本点击高亮
            contentTextView.highlightColor=ColorUtils.getColor(android.R.color.transparent)

            //内容可滚动
            contentTextView.movementMethod = ScrollingMovementMethod.getInstance()
        }
        popupView.show()
    }
    /**
     * 显示蓝牙权限不足弹窗
     */
    @JvmStatic
    fun showBlueToothPermission(){
        // The Bluetooth notice uses the popup_comm_emergency layout. It passes an empty cancel
        // label and null for both callbacks, so pressing its button runs no app code.
        var popupView: ConfirmPopupView? = null
        popupView = XPopup.Builder(ActivityUtils.getTopActivity())
            .isDestroyOnDismiss(true) //关闭后销毁弹窗
            .dismissOnBackPressed(false) // 按返回键不关闭弹窗
            .dismissOnTouchOutside(false) // 点击外部不关闭弹窗
            .shadowBgColor(Color.parseColor("#80000000"))
            .navigationBarColor(Color.parseColor("#80000000"))
            .asConfirm(
                ContextUtils.getContext().getString(R.string.xpop_notice),
                ContextUtils.getContext().getString(R.string.xpop_emergency_content),
                "",
                ContextUtils.getContext().getString(R.string.xpop_emergency_know),
                null,
                null,
                false,
                R.layout.popup_comm_emergency)
        popupView.show()
    }

    /**
     * 显示申请权限弹窗
     * @param permissionName 权限名称
     * @param pActivity 活动
     */
    @JvmStatic
    fun showApplyPermission(permissionName: String, pActivity: Activity){
        // The confirm button opens settings for pActivity, while the dialog itself attaches to the
        // top activity. The two may be different activities. Cancel has no callback.
        var popupView: ConfirmPopupView? = null
        popupView = XPopup.Builder(ActivityUtils.getTopActivity())
            .isDestroyOnDismiss(true) //关闭后销毁弹窗
            .dismissOnBackPressed(false) // 按返回键不关闭弹窗
            .dismissOnTouchOutside(false) // 点击外部不关闭弹窗
            .shadowBgColor(Color.parseColor("#80000000"))
            .navigationBarColor(Color.parseColor("#80000000"))
            .asConfirm(
                ContextUtils.getContext().getString(R.string.apply_for_permission),
                String.format(ContextUtils.getContext().getString(R.string.apply_for_permission_content, AppUtils.getAppName(), permissionName)),
                ContextUtils.getContext().getString(R.string.xpop_cancel),
                ContextUtils.getContext().getString(R.string.xpop_ok),
                {
                    goIntentSetting(pActivity)
                },
                null,
                false,
                R.layout.popup_comm
            )
        popupView.show()
    }

    /**
     * Builds a package-scheme URI from pActivity's package name so that the settings screen opens
     * on this app's details page. If startActivity throws, the exception is caught and printed
     * instead of crashing the caller.
     */
    private fun goIntentSetting(pActivity: Activity){
        /**
         * 跳转到应用权限设置界面
         */
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", pActivity.packageName, null)
        intent.data = uri
        try {
            pActivity.startActivity(intent)
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示顶部滑窗权限提示
     * @param context 上下文
     * @param anchorView 锚点视图
     * @param permission 权限类型
     * @return PopupWindow 实例
     */
    fun showPermissionPopup(context: Context, anchorView: View?, permission: String): PopupWindow {
        // 加载布局文件
        val popupView = LayoutInflater.from(context).inflate(R.layout.popup_top_slide, null)

        // 设置内容
        val tvTitle = popupView.findViewById<TextView>(R.id.tv_permission_title)
        // These lookups assume popup_top_slide contains both TextViews. The setText calls below
        // would fail if either id were missing.
        val tvTip = popupView.findViewById<TextView>(R.id.tv_permission_tip)

        // 根据权限类型设置文案
        when (permission) {
            // Chooses the title and tip text from the permission string. Any permission not listed
            // here keeps the layout's default text.
            Manifest.permission.BLUETOOTH -> {
                tvTitle.setText(R.string.permission_bluetooth)
                tvTip.setText(R.string.permission_bluetooth_tip_1)
            }
            // READ_EXTERNAL_STORAGE and READ_MEDIA_IMAGES show the same read-permission title and
            // tip.
            Manifest.permission.READ_EXTERNAL_STORAGE -> {
                tvTitle.setText(R.string.permission_read)
                tvTip.setText(R.string.permission_read_tip_1)
            }
            Manifest.permission.READ_MEDIA_IMAGES -> {
                tvTitle.setText(R.string.permission_read)
                tvTip.setText(R.string.permission_read_tip_1)
            }
            // CAMERA uses its own camera title and tip strings.
            Manifest.permission.CAMERA -> {
                tvTitle.setText(R.string.permission_camera)
                tvTip.setText(R.string.permission_camera_tip_1)
            }
            else -> {

            }
        }

        // 创建 PopupWindow
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true // 可获取焦点
        )

        // 设置动画
        popupWindow.animationStyle = R.style.PopupTopSlideAnimation

        // 显示在屏幕顶部
        popupWindow.showAtLocation(
            anchorView ?: (context as? Activity ?: ActivityUtils.getTopActivity()).window.decorView,
            Gravity.TOP,
            0, // x轴位置
            0  // y轴位置（顶部）
        )

        // The window is focusable, spans the full width and is shown at the top of the anchor's
        // window. Without an anchor, it uses the decor view of the context if that is an Activity,
        // or of the top activity otherwise. The window is returned so the caller can dismiss it,
        // for example once the permission result arrives.
        return popupWindow
    }
}
