/*
 * Writes bytes into a buffer shared with u_2, holding that buffer's monitor throughout and pausing
 * whenever it already holds 8192 bytes. Closing sets the shared closed flag and wakes any waiting
 * reader, which then reports end of stream once the buffer is empty.
 */
package le

import java.io.IOException

/**
 * A sink that writes into the buffer of [b].
 */
class t_2(@JvmField val b: v_2) : b0_2 {
    @JvmField
    val a = e0_2()

    override fun close() {
        synchronized(b.a) {
            if (!b.b) {
                // Closing fails if the reading side has closed while unread bytes remain, because
                // nothing will consume them.
                if (b.c && b.a.b > 0L) {
                    throw IOException("source is closed")
                }
                b.b = true
                (b.a as java.lang.Object).notifyAll()
            }
        }
    }

    override fun f(): e0_2 = a

    override fun flush() {
        synchronized(b.a) {
            check(!b.b) { "closed" }
            if (b.c && b.a.b > 0L) {
                throw IOException("source is closed")
            }
        }
    }

    override fun t(source: e_2, byteCount: Long) {
        var remaining = byteCount
        synchronized(b.a) {
            check(!b.b) { "closed" }
            while (remaining > 0L) {
                if (b.c) {
                    throw IOException("source is closed")
                }
                val buffer = b.a
                // The buffer holds at most 8192 bytes; when full, wait for the source to drain it.
                val space = 8192L - buffer.b
                if (space == 0L) {
                    a.i(buffer)
                    continue
                }
                // Each pass writes at most the free space, so 10000 bytes into an empty buffer go
                // as 8192, then 1808 once a read frees room.
                val toWrite = minOf(space, remaining)
                b.a.t(source, toWrite)
                remaining -= toWrite
                (b.a as java.lang.Object).notifyAll()
            }
        }
    }
}
