/*
 * Packs a getThemeBin call into a suspend no-argument function; every invoke sends the stored
 * themeId and returns the nullable response as is.
 */
package app.repository2

import app.model.ThemeBin
import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

class BrushingThemeBinRequest(private val themeId: Long) : suspend () -> BaseResponse<out ArrayList<ThemeBin>>? {
    override suspend fun invoke(): BaseResponse<out ArrayList<ThemeBin>>? = ApiHolder.api.getThemeBin(themeId)
}
