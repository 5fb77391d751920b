package app.toothbrush.control2

import kotlinx.coroutines.delay

suspend fun startTimer(delayMillis: Long, onTimeout: () -> Unit) {
    // onTimeout runs only after the delay returns; an exception from the delay skips it.
    delay(delayMillis)
    onTimeout()
}
