package app.history

import app.model.DeviceStatus
import app.repository2.MainRepository
import app.repository2.UploadTb92HistoryCall

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
/**
 * Uploads the merged TB92 history (device/tb92History/insert) as the report screen's view model
 * hands it to launchUI: `new Tb92HistoryUploader(vm, list, key, null)`.
 */
class Tb92HistoryUploader(
    private val viewModel: HistoryViewModel,
    private val snapshot: ArrayList<DeviceStatus>,
    private val userId: String,
    completion: kotlin.coroutines.Continuation<*>?
) : device.viewmodel.SuspendBlock() {
    override suspend fun run() {
        val repo = viewModel.repository.value as MainRepository
        repo.requestResponse(UploadTb92HistoryCall(snapshot))
        // The request result is ignored, so these steps follow whatever it returned: saveDone,
        // uploaded items removed (statuses added meanwhile stay pending) and an emptied per-user entry.
        viewModel.saveDone.value = true
        viewModel.items.removeAll(snapshot)
        SPUtils.getInstance().put("HISTORY_INFO-$userId", GsonUtils.toJson(ArrayList<Any>()))
    }
}
