package app.rx.sequence;


import java.util.Iterator;
import java.util.Collections;
import kotlin.sequences.Sequence;

/** A {@link Sequence} which returns nothing. */
public final class EmptySequence implements Sequence<Object> {
    /**
     * Single shared instance; every iterator() call returns the same Collections.emptyIterator() iterator.
     */
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }
}
