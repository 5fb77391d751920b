package app.connect.viewmodel;

import app.repository2.MainRepository;

import od.a_2;

import kotlin.jvm.internal.Lambda;

public final class HistoryRepositoryFactory extends Lambda implements a_2 {
    public static final HistoryRepositoryFactory instance = new HistoryRepositoryFactory();

    public HistoryRepositoryFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each call builds a new MainRepository. The shared instance itself keeps no state.
        return new MainRepository();
    }
}
