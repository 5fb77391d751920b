package app.viewmodel2

import app.model.DeviceWallpaperListInfo

suspend fun Tc51BaseWallpaperModel.getWallpapers(page: Int, size: Int) {
    repository.value.getWallpaperList(page, size).also {
        // A null response sets every counter to 0.
        minuteValue.set(it?.total ?: 0)
        secondValue.set(it?.current ?: 0)
        stepValue.set(it?.size ?: 0)
        limitValue.set(it?.limit ?: 0)
        // The list must be an ArrayList or null, else the cast throws.
        recordList.value = it?.list as ArrayList<DeviceWallpaperListInfo>?
    }
}
