package app.repository2

import app.network.ApiHolder

/**
 * Failures are not caught here; they propagate to the coroutine caller.
 */
class InitialPacketRequest(
    private val packetKey: String
) {
    suspend operator fun invoke() = ApiHolder.api.getInitialPacket(packetKey)
}
