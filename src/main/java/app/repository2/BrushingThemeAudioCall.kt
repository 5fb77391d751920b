/*
 * Binds a theme id to the theme audio request; each invoke fetches the ThemeAudio list for that
 * id.
 */
package app.repository2

import app.model.ThemeAudio
import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

class BrushingThemeAudioCall(private val themeId: Long) : suspend () -> BaseResponse<out ArrayList<ThemeAudio>>? {
    override suspend fun invoke(): BaseResponse<out ArrayList<ThemeAudio>>? = ApiHolder.getApi().getThemeAudio(themeId)
}
