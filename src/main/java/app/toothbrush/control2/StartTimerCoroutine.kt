package app.toothbrush.control2

import app.coroutines.CoroutineDelay

suspend fun startTimer(delayMillis: Long, onTimeout: () -> Unit) {
    // onTimeout runs only after the delay returns; an exception from the delay skips it.
    CoroutineDelay.delay(delayMillis)
    onTimeout()
}
