/*
 * Wraps the APK info request as a suspend function object; each invoke calls the API again.
 */
package app.repository2

import app.network.ApiHolder
import com.norvetix.common.model.ApkDetailsBean
import com.norvetix.net.response.BaseResponse

class ApkVersionCall : suspend () -> BaseResponse<ApkDetailsBean>? {
    override suspend fun invoke(): BaseResponse<ApkDetailsBean>? = ApiHolder.getApi().getApkInfo()
}
