package le

/**
 * A source that reads from the buffer of [b].
 */
class u_2(@JvmField val b: v_2) : d0_2 {
    @JvmField
    val a = e0_2()

    override fun close() {
        synchronized(b.a) {
            // The notifyAll below wakes a writer in t_2.t, which then throws instead of waiting.
            b.c = true
            (b.a as java.lang.Object).notifyAll()
        }
    }

    override fun f(): e0_2 = a

    override fun m(sink: e_2, byteCount: Long): Long {
        synchronized(b.a) {
            check(!b.c) { "closed" }
            // Wait until data arrives, or report end of stream once the sink is closed.
            while (b.a.b == 0L) {
                // End of stream is reported only once the buffer is empty and t_2 has closed.
                if (b.b) {
                    return -1L
                }
                a.i(b.a)
            }
            val read = b.a.m(sink, byteCount)
            (b.a as java.lang.Object).notifyAll()
            return read
        }
    }
}
