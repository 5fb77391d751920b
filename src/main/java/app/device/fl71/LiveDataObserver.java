/*
 * Adapts a Kotlin one-argument function to an androidx LiveData Observer. Each value that
 * onChanged receives is passed unchanged to callback, and the callback's return value is
 * discarded. No other state is kept besides the two constructor arguments.
 */
package app.device.fl71;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

/**
 * The Observer is raw, so values arrive as Object and the callback has to cast them itself.
 */
public final class LiveDataObserver implements Observer {

    // Selects which screen this observer serves; every screen forwards the value to its callback.
    public final int type;

    /**
     * Called on whichever thread LiveData delivers on, which is the main thread for LiveData
     * observers. It receives null if the LiveData holds null.
     */
    public final Function1 callback;

    /**
     * The function comes first and the type second, the reverse of the other classes in this
     * package.
     */
    public LiveDataObserver(Function1 function, int type) {
        this.type = type;
        this.callback = function;
    }

    @Override
    public final void onChanged(Object obj) {
        // Cases 0 to 25 and the default all make the same call, so the value of type never changes
        // what happens to a value.
        switch (this.type) {
            case 0:
                this.callback.invoke(obj);
                return;
            case 1:
                this.callback.invoke(obj);
                return;
            case 2:
                this.callback.invoke(obj);
                return;
            case 3:
                this.callback.invoke(obj);
                return;
            case 4:
                this.callback.invoke(obj);
                return;
            case 5:
                this.callback.invoke(obj);
                return;
            case 6:
                this.callback.invoke(obj);
                return;
            case 7:
                this.callback.invoke(obj);
                return;
            case 8:
                this.callback.invoke(obj);
                return;
            case 9:
                this.callback.invoke(obj);
                return;
            case 10:
                this.callback.invoke(obj);
                return;
            case 11:
                this.callback.invoke(obj);
                return;
            case 12:
                this.callback.invoke(obj);
                return;
            case 13:
                this.callback.invoke(obj);
                return;
            case 14:
                this.callback.invoke(obj);
                return;
            case 15:
                this.callback.invoke(obj);
                return;
            case 16:
                this.callback.invoke(obj);
                return;
            case 17:
                this.callback.invoke(obj);
                return;
            case 18:
                this.callback.invoke(obj);
                return;
            case 19:
                this.callback.invoke(obj);
                return;
            case 20:
                this.callback.invoke(obj);
                return;
            case 21:
                this.callback.invoke(obj);
                return;
            case 22:
                this.callback.invoke(obj);
                return;
            case 23:
                this.callback.invoke(obj);
                return;
            case 24:
                this.callback.invoke(obj);
                return;
            case 25:
                this.callback.invoke(obj);
                return;
            // Catches every type outside 0 to 25, including negatives, so no emitted value is ever
            // dropped.
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}
