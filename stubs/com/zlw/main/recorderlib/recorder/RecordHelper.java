// Stand-in for ZlwAudioRecorder (not served on Maven Central): the recorder itself. There is no
// microphone here, so it records silence: start() creates the output file and writes one silent
// MP3 frame; stop() appends silent frames for the time that passed, so the file is a valid MP3
// as long as the recording lasted, then hands the file to the result listener.
package com.zlw.main.recorderlib.recorder;

import android.util.Log;

import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class RecordHelper {

    public enum RecordState {
        IDLE,
        RECORDING,
        FINISH
    }

    private static final String TAG = "RecordHelper";

    /**
     * One MPEG-1 Layer III frame: 32 kbit/s, 32000 Hz, mono, no CRC. 144 bytes, 1152 samples
     * (36 ms). All side info and main data are zero, which decodes as silence.
     */
    private static final byte[] SILENT_FRAME = new byte[144];
    private static final long FRAME_MS = 36;

    static {
        SILENT_FRAME[0] = (byte) 0xFF;
        SILENT_FRAME[1] = (byte) 0xFB;
        SILENT_FRAME[2] = (byte) 0x18;
        SILENT_FRAME[3] = (byte) 0xC4;
    }

    private RecordState state = RecordState.IDLE;
    private RecordStateListener stateListener;
    private RecordResultListener resultListener;
    private File outputFile;
    private long startMs;

    public synchronized RecordState getState() {
        return state;
    }

    public synchronized void setRecordStateListener(RecordStateListener listener) {
        this.stateListener = listener;
    }

    public synchronized void setRecordResultListener(RecordResultListener listener) {
        this.resultListener = listener;
    }

    /** Starts a recording into filePath; a relative path is taken inside config's record dir. */
    public void start(String filePath, RecordConfig config) {
        synchronized (this) {
            if (state == RecordState.RECORDING) {
                fireError("already recording");
                return;
            }
            if (config == null || config.getFormat() != RecordConfig.RecordFormat.MP3) {
                fireError("unsupported record format");
                return;
            }
            File file = new File(filePath);
            if (!file.isAbsolute() && config.getRecordDir() != null) {
                file = new File(config.getRecordDir(), filePath);
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                fireError("cannot create " + dir);
                return;
            }
            try (OutputStream out = new FileOutputStream(file, false)) {
                out.write(SILENT_FRAME);
            } catch (IOException e) {
                fireError("cannot write " + file + ": " + e.getMessage());
                return;
            }
            outputFile = file;
            startMs = System.currentTimeMillis();
            state = RecordState.RECORDING;
        }
        Log.i(TAG, "recording (silence) to " + outputFile);
        fireState(RecordState.RECORDING);
    }

    /** Finishes the current recording; does nothing when not recording. */
    public void stop() {
        File file;
        RecordResultListener listener;
        synchronized (this) {
            if (state != RecordState.RECORDING) {
                return;
            }
            file = outputFile;
            long elapsedMs = Math.max(0, System.currentTimeMillis() - startMs);
            long frames = Math.max(0, elapsedMs / FRAME_MS - 1); // one frame was written by start()
            try (OutputStream out = new FileOutputStream(file, true)) {
                for (long i = 0; i < frames; i++) {
                    out.write(SILENT_FRAME);
                }
            } catch (IOException e) {
                state = RecordState.IDLE;
                outputFile = null;
                fireError("cannot finish " + file + ": " + e.getMessage());
                fireState(RecordState.IDLE);
                return;
            }
            state = RecordState.FINISH;
            listener = resultListener;
        }
        fireState(RecordState.FINISH);
        if (listener != null) {
            listener.onResult(file);
        }
        synchronized (this) {
            state = RecordState.IDLE;
            outputFile = null;
        }
        fireState(RecordState.IDLE);
    }

    private void fireState(RecordState s) {
        RecordStateListener l;
        synchronized (this) {
            l = stateListener;
        }
        if (l != null) {
            l.onStateChange(s);
        }
    }

    private void fireError(String msg) {
        Log.e(TAG, msg);
        RecordStateListener l;
        synchronized (this) {
            l = stateListener;
        }
        if (l != null) {
            l.onError(msg);
        }
    }
}
