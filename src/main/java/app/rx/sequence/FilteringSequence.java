/*
 * Lazy filter over a source sequence: each iterator() call builds a new FilteringIterator, which
 * opens a new source iterator, so the predicate runs only during iteration.
 */
package app.rx.sequence;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class FilteringSequence<T> implements Sequence<T> {
    public final Sequence<T> source;
    public final boolean sendWhen;
    public final Function1<T, Boolean> predicate;

    public FilteringSequence(Sequence<T> source, Function1<T, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        this.source = source;
        // sendWhen is fixed to true here, so only items whose predicate returns true pass through.
        this.sendWhen = true;
        this.predicate = predicate;
    }

    @Override
    public Iterator<T> iterator() {
        return (new FilteringIterator(this));
    }
}
