package runnables;

/**
 * UI-thread step posted by Pb51SettingActivity after a device-info report. It captures nothing
 * but its number, so running it changes nothing by itself.
 */
public final class DelayedRunnable implements Runnable {
    public final int code;

    public DelayedRunnable(int code) {
        this.code = code;
    }

    @Override
    public final void run() {
    }
}
