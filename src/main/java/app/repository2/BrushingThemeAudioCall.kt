package app.repository2

import app.network.ApiHolder

/**
 * themeId goes to the API as given; each invoke requests again.
 */
class BrushingThemeAudioCall(
    private val themeId: Long
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = ApiHolder.getApi().getThemeAudio(themeId)
}
