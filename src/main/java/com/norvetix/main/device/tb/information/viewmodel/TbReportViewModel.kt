/*
 * Collects history records handed in one at a time and sends them up as one batch. addHistory
 * stamps each record with the current device's id, MAC and a minute-precision timestamp. The first
 * record of a batch clears the list and starts a one-shot timer, which later checks whether the
 * whole batch arrived. A complete batch is uploaded together with any cached records; a partial
 * batch is only merged into the cache. deviceDetailsData must hold a value before records arrive.
 */
package com.norvetix.main.device.tb.information.viewmodel

import android.icu.text.SimpleDateFormat
import androidx.lifecycle.MutableLiveData
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.Tb92HistoryBleBean
import com.norvetix.main.ui.home.repository.MainRepository
import com.norvetix.main.utils.CacheHelper
import app.viewmodel4.BaseViewModel
import java.text.ParseException
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class TbReportViewModel : BaseViewModel() {
    private val mainRepository: MainRepository by lazy { MainRepository() }

    /**
     * Written on the caller's thread and copied on the Timer thread, so every access locks on this
     * view model.
     */
    var historyList = arrayListOf<Tb92HistoryBleBean>()

    //历史数据获取
    val historyGet = MutableLiveData<Boolean>()

    //历史数据上传
    var historyUpload = MutableLiveData<Boolean>()

    //当前设备信息
    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()


    fun addHistory(totalSize: Int, tb92HistoryBleBean: Tb92HistoryBleBean) {
        try {
            // A total of zero or less means there is nothing to fetch, so historyGet reports true
            // at once.
            if (totalSize > 0) {
                // historyLabel 1 marks the first record of a batch: earlier records are dropped
                // and the timer is armed for totalSize records.
                if (tb92HistoryBleBean.historyLabel == 1) {
                    synchronized(this@TbReportViewModel) { historyList.clear() }
                    start92HistoryTimer(deviceDetailsData.value?.deviceMac, totalSize)
                }
                // If deviceDetailsData has no value, the !! throws; the catch below swallows it
                // and this record is not added.
                tb92HistoryBleBean.deviceId = deviceDetailsData.value?.deviceId!!.toInt()
                tb92HistoryBleBean.deviceMac = deviceDetailsData.value?.deviceMac!!
                // Seconds are always 0, so brushingTime only has minute precision.
                val dataTimeStr = java.lang.String.format(
                    "%04d-%02d-%02d %02d:%02d:%02d",
                    tb92HistoryBleBean.year,
                    tb92HistoryBleBean.month,
                    tb92HistoryBleBean.day,
                    tb92HistoryBleBean.hour,
                    tb92HistoryBleBean.minute,
                    0
                )
                tb92HistoryBleBean.brushingTime = convertToTimestamp(dataTimeStr)
                synchronized(this@TbReportViewModel) { historyList.add(tb92HistoryBleBean) }
            } else {
                historyGet.value = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 上传历史记录
     */
    fun uploadTb92History(mac: String?, history: ArrayList<Tb92HistoryBleBean>) {
        launchUI(
            error = { _, _ ->
                historyUpload.value = false
                if (history.size > 0) {
                    CacheHelper.saveTb92HistoryInfo(mac, history)
                }
            },
            block = {
                mainRepository.uploadTb92History(history)
                historyUpload.value = true
                synchronized(this@TbReportViewModel) { historyList.clear() }
                CacheHelper.saveTb92HistoryInfo(mac, arrayListOf())
            })
    }

    private fun start92HistoryTimer(mac: String?, sumNum: Int) {
        val timer = Timer()
        // The delay grows with the expected count: 50 records wait 10,000 ms.
        timer.schedule(object : TimerTask() {
            override fun run() {
                val current = synchronized(this@TbReportViewModel) { ArrayList(historyList) }
                // Only an exact count match uploads. Fewer records, for example 48 of 50, are
                // appended to the cache instead.
                if (current.size == sumNum) {
                    historyGet.postValue(true)
                    val chatLog = arrayListOf<Tb92HistoryBleBean>()
                    val oldData = CacheHelper.getTb92HistoryInfo(mac)
                    if (oldData != null && oldData.size > 0) {
                        chatLog.addAll(oldData)
                    }
                    chatLog.addAll(current)
                    uploadTb92History(mac, chatLog)
                } else {
                    historyGet.postValue(false)
                    if (current.size > 0) {
                        val cached = arrayListOf<Tb92HistoryBleBean>()
                        val oldData = CacheHelper.getTb92HistoryInfo(mac)
                        if (oldData != null && oldData.size > 0) {
                            cached.addAll(oldData)
                        }
                        cached.addAll(current)
                        CacheHelper.saveTb92HistoryInfo(mac, cached)
                    }
                }
                // Cancelling ends the timer's background thread after this single run.
                timer.cancel()
            }
        }, sumNum * 200L)
    }

    @Throws(ParseException::class)
    fun convertToTimestamp(dateTimeString: String): Long {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date: Date? = dateFormat.parse(dateTimeString)
        // Parsing uses the device's default time zone. A null parse result gives 0, while an
        // unparsable string throws ParseException.
        return date?.time ?: 0
    }
}
