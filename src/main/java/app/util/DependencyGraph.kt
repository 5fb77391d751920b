/*
 * Holds either a directed graph of n nodes, with the node count kept in flags, or a ten-slot int
 * array whose set slots are recorded as bits in flags. topologicalSort orders the graph's nodes by
 * in-degree counting, while setValueAt and getSeventhOrMax serve the array form.
 */
package app.util

import java.util.LinkedList
import java.util.Vector

class DependencyGraph {
    private var flags: Int = 0
    private val data: Any

    constructor(n: Int) {
        flags = n
        data = Array(n) { arrayListOf<Int>() }
    }

    constructor() {
        data = IntArray(10)
    }

    /** The edges of the n constructor's graph: adjacency[i] lists the nodes that come after node i. */
    @Suppress("UNCHECKED_CAST")
    val adjacency: Array<ArrayList<Int>>
        get() = data as Array<ArrayList<Int>>

    fun getSeventhOrMax(): Int {
        if ((flags and 128) == 0) return 65535
        return (data as IntArray)[7]
    }

    /**
     * Each accepted write sets bit index in flags: setValueAt(7, 42) sets bit 128, so
     * getSeventhOrMax then returns 42 instead of 65535. Out-of-range indices are ignored.
     */
    fun setValueAt(index: Int, value: Int) {
        if (index >= 0) {
            val d = data as IntArray
            if (index < d.size) {
                flags = flags or (1 shl index)
                d[index] = value
            }
        }
    }

    /** Kahn's algorithm; throws if the graph contains a cycle. */
    fun topologicalSort(): Vector<Int> {
        val n = flags
        val inDegree = IntArray(n)
        val arr = data as Array<List<Int>>
        for (i in 0 until n) {
            for (next in arr[i]) inDegree[next]++
        }
        val queue = LinkedList<Int>()
        for (i in 0 until flags) {
            if (inDegree[i] == 0) {queue.add(i)}
        }
        val result = Vector<Int>()
        var h = 0
        while (!queue.isEmpty()) {
            val poll = queue.poll() ?: continue
            result.add(poll)
            val arr2 = data as Array<List<Int>>
            for (next in arr2[poll]) {
                inDegree[next]--
                if (inDegree[next] == 0) {queue.add(next)}
            }
            h++
        }
        // h counts emitted nodes. With n=3 and edges 0→1 and 1→2, in-degrees start at [0,1,1] and
        // the order is 0,1,2. Nodes on a cycle never reach zero, so h falls short.
        if (h != flags) {
            error("Exists a cycle in the graph")
        }
        return result
    }
}
