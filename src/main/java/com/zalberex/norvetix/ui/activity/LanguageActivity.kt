/*
 * Lets the user pick one of three app languages, indexed 0 to 2 and kept under the "APP_LANGUAGE"
 * preference. `initData` marks the stored choice when the screen opens. A tap on an option
 * highlights it and, only if the index differs from the stored one, saves it. It then posts a
 * "language" bus event and redraws the top-bar texts. The three option views sit in `optionViews`
 * in index order, which `highlightOption` walks to move the check mark.
 */
package com.zalberex.norvetix.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.lorvinix.basics.base.BaseVMActivity
import com.zalberex.norvetix.R
import com.zalberex.norvetix.ui.viewmodel.LanguageViewModel
import databinding.LanguageBinding

class LanguageActivity : BaseVMActivity<LanguageViewModel, LanguageBinding>() {
    private val layoutId = R.layout.activity_language

    /**
     * Filled in `initView` in the order 0, 1, 2, matching the indices that `setAppLanguage`
     * receives.
     */
    val optionViews = ArrayList<TextView>()

    /**
     * Once true it stays true, so every later real change reposts the bus event.
     */
    var languageChanged = false

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(savedInstanceState: Bundle?) {
        getMBinding().setVm(getViewModel())
        getMBinding().run {
            optionViews.add(enLayout)
            optionViews.add(enMaleLayout)
            optionViews.add(enFemaleLayout)
        }

        getMBinding().topBar.setListener {
            finish()
        }
        getMBinding().enLayout.setOnClickListener {
            setAppLanguage(it, 0)
        }
        getMBinding().enMaleLayout.setOnClickListener {
            setAppLanguage(it, 1)
        }
        getMBinding().enFemaleLayout.setOnClickListener {
            setAppLanguage(it, 2)
        }
    }

    /**
     * Does nothing until a language has actually changed. The top-bar texts are re-read so they
     * follow the new language.
     */
    fun updateLanguageTexts() {
        if (languageChanged) {
            // Tell the other screens to reload their texts
            BusUtils.post("language")
            getMBinding().topBar.leftTextView.text = StringUtils.getString(R.string.language_select_title)
            getMBinding().topBar.rightTextView.text = StringUtils.getString(R.string.confirm)
        }
    }

    /**
     * Matches by view id, so the tapped view gets the selected icon and every other option gets
     * the unselected one.
     */
    fun highlightOption(view: View) {
        optionViews.forEach { option ->
            if (option.id == view.id) {
                option.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.mipmap.ic_selected, 0
                )
            } else {
                option.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.mipmap.ic_unselected, 0
                )
            }
        }
    }

    /**
     * Sets only the stored option's icon; the others keep their layout icons. A stored value
     * outside 0..2 leaves nothing marked.
     */
    override fun initData() {
        when (SPUtils.getInstance().getInt("APP_LANGUAGE", 0)) {
            0 ->{
                getMBinding().enLayout.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_selected, 0)
            }
            1 ->{
                getMBinding().enMaleLayout.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_selected, 0)
            }
            2 ->{
                getMBinding().enFemaleLayout.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_selected, 0)
            }
        }
    }

    /**
     * The view comes from a click listener, so it is not null in practice; the `!!` would throw
     * otherwise.
     */
    private fun setAppLanguage(view: View?, language: Int) {
        highlightOption(view!!)
        // Tapping the option that is already stored only re-highlights; nothing is saved and no
        // event is posted.
        if (SPUtils.getInstance().getInt("APP_LANGUAGE", 0) != language) {
            SPUtils.getInstance().put("APP_LANGUAGE", language)
            languageChanged = true
            updateLanguageTexts()
        }
    }
}
