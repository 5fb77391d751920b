/*
 * A view model that fetches protocol text, user info, mall menu config, mall counts, an order link
 * and rights counts from MainRepository, publishing each into its own MutableLiveData. Every fetch
 * goes through launchUI, whose first lambda receives a code and message and sets a fallback value.
 * The fallback is null, except for the menu config, which falls back to a cached copy.
 */
package com.norvetix.main.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvetix.common.model.AllOrderBean
import com.norvetix.common.model.MallCountBean
import com.norvetix.common.model.MallMenuConfig
import com.norvetix.common.model.RightsCountBean
import com.norvetix.common.model.User
import com.norvetix.common.utils.CacheHelper
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.ui.home.repository.MainRepository
import app.viewmodel4.BaseViewModel
class MineViewModel : BaseViewModel() {

    /**
     * Created lazily, on the first fetch call.
     */
    private val homeRepository by lazy { MainRepository() }

    val protocolLiveData = MutableLiveData<String>()
    val userLiveData = MutableLiveData<User>()

    val mallMenuConfig = MutableLiveData<ArrayList<MallMenuConfig>>()
    val mallCountData = MutableLiveData<MallCountBean>()

    /** 全部订单 */
    val allOrderLinkData = MutableLiveData<AllOrderBean>()

    /** 权益数量 */
    val rightCountData = MutableLiveData<RightsCountBean>()


    /**
     * 获取协议详情
     */
    fun getProtocolDetails(protocolType: Int, language: String): LiveData<String> {
        // The tip is shown for every code except 10001; both branches then fall through to the
        // null assignment.
        launchUI({ code, msg ->
            if (code != null && code == 10001) {
            } else {
                ToastUtils.showTips(msg)
            }
            // Null is posted in both branches, so observers can tell the fetch failed.
            protocolLiveData.value = null
        }) {
            val name = homeRepository.getProtocol(protocolType, language)
            protocolLiveData.value = name
        }
        // The same LiveData instance is returned on every call, before the result arrives;
        // observers receive the value later.
        return protocolLiveData
    }

    /**
     * 获取用户信息
     */
    fun getUserInfoDetails(): LiveData<User> {
        launchUI({ code, msg ->
            if (code != null && code == 10001) {
            } else {
                ToastUtils.showTips(msg)
            }
            userLiveData.value = null
        }) {
            val user = homeRepository.getUserInfo()
            userLiveData.value = user
        }
        return userLiveData
    }


    /**
     * 获取商城菜单配置，失败时使用缓存
     */
    fun getMallMenuConfig(appModel: Int) {
        // On failure, the last menu config saved through CacheHelper is published instead of null.
        launchUI({ _, _ ->
            mallMenuConfig.value = CacheHelper.mallConfig
        }) {
            val list = homeRepository.getMallMenuConfig(appModel)
            mallMenuConfig.value = list
            // A null list is still published but never overwrites the cache.
            if (list != null)
                CacheHelper.saveMallConfig(list)
        }
    }

    /**
     * 获取商城计数
     */
    fun getMallCount() {
        // Failure clears the count silently, with no tip, as do the order-link and rights fetches
        // below.
        launchUI({ _, _ ->
            mallCountData.value = null
        }) {
            val data = homeRepository.getMallCount()
            mallCountData.value = data
        }
    }

    /**
     * 获取全部订单链接
     */
    fun getAllOrderLink() {
        launchUI({ _, _ ->
            allOrderLinkData.value = null
        }) {
            val bean: AllOrderBean? = homeRepository.getAllOrderLink()
            allOrderLinkData.value = bean
        }
    }

    /**
     * 获取权益数量
     */
    fun getRightCount() {
        launchUI({ _, _ ->
            rightCountData.value = null
        }) {
            val bean: RightsCountBean? = homeRepository.getRightsCount()
            rightCountData.value = bean
        }
    }
}
