/*
 * Suspends for delayMillis, then runs action once in the calling coroutine.
 */
package com.norvetix.main.device.tb.information

import kotlinx.coroutines.delay

suspend fun startTimer(delayMillis: Long, action: () -> Unit) {
        delay(delayMillis)
        action()
    }
