/*
 * Centered popup that, once created, wires its button and turns the terms text into clickable
 * links. Two localized phrases inside the existing text, the terms and conditions and the privacy
 * policy, are colored cornflower blue. Each one is mapped to its own click listener by
 * RichTextUtil.getColorString.
 */
package com.zalberex.norvetix.ui.popup

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.angcyo.tablayout.c
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lorvinix.basics.mojito.MojitoClickListener
import com.lorvinix.basics.utils.RichTextUtil
import com.zalberex.norvetix.R
import kotlin.reflect.p_2
import listener.LinkClickListener

class PopupLogin protected constructor() : CenterPopupView(null) {
    var onClickListener: ClickListener? = null

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.button).setOnClickListener(c(this, 2))

        val tvTermsConditions = findViewById<TextView>(R.id.tv_terms_conditions)
        val termsConditions = tvTermsConditions.text.toString()
        val targetList = arrayListOf(StringUtils.getString(R.string.demo_terms_and_conditions),
            StringUtils.getString(R.string.demo_privacy_policy)
        )
        val linkColor = ContextCompat.getColor(context, R.color.cornflower_blue)
        val linkUrlMap = HashMap<String, View.OnClickListener>()
        // The keys here are the same string resources listed in targetList, so each colored phrase
        // finds its listener by identical text.
        linkUrlMap[StringUtils.getString(R.string.demo_terms_and_conditions)] = LinkClickListener(this, 1)
        linkUrlMap[StringUtils.getString(R.string.demo_privacy_policy)] = MojitoClickListener(this, 2)
        val spanText = RichTextUtil.getColorString(termsConditions, targetList, linkColor, linkUrlMap)
        tvTermsConditions.highlightColor = p_2.n(android.R.color.transparent)
        // Without LinkMovementMethod the clickable spans in spanText would be drawn but would not
        // receive taps.
        tvTermsConditions.movementMethod = LinkMovementMethod.getInstance()
        tvTermsConditions.text = spanText

    }

    override fun getImplLayoutId() = R.layout.animation_popup_up

    interface ClickListener {
        fun onClick(v: View?)
    }
    companion object {
        const val DEFAULT_FLAG = 0
    }
}
