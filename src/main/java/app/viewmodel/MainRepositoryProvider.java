/*
 * Shared no-argument factory whose invoke builds a new MainRepository on each call;
 * DeviceStatusViewModel's lazy calls it at most once per view model, on first access.
 */
package app.viewmodel;

import app.repository2.MainRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainRepositoryProvider extends Lambda implements Function0 {
    public static final MainRepositoryProvider instance = new MainRepositoryProvider();

    public MainRepositoryProvider() {
        super(0);
    }

    public final Object invoke() {
        return new MainRepository();
    }
}
