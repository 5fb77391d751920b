/*
 * Builds a centered name-entry dialog whose field keeps only allowed characters, up to 20 of them.
 * Confirm is enabled only while the field is non-empty. Construction runs initView, which sizes
 * the dialog, attaches a text watcher and input filters, and wires the buttons. defaultText seeds
 * the field and applies the same empty-or-not rule to confirm. Confirm passes the field text to
 * the stored callback and dismisses.
 */
package com.norvetix.user.dialog

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.base2.BaseDialog
import app.base2.BaseDialogFragment
import com.norvetix.framework.ext.onClick
import com.norvetix.framework.manager.AppManager
import com.norvetix.user.databinding.DialogSettingNameBinding
import java.util.regex.Pattern

class SetNameDialog {
    class Builder(activity: FragmentActivity) : BaseDialogFragment.Builder<Builder>(activity) {
        private val mBinding = DialogSettingNameBinding.inflate(LayoutInflater.from(activity))
        private var mOnNameCall: ((String) -> Unit)? = null
        private var defaultText = ""

        init {
            initView()
        }

        private fun initView() {
            setContentView(mBinding.root)
            setWidth((0.8 * AppManager.screenWidthPx).toInt())
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
            setGravity(Gravity.CENTER)

            mBinding.edSettingName.addTextChangedListener(object : TextWatcher {
                private var before: Int = 0
                private var start: Int = 0

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    this.start = start
                    this.before = count
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                // Any character matching the pattern is deleted from the field itself, so it never
                // stays in the text. The confirm state is then set from what remains: empty text
                // disables confirm and greys it, anything else enables it in the link color.
                override fun afterTextChanged(s: Editable) {
                    val p = Pattern.compile("[\ud83c\udC00-\ud83c\udFFF]|[\ud83d\udC00-\ud83d\udFFF]|[\u2600-\u27ff]",
                        Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE)
                    // Re-match after each deletion, since the text has changed
                    var matcher = p.matcher(s)
                    while (matcher.find()) {
                        s.delete(matcher.start(), matcher.end())
                        matcher = p.matcher(s)
                    }
                    if (TextUtils.isEmpty(s)) {
                        mBinding.tvSettingNameConfirm.isEnabled = false
                        mBinding.tvSettingNameConfirm.setTextColor(getColor(com.norvetix.user.R.color.color_AEAEB2))
                    } else {
                        mBinding.tvSettingNameConfirm.isEnabled = true
                        mBinding.tvSettingNameConfirm.setTextColor(getColor(com.norvetix.framework.R.color.color_007AFF))
                    }
                }
            })

            // The filter tests the whole inserted chunk at once. If any character falls outside
            // the allowed set, it returns an empty string and the entire chunk is dropped, so
            // pasting "ab!" inserts nothing. Returning null keeps the input as typed.
            val inputFilter = InputFilter { source, _, _, _, _, _ ->
                val patternWJS = Pattern.compile("[0-9a-zA-Z\u4e00-\u9fa5]+")
                val matcher = patternWJS.matcher(source.toString())
                if (!matcher.matches()) {
                    ""
                } else {
                    null
                }
            }
            // Filters run in array order, so the character check comes before the 20-character
            // cap.
            mBinding.edSettingName.filters = arrayOf(inputFilter, InputFilter.LengthFilter(20))

            mBinding.tvSettingNameConfirm.onClick {
                // The callback receives the field text after filtering and symbol removal.
                mOnNameCall?.invoke(mBinding.edSettingName.text.toString())
                dismiss()
            }

            mBinding.tvSettingNameCancel.onClick {
                dismiss()
            }
        }

        fun setOnSexChooseCall(onSexChooseCall: (String) -> Unit) = apply {
            mOnNameCall = onSexChooseCall
        }

        /**
         * A value containing an underscore is treated as having no name, so "user_12" seeds an
         * empty field. The confirm state is set here directly, so it matches the seeded text.
         */
        fun defaultText(defaultText: String) = apply {
            this.defaultText = if (defaultText.contains("_")) "" else defaultText
            mBinding.edSettingName.setText(this.defaultText)
            if (TextUtils.isEmpty(mBinding.edSettingName.text)) {
                mBinding.tvSettingNameConfirm.isEnabled = false
                mBinding.tvSettingNameConfirm.setTextColor(getColor(com.norvetix.user.R.color.color_AEAEB2))
            } else {
                mBinding.tvSettingNameConfirm.isEnabled = true
                mBinding.tvSettingNameConfirm.setTextColor(getColor(com.norvetix.framework.R.color.color_007AFF))
            }
        }
    }
}
