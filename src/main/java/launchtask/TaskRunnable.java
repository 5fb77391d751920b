package launchtask;

import android.os.Process;

import launcher.TaskDispatcher;
import startup.ListItem;

/** Runs one startup task once the tasks it depends on are done, then reports it to the dispatcher. */
public final class TaskRunnable implements Runnable {
    private final ListItem task;
    private final TaskDispatcher dispatcher;

    public TaskRunnable(ListItem task, TaskDispatcher dispatcher) {
        this.task = task;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        if (!task.runOnMainThread()) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        }
        task.waitForDependencies();
        try {
            task.run();
        } finally {
            dispatcher.markTaskDone(task);
        }
    }
}
