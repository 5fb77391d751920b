/*
 * Builds and shows modal dialogs from inflated layouts: a general confirm/cancel prompt, a variant
 * with an optional animated image, a brush head state dialog with a progress bar, a brush head
 * reminder with two images, and a permission prompt that opens the app's system settings page. The
 * shorter show overloads fill in default button texts, confirm color and close-icon visibility,
 * then forward to the full overload that takes cancelable and returns the Dialog. Buttons run the
 * optional DialogCallback first and then dismiss the dialog. No state is kept between calls; every
 * call inflates a fresh view.
 */
package com.norvetix.framework.utils

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.AppUtils
import com.norvetix.framework.R
import com.norvetix.framework.ext.gone
import kotlin.jvm.JvmStatic

object NativeDialogUtils {

    /**
     * onConfirm and onCancel run before the dialog is dismissed. The close icon and back-press or
     * outside-touch cancellation call neither method.
     */
    interface DialogCallback {
        fun onCancel()
        fun onConfirm()
    }

    /**
     * Values are compared to confirmBtnColor by string equality. Any other string leaves the
     * confirm button with the background defined in the layout.
     */
    object Colors {
        const val BLACK = "BLACK"
        const val RED = "RED"
    }

    /**
     * Forwards with the localized cancel and confirm texts, a black confirm button and no close
     * icon. cancelable keeps its default false, so back press and outside touch cannot close the
     * dialog.
     */
    @JvmStatic
    fun show(
        context: Context,
        title: String,
        content: CharSequence,
        isHideCancel: Boolean = false,
        callback: DialogCallback? = null
    ) {
        show(
            context,
            title,
            content,
            context.getString(R.string.xpop_cancel),
            context.getString(R.string.xpop_confirm),
            isHideCancel,
            Colors.BLACK,
            false,
            callback = callback
        )
    }

    /**
     * The caller picks the confirm color and close icon. The result is still never cancelable,
     * because cancelable is left at false.
     */
    fun show(
        context: Context,
        title: String,
        content: CharSequence,
        isHideCancel: Boolean,
        confirmBtnColor: String = Colors.BLACK,
        isShowClose: Boolean,
        callback: DialogCallback?
    ) {
        show(
            context,
            title,
            content,
            context.getString(R.string.xpop_cancel),
            context.getString(R.string.xpop_confirm),
            isHideCancel,
            confirmBtnColor,
            isShowClose,
            callback = callback
        )
    }

    /**
     * Uses the caller's button texts with a black confirm button and no close icon. The dialog is
     * not cancelable.
     */
    fun show(
        context: Context,
        title: String,
        content: CharSequence,
        cancelText: String,
        confirmText: String,
        isHideCancel: Boolean,
        callback: DialogCallback?
    ) {
        show(
            context,
            title,
            content,
            cancelText,
            confirmText,
            isHideCancel,
            Colors.BLACK,
            false,
            callback = callback
        )
    }

    /**
     * The only short overload that passes cancelable through and returns the dialog. cancelable
     * still has no effect when isHideCancel is true.
     */
    fun show(
        context: Context,
        title: String,
        content: CharSequence,
        cancelText: String,
        confirmText: String,
        isHideCancel: Boolean,
        cancelable: Boolean,
        callback: DialogCallback?
    ): Dialog {
        return show(
            context,
            title,
            content,
            cancelText,
            confirmText,
            isHideCancel,
            Colors.BLACK,
            false,
            cancelable,
            callback
        )
    }

    fun show(
        context: Context,
        title: CharSequence,
        content: CharSequence,
        cancelText: String,
        confirmText: String,
        isHideCancel: Boolean,
        confirmBtnColor: String = Colors.BLACK,
        isShowClose: Boolean = false,
        cancelable: Boolean = false,
        callback: DialogCallback?
    ): Dialog {
        val dialog = Dialog(context, R.style.RoundedDialogTheme)
        // The view is inflated without a parent, so the root's layout_width and layout_height are
        // ignored. The window size is set explicitly below instead.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_comm, null)
        dialog.setContentView(view)
        // If the dialog has no window, the size and gravity steps are skipped and the theme's
        // defaults apply.
        dialog.window?.let {
            // For example, a 1080-pixel-wide screen gives 972 pixels; toInt truncates any
            // fraction.
            val width = (context.resources.displayMetrics.widthPixels * 0.90).toInt() // 90% 宽度
            it.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.CENTER)
        }
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        val imvClose = view.findViewById<ImageView>(R.id.imv_close)

