/*
 * Lazily yields the source items whose predicate result equals the sequence's sendWhen, looking
 * ahead one item at a time. calculateNext fills state and nextItem, and next hands the item out
 * and resets state to -1, so repeated hasNext calls never skip an item.
 */
package app.rx.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator extends Object implements Iterator {
    public final FilteringSequence sequence;
    public final Iterator iterator;
    public Object nextItem;
    // -1 = 未计算, 0 = 没有下一个, 1 = 有下一个
    public int state;

    public Object next() {
        if(this.state == -1) {
            this.calculateNext();
        }
        if(this.state == 0) {
            throw new NoSuchElementException();
        } else {
            Object result = this.nextItem;
            // Clearing nextItem drops the iterator's reference to the item it just returned.
            this.nextItem = null;
            this.state = -1;
            return result;
        }
    }

    public final void calculateNext() {
        while(this.iterator.hasNext()) {
            Object item = this.iterator.next();
            // Unboxing throws if the predicate returns null instead of a Boolean.
            boolean result = ((Boolean) this.sequence.predicate.invoke(item)).booleanValue();
            if(result == this.sequence.sendWhen) {
                this.nextItem = item;
                this.state = 1;
                return;
            }
        }
        // State 0 is never reset, so after exhaustion hasNext stays false and next keeps throwing
        // without touching the source again.
        this.state = 0;
    }

    public FilteringIterator(FilteringSequence sequence1) {
        super();
        this.sequence = sequence1;
        this.iterator = (Iterator) this.sequence.source.iterator();
        this.state = -1;
    }

    public boolean hasNext() {
        if(this.state == -1) {
            this.calculateNext();
        }
        return this.state == 1;
    }

    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
