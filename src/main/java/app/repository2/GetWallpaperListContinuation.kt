package app.repository2

import app.network.ApiHolder

/**
 * page and pageSize are not range-checked here, so zero or negative values reach the API.
 */
suspend fun getWallpaperList(page: Int, pageSize: Int) = ApiHolder.api.getWallpaperList(page, pageSize)
