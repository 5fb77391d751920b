package app.repository2

import app.network.ApiHolder

/**
 * Takes no arguments; each invoke asks the API again, with nothing cached.
 */
class ApkVersionCall : suspend () -> Any? {
    override suspend fun invoke(): Any? = ApiHolder.getApi().getApkInfo()
}
