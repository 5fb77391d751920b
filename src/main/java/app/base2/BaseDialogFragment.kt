package app.base2

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.log.LogUtil
import com.zalberex.norvetix.R

/**
 * 基础弹窗
 *
 */
class BaseDialogFragment : AppCompatDialogFragment() {

    /**
     * Dialog
     */
    private var dialog: BaseDialog? = null

    companion object {
        /**
         * show的tag
         */
        private var lastShowTag: String? = null

        /**
         * show的时间
         */
        private var lastShowTime: Long = 0
    }

    /**
     * Returns the dialog assigned by DialogBuilder before the fragment creates one, so fragment
     * code works on that same instance.
     */
    override fun getDialog(): Dialog? {
        return dialog ?: super.getDialog()
    }

    /**
     * 创建一个弹出框
     *
     * @return Dialog
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Reuses the assigned dialog. A new BaseDialog is built only when none was set.
        if (dialog == null) {
            dialog = BaseDialog(requireActivity(), R.style.BaseDialogStyle)
        }
        return dialog!!
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // 这个 Fragment 所在的 Activity 已经不存在（或已 destroy），直接 return
        if (manager.isDestroyed) {
            return
        }
        // 这个弹窗，在0.5秒内被重复弹出
        val repeated = tag == lastShowTag && SystemClock.uptimeMillis() - lastShowTime < 500
        lastShowTag = tag
        lastShowTime = SystemClock.uptimeMillis()
        if (repeated) {
            return
        }

        try {
            super.show(manager, tag)
        } catch (e: Exception) {
        }
    }


    open class DialogBuilder<B : BaseDialog.Builder<B>>(val activity: FragmentActivity) :
        BaseDialog.Builder<B>(activity) {
        var dialogFragment: BaseDialogFragment? = null

        fun create(): BaseDialog {
            val contentView = contentView ?: throw IllegalArgumentException("Dialog layout cannot be empty")
            val layoutParams = contentView.layoutParams
            // Only a size still at WRAP_CONTENT takes the layout's value. For example, a width of
            // WRAP_CONTENT with a layout width of MATCH_PARENT gives a MATCH_PARENT window.
            if (layoutParams != null) {
                // 默认 Dialog 装饰布局的宽高就是 contentView 布局的宽高
                if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    width = layoutParams.width
                }
                if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    height = layoutParams.height
                }
            }
            dialog = BaseDialog(context, minWidth)

            dialog!!.setContentView(contentView)
            dialog?.setCancelable(isCancelable)
            dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside)

            //在Dialog设置动画等window窗口相关的要放在setContentView之后
            if (minHeight == -1) {
                // -1 means none was chosen, so ScaleAnimStyle is used.
                minHeight = R.style.ScaleAnimStyle
            }
            val params = dialog?.window?.attributes
            params?.width = width
            params?.height = height
            params?.gravity = gravity
            params?.windowAnimations = minHeight
            params?.horizontalMargin=0f
            params?.verticalMargin=0f

            // The attributes are assigned back so the window applies the new values.
            dialog?.window?.attributes = params

            //绑定文本
            for (index in 0 until texts.size()) {
                // Ids that are not found, or are not TextViews, are skipped.
                val view = contentView.findViewById<View>(texts.keyAt(index))
                (view as? TextView)?.text = texts.valueAt(index)
            }

            //绑定可见性
            for (index in 0 until colors.size()) {
                val view = contentView.findViewById<View>(colors.keyAt(index))
                view?.visibility = colors.valueAt(index)
            }

            //绑定背景
            for (index in 0 until drawables.size()) {
                val view = contentView.findViewById<View>(drawables.keyAt(index))
                view?.background = drawables.valueAt(index)
            }

            //绑定图片资源
            for (index in 0 until backgrounds.size()) {
                // Every id in this map must exist in contentView and be an ImageView, or the
                // non-null cast throws.
                val view = contentView.findViewById<View>(backgrounds.keyAt(index)) as ImageView
                view.setImageDrawable(backgrounds.valueAt(index))
            }

            //绑定点击事件
            for (index in 0 until clickCallbacks.size()) {
                contentView.findViewById<View>(clickCallbacks.keyAt(index))?.also { itemView ->
                    itemView.setOnClickListener(
                        BaseDialog.ClickListenerWrapper(dialog,
                            clickCallbacks.valueAt(index))
                    )
                }
            }

            val tempDialog = dialog!!
            try {
                val dialogFragment = BaseDialogFragment()
                this.dialogFragment = dialogFragment
                dialogFragment.dialog = tempDialog
                // When the activity is finishing, the fragment is created but not shown, and the
                // dialog is still returned.
                if (!activity.isFinishing) {
                    // The tag is the builder's class name, so the 500 ms check applies per builder
                    // subclass.
                    dialogFragment.show(activity.supportFragmentManager, this.javaClass.name)
                }
                dialogFragment.isCancelable = this.isCancelable
            } catch (e: Exception) {
                LogUtil.error("@BaseDialog，弹窗show失败$e")
            }
            return tempDialog
        }
    }

}
