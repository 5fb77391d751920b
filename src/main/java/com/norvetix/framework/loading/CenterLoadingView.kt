/*
 * Shows a title-less loading dialog whose image spins around its own centre while the dialog is
 * visible. The binding is inflated and the rotation built once in init. show starts the rotation
 * after the dialog appears, dismiss clears it, and setTitle only changes the message text.
 */
package com.norvetix.framework.loading

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.zalberex.norvetix.R
import app.binding3.DialogLoadingBinding
class CenterLoadingView(context: Context, theme: Int) :
    Dialog(context, R.style.loading_dialog) {
    private var animation: Animation? = null
    private var mBinding: DialogLoadingBinding

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        mBinding = DialogLoadingBinding.inflate(LayoutInflater.from(context))
        setContentView(mBinding.root)
        initAnim()
    }

    /**
     * A 2000 ms cycle with 40 repeats turns the image 41 times, about 82 seconds in all, and then
     * holds the final angle because fillAfter is true.
     */
    private fun initAnim() {
        // 以自身中心为轴，从 0° 旋转到 360°
        animation = RotateAnimation(
            0f, 360f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        // 设置旋转时间：参数是毫秒；
        animation!!.duration = 2000L
        // 设置循环的次数：参数是int类型；
        animation?.repeatCount = 40
        // 设置动画结束后，该动画是停在结束时刻还是开始时刻：如果设置为true，表示停在结束时刻；如果是false则停在开始时刻；
        animation?.fillAfter = true
    }

    override fun show() {
        // 开始动画：主要调用了view.startAnimation(animation);方法；
        super.show()
        mBinding.ivImage.startAnimation(animation)
    }

    override fun dismiss() {
        super.dismiss()
        mBinding.ivImage.clearAnimation()
    }

    override fun setTitle(title: CharSequence?) {
        // Null or empty titles are ignored, so the previous message stays; the dialog's window
        // title is never touched.
        if (!title.isNullOrEmpty()) {
            mBinding.tvMsg.text = title
        }
    }
}
