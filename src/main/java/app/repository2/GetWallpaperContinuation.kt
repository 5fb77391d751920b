/*
 * A suspend function object that requests the Theme for the held wallpaperId from
 * ApiHolder.api.getWallpaper when invoked.
 */
package app.repository2

import app.model.Theme
import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

class GetWallpaperContinuation(private val wallpaperId: Int) : suspend () -> BaseResponse<Theme>? {
    override suspend fun invoke(): BaseResponse<Theme>? = ApiHolder.api.getWallpaper(wallpaperId)
}
