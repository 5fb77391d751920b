/*
 * Builds a bottom mode-switch menu that reports the chosen mode as a number and hides options that
 * don't apply to the current mode. setCurrentMode toggles row visibility from the current mode,
 * and setModeChangeCall stores the listener. Both return the builder for chaining and can be
 * called in any order after construction, since the click lambdas read the callback only when
 * tapped.
 */
package com.norvetix.main.dialog

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import app.base2.BaseDialog
import app.base2.BaseDialogFragment
import com.norvetix.framework.ext.onClick
import com.norvetix.main.databinding.DialogHdModeChangeBinding

class HdChangeModeDialog {

    class Builder(activity: FragmentActivity) : BaseDialogFragment.Builder<Builder>(activity) {
        private val mBinding = DialogHdModeChangeBinding.inflate(LayoutInflater.from(activity))

        init {
            initView()
        }

        /**
         * Its null initializer runs after the init block; initView only captures the property
         * inside click lambdas, which read it later.
         */
        private var mModeChangeCall: ((Int) -> Unit)? = null

        private fun initView() {
            setContentView(mBinding.root)
            setWidth(MATCH_PARENT)
            setHeight(WRAP_CONTENT)
            setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
            setGravity(Gravity.BOTTOM)
            // Codes sent: layoutChileMode 1, layoutHairCareMode 2, layoutCycleMode 3,
            // layoutExitMode 0; setCurrentMode uses the same numbering.
            mBinding.layoutChileMode.onClick {
                mModeChangeCall?.invoke(1)
                dismiss()
            }
            mBinding.layoutHairCareMode.onClick {
                mModeChangeCall?.invoke(2)
                dismiss()
            }
            mBinding.layoutCycleMode.onClick {
                mModeChangeCall?.invoke(3)
                dismiss()
            }
            mBinding.layoutExitMode.onClick {
                mModeChangeCall?.invoke(0)
                dismiss()
            }
            mBinding.tvCancel.onClick {
                dismiss()
            }
        }

        fun setCurrentMode(mode: Int?): Builder {
            // Each current mode hides its own row so it can't be picked again. For example, mode 2
            // hides layoutHairCareMode and chileModeDivider while keeping layoutChileMode and
            // layoutCycleMode. Mode 0 shows every row it touches plus the title, null or any other
            // value leaves the layout as inflated, and layoutExitMode is never changed here.
            when (mode) {
                0 -> {
                    mBinding.layoutTitle.isVisible = true
                    mBinding.titleDivider.isVisible = true
                    mBinding.layoutHairCareMode.isVisible = true
                    mBinding.layoutChileMode.isVisible = true
                    mBinding.layoutCycleMode.isVisible = true
                    mBinding.chileModeDivider.isVisible = true
                }

                1 -> {
                    mBinding.layoutTitle.isVisible = false
                    mBinding.titleDivider.isVisible = false
                    mBinding.layoutHairCareMode.isVisible = true
                    mBinding.layoutChileMode.isVisible = false
                    mBinding.layoutCycleMode.isVisible = true
                    mBinding.chileModeDivider.isVisible = true
                }

                2 -> {
                    mBinding.layoutTitle.isVisible = false
                    mBinding.titleDivider.isVisible = false
                    mBinding.layoutHairCareMode.isVisible = false
                    mBinding.layoutChileMode.isVisible = true
                    mBinding.layoutCycleMode.isVisible = true
                    mBinding.chileModeDivider.isVisible = false
                }

                3 -> {
                    mBinding.layoutTitle.isVisible = false
                    mBinding.titleDivider.isVisible = false
                    mBinding.layoutHairCareMode.isVisible = true
                    mBinding.layoutChileMode.isVisible = true
                    mBinding.layoutCycleMode.isVisible = false
                    mBinding.chileModeDivider.isVisible = true
                }
            }
            return this
        }

        fun setModeChangeCall(call: (Int) -> Unit): Builder {
            mModeChangeCall = call
            return this
        }
    }

}
