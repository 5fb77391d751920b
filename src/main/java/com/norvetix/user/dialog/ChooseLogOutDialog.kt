/*
 * Builds a full-width dialog anchored to the bottom that shows the signed-in user's phone number,
 * or the email when the phone is empty, with log-out and cancel actions. The Builder wires every
 * view in its constructor, so chained setters like setOnOutChooseCall only store state.
 */
package com.norvetix.user.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.norvetix.common.R
import com.norvetix.common.provider.UserServiceProvider
import app.base2.BaseDialog
import app.base2.BaseDialogFragment
import com.norvetix.framework.ext.onClick
import com.norvetix.user.databinding.DialogLogOutChooseBinding

class ChooseLogOutDialog {

    class Builder(activity: FragmentActivity) :
        BaseDialogFragment.Builder<Builder>(activity) {

        /**
         * Declared above the init block, so it is inflated before initView uses it.
         */
        private val mBinding: DialogLogOutChooseBinding = DialogLogOutChooseBinding.inflate(LayoutInflater.from(activity))
        private var mOnSexChooseCall: ((sex: String) -> Unit)? = null

        init {
            initView()
        }

        private fun initView() {
            setContentView(mBinding.root)
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
            setGravity(Gravity.BOTTOM)

            // The builder needs userInfo to be non-null when it is created, or the !! throws.
            if (!TextUtils.isEmpty(UserServiceProvider.userInfo!!.userinfo.phoneNumber)){
                mBinding.clPhone.text = getString(R.string.current_number) + UserServiceProvider.userInfo!!.userinfo.phoneNumber
            } else {
                mBinding.clPhone.text = getString(R.string.current_email) + UserServiceProvider.userInfo!!.userinfo.email
            }

            mBinding.clLotOut.onClick{
                // With no callback set, tapping log out only dismisses.
                mOnSexChooseCall?.invoke("out")
                dismiss()
            }

            mBinding.tvCancel.onClick {
                dismiss()
            }
        }

        fun setOnOutChooseCall(onSexChooseCall: (sex: String) -> Unit): Builder {
            mOnSexChooseCall = onSexChooseCall
            return this
        }

    }

}
