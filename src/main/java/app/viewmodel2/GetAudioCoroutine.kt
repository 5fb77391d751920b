package app.viewmodel2

suspend fun Tc51BaseThemeModel.getAudio(id: Int) {
    // The repository result for this id replaces itemLive's current value.
    itemLive.value = repository.value.getAudio(id)
}
