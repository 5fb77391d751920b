// Stand-in for ZlwAudioRecorder (not served on Maven Central): the app-facing recorder singleton.
// It keeps the configuration and listeners and hands start/stop to RecordHelper, which writes a
// silent MP3 of the recording's length (there is no microphone here).
package com.zlw.main.recorderlib;

import android.app.Application;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;

public class RecordManager {

    private static final RecordManager INSTANCE = new RecordManager();

    private final RecordHelper helper = new RecordHelper();
    private Application application;
    private RecordConfig config = new RecordConfig(RecordConfig.RecordFormat.MP3);

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    /** showLog is accepted for the caller's sake; this stand-in always logs through android.util.Log. */
    public synchronized void init(Application application, boolean showLog) {
        this.application = application;
    }

    public synchronized void changeRecordDir(String recordDir) {
        config.setRecordDir(recordDir);
    }

    public synchronized void changeRecordConfig(RecordConfig recordConfig) {
        if (recordConfig != null) {
            config = recordConfig;
        }
    }

    public void setRecordStateListener(RecordStateListener listener) {
        helper.setRecordStateListener(listener);
    }

    public void setRecordResultListener(RecordResultListener listener) {
        helper.setRecordResultListener(listener);
    }

    /**
     * Records into filePath (a relative path goes into the record dir of recordConfig, or of the
     * current config when recordConfig is null, or else into the app's files dir).
     */
    public void start(String filePath, RecordConfig recordConfig) {
        RecordConfig use;
        synchronized (this) {
            if (application == null) {
                throw new IllegalStateException("RecordManager.init(Application, boolean) was not called");
            }
            use = recordConfig != null ? recordConfig : config;
        }
        String path = filePath;
        if (!new File(path).isAbsolute() && use.getRecordDir() == null) {
            path = new File(new File(application.getFilesDir(), "Record"), filePath).getPath();
        }
        helper.start(path, use);
    }

    public void stop() {
        helper.stop();
    }

    public RecordHelper.RecordState getState() {
        return helper.getState();
    }
}
