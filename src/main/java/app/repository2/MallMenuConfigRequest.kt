/*
 * Packs a getMallMenuConfig call into a suspend no-argument function; every invoke sends the same
 * mallId and returns the nullable list response.
 */
package app.repository2

import app.model.MallMenuConfig
import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

class MallMenuConfigRequest(private val mallId: Int) : suspend () -> BaseResponse<out ArrayList<MallMenuConfig>>? {
    override suspend fun invoke(): BaseResponse<out ArrayList<MallMenuConfig>>? = ApiHolder.api.getMallMenuConfig(mallId)
}
