/*
 * Holds a value and a pending reference; type 1 leaves both null, so hasValue stays false until
 * value is assigned.
 */
package cache;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

public final class LazyValue {

    public Object value;
    public Serializable pending;

    public LazyValue(int type) {
        if (type != 1) {

            this.pending = new AtomicReference();
            this.value = new m.b_2();
        }

    }

    public final boolean hasValue() {
        Object value = this.value;
        return value != null;
    }
}
