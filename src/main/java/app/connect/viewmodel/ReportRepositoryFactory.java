package app.connect.viewmodel;

import app.repository2.MainRepository;

import od.a_2;

import kotlin.jvm.internal.Lambda;

public final class ReportRepositoryFactory extends Lambda implements a_2 {
    public static final ReportRepositoryFactory instance = new ReportRepositoryFactory();

    public ReportRepositoryFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each call builds a new MainRepository. The shared instance itself keeps no state.
        return new MainRepository();
    }
}
