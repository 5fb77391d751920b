package app.history

import app.model.DeviceStatus
import app.repository2.MainRepository
import app.repository2.UploadTb92HistoryCall

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
class Tb92HistoryUploader(
    private val viewModel: HistoryViewModel,
    private val snapshot: ArrayList<DeviceStatus>,
    private val userId: String
) {
    suspend operator fun invoke() {
        val repo = viewModel.repository.value as MainRepository
        repo.requestResponse(UploadTb92HistoryCall(snapshot, null))
        // The request result is ignored, so these steps follow whatever it returned: saveDone,
        // cleared items and an emptied per-user entry.
        viewModel.saveDone.value = true
        viewModel.items.clear()
        SPUtils.getInstance().put("HISTORY_INFO-$userId", GsonUtils.toJson(ArrayList<Any>()))
    }
}
