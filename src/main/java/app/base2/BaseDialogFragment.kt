package app.base2

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.log.LogUtil
import com.zalberex.norvetix.R

/**
 * A dialog shown through a DialogFragment (also named com.norvetix.framework.base.BaseDialogFragment),
 * held by the activity's fragment manager; one restored after the activity is recreated has no built
 * dialog and dismisses itself. [DialogBuilder] (Java) and [Builder] (Kotlin)
 * build a [BaseDialog] and show it in a new BaseDialogFragment tagged with the builder's class name;
 * the same tag shown again within 500 ms is ignored.
 */
class BaseDialogFragment : AppCompatDialogFragment() {

    private var baseDialog: BaseDialog? = null

    companion object {
        private var lastShowTag: String? = null
        private var lastShowTime: Long = 0
    }

    override fun getDialog(): Dialog? = baseDialog ?: super.getDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (baseDialog == null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return baseDialog ?: BaseDialog(requireActivity(), R.style.BaseDialogStyle).also { baseDialog = it }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.isDestroyed || manager.isStateSaved) {
            return
        }
        val repeated = tag == lastShowTag && SystemClock.uptimeMillis() - lastShowTime < 500
        lastShowTag = tag
        lastShowTime = SystemClock.uptimeMillis()
        if (repeated) {
            return
        }
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            LogUtil.e("BaseDialogFragment show: $e")
        }
    }

    open class DialogBuilder<B : BaseDialog.Builder<B>>(val activity: FragmentActivity) :
        BaseDialog.Builder<B>(activity) {
        var dialogFragment: BaseDialogFragment? = null

        /** Builds the dialog and shows it in a BaseDialogFragment (now, unless the activity is finishing). */
        override fun create(): BaseDialog {
            val d = super.create()
            try {
                val fragment = BaseDialogFragment()
                dialogFragment = fragment
                fragment.baseDialog = d
                fragment.isCancelable = cancelable
                if (!activity.isFinishing) {
                    fragment.show(activity.supportFragmentManager, javaClass.name)
                    activity.supportFragmentManager.executePendingTransactions()
                }
            } catch (e: Exception) {
                LogUtil.error("@BaseDialog，弹窗show失败$e")
            }
            return d
        }

        /** Creates (which shows) the dialog on first use; shows it again later. */
        override fun show(): BaseDialog {
            val d = dialog
            if (d == null) return create()
            if (!d.isShowing) d.show()
            return d
        }

        override fun dismiss() {
            val fragment = dialogFragment
            if (fragment != null && fragment.isAdded) {
                fragment.dismissAllowingStateLoss()
            } else {
                super.dismiss()
            }
        }
    }

    /** The Kotlin screens' name for [DialogBuilder]. */
    open class Builder<B : BaseDialog.Builder<B>>(activity: FragmentActivity) : DialogBuilder<B>(activity)
}
