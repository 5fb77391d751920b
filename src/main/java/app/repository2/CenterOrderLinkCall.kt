package app.repository2

import app.network.ApiHolder

/**
 * Takes no arguments; the API client is fetched only when invoked.
 */
class CenterOrderLinkCall : suspend () -> Any? {
    override suspend fun invoke(): Any? = ApiHolder.getApi().getCenterOrderLink()
}
