package launcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import startup.ListItem;

/**
 * Holds the startup tasks the application hands it and their state; NorveTixApplication sorts them by
 * dependency and dispatches them, and each one reports back through markTaskDone.
 */
public final class TaskDispatcher {
    public static volatile boolean initialized;
    public static volatile boolean isMainProcess;

    public List<ListItem> allTasks = new ArrayList<>();
    public final List<Class<? extends ListItem>> clsLaunchTasks = new ArrayList<>();
    public final List<ListItem> mainThreadTasks = new ArrayList<>();
    public final List<ListItem> needWaitTasks = new ArrayList<>();
    public final List<Future<?>> futures = new ArrayList<>();
    public final AtomicInteger needWaitCount = new AtomicInteger();
    public final AtomicInteger analyseCount = new AtomicInteger();
    public volatile CountDownLatch countDownLatch;
    public long startTime;

    public void addTask(ListItem task) {
        if (task == null) {
            return;
        }
        allTasks.add(task);
        clsLaunchTasks.add(task.getClass());
        if (needWait(task)) {
            needWaitTasks.add(task);
            needWaitCount.getAndIncrement();
        }
    }

    private static boolean needWait(ListItem task) {
        return !task.runOnMainThread() && task.waitOn();
    }

    /** A task has finished (or was skipped): its dependents may go on, and a waited-for task counts down. */
    public void markTaskDone(ListItem task) {
        for (ListItem other : new ArrayList<>(allTasks)) {
            List<Class<? extends ListItem>> dependencies = other.getDependencies();
            if (dependencies != null && dependencies.contains(task.getClass())) {
                other.dependencyDone();
            }
        }
        if (needWait(task)) {
            synchronized (needWaitTasks) {
                needWaitTasks.remove(task);
            }
            needWaitCount.getAndDecrement();
            CountDownLatch latch = countDownLatch;
            if (latch != null) {
                latch.countDown();
            }
        }
    }
}
