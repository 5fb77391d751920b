package app.repository2

import app.network.ApiHolder

/**
 * audioType goes to the API unchecked; no range is enforced here.
 */
class AudioCall(
    private val audioType: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = ApiHolder.getApi().getAudio(audioType)
}
