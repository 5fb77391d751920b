/*
 * A shared zero-argument factory that returns a fresh MainRepository on each call. ReportViewModel
 * passes its single instance to LazyKt.lazy, which calls a factory at most once per Lazy.
 */
package app.connect.viewmodel;

import app.repository2.MainRepository;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ReportRepositoryFactory extends Lambda implements Function0 {
    public static final ReportRepositoryFactory instance = new ReportRepositoryFactory();

    public ReportRepositoryFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MainRepository();
    }
}
