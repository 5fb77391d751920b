/*
 * Shows a consent screen for the recording service rules before moving on to RecordHelpActivity.
 * initData reads the launch extras, builds the rules text with a tappable keyword, and wires up
 * the checkbox, the next button and the rules text. Next only proceeds when the checkbox is
 * ticked. It then stores the agreement flag in shared preferences and passes the type, device
 * details and wakeup type onward. Tapping the rules text opens ProductAgreementActivity with a
 * page chosen by the phone's language and night mode.
 */
package com.norvetix.main.device.tb.tc51

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import app.base2.BindingActivity
import app.binding2.RecordHelpBinding
import app.control.ui.BleDisconnectClickListener
import app.dialog.LinkSpanHelper
import app.model.DeviceDetails
import app.toast.TipToaster
import app.util2.PhoneInfoManager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.norvetix.main.device.ProductAgreementActivity
import com.zalberex.norvetix.R
import com.norvetix.framework.ext.gone as hide
import com.norvetix.framework.ext.onClick as setClickAction
import com.norvetix.framework.ext.visible as show

class Tc51BaseRecordHelpActivity : BindingActivity<RecordHelpBinding>() {
    var deviceDetails: DeviceDetails? = null
    var wakeupType = 0
    var type: String? = "KEY_TYPE_1"
    val agreeRecordKey = "AGREE_RECORD_AGREEMENT"

    override fun initData(savedInstanceState: Bundle?) {
        // Replaces the "KEY_TYPE_1" default with the extra, which is null when the extra is
        // absent.
        type = intent.getStringExtra("type")
        // Device details and wakeup type are read only for "KEY_TYPE_1"; for any other type they
        // stay null and 0 and are still forwarded that way on Next.
        if ("KEY_TYPE_1" == type) {
            // API 33 added the typed getSerializableExtra overload; older versions use the untyped
            // call with a safe cast, so a wrong type gives null.
            deviceDetails = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("deviceDetails", DeviceDetails::class.java)
            } else {
                intent.getSerializableExtra("deviceDetails") as? DeviceDetails
            }
            wakeupType = intent.getIntExtra("wakeupType", DEFAULT_FLAG)
        }

        val string = getString(R.string.tb_record_service_rules_tip)
        val keyWords = arrayListOf(StringUtils.getString(R.string.tb_record_service_rules_key))
        val actions: MutableMap<String, BleDisconnectClickListener?> =
            HashMap<String, BleDisconnectClickListener?>()
        actions[StringUtils.getString(R.string.tb_record_service_rules_key)] =
            BleDisconnectClickListener(6)
        // The keyword inside the tip string becomes a black clickable span bound to the listener
        // stored under the same key in actions.
        val spannable: SpannableString = LinkSpanHelper.buildSpannable(string, keyWords, getColor(R.color.black), actions)
        mBinding.tvRecordServiceRules.setText(spannable)
        mBinding.cbRecordServiceRules.setOnCheckedChangeListener { _, isChecked ->
            mBinding.tvNext.alpha = if (isChecked) 1f else 0.5f
        }
        mBinding.tvNext.setOnClickListener {
            // Marks the rules text as selected only while the box is unchecked, so its look
            // changes on a refused attempt.
            mBinding.tvRecordServiceRules.setSelected(!mBinding.cbRecordServiceRules.isChecked())
            if (mBinding.cbRecordServiceRules.isChecked()) {
                SPUtils.getInstance().put(agreeRecordKey, true)
                RecordHelpActivity.start(this, type, deviceDetails, wakeupType)
            } else {
                TipToaster.showTipRes(R.string.tb_record_service_rules_alert)
            }
        }
        mBinding.tvRecordServiceRules.setClickAction {
            // Chinese variants map to zh-CN / zh-HK, everything else falls back to zh-CN
            var language = PhoneInfoManager.getLanguage()
            var lang = "zh-CN"
            // For example "zh" with country "TW" becomes "zh-TW", then "zh-HK"; "zh-SG" matches
            // neither and keeps "zh-CN".
            if (language.startsWith("zh")) {
                if (language == "zh") {
                    language = language + "-" + PhoneInfoManager.getCountry()
                }
                if (language == "zh-TW") {
                    language = "zh-HK"
                }
                if (language == "zh-HK" || language == "zh-CN") {
                    lang = language
                }
            }
            val context: Context = this@Tc51BaseRecordHelpActivity
            val mode = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            // The theme is "dark" only when the stored NIGHT_THEME flag (default true) is set and
            // the system is in night mode.
            val url = "https://pages.example/recordingAgreement?language=$lang&appTheme=" + (if (SPUtils.getInstance().getBoolean("NIGHT_THEME", true) && mode.nightMode == UiModeManager.MODE_NIGHT_YES) "dark" else "light")
            val intent = Intent(context, ProductAgreementActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
        // The bottom button area is shown only for "KEY_TYPE_1"; other types only display the
        // rules.
        if ("KEY_TYPE_1" == type) {
            mBinding.layoutBottomBtn.show()
        } else {
            mBinding.layoutBottomBtn.hide()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
