package reactive

/** Receives a permission request's result and hands it to [block]. */
class ResultConsumer(private val block: (Boolean) -> Unit) {
    fun accept(granted: Boolean) {
        block(granted)
    }
}
