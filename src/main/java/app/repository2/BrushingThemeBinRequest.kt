package app.repository2

import app.network.ApiHolder

/**
 * Holds the theme id so one instance can be invoked repeatedly.
 */
class BrushingThemeBinRequest(
    private val themeId: Long
) {
    suspend operator fun invoke() = ApiHolder.api.getThemeBin(themeId)
}
