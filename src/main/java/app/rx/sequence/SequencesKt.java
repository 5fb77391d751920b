/*
 * Sequence helpers: filter wraps a sequence lazily in a FilteringSequence, while toList drains the
 * sequence eagerly into a list.
 */
package app.rx.sequence;


import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public class SequencesKt extends SequenceBase {
    // 序列过滤
    public static final FilteringSequence filter(Sequence sequence, Function1 predicate) {
        // No work happens here; the predicate only runs when the result is iterated, and a null
        // predicate fails in the FilteringSequence constructor.
        return new FilteringSequence(sequence
                , predicate);
    }

    /**
     * Empty input returns the shared CollectionsKt.emptyList() and one element returns k7.b_2.i(first); only two or
     * more build an ArrayList.
     */
    public static final <T> List<T> toList(Sequence<? extends T> sequence) {
        Iterator<? extends T> iterator = sequence.iterator();
        if(!iterator.hasNext()) {
            return CollectionsKt.emptyList();
        } else {
            T first = iterator.next();
            if(!iterator.hasNext()) {
                return k7.b_2.i(first);
            } else {
                ArrayList list = new ArrayList();
                list.add(first);

                // A do-while fits because hasNext has already returned true; for a, b, c, first is
                // a, then the loop adds b and c before hasNext turns false.
                do {
                    list.add(iterator.next());
                } while(iterator.hasNext());

                return (List)list;
            }
        }
    }
}
