package app.dialog;

import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;

/**
 * The recorder library's result of one take of an AudioRecorder (the TC51 record screen): the
 * take's timers stop and the listener gets the file (the recorder's output file, else the one the
 * library reports) with the take's length measured from the recorder's start time.
 */
public final class RecordResultCallback implements RecordResultListener {
    public final AudioRecorder recorder;
    public final AudioRecorder.RecordListener listener;
    public final File file;

    public RecordResultCallback(AudioRecorder recorder, AudioRecorder.RecordListener listener, File file) {
        this.recorder = recorder;
        this.listener = listener;
        this.file = file;
    }

    @Override
    public final void onResult(File result) {
        this.recorder.handler.removeCallbacks(this.recorder.timeoutTask);
        this.recorder.handler.removeCallbacks(this.recorder.progressTicker);
        long durationMs = System.currentTimeMillis() - this.recorder.startTime;
        if (this.listener != null) {
            this.listener.onFinished(this.file != null ? this.file : result, durationMs);
        }
    }
}
