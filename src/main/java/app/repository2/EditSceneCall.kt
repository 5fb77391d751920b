package app.repository2

import app.model.FlSceneBean
import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

/**
 * Usable wherever a suspend () -> BaseResponse<out Any>? is expected (BaseRepository.requestResponse); invoke sends the edit.
 */
class EditSceneCall(private val scene: FlSceneBean) : suspend () -> BaseResponse<out Any>? {
    override suspend fun invoke(): BaseResponse<out Any>? = ApiHolder.getApi().editScene(scene)
}
