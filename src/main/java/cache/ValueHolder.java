/*
 * Wraps one storage object fixed at construction: a SparseArray for type 2, an ArrayList for any
 * other type, or a given CardState.
 */
package cache;

import android.util.SparseArray;

import java.util.ArrayList;

import app.ui.shadow.CardState;

public final class ValueHolder {
    public final Object storage;

    public ValueHolder(int type) {
        if (type != 2) {
            this.storage = new ArrayList();
            return;
        }
        this.storage = new SparseArray();
    }

    public ValueHolder(CardState cardState) {
        this.storage = cardState;
    }
}
