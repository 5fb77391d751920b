package app.repository2

import app.network.ApiHolder

/**
 * Page and size are forwarded unchecked; zero or negative values pass through.
 */
class BrushingThemeListRequest(
    private val page: Int,
    private val pageSize: Int
) {
    suspend operator fun invoke() = ApiHolder.api.getBrushingThemeList(page,pageSize)
}
