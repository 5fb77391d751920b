package form

import app.model.HistoryInfo
import app.repository2.UploadHistoryCall
import app.toast.TipToaster
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.zalberex.norvetix.R

internal suspend fun ControlUploadHistoryJob(viewModel: ControlViewModel, data: List<HistoryInfo>) {
    viewModel.repository.requestResponse(
        UploadHistoryCall(data)
    )
    // Reached only when the upload returns, so a failed upload keeps local history.
    TipToaster.showTipRes(R.string.upload_history_success)
    // Throws if deviceInfo has no id, after the toast has shown.
    val id = (viewModel.deviceInfo.value?.deviceId)!!
    // Uploaded history no longer needs to be kept locally
    SPUtils.getInstance().put("HISTORY_INFO-" + id, GsonUtils.toJson(ArrayList<HistoryInfo>()))
}

/** As the control screens hand it to loadHistory/request: `new ControlUploadHistoryJob(vm, list, null)`. */
class ControlUploadHistoryJob(
    private val viewModel: ControlViewModel,
    private val data: List<HistoryInfo>,
    completion: kotlin.coroutines.Continuation<*>?
) : device.viewmodel.SuspendBlock() {
    override suspend fun run() = ControlUploadHistoryJob(viewModel, data)
}
