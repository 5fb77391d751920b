package text.ranges

/**
 * A sequence over a character sequence that returns ranges of the sequence that were found
 * using the `getNextMatch` function.
 *
 * @param input The character sequence to search.
 * @param startIndex The index to start searching at.
 * @param limit The maximum number of ranges to return. A limit of 0 means no limit.
 * @param getNextMatch Function that finds the next matching delimiter, starting from a given
 *     position. Returns a pair with the start position and length of the delimiter match.
 */
internal class DelimitedRangeSequence(
        private val input: CharSequence,
        private val startIndex: Int,
        private val limit: Int,
        private val getNextMatch: (input: CharSequence, currentIndex: Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: IntRange? = null
        var counter = 0
        // Clamped so that a start outside the input still yields valid ranges.
        var nextSearchIndex = startIndex.coerceIn(0, input.length)
        var nextStartIndex = nextSearchIndex
        fun calculateNext() {
            // A negative search index means the final range has already been produced.
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
            } else if ((limit > 0 && ++counter >= limit) || nextSearchIndex > input.length) {
                // The limit has been reached, so the rest of the input becomes the last range. For
                // example, limit 2 on "a,b,c" gives 0..0, then 2..4.
                nextItem = nextStartIndex..input.lastIndex
                nextSearchIndex = -1
            } else {
                val match = getNextMatch(input, nextSearchIndex)
                val (index, length) = match ?: run {
                    // With no further delimiter, the tail after the last match is the final range.
                    // It is empty (5..4) when "a,b,c," ends with the delimiter.
                    nextItem = nextStartIndex..input.lastIndex
                    nextSearchIndex = -1
                    nextState = 1
                    return
                }
                nextItem = nextStartIndex until index
                nextStartIndex = index + length
                // After an empty match, step one past it; otherwise the search would find the same
                // spot forever.
                nextSearchIndex = nextStartIndex + if (length == 0) 1 else 0
            }
            nextState = 1
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calculateNext()
            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as IntRange
            nextItem = null
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calculateNext()
            return nextState == 1
        }
    }
}
