/*
 * Packs a paged getBrushingThemeList call into a suspend no-argument function; each invoke repeats
 * the same page and pageSize, so each page needs its own instance.
 */
package app.repository2

import app.model.Theme
import app.network.ApiHolder
import com.norvetix.net.response.PageResponse

class BrushingThemeListRequest(private val page: Int, private val pageSize: Int) : suspend () -> PageResponse<out ArrayList<Theme>>? {
    override suspend fun invoke(): PageResponse<out ArrayList<Theme>>? = ApiHolder.api.getBrushingThemeList(page,pageSize)
}