        tvTitle.text = title
        tvContent.text = content
        // Lets the content text scroll by touch when the layout limits its height.
        tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        tvCancel.text = cancelText
        tvConfirm.text = confirmText
        // isVisible = false sets GONE, so a hidden cancel button takes no space.
        tvCancel.isVisible = !isHideCancel
        if (confirmBtnColor == Colors.BLACK) {
            tvConfirm.setBackgroundResource(R.drawable.shape_bg_dialog_confirm_black)
        } else if (confirmBtnColor == Colors.RED) {
            tvConfirm.setBackgroundResource(R.drawable.shape_bg_dialog_confirm_red)
        }

        imvClose.isVisible = isShowClose

        imvClose.setOnClickListener {
            dialog.dismiss()
        }

        // The callback runs while the dialog is still showing, so it can read dialog state before
        // dismissal.
        tvConfirm.setOnClickListener {
            callback?.onConfirm()
            dialog.dismiss()
        }

        tvCancel.setOnClickListener {
            callback?.onCancel()
            dialog.dismiss()
        }
        // The dialog can be dismissed without a button only when the cancel button is visible and
        // the caller asked for it. For example, isHideCancel=true with cancelable=true gives
        // false, so the confirm button (or the close icon, if shown) is the only way out.
        val isCancelable = !isHideCancel && cancelable
        dialog.setCancelable(isCancelable)
        dialog.setCanceledOnTouchOutside(isCancelable)
        dialog.show()
        // Returned so the caller can dismiss or inspect the dialog later.
        return dialog
    }


    /**
     * Built with a plain AlertDialog.Builder that has no theme and no explicit width. It keeps
     * AlertDialog's default cancelability, so back press closes it without a callback, and it
     * returns nothing. The close icon's visibility comes from the layout.
     */
    fun show(
        context: Context,
        title: CharSequence,
        content: CharSequence,
        cancelText: String,
        confirmText: String,
        isHideCancel: Boolean,
        isShowGif: Boolean,
        gifRes: String? = null,
        callback: DialogCallback?
    ) {
        val builder = android.app.AlertDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_comm, null)
        builder.setView(view)
        val dialog = builder.create()
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        val imvGif = view.findViewById<ImageView>(R.id.img_gif)
        val imvClose = view.findViewById<ImageView>(R.id.imv_close)

        tvTitle.text = title
        tvContent.text = content
        tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        tvCancel.text = cancelText
        tvConfirm.text = confirmText
        tvCancel.isVisible = !isHideCancel

        // The image shows only when both the flag is set and a resource is given. gifRes is passed
        // on unchanged, with no asset prefix.
        if (isShowGif && gifRes != null) {
            GlideUtils.showGif(context, gifRes, imvGif)
            imvGif.isVisible = true
        } else {
            imvGif.isVisible = false
        }

        imvClose.setOnClickListener {
            dialog.dismiss()
        }

        tvConfirm.setOnClickListener {
            callback?.onConfirm()
            dialog.dismiss()
        }

        tvCancel.setOnClickListener {
            callback?.onCancel()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * 显示刷头状态弹窗
     */
    fun showBrushHeadState(
        context: Context,
        title: CharSequence,
        content: CharSequence,
        cancelText: String,
        confirmText: String,
        progressPercent: Int = 0,
        callback: DialogCallback?
    ): Dialog {
        // Same window setup as the common dialog, but with the brush head state layout.
        val dialog = Dialog(context, R.style.RoundedDialogTheme)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_brush_head_state, null)
        dialog.setContentView(view)
        dialog.window?.let {
            val width = (context.resources.displayMetrics.widthPixels * 0.90).toInt() // 90% 屏幕宽度
            it.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.CENTER)
        }
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        val pbProgress = view.findViewById<ProgressBar>(R.id.view_progress)

        tvTitle.text = title
        tvContent.text = content
        tvCancel.text = cancelText
        tvConfirm.text = confirmText
        // ProgressBar clamps the value into 0..max, so out-of-range percentages do not throw.
        pbProgress.progress = progressPercent
        // At 80 percent or more, the bar turns orange and the text between the first full-width
        // brackets is highlighted. Below 80, the content is shown plain.
        if (progressPercent >= 80) {
            pbProgress.progressTintList = ColorStateList.valueOf(context.getColor(R.color.color_FB923C))
            val fullText = content.toString()
            val start = fullText.indexOf("（")
            val end = fullText.indexOf("）")
            // If either bracket is missing or the closing one comes first, only the bar is
            // recolored. For example, "AB（CD）E" gives start=2 and end=5, and the span covers
            // [3,5), which is "CD" only; the brackets keep the default color.
            if (start != -1 && end != -1 && end > start) {
                val part1 = fullText.substring(0, start)
                val part2 = fullText.substring(start + 1, end)
                val part3 = fullText.substring(end + 1)
                val orange = context.getColor(R.color.color_FB923C)
                // The rebuilt text equals the original string, so the indexes found above still
                // point at the same characters.
                val spannable =
                    SpannableStringBuilder().append(part1).append("（").append(part2).append("）")
                        .append(part3)
                spannable.setSpan(
                    ForegroundColorSpan(orange), start + 1, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvContent.text = spannable
            }
        }


        tvCancel.setOnClickListener {
            callback?.onCancel()
            dialog.dismiss()
        }

        tvConfirm.setOnClickListener {
            callback?.onConfirm()
            dialog.dismiss()
        }
        // Always cancelable. Back press or an outside touch closes it without calling onCancel.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        return dialog
    }

    /**
     * 显示刷头提醒弹窗
     */
    fun showBrushHeadReminder(
        context: Context,
        title: CharSequence,
        content1: CharSequence,
        content2: CharSequence,
        confirmText: String,
        gifRes1: String? = null,
        gifRes2: String? = null,
        callback: DialogCallback?
    ): Dialog {
        val dialog = Dialog(context, R.style.RoundedDialogTheme)
        val view =
            LayoutInflater.from(context).inflate(R.layout.dialog_brush_head_reminder, null)
        dialog.setContentView(view)
        dialog.window?.let {
            val width = (context.resources.displayMetrics.widthPixels * 0.90).toInt() // 90% 屏幕宽度
            it.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.CENTER)
        }
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvContent1 = view.findViewById<TextView>(R.id.tv_content_1)
        val imgContent1 = view.findViewById<ImageView>(R.id.imv_content_1_gif)
        val tvContent2 = view.findViewById<TextView>(R.id.tv_content_2)
        val imgContent2 = view.findViewById<ImageView>(R.id.imv_content_2_gif)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)

        if (gifRes1 != null) GlideUtils.showGif(context, "file:///android_asset/$gifRes1", imgContent1) else imgContent1.isVisible = false
        if (gifRes2 != null) GlideUtils.showGif(context, "file:///android_asset/$gifRes2", imgContent2) else imgContent2.isVisible = false

        tvTitle.text = title
        tvContent1.text = content1
        tvContent2.text = content2
        tvConfirm.text = confirmText

        // Only the confirm button is wired here; this layout path has no cancel handling.
        tvConfirm.setOnClickListener {
            callback?.onConfirm()
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        return dialog
    }

    /**
     * 显示申请权限弹窗
     * @param context 上下文
     * @param permissionName 权限名称
     */
    @JvmStatic
    fun showApplyPermission(context: Context, permissionName: String) {
        // Uses the common layout, styled with the rounded theme, with the close icon hidden. Both
        // buttons only dismiss, apart from confirm opening settings, and no callback is offered.
        val builder = AlertDialog.Builder(context, R.style.RoundedDialogTheme)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_comm, null)
        builder.setView(view)
        val dialog = builder.create()
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        val closeImg = view.findViewById<ImageView>(R.id.imv_close)
        closeImg.gone()
        tvTitle.text = context.getString(R.string.apply_for_permission)
        // The format string receives the app name first and the permission name second, so its
        // placeholders must be in that order. Formatting uses the default locale.
        val content = String.format(context.getString(R.string.apply_for_permission_content), AppUtils.getAppName(), permissionName)
        tvContent.text = content
        tvCancel.text = context.getString(R.string.xpop_cancel)
        tvConfirm.text = context.getString(R.string.xpop_confirm)

        tvConfirm.setOnClickListener {
            // Settings is opened before the dismiss. A failure to start it is caught inside
            // goIntentSetting, so the dialog still closes.
            goIntentSetting(context)
            dialog.dismiss()
        }

        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }


    /**
     * Opens this app's details page in system settings, using a "package" scheme URI built from
     * the context's package name. Any exception from startActivity is printed and then ignored.
     */
    private fun goIntentSetting(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
