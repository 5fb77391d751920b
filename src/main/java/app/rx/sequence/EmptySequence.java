package app.rx.sequence;

import dd.r_2;

import java.util.Iterator;

/** A {@link Sequence} which returns nothing. */
public final class EmptySequence implements Sequence<Object> {
    /**
     * Single shared instance; every iterator() call returns the same r_2.a iterator.
     */
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public Iterator<Object> iterator() {
        return r_2.a;
    }
}
