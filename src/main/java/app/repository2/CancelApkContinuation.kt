/*
 * A suspend function object that sends a CancelApkRequest built from apkId to
 * ApiHolder.api.updateApkCancel; a null apkId throws NullPointerException when invoked.
 */
package app.repository2

import app.network.ApiHolder
import app.request.CancelApkRequest
import com.norvetix.net.response.BaseResponse

class CancelApkContinuation(private val apkId: Int?) : suspend () -> BaseResponse<out Any>? {
    override suspend fun invoke(): BaseResponse<out Any>? = ApiHolder.api.updateApkCancel(CancelApkRequest(apkId!!))
}
