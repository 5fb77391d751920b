/*
 * A shared zero-argument factory that returns a new MainRepository on each call. HistoryViewModel
 * hands its single instance to LazyKt.lazy, so a repository is built only on first access.
 */
package app.connect.viewmodel;

import app.repository2.MainRepository;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class HistoryRepositoryFactory extends Lambda implements Function0 {
    public static final HistoryRepositoryFactory instance = new HistoryRepositoryFactory();

    public HistoryRepositoryFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MainRepository();
    }
}
