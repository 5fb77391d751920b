/*
 * Passes RecordManager state and error events for one output file on to an
 * AudioRecorder.RecordListener.
 */
package app.dialog;

import app.dialog.AudioRecorder.RecordListener;
import com.norvetix.main.device.tb.tc51.Tc51BaseRecordActivity;

import java.io.File;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

public final class RecordingCallback implements RecordStateListener {
    public final File file;
    public final RecordListener listener;

    public RecordingCallback(RecordListener listener, File file) {
        this.listener = listener;
        this.file = file;
    }

    @Override
    public final void onStateChange(RecordHelper.RecordState state) {
        // onSaved is sent as soon as the state becomes RECORDING, while audio is still being
        // captured. Every other state is ignored.
        if (state == RecordHelper.RecordState.RECORDING) {
            // 录音开始后通知 UI
            RecordListener recordListener = listener;
            if (recordListener != null) {
                recordListener.onSaved(file);
            }
        }
    }
    @Override
    public final void onError(String error) {
        // The library's error text is wrapped in an IllegalStateException so it fits
        // RecordListener.onError.
        RecordListener recordListener = listener;
        if (recordListener != null) {
            recordListener.onError(new IllegalStateException(error));
        }
    }
}
