/*
 * A Runnable that reports elapsed and remaining recording time, then posts itself again 100 ms
 * later until no time is left.
 */
package app.dialog;

public final class ProgressTicker implements Runnable {

    public final AudioRecorder recorder;
    public ProgressTicker(AudioRecorder recorder) { this.recorder = recorder; }

    public void run() {
        long now = System.currentTimeMillis();
        long elapsed = now - recorder.startTime;
        long remaining = recorder.timeoutMs - elapsed;
        if (remaining < 0) remaining = 0;
        if (recorder.listener != null) {
            recorder.listener.onProgress(
                    elapsed > recorder.timeoutMs ? recorder.timeoutMs : elapsed,
                    remaining
            );
        }
        if (remaining > 0) recorder.handler.postDelayed(this, 100);
    }
}
