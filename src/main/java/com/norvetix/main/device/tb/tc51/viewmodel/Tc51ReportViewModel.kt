/*
 * Gathers TC51 brushing-history records that arrive one by one, stamps each with the current
 * device's id and MAC plus a timestamp built from its date fields, and keeps them in a shared
 * list. A record with historyLabel 1 starts a batch: it clears the list and arms a one-shot timer.
 * When the timer fires it checks whether the whole batch arrived, then either uploads it merged
 * with cached records or caches the partial batch. deviceDetailsData must be set before records
 * come in.
 */
package com.norvetix.main.device.tb.tc51.viewmodel

import android.icu.text.SimpleDateFormat
import androidx.lifecycle.MutableLiveData
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.Tc51HistoryBleBean
import com.norvetix.common.utils.CacheHelper
import com.norvetix.main.ui.home.repository.MainRepository
import app.viewmodel4.BaseViewModel
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class Tc51ReportViewModel : BaseViewModel() {
    private val mainRepository by lazy { MainRepository() }

    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()

    var tc51HistoryList = arrayListOf<Tc51HistoryBleBean>()
    val historyGet = MutableLiveData<Boolean>()
    var historyUpload = MutableLiveData<Boolean>()
    /**
     * A totalSize of zero or less means there is no history, so historyGet turns true at once. If
     * device details are missing, the !! throws, the catch logs it, and that record is dropped.
     */
    fun addHistory(totalSize: Int, tc51HistoryBleBean: Tc51HistoryBleBean) {
        try {
            if (totalSize > 0) {
                if (tc51HistoryBleBean.historyLabel == 1) {
                    synchronized(tc51HistoryList) { tc51HistoryList.clear() }
                    start51HistoryTimer(deviceDetailsData.value?.deviceMac, totalSize)
                }

                tc51HistoryBleBean.deviceId = deviceDetailsData.value?.deviceId?.toInt()!!
                tc51HistoryBleBean.deviceMac = deviceDetailsData.value?.deviceMac!!

                // Records carry only minute precision, so seconds are fixed at zero before the
                // string is parsed.
                val dateTimeString = String.format(
                    "%04d-%02d-%02d %02d:%02d:%02d",
                    tc51HistoryBleBean.year,
                    tc51HistoryBleBean.month,
                    tc51HistoryBleBean.day,
                    tc51HistoryBleBean.hour,
                    tc51HistoryBleBean.minute,
                    0// 默认秒为0
                )
                tc51HistoryBleBean.brushingTime = convertToTimestamp(dateTimeString)

                synchronized(tc51HistoryList) { tc51HistoryList.add(tc51HistoryBleBean) }
            } else {
                historyGet.value = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun uploadTc51History(mac: String?, history: ArrayList<Tc51HistoryBleBean>) {
        // The first block handles a failed upload: it flags historyUpload false and caches the
        // merged list so it is not lost. On success the list and the cache are both emptied.
        launchUI({ _, _ ->
            historyUpload.value = false
            if (history.size > 0) {
                CacheHelper.saveTc51HistoryInfo(mac, history)
            }
        }, {
            mainRepository.uploadTc51History(history)
            historyUpload.value = true
            synchronized(tc51HistoryList) { tc51HistoryList.clear() }
            CacheHelper.saveTc51HistoryInfo(mac, arrayListOf())
        })
    }


    /**
     * The delay grows with batch size: 10 records give 10 × 200 = 2000 ms. The timer is never
     * cancelled, so each label-1 record arms another.
     */
    private fun start51HistoryTimer(mac: String?, totalSize: Int) {
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // The list is copied under the lock because addHistory may still be appending from
                // another thread. postValue is used because this runs on the timer thread.
                val current = synchronized(tc51HistoryList) { ArrayList(tc51HistoryList) }
                if (current.size == totalSize) {
                    historyGet.postValue(true)
                    val list = arrayListOf<Tc51HistoryBleBean>()
                    val tc51HistoryInfo = CacheHelper.getTc51HistoryInfo(mac)
                    if (tc51HistoryInfo != null && tc51HistoryInfo.size > 0) {
                        list.addAll(tc51HistoryInfo)
                    }
                    list.addAll(current)
                    uploadTc51History(mac,list )
                } else {
                    historyGet.postValue(false)
                    if (current.size > 0) {
                        val cached = arrayListOf<Tc51HistoryBleBean>()
                        val tc51HistoryInfo = CacheHelper.getTc51HistoryInfo(mac)
                        if (tc51HistoryInfo != null && tc51HistoryInfo.size > 0) {
                            cached.addAll(tc51HistoryInfo)
                        }
                        cached.addAll(current)
                        CacheHelper.saveTc51HistoryInfo(mac, cached)
                    }
                }

            }
        }, totalSize * 200L)
    }

    /**
     * The default time zone and locale apply. A null parse result becomes 0, while a parse
     * exception goes up to addHistory's catch.
     */
    fun convertToTimestamp(dateTimeString: String): Long {
        val dateFormat = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.getDefault()
        )
        val date = dateFormat.parse(dateTimeString) // 解析日期和时间字符串
        return date?.time ?: 0L
    }
}
