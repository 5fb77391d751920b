package app.repository2

import app.network.ApiHolder

/**
 * Takes a Long id, so values above Int range are accepted here.
 */
suspend fun getWallpaperBin(wallpaperBinId: Long) = ApiHolder.api.getWallpaperBin(wallpaperBinId)
