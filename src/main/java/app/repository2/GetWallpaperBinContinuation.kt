/*
 * A suspend function object that requests the ThemeBin for the held wallpaperBinId from
 * ApiHolder.api.getWallpaperBin on each invocation.
 */
package app.repository2

import app.model.ThemeBin
import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

class GetWallpaperBinContinuation(private val wallpaperBinId: Long) : suspend () -> BaseResponse<ThemeBin>? {
    override suspend fun invoke(): BaseResponse<ThemeBin>? = ApiHolder.api.getWallpaperBin(wallpaperBinId)
}
