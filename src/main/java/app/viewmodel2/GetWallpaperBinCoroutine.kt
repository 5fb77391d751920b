package app.viewmodel2

suspend fun Tc51BaseWallpaperModel.getWallpaperBin(id: Long) {
    // The repository result for this id replaces detailLive's current value.
    detailLive.value = repository.value.getWallpaperBin(id)
}
