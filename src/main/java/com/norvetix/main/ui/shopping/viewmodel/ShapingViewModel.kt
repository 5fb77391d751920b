/*
 * Loads the mall count from MainRepository inside launchUI and publishes it through mallCountData;
 * on failure, the error block sets the value to null, so observers see either the bean or null.
 */
package com.norvetix.main.ui.shopping.viewmodel

import androidx.lifecycle.MutableLiveData
import com.norvetix.common.model.MallCountBean
import com.norvetix.main.ui.home.repository.MainRepository
import app.viewmodel4.BaseViewModel
class ShapingViewModel : BaseViewModel() {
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
