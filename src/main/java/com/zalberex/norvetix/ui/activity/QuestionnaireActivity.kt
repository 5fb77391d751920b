/*
 * Drives a step-by-step questionnaire screen. An intent "type" picks the start state, and the view
 * model supplies the list adapter and loads the questions. Back and submit move the shared
 * selectedIndex one question at a time. Back on the first question closes the screen, and submit
 * on the last posts the answers. Elsewhere, submit advances only when the current question has no
 * blank selected answer. Changes to the question list go to QuestionnaireObserver.
 */
package com.zalberex.norvetix.ui.activity

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.lorvinix.basics.R
import com.lorvinix.basics.base.BaseVMActivity
import com.zalberex.norvetix.entity.QuestionnaireAnswerBean
import com.zalberex.norvetix.ui.viewmodel.QuestionnaireViewModel
import databinding.QuestionnaireBinding
import java.util.ArrayList

class QuestionnaireActivity : BaseVMActivity<QuestionnaireViewModel, QuestionnaireBinding>() {
    private val layoutId = com.zalberex.norvetix.R.layout.activity_questionnaire
     /**
      * Filled only for type 2 when the "surveytest" extra is present, and stays null otherwise.
      */
     var surveyAnswers: ArrayList<QuestionnaireAnswerBean>? = null


    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int = layoutId

    override fun initData() {
        // A missing "type" extra counts as 1. Values other than 1 and 2 leave selectedIndex and
        // surveyAnswers untouched.
        var type: Int = intent.getIntExtra("type", 1)
        when (type) {
            1 -> {
                viewModel.selectedIndex.set(0)//第一题
            }

            2 -> {
                viewModel.selectedIndex.set(0)//第一题
                // The extra is cast unchecked to a list of answers, and a null result keeps
                // surveyAnswers as it was.
                var data: ArrayList<QuestionnaireAnswerBean>? =
                    intent.getSerializableExtra("surveytest") as ArrayList<QuestionnaireAnswerBean>?
                if (data != null) {
                    surveyAnswers = data
                }
            }
        }

        // The adapter belongs to the view model, so the activity only attaches it and then asks
        // for the questions.
        mBinding.recycler.adapter = viewModel.adapter
        viewModel.getQuestionnaire()

    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding!!.run {
            viewModel = this@QuestionnaireActivity.viewModel
            backButton.setOnClickListener {
                if (viewModel!!.selectedIndex.get() == 0) {
                    finish()
                } else {
                    viewModel!!.selectedIndex.set(viewModel!!.selectedIndex.get() - 1)

                }
            }
            submitButton.setOnClickListener {
                // Needs questionnaires to hold a value, since !! throws otherwise. With 5
                // questions, index 4 posts the answers instead of advancing.
                if (viewModel!!.selectedIndex.get() == viewModel!!.questionnaires.value!!.size-1) {
                    viewModel!!.postQuestionnaireAnswers()
                } else {

                    // Blocks only when an entry for the current question exists with an empty
                    // answer. If no entry matches, the filter is empty and the index moves on.
                    if (viewModel!!.selectedAnswerList.filter {
                            it.questionnaireId.toInt() == viewModel!!.questionnaires.value!!.get(
                                viewModel!!.selectedIndex.get()
                            ).id && it.answer == ""
                        }.size > 0) {//未选择答案
                    } else {
                        viewModel!!.selectedIndex.set(viewModel!!.selectedIndex.get() + 1)
                    }
                }
            }
        }
    }

    override fun initNavigationBarColor(color: Int) {
        super.initNavigationBarColor(color)
        //解决虚拟按键栏颜色的动态设置
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .init()
    }

    override fun initObserve() {
        super.initObserve()
        viewModel.questionnaires.observe(this, QuestionnaireObserver(this, 2))


    }

}
