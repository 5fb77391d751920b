// Stand-in for ZlwAudioRecorder (not served on Maven Central): receives the finished recording
// file after stop().
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {
    void onResult(File result);
}
