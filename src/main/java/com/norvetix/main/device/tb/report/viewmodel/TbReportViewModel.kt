/*
 * Collects toothbrush history records that arrive one at a time, stamps each with the device's id,
 * MAC and an epoch-millisecond brushing time, and decides after a delay whether the batch is
 * complete. A record with historyLabel 1 starts a batch: it clears the list and arms a one-shot
 * timer sized to the expected count. When the timer fires, a full batch is merged with cached
 * records and uploaded, and a partial batch is appended to the cache. The timer thread and the
 * caller share tb92HistoryList, so each access locks on it.
 */
package com.norvetix.main.device.tb.report.viewmodel

import android.icu.text.SimpleDateFormat
import androidx.lifecycle.MutableLiveData
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.Tb92HistoryBleBean
import com.norvetix.common.utils.CacheHelper
import com.norvetix.main.ui.home.repository.MainRepository
import app.viewmodel4.BaseViewModel
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class TbReportViewModel: BaseViewModel() {


    private val mainRepository by lazy {
        MainRepository()
    }

    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>() //缓存设备信息

    //92获取历史数据列表存储
    var tb92HistoryList = arrayListOf<Tb92HistoryBleBean>()

    //92刷牙记录获取完成
    val historyGet = MutableLiveData<Boolean>()

    var historyUpload = MutableLiveData<Boolean>()


      /**
       * A totalSize of zero or less means there are no records, so historyGet is set true at once
       * and nothing is stored. Any exception is printed and the record is dropped.
       */
      fun addHistory(totalSize: Int,tb92HistoryBleBean: Tb92HistoryBleBean) {
        try {
            if (totalSize>0) {
                if (tb92HistoryBleBean.historyLabel==1) {
                    synchronized(tb92HistoryList) { tb92HistoryList.clear() }
                    start92HistoryTimer(deviceDetailsData.value?.deviceMac,totalSize)
                }
                // Both !! require deviceDetailsData to hold a value before records arrive.
                // Otherwise the record is lost through the catch below.
                tb92HistoryBleBean.deviceId = deviceDetailsData.value?.deviceId!!.toInt()
                tb92HistoryBleBean.deviceMac = deviceDetailsData.value?.deviceMac!!
                // Seconds are fixed at zero because the record carries only hour and minute.
                var dateTimeString = String.format("%04d-%02d-%02d %02d:%02d:%02d",
                    tb92HistoryBleBean.year,tb92HistoryBleBean.month,tb92HistoryBleBean.day,
                    tb92HistoryBleBean.hour,tb92HistoryBleBean.minute,0)
                val timestamp = convertToTimestamp(dateTimeString)
                tb92HistoryBleBean.brushingTime = timestamp
                synchronized(tb92HistoryList) { tb92HistoryList.add(tb92HistoryBleBean) }
            }else{
                historyGet.value = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Parses in the device's default time zone, and a null date yields 0.
     */
    fun convertToTimestamp(dateTimeString: String): Long {
        val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date:Date? = dateTimeFormat.parse(dateTimeString)
        return (date?.time ?: 0).toLong()
    }

    /**
     * 上传刷牙记录
     */
    fun uploadTb92History(mac: String? ,history: ArrayList<Tb92HistoryBleBean>) {
        // On failure, historyUpload becomes false and the unsent records are cached, so the next
        // full batch picks them up. On success, both the live list and the cache are emptied.
        launchUI(
            {
                    code,msg->
                historyUpload.value = false
                if (history.size>0) {
                    CacheHelper.saveTb92HistoryInfo(mac,history)
                }
            }
        ) {
            mainRepository.uploadTb92History(history)
            historyUpload.value = true
            synchronized(tb92HistoryList) { tb92HistoryList.clear() }
            CacheHelper.saveTb92HistoryInfo(mac, arrayListOf())
        }
    }

    /**
     * The delay is 200 ms per expected record, so 10 records wait 2000 ms before the count is
     * checked.
     */
    private fun start92HistoryTimer(mac:String? , total: Int) {
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                synchronized(tb92HistoryList) {
                // Only an exact count match uploads. A list holding more records than expected
                // also takes the partial path.
                if (tb92HistoryList.size==total){
                    historyGet.postValue(true)

                    val list = arrayListOf<Tb92HistoryBleBean>()
                    val history = CacheHelper.getTb92HistoryInfo(mac)
                    if (history!=null && history.size>0) {
                        //先把缓存的添加进去
                        list.addAll(history)
                    }
                    list.addAll(tb92HistoryList)
                    uploadTb92History(mac,list)
                }else{
                    historyGet.postValue(false)
                    if (tb92HistoryList.size>0){
                        // A partial batch is cached, not uploaded, after any records already cached.
                        val list = arrayListOf<Tb92HistoryBleBean>()
                        CacheHelper.getTb92HistoryInfo(mac)?.let { list.addAll(it) }
                        list.addAll(tb92HistoryList)
                        CacheHelper.saveTb92HistoryInfo(mac,list)
                    }
                }
                }
                // Cancelling after the single run ends the timer's background thread.
                timer.cancel()
            }
        }, total*200L)
    }
}
