/*
 * Downloads a file on a new background thread and reports the outcome to a DownloadListener
 * through a Handler. The handler maps message what 200 (successCode) to onDownloadFinished with
 * the current file field, and what 0 to onDownloadFailed. Any other code is ignored, and so is
 * every result when no listener is set.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import app.ble2.DeviceUpdateTask;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class FileDownloader {
    public static FileDownloader instance;
    public File file;
    /**
     * Created with no Looper argument, so it is tied to the thread that constructs the downloader,
     * which must have a looper. Listener callbacks run on that thread.
     */
    public final Handler handler = new Handler() {
        @Override // android.os.Handler
        @SuppressLint({"SetTextI18n"})
        public final void handleMessage(Message msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            super.handleMessage(msg);
            int what = msg.what;
            FileDownloader fileDownloader = FileDownloader.this;
            if (what == fileDownloader.successCode) {
                DownloadListener downloadListener = fileDownloader.listener;
                if (downloadListener != null) {
                    downloadListener.onDownloadFinished(fileDownloader.file);
                    return;
                }
                return;
            }
            if (msg.what == 0) {
                DownloadListener downloadListener2 = fileDownloader.listener;
                if (downloadListener2 != null) {
                    downloadListener2.onDownloadFailed();
                    return;
                }
                return;
            }
        }
    };
    public DownloadListener listener;
    public final int successCode;

    public interface DownloadListener {
        void onDownloadFailed();

        void onDownloadFinished(File file);
    }

    public FileDownloader() {
        this.successCode = 200;
    }

    public final void download(String httpUrl) {
        Intrinsics.checkNotNullParameter(httpUrl, "httpUrl");
        // Each call starts its own thread, but the file and listener fields are shared, so
        // overlapping downloads report through the same listener and file.
        new Thread(new DeviceUpdateTask(httpUrl, 2, this)).start();
    }
}
