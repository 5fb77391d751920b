package app.connect.viewmodel;

import app.repository2.MainRepository;

import od.a_2;

import app.check.k_2;

public final class ReportRepositoryFactory extends k_2 implements a_2 {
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
