package app.viewmodel2

import app.model.ToothbrushState
import app.repository2.UploadTc51HistoryCall
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import device.viewmodel.SuspendBlock
import kotlin.coroutines.Continuation

/** The history upload as the report's flush task hands it to launchUI: `new UploadHistoryContinuation(vm, list, devId, null)`. */
class UploadHistoryContinuation(
    private val viewModel: DeviceViewModel,
    private val list: ArrayList<ToothbrushState>,
    private val devId: String,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() = with(viewModel) {
            repository.value.requestResponse(UploadTc51HistoryCall(list))
            // Runs only after the upload call returns, so the uploaded items and the stored history
            // are cleared afterwards; items added meanwhile stay pending.
            refreshing.value = true
            items.removeAll(list)
            // The uploaded history no longer needs to be kept locally
            SPUtils.getInstance().put("HISTORY_INFO-${devId}", GsonUtils.toJson(ArrayList<Any>()))
        }
    }
