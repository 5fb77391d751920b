/*
 * Zero-argument function whose invoke builds a new MainRepository; its shared instance is given to
 * LazyKt.lazy for HistoryViewModel's repository.
 */
package app.history;

import kotlin.jvm.internal.Lambda;
import app.repository2.MainRepository;

import kotlin.jvm.functions.Function0;

public final class RepositoryFactory extends Lambda implements Function0 {
    public static final RepositoryFactory instance = new RepositoryFactory();

    public RepositoryFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MainRepository();
    }
}
