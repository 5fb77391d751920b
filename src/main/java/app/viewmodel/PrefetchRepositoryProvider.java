/*
 * Shared no-argument factory returning a fresh MainRepository on every invoke, used as the
 * initializer of a lazy in PrefetchViewModel; nothing is cached inside the provider itself.
 */
package app.viewmodel;

import app.repository2.MainRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrefetchRepositoryProvider extends Lambda implements Function0 {
    public static final PrefetchRepositoryProvider instance = new PrefetchRepositoryProvider();

    public PrefetchRepositoryProvider() {
        super(0);
    }

    public final Object invoke() {
        return new MainRepository();
    }
}
