package app.dialog;

import app.dialog.AudioRecorder.RecordListener;
import com.norvetix.main.device.tb.tc51.Tc51BaseRecordActivity;

import java.io.File;

public final class RecordingCallback implements kc.a_2 {
    public final File file;
    public final RecordListener listener;

    public RecordingCallback(Tc51BaseRecordActivity.RecorderListener listener, File file) {
        this.listener = listener;
        this.file = file;
    }

    @Override
    public final void a(jc.b_2.f_2 state) {
        // onSaved fires when the state becomes RECORDING, carrying the target file, and not when
        // writing ends.
        if (state == jc.b_2.f_2.RECORDING) {
            // 录音开始后通知 UI
            RecordListener recordListener = listener;
            if (recordListener != null) {
                recordListener.onSaved(file);
            }
        }
    }
    @Override
    public final void b(String error) {
        // The error text is wrapped in IllegalStateException. With no listener, it is dropped.
        RecordListener recordListener = listener;
        if (recordListener != null) {
            recordListener.onError(new IllegalStateException(error));
        }
    }
}
