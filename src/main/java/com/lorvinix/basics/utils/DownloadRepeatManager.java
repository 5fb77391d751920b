/*
 * Downloads a file through Aria with no popup, then acts on it by extension. Callers take the
 * shared instance, call of() to register it with Aria and store url and path, then call start(),
 * which checks storage permission before creating the task. Aria events arrive through the
 * listener proxy. taskComplete unregisters before handling the file, while taskPre and taskFail do
 * nothing.
 */
package com.lorvinix.basics.utils;

import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.lorvinix.basics.net.utils.ContextUtils;

import java.io.File;
import com.blankj.utilcode.util.FileUtils;

/**
 * 处理重复下载：下载前删除已存在的同名文件，
 * 固件文件下载完成后通过BusUtils发送"repeat"通知
 */
public class DownloadRepeatManager {
    private String url;
    private String path;
    private static DownloadRepeatManager mInstance;
    private boolean showLoading;

    /**
     * A separate instance from DownloadManager's, so each keeps its own url and path.
     */
    public static DownloadRepeatManager getInstance() {
        if (mInstance == null) {
            synchronized (DownloadRepeatManager.class) {
                if (mInstance == null) {
                    mInstance = new DownloadRepeatManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Registers for Aria events and stores the target, overwriting any earlier url and path.
     */
    public DownloadRepeatManager of(String url, String path) {
        Aria.download(this).register();
        this.url = url;
        this.path = path;
        return mInstance;
    }

    public DownloadRepeatManager of(String url, String path, boolean showLoading) {
        Aria.download(this).register();
        this.url = url;
        this.path = path;
        this.showLoading = showLoading;
        return mInstance;
    }

    /**
     * Needs all-files access on Android 11 and later; without it, only a permission popup is shown
     * and start() has to be called again. Older versions request storage permission and start in
     * the callback.
     */
    public void start() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                //新版本Android 11
                CommPopupUtils.showApplyPermission("存储");
            } else {
                //清除已下载的文件
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
                Aria.download(this)
                        .load(url)
                        .setFilePath(path, true)
                        .ignoreCheckPermissions()
                        .create();
            }
        } else {
            //申请存储器权限
            PermissionHelper.INSTANCE.requestStorage(new PermissionHelper.ResultListener() {
                @Override
                public void onResult(boolean result) {
                    // Refused permission: nothing is deleted or downloaded.
                    if (!result) {
                        return;
                    }
                    //清除已下载的文件
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                    Aria.download(this)
                            .load(url)
                            .setFilePath(path, true)
                            .ignoreCheckPermissions()
                            .create();
                }
            });
        }
    }

    public void taskPre(DownloadTask task) {

    }

    public void taskRunning(DownloadTask task) {
        task.getConvertCurrentProgress();
        task.getConvertFileSize();
        task.getPercent();   //任务进度百分比
        task.getConvertSpeed();
    }

    /**
     * A failed task shows nothing and leaves this instance registered with Aria.
     */
    public void taskFail(DownloadTask task) {

    }

    // 监听任务完成
    public void taskComplete(DownloadTask task) {
        // Unregistered before handling the file, so a new of() is needed to receive events again.
        Aria.download(this).unRegister();//释放
        //判断是否是apk 如果是 需要安装
        if (path.endsWith(".apk")) {
            File file = new File(path);
            if (file.exists()) {
                AppUtils.installApp(file);
            } else {
                ToastHelper.showShort("文件不存在");
            }
        }
        //判断是否是图片 如果是 需要更新到相册
        if (path.endsWith(".png")) {
            updateMedia();
        }
        //判断是否是升级固件文件 则发送通知
        if (path.endsWith(".hex") || path.endsWith(".hex16")) {
            // Subscribers to the repeat tag receive true.
            BusUtils.post("repeat", true);
        }
    }

    //刷新相册
    private void updateMedia() {
        // Gallery scan of the single file at path, with no mime type or completion callback.
        MediaScannerConnection.scanFile(ContextUtils.getContext(), new String[]{path}, null, null);
    }
}
