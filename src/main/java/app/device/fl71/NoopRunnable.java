/*
 * A Runnable whose run does nothing; the constructor's variant argument is ignored.
 */
package app.device.fl71;

public final class NoopRunnable implements Runnable {
    public NoopRunnable(int variant) {
    }

    @Override
    public final void run() {
        // Do nothing
    }
}
