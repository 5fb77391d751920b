/*
 * Builds a bottom connect prompt with connect, report and cancel actions, each running its
 * optional callback before dismissing. Outside taps are ignored and the back key is routed through
 * the cancel button, so closing with back also runs the cancel callback.
 */
package com.norvetix.main.dialog

import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.FragmentActivity
import app.base2.BaseDialog
import app.base2.BaseDialogFragment
import com.norvetix.framework.ext.onClick
import com.norvetix.main.databinding.DialogHomeReportBinding

class HomeConnectDialog {
    class Builder(activity: FragmentActivity) : BaseDialogFragment.Builder<Builder>(activity) {
        private val mBinding = DialogHomeReportBinding.inflate(LayoutInflater.from(activity))

        init {
            initView()
        }

        private var mOnConnectCall: (() -> Unit)? = null
        private var mOnShowReportCall: (() -> Unit)? = null
        private var mOnCancelCall: (() -> Unit)? = null

        private fun initView() {
            setContentView(mBinding.root)
            // The root must be focusable and focused to receive key events through
            // setOnKeyListener.
            mBinding.root.isFocusableInTouchMode = true
            mBinding.root.requestFocus()
            mBinding.root.setOnKeyListener { _, i, keyEvent ->
                if (i == KeyEvent.KEYCODE_BACK && keyEvent?.action == KeyEvent.ACTION_UP) {
                    mBinding.tvCancel.performClick()
                    true
                } else {
                    false
                }
            }
            setWidth(MATCH_PARENT)
            setHeight(WRAP_CONTENT)
            setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
            // Outside taps don't close it, which leaves the three buttons as the only tap routes
            // out.
            setCanceledOnTouchOutside(false)
            setGravity(Gravity.BOTTOM)
            mBinding.clConnect.onClick {
                mOnConnectCall?.invoke()
                dismiss()
            }
            mBinding.clReport.onClick {
                mOnShowReportCall?.invoke()
                dismiss()
            }
            mBinding.tvCancel.onClick {
                mOnCancelCall?.invoke()
                dismiss()
            }
        }

        fun setConnectCall(onConnectCall: () -> Unit): Builder {
            mOnConnectCall = onConnectCall
            return this
        }

        fun setShowReportCall(mShowReportCall: () -> Unit): Builder {
            mOnShowReportCall = mShowReportCall
            return this
        }

        fun setCancelCall(onCancelCall: () -> Unit): Builder {
            mOnCancelCall = onCancelCall
            return this
        }
    }

}
