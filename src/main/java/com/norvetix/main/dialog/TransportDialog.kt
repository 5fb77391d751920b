/*
 * Builds a transfer progress dialog that cannot be closed by back or outside touch. The builder
 * inflates its layout once and sets size and texts. Callers then push progress values through
 * setProgress, and the cancel button runs an optional callback before closing.
 */
package com.norvetix.main.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.base2.BaseDialog
import app.base2.BaseDialogFragment
import com.norvetix.framework.ext.onClick
import com.norvetix.main.R
import com.norvetix.main.databinding.DialogTransportBinding

/**
 *    desc   : 传输弹窗
 */
class TransportDialog {

    class Builder(activity: FragmentActivity) : BaseDialogFragment.Builder<Builder>(activity) {

        private val mBinding: DialogTransportBinding

        private var onCancel: (() -> Unit)? = null

        /**
         * Last value shown. It starts at 0, so the first title is formatted with 0.
         */
        private var progress:Int=0

        init {
            mBinding = DialogTransportBinding.inflate(LayoutInflater.from(activity))
            initView()
        }

        private fun initView(){
            setCanceledOnTouchOutside(false)

            setCancelable(false)

            setContentView(mBinding.root)

            // Width is 90% of the screen, truncated; e.g. 1080 px gives 972 px.
            setWidth((activity.resources.displayMetrics.widthPixels * 0.9f).toInt())

            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)

            setAnimStyle(BaseDialog.AnimStyle.DEFAULT)

            // The callback runs before dismiss; with none set, the button only dismisses.
            mBinding.tvCancel.onClick {
                onCancel?.invoke()
                dismiss()
            }

            mBinding.tvTitle.text = context.getString(R.string.tb_record_transmitting, progress)

            mBinding.tvContent.text = context.getString(R.string.tb_record_transmitting_tip)
        }

        fun setOnCancel(onCancel:()->Unit):Builder{
            this.onCancel = onCancel
            return this
        }

        fun setProgress(progress:Int):Builder{
            // An equal value returns early, so repeats change neither the title nor the progress
            // view.
            if (this.progress == progress){
                return this
            }
            this.progress = progress

            mBinding.tvTitle.text = context.getString(R.string.tb_record_transmitting, progress)

            mBinding.viewProgress.setProgress(progress)
            return this
        }

        override fun dismiss() {
            super.dismiss()
        }

    }
}
