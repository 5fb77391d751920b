package app.repository2

import app.model.DeviceStatus
import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

/**
 * Usable wherever a suspend () -> BaseResponse<out Any>? is expected (BaseRepository.requestResponse); invoke performs the upload.
 */
class UploadTb92HistoryCall(private val histories: List<DeviceStatus>) : suspend () -> BaseResponse<out Any>? {
    override suspend fun invoke(): BaseResponse<out Any>? = ApiHolder.getApi().uploadTb92History(histories)
}
