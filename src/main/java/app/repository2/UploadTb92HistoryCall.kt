package app.repository2

import app.model.DeviceStatus
import app.network.ApiHolder

/**
 * Usable wherever a suspend () -> Any? is expected; invoke performs the upload.
 */
class UploadTb92HistoryCall(
    private val histories: List<DeviceStatus>
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = ApiHolder.getApi().uploadTb92History(histories)
}
