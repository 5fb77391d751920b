package app.coroutines

import kotlinx.coroutines.internal.ArrayQueue

internal abstract class EventLoop : Dispatcher() {
    // Unconfined uses count in the upper 32 bits, other uses in the lower bits
    public var useCount: Long = INITIAL_COUNT.toLong()

    private var shutdownRequested: Boolean = false

    public var taskQueue: ArrayQueue<DispatchTask<*>>? = null

    companion object {
        const val INITIAL_COUNT = 0
    }

    /**
     * Decrements the `use count` of this event loop and calls [shutdown] once it is no longer
     * positive and [shutdownRequested] is set.
     *
     * @param unconfined when `true` decreases `use count` of unconfined tasks, otherwise of normal tasks.
     */
    fun decrementUseCount(unconfined: Boolean) {
        // 4294967296L is 1 shl 32, so an unconfined use changes only the upper half. Example: one
        // unconfined and two normal uses give 0x1_0000_0002.
        useCount -= if (unconfined) 4294967296L else 1L

        if (useCount > 0)
            return
        if (shutdownRequested)
            shutdown()
    }

    /**
     * Increments the `use count` of this event loop. A normal (not unconfined) increment also
     * sets [shutdownRequested].
     *
     * @param unconfined when `true` increases `use count` of unconfined tasks, otherwise of normal tasks.
     */
    fun incrementUseCount(unconfined: Boolean) {
        useCount += if (unconfined) 4294967296L else 1L
        if (!unconfined)
            shutdownRequested = true
    }

    /**
     * Shuts down this event loop.
     */
    protected open fun shutdown() {
        // do nothing by default
    }

    /**
     * Runs the next queued task, if there is one.
     * Returns `0` when a task was run and [Long.MAX_VALUE] otherwise.
     */
    public open val nextEvent: Long
        get() {
            // A result of 0 asks the caller to poll again at once. Long.MAX_VALUE means nothing
            // was queued.
            if (!processNextTask()) {
                return Long.MAX_VALUE
            }
            return 0L
        }

    public fun processNextTask(): Boolean {
        val queue: ArrayQueue<DispatchTask<*>> = this.taskQueue ?: return false
        val head = queue.b
        val tail = queue.c
        var task: DispatchTask<*>? = null
        // head == tail means the queue is empty. The slot is nulled so the ring holds no reference
        // to a task once it has run. The mask only wraps correctly for a power-of-two array size.
        if (head != tail) {
            val elements = queue.a
            val element = elements[head]
            elements[head] = null
            queue.b = (head + 1) and (elements.size - 1)
            task = element as DispatchTask<*>
        }
        if (task == null) {
            return false
        }
        task.run()
        return true
    }

    fun enqueue(task: DispatchTask<*>) {
        val queue: ArrayQueue<DispatchTask<*>> = (this.taskQueue ?: ArrayQueue<DispatchTask<*>>().also {
            this.taskQueue = it
        })
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        queue.c = (tail + 1) and (elements.size - 1)
        val head = queue.b
        // Tail meeting head right after a write means every slot is full, not that the queue is
        // empty.
        if (queue.c == head) {
            // The ring is full: double it, placing the wrapped part behind the rest
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            // Example: size 8, head 3. Slots 3..7 move to 0..4 and slots 0..2 move to 5..7, giving
            // head 0 and tail 8 in a 16-slot array.
            elements.copyInto(grown, 0, head, elements.size)
            val current = queue.a
            current.copyInto(grown, current.size - queue.b, 0, queue.b)
            queue.a = grown
            queue.b = 0
            queue.c = size
        }
    }
}
