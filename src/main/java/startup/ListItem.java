package startup;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import executors.ExecutorHolder;

/**
 * A startup task run by launcher.TaskDispatcher: it names the tasks it depends on, the executor it runs on
 * (unless it runs on the main thread) and whether the application waits for it before going on.
 */
public abstract class ListItem implements Runnable {
    private volatile boolean dispatched;
    private CountDownLatch dependencyLatch;

    /** The task classes that must finish before this one runs; null for none. */
    public List<Class<? extends ListItem>> getDependencies() {
        return null;
    }

    public ExecutorService getExecutor() {
        return ExecutorHolder.executor;
    }

    public boolean runOnMainThread() {
        return false;
    }

    /** True when the application waits for this task (one that runs off the main thread) before going on. */
    public boolean waitOn() {
        return false;
    }

    public boolean isDispatched() {
        return dispatched;
    }

    public void setDispatched(boolean dispatched) {
        this.dispatched = dispatched;
    }

    private synchronized CountDownLatch dependencyLatch() {
        if (dependencyLatch == null) {
            List<Class<? extends ListItem>> dependencies = getDependencies();
            dependencyLatch = new CountDownLatch(dependencies == null ? 0 : dependencies.size());
        }
        return dependencyLatch;
    }

    /** Blocks until every task this one depends on has finished. */
    public void waitForDependencies() {
        try {
            dependencyLatch().await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** One of the tasks this one depends on has finished. */
    public void dependencyDone() {
        dependencyLatch().countDown();
    }
}
