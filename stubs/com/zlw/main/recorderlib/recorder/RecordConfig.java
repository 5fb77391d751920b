// Stand-in for ZlwAudioRecorder (not served on Maven Central): the recording settings, the output
// format and the directory new recordings go to.
package com.zlw.main.recorderlib.recorder;

public class RecordConfig {

    public enum RecordFormat {
        MP3(".mp3");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        String getExtension() {
            return extension;
        }
    }

    private final RecordFormat format;
    private String recordDir;

    public RecordConfig(RecordFormat format) {
        this.format = format;
    }

    public RecordConfig setRecordDir(String recordDir) {
        this.recordDir = recordDir;
        return this;
    }

    RecordFormat getFormat() {
        return format;
    }

    public String getRecordDir() {
        return recordDir;
    }
}
