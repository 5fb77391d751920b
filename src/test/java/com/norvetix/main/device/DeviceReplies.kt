package com.norvetix.main.device

import com.clj.fastble.sim.SimDevice

/**
 * The device answers each query frame (type bits 01) with an empty reply to the same command, marked as a
 * reply: the screens send one write at a time and wait for the query's reply before the next frame goes out.
 * Control frames get no answer.
 */
fun answerQueries(device: SimDevice) = device.setResponder { f ->
    if (f.size < 3 || (f[1].toInt() and 0xC0) != 0x40) emptyList() else {
        val reply = byteArrayOf(f[0], (f[1].toInt() or 0xC0).toByte(), f[2], 0, 0, 0)
        listOf(reply + reply.fold(0) { a, b -> a xor b.toInt() }.toByte())
    }
}
