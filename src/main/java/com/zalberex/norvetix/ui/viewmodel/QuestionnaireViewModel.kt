/*
 * Loads questionnaires from the API and posts the list to questionnaires, alongside an adapter and
 * a selected index the view can bind to. Here showLoading is called before launch rather than
 * inside it. Failures only call dismissLoading.
 */
package com.zalberex.norvetix.ui.viewmodel

import adapter.QuestionnaireAdapter
import androidx.databinding.ObservableField
import com.aleyn.mvvm.base.BaseViewModel
import com.lorvinix.basics.net.response.ResponseTransformer
import com.zalberex.norvetix.entity.QuestionnaireBean
import app.property.SingleLiveEvent
import network.RetrofitClient

class QuestionnaireViewModel : BaseViewModel() {
    val adapter = QuestionnaireAdapter()
    val questionnaires = SingleLiveEvent<List<QuestionnaireBean>>()
    /**
     * Starts at 0, and nothing in this class changes it.
     */
    val selectedIndex = ObservableField(0)

    /**
     * 调查问卷
     */
    fun getQuestionnaire() {
        showLoading("")
        launch {
            RetrofitClient.getInstance().api.getQuestionnaires()
                .compose(ResponseTransformer.handleResult())
                .ioToMain()
                .subscribe({
                    questionnaires.value = it
                }, {
                    dismissLoading()
                })
        }
    }

}
