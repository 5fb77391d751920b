/*
 * A suspend function object that fetches one page of Theme items from
 * ApiHolder.api.getWallpaperList, using the held page and pageSize.
 */
package app.repository2

import app.model.Theme
import app.network.ApiHolder
import com.norvetix.net.response.PageResponse

class GetWallpaperListContinuation(private val page: Int, private val pageSize: Int) : suspend () -> PageResponse<out ArrayList<Theme>>? {
    override suspend fun invoke(): PageResponse<out ArrayList<Theme>>? = ApiHolder.api.getWallpaperList(page, pageSize)
}
