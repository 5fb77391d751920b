/*
 * Copies a collection's elements into arrays, going by the iterator rather than the reported size.
 * toArray always builds an Array<Any?>, while toTypedArray fills the caller's array if it is large
 * enough or else makes one of the same component type. Both run the same loop, which grows the
 * array when the iterator yields more than size and trims it when it yields fewer.
 */
package app.check

/**
 * 数据集工具类
 */
object CollectionArrays {

    val EMPTY_ARRAY = emptyArray<Any?>()

    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) return EMPTY_ARRAY

        val itr = collection.iterator()
        if (!itr.hasNext()) return EMPTY_ARRAY

        var r = arrayOfNulls<Any>(size)
        var i = 0
        while (true) {
            r[i++] = itr.next()
            if (i >= r.size) {
                if (!itr.hasNext()) return r
                // The collection yields more elements than it reported: grow by about half
                val newCap = i * 3 + 1 ushr 1
                // For i = 4, (4 * 3 + 1) ushr 1 gives 6. If the result is not above i, the size
                // becomes 2147483645, or OutOfMemoryError is thrown once i has reached that.
                var newSize = newCap
                if (newCap <= i) {
                    if (i >= 2147483645) throw OutOfMemoryError()
                    newSize = 2147483645
                }
                r = r.copyOf(newSize)
            } else if (!itr.hasNext()) {
                // The iterator ended before size, so the array is trimmed to the i slots actually
                // written.
                r = r.copyOf(i)
                return r
            }
        }
    }

    fun toTypedArray(collection: Collection<*>, arry: Array<Any?>): Array<Any?> {
        var array = arry
        val size = collection.size
        if (size == 0) {
            if (array.isNotEmpty()) {
                array[0] = null
            }
        } else {
            val itr = collection.iterator()
            if (!itr.hasNext()) {
                if (array.isNotEmpty()) array[0] = null
            } else {
                // A new array is made with the argument's component type, so the result has the
                // same runtime array type as the argument.
                var r = if (size <= array.size) array else java.lang.reflect.Array.newInstance(
                    array.javaClass.componentType!!,
                    size
                ) as Array<Any?>
                var i = 0
                while (true) {
                    r[i++] = itr.next()
                    if (i >= r.size) {
                        if (!itr.hasNext()) return (r.also { array = it })
                        // The collection yields more elements than it reported: grow by about half
                        val newCap = i * 3 + 1 ushr 1
                        var newSize = newCap
                        if (newCap <= i) {
                            if (i >= 2147483645) throw OutOfMemoryError()
                            newSize = 2147483645
                        }
                        r = r.copyOf(newSize)
                    } else if (!itr.hasNext()) {
                        when {
                            r === array -> {
                                // When the caller's own array was filled only partly, a null after
                                // the last element marks where the data ends: three elements in a
                                // five-slot array set slot 3 to null. Any other array is trimmed
                                // to i instead.
                                array[i] = null
                            }
                            else -> {
                                array = r.copyOf(i)
                            }
                        }
                        return array
                    }
                }
            }
        }
        return array
    }
}
