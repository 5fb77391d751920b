/*
 * Loads the mall count through a lazily created repository inside launchUI and publishes it to
 * mallCountData, which receives null when the error callback runs.
 */
package com.norvetix.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.norvetix.common.model.MallCountBean
import com.norvetix.main.ui.home.repository.MainRepository
import app.viewmodel4.BaseViewModel
class MainViewModel : BaseViewModel() {
    private val mainRepository by lazy { MainRepository() }

    val mallCountData = MutableLiveData<MallCountBean?>()
    /**
     * 获取商城数量
     */
    fun getMallCount() {
        launchUI  ({ _, _ ->
            // 错误回调
            mallCountData.value = null
        }){
            val bean = mainRepository.getMallCount()
            mallCountData.value = bean
        }
    }
}
