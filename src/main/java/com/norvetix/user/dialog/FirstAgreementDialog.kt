/*
 * Builds a centered, non-cancellable agreement prompt whose body text turns the two bracketed
 * agreement titles into colored, tappable links. Construction runs initView once, which sets the
 * content, sizes the dialog and wires the buttons. The setters only store callbacks, which the
 * links and the confirm button read when tapped. Confirm runs its callback and then dismisses;
 * cancel only dismisses.
 */
package com.norvetix.user.dialog

import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import app.base2.BaseDialog
import app.base2.BaseDialogFragment
import com.norvetix.framework.ext.onClick
import com.norvetix.framework.manager.AppManager
import com.norvetix.framework.utils.RichTextUtil
import com.norvetix.login.databinding.DialogFirstAgreementBinding

class FirstAgreementDialog {
    class Builder(activity: FragmentActivity) : BaseDialogFragment.Builder<Builder>(activity) {
        private val mBinding = DialogFirstAgreementBinding.inflate(LayoutInflater.from(activity))
        private var mOnConfirmCall: (() -> Unit)? = null
        private var mUserAgreementCall: (() -> Unit)? = null
        private var mPrivacyAgreementCall: (() -> Unit)? = null

        init {
            initView()
        }

        private fun initView() {
            setContentView(mBinding.root)
            // Width is 80% of the screen width, truncated to an int: a 1080 px screen gives 864
            // px.
            setWidth((0.8 * AppManager.screenWidthPx).toInt())
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
            setGravity(Gravity.CENTER)

            //App登录协议提示富文本设置
            val context = mBinding.tvAgreementContent.text.toString()
            // The same bracketed strings are the keys of targetColor, so each highlighted target
            // is paired with its click listener by equal text.
            val target = arrayListOf("《${StringUtils.getString(com.norvetix.login.R.string.user_agreement)}》",
                "《${StringUtils.getString(com.norvetix.login.R.string.privacy_agreement)}》")
            val targetColor = HashMap<String, View.OnClickListener>()
            targetColor["《${StringUtils.getString(com.norvetix.login.R.string.user_agreement)}》"] =
                View.OnClickListener {
                    mUserAgreementCall?.invoke()
                }
            targetColor["《${StringUtils.getString(com.norvetix.login.R.string.privacy_agreement)}》"] =
                View.OnClickListener {
                    mPrivacyAgreementCall?.invoke()
                }
            val result = RichTextUtil.getColorString(context,
                target,
                getColor(com.norvetix.framework.R.color.color_007AFF),
                targetColor)
            // A transparent highlight hides the tap flash. LinkMovementMethod is what lets the
            // clickable spans in this TextView receive taps.
            mBinding.tvAgreementContent.highlightColor = ColorUtils.getColor(android.R.color.transparent)
            mBinding.tvAgreementContent.movementMethod = LinkMovementMethod.getInstance()
            mBinding.tvAgreementContent.text = result

            mBinding.tvSettingNameConfirm.onClick {
                mOnConfirmCall?.invoke()
                dismiss()
            }

            mBinding.tvSettingNameCancel.onClick {
                dismiss()
            }

            // With both back and outside taps blocked, the two buttons are the only way to close
            // the dialog.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        /**
         * Each setter returns the builder through apply, so calls can be chained.
         */
        fun setOnConfirmCall(onConfirmCall: () -> Unit) = apply {
            mOnConfirmCall = onConfirmCall
        }

        fun setOnUserAgreementCall(onUserAgreementCall: () -> Unit) = apply {
            mUserAgreementCall = onUserAgreementCall
        }

        fun setObPrivacyAgreementCall(onPrivacyAgreementCall: () -> Unit) = apply {
            mPrivacyAgreementCall = onPrivacyAgreementCall
        }
    }
}
