/*
 * Builds a full-width dialog anchored at the bottom with camera, album and cancel choices. The
 * Builder wires every view and click handler during construction and keeps the caller's callbacks
 * in nullable fields that chained setters fill in later. Each button runs its callback, if one is
 * set, and then dismisses the dialog, and the back key is routed through cancel.
 */
package com.norvetix.common.dialog

import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.norvetix.common.R
import com.norvetix.common.databinding.DialogHelpUploadBinding
import app.base2.BaseDialog
import app.base2.BaseDialogFragment
import com.norvetix.framework.ext.onClick

class HelpUploadDialog {
    class Builder(activity: FragmentActivity) : BaseDialogFragment.Builder<Builder>(activity) {
        private val mBinding by lazy { DialogHelpUploadBinding.inflate(LayoutInflater.from(activity)) }
        private var mOnCameraCall: (() -> Unit)? = null
        private var mOnAlbumCall: (() -> Unit)? = null
        private var mOnCancelCall: (() -> Unit)? = null

        /**
         * Views and listeners are wired here, so setters called afterwards only replace the
         * callbacks that the click handlers read at click time.
         */
        init {
            initView()
        }

        private fun initView() {
            setContentView(mBinding.root)
            // Taking focus lets the root view receive key events, which the key listener below
            // depends on.
            mBinding.root.isFocusableInTouchMode = true;
            mBinding.root.requestFocus();
            mBinding.root.setOnKeyListener { view, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP) {
                    // Back on key release acts like tapping cancel, so the cancel callback runs
                    // and the dialog dismisses; returning true consumes the event.
                    mBinding.tvCancel.performClick()
                    true
                } else {
                    false
                }
            }
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
            setCanceledOnTouchOutside(false)
            setGravity(Gravity.BOTTOM)
            mBinding.clCamera.onClick {
                mOnCameraCall?.let { call -> call.invoke() }
                dismiss()
            }
            mBinding.clAlbum.onClick {
                mOnAlbumCall?.let { call -> call.invoke() }
                dismiss()
            }
            mBinding.tvCancel.onClick {
                mOnCancelCall?.let { call -> call.invoke() }
                dismiss()
            }
        }

        /**
         * 设置类型，image video
         */
        fun setType(type: String): Builder {
            // Video is checked first, so a type such as "image/video" shows the video label; a
            // type with neither word leaves the text unchanged.
            if (type.contains("video")) mBinding.tvCamera.setText(R.string.video)
            else if (type.contains("image")) mBinding.tvCamera.setText(R.string.image)
            return this
        }

        /**
         * 点击相机
         */
        fun setCameraCall(onCameraCall: () -> Unit): Builder {
            mOnCameraCall = onCameraCall
            return this
        }

        /**
         * 点击相册
         */
        fun setAlbumCall(onAlbumCall: () -> Unit): Builder {
            mOnAlbumCall = onAlbumCall
            return this
        }

        /**
         * 点击取消
         */
        fun setCancelCall(onCancelCall: () -> Unit): Builder {
            mOnCancelCall = onCancelCall
            return this
        }
    }
}
