package app.rx.sequence;

import text.ranges.b_2;

import java.util.Iterator;

public final class SequenceIterable  implements Iterable<Object> {
    public final Sequence sequence;

    /**
     * Delegates every call, so whether it can be iterated twice depends on the wrapped sequence.
     */
    public Iterator<Object> iterator() {
        return sequence.iterator();
    }

    public SequenceIterable(b_2 sequence) {
        this.sequence = sequence;
    }
}
