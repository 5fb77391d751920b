/*
 * Holds the state for one recording take: the listener, a main-thread handler, a 10-second limit,
 * a timeout task, a ProgressTicker and the shared RecordManager. getRecordingPath builds a
 * per-device file under the app's files directory, and stop cancels the two queued tasks before
 * stopping RecordManager. No method here starts recording. The setters supply the listener, the
 * recording flag, the output file and the start time, and ProgressTicker reads the listener and
 * start time.
 */
package app.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;
import com.zlw.main.recorderlib.RecordManager;

public final class AudioRecorder {

    public RecordListener listener;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This is the recording limit in milliseconds. ProgressTicker counts down from it, and
     * getMaxDuration returns it.
     */
    public final long timeoutMs = 10000L;
    public final androidx.activity.PostedStep timeoutTask;
    public final ProgressTicker progressTicker;
    public final RecordManager manager;

    public long startTime;
    public boolean recording;
    public final Context context;
    public final String deviceName;
    public File outputFile;

    public interface RecordListener {
        void onError(Exception e);
        void onFinished(File file, long durationMs);
        void onProgress(long elapsedMs, long remainingMs);
        void onSaved(File file);
    }

    public AudioRecorder(Context context, String deviceName) {
        // The PostedStep built here is the Runnable that getTimeoutRunnable returns and that stop
        // removes from handler.
        this.timeoutTask = new androidx.activity.PostedStep(4, this);
        this.progressTicker = new ProgressTicker(this);
        this.context = context;
        this.deviceName = deviceName;
        // All recorders share the one RecordManager instance.
        this.manager = RecordManager.getInstance();
    }

    /**
     * Every call for the same device name returns the same path. For example, device "TC-51 A"
     * gives recordings/TC-51A/record.mp3 under the files directory. The result of mkdirs is not
     * checked.
     */
    public final String getRecordingPath() {
        File baseDir = new File(this.context.getFilesDir(), "recordings");
        File dir = new File(baseDir, getSafeDeviceName());

        if (!dir.exists()) {
            dir.mkdirs();
        }

        String path = new File(dir, "record.mp3").getAbsolutePath();
        return path;
    }

    public final String getSafeDeviceName() {
        // Every character outside A-Z, a-z, 0-9, underscore and hyphen is removed. A name made
        // only of other characters, such as "蓝牙 设备", becomes empty, which isBlank catches, so it
        // falls back to "unknown_device".
        Pattern pattern = Pattern.compile("[^A-Za-z0-9_-]");
        String input = this.deviceName;
        String safeName = pattern.matcher(input).replaceAll("");
        return StringsKt.isBlank(safeName) ? "unknown_device" : safeName;
    }

    /**
     * The timeout and progress tasks are removed before the recorder stops, so no progress update
     * follows the stop. An exception from any step goes to listener.onError instead of
     * propagating. The recording flag and start time are left unchanged.
     */
    public final void stop(boolean force) {

        Handler handler = this.handler;

        try {
            handler.removeCallbacks(this.timeoutTask);
            handler.removeCallbacks(this.progressTicker);
            RecordManager.getInstance().stop();
        } catch (Exception e) {
            RecordListener recordListener = listener;
            if (recordListener != null) {
                recordListener.onError(e);
            }
        }

    }

    // Accessors the TC51 record screen (Tc51BaseRecordActivity) uses when it starts a take.
    public final void setRecordListener(RecordListener listener) {
        this.listener = listener;
    }

    /** Whether the shared recorder library was initialised for this recorder. */
    public final boolean isRecording() {
        return this.recording;
    }

    public final void setRecording(boolean recording) {
        this.recording = recording;
    }

    public final Context getContext() {
        return this.context;
    }

    public final void setOutputFile(File outputFile) {
        this.outputFile = outputFile;
    }

    /**
     * Set this when a take begins, because ProgressTicker measures elapsed time from this value
     * using System.currentTimeMillis.
     */
    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final Handler getHandler() {
        return this.handler;
    }

    public final ProgressTicker getProgressTicker() {
        return this.progressTicker;
    }

    public final Runnable getTimeoutRunnable() {
        return this.timeoutTask;
    }

    public final long getMaxDuration() {
        return this.timeoutMs;
    }
}
