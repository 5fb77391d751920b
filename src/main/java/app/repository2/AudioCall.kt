/*
 * Holds an audio type and, each time it is invoked, requests the matching Theme from the API.
 */
package app.repository2

import app.model.Theme
import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

class AudioCall(private val audioType: Int) : suspend () -> BaseResponse<Theme>? {
    override suspend fun invoke(): BaseResponse<Theme>? = ApiHolder.getApi().getAudio(audioType)
}
