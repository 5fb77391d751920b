package app.repository2

import app.network.ApiHolder

/**
 * Wallpaper ids here are Int, unlike the Long used by getWallpaperBin.
 */
suspend fun getWallpaper(wallpaperId: Int) = ApiHolder.api.getWallpaper(wallpaperId)
