/*
 * Wraps one iterator as a Sequence; iterator() returns that same instance every time, so a second
 * pass sees only what the first pass left.
 */
package app.rx.sequence;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class IteratorSequence implements Sequence<Object> {
    public final Iterator iterator;

    @Override
    public Iterator<Object> iterator() {
        return this.iterator;
    }

    public IteratorSequence(Iterator iterator1) {
        super();
        this.iterator = iterator1;
    }
}
