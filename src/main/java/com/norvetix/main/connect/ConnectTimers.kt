@file:JvmName("ConnectTimers")

package com.norvetix.main.connect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The connect screen's timers: [action] runs once, [delayMillis] ms later, on [scope]'s dispatcher,
 * unless the returned job (or the scope) is cancelled first.
 */
fun launchAfter(scope: CoroutineScope, delayMillis: Long, action: () -> Unit): Job =
    scope.launch {
        delay(delayMillis)
        action()
    }
