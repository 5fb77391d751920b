/*
 * Adapts a Sequence to Iterable for use in a for-each loop; each iterator() call delegates to the
 * sequence, so repeat loops behave as the sequence does.
 */
package app.rx.sequence;

import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class SequenceIterable  implements Iterable<Object> {
    public final Sequence sequence;

    public Iterator<Object> iterator() {
        return sequence.iterator();
    }

    public SequenceIterable(Sequence sequence) {
        this.sequence = sequence;
    }
}
