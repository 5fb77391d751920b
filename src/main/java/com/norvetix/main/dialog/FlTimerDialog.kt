/*
 * Builds a full-width timer menu anchored to the bottom, whose three rows each report a fixed code
 * to the caller and then close the dialog. setOnTimerCall stores the callback, so it can be set
 * after construction, and it is read only when a row is tapped; cancel closes without reporting.
 */
package com.norvetix.main.dialog

import androidx.fragment.app.FragmentActivity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import app.base2.BaseDialog
import app.base2.BaseDialogFragment
import com.norvetix.framework.ext.onClick
import com.norvetix.main.databinding.DialogFlTimerBinding

class FlTimerDialog {

    class Builder(activity: FragmentActivity) : BaseDialogFragment.Builder<Builder>(activity) {
        private val mBinding = DialogFlTimerBinding.inflate(LayoutInflater.from(activity))

        /**
         * Stays null until setOnTimerCall runs, and in that case the rows only dismiss.
         */
        private var onTimerSelectCall: ((Int) -> Unit)? = null

        init {
            initView()
        }

        private fun initView() {
            setContentView(mBinding.root)
            setWidth(MATCH_PARENT)
            setHeight(WRAP_CONTENT)
            setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
            setGravity(Gravity.BOTTOM)
            // Codes sent: clTimePeriod gives 0, clOpenTimer 1, clCloseTimer 2.
            mBinding.clTimePeriod.onClick {
                onTimerSelectCall?.invoke(0)
                dismiss()
            }
            mBinding.clOpenTimer.onClick {
                onTimerSelectCall?.invoke(1)
                dismiss()
            }
            mBinding.clCloseTimer.onClick {
                onTimerSelectCall?.invoke(2)
                dismiss()
            }
            mBinding.tvCancel.onClick {
                dismiss()
            }
        }

        fun setOnTimerCall(onTimerSelectCall: (Int) -> Unit): Builder {
            this.onTimerSelectCall = onTimerSelectCall
            return this
        }
    }

}
