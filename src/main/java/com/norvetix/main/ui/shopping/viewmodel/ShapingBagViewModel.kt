/*
 * Loads the mall count from MainRepository inside launchUI and posts the result to mallCountData;
 * when the request fails, the error block posts null instead, so observers must accept a null
 * value.
 */
package com.norvetix.main.ui.shopping.viewmodel

import androidx.lifecycle.MutableLiveData
import com.norvetix.common.model.MallCountBean
import com.norvetix.main.ui.home.repository.MainRepository
import app.viewmodel4.BaseViewModel
class ShapingBagViewModel:BaseViewModel() {
    private val mainRepository by lazy { MainRepository() }
    val mallCountData = MutableLiveData<MallCountBean>()
    fun getMallCount() {
        launchUI(errorBlock = { e, code ->
            mallCountData.value = null
        }) {
            val bean = mainRepository.getMallCount()
            mallCountData.value = bean
        }
    }
}
