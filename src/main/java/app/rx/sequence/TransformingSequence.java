/*
 * Lazy map over a source sequence: each iterator() call opens a fresh source iterator and applies
 * the transformer as next is called, so source 1, 2, 3 with x -> x * 10 yields 10, 20, 30.
 */
package app.rx.sequence;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class TransformingSequence<T, R> implements Sequence<R> {
    public final Sequence<T> sequence;
    public final Function1<T, R> transformer;

    public TransformingSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (Function1<T, R>) transformer;
    }

    @Override
    public Iterator<R> iterator() {
        return new Iterator<R>() {
            private final Iterator<T> iterator;
            {
                this.iterator = sequence.iterator();
            }

            @Override
            public boolean hasNext() {
                // hasNext never calls the transformer, so the output has exactly as many items as
                // the source.
                return this.iterator.hasNext();
            }

            @Override
            public R next() {
                // Results are not cached; each next call invokes the transformer once on a new
                // source item.
                return (R) transformer.invoke(this.iterator.next());
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }
}
