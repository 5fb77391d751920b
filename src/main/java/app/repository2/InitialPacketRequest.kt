/*
 * Packs a getInitialPacket call into a suspend no-argument function; every invoke sends the stored
 * packetKey and returns the nullable response.
 */
package app.repository2

import app.model.InitialPacketInfo
import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

class InitialPacketRequest(private val packetKey: String) : suspend () -> BaseResponse<InitialPacketInfo>? {
    override suspend fun invoke(): BaseResponse<InitialPacketInfo>? = ApiHolder.api.getInitialPacket(packetKey)
}
