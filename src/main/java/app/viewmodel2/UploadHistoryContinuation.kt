package app.viewmodel2

import app.model.ToothbrushState
import app.repository2.UploadTc51HistoryCall
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils

fun Tc51ReportViewModel.uploadTc51History(list: ArrayList<ToothbrushState>, devId: String) {
        launch {
            repository.value.requestResponse(UploadTc51HistoryCall(list))
            // Runs only after the upload call returns, so items and the stored history are cleared
            // afterwards.
            refreshing.value = true
            items.clear()
            // The uploaded history no longer needs to be kept locally
            SPUtils.getInstance().put("HISTORY_INFO-${devId}", GsonUtils.toJson(ArrayList<Any>()))
        }
    }
