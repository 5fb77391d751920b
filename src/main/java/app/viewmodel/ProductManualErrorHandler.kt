package app.viewmodel

/** SC51 settings, product manual: a failure leaves the manual link as it was. */
object ProductManualErrorHandler : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {}
}
