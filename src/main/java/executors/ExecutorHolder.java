package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The thread pool the startup tasks run on when they don't run on the main thread. */
public final class ExecutorHolder {
    public static final ExecutorService executor =
            Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)));

    private ExecutorHolder() {
    }
}
