/*
 * Runs a file download through Aria, optionally with a progress popup, and acts on the finished
 * file by its extension. Callers take the shared instance, call of() to register it with Aria and
 * set url and path, then call start(). start() checks storage permission, deletes any old file at
 * the path and creates the task. Aria events then reach taskPre, taskRunning, taskFail and
 * taskComplete, which show, update and dismiss the popup. taskComplete also unregisters, installs
 * apk files, scans png files into the gallery and posts firmwareUpgrade for hex files.
 */
package com.lorvinix.basics.utils;

import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.BusUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lorvinix.basics.net.utils.ContextUtils;
import com.lorvinix.basics.popup.PopupDownload;

import java.io.File;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

public class DownloadManager {
    /**
     * url and path are single fields set by of(); a second of() before completion overwrites what
     * taskComplete will act on.
     */
    private String url;
    private String path;
    private static DownloadManager mInstance;
    /**
     * After initPopup this is the same object as popupDownload, held as BasePopupView for show().
     */
    private BasePopupView xPopup;
    private PopupDownload popupDownload;
    /**
     * Only the three-argument of() sets this; the two-argument form keeps whatever an earlier call
     * left.
     */
    private boolean showLoading;

    public static DownloadManager getInstance() {
        // Double-checked: the lock is only taken while no instance exists yet.
        if (mInstance == null) {
            synchronized (DownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new DownloadManager();
                }
            }
        }
        return mInstance;
    }
    private void initPopup() {
        // The popup is rebuilt when none exists or when it was made for an activity other than the
        // one now on top.
        if (popupDownload == null || popupDownload.getContext() != ActivityUtils.getTopActivity()) {
            popupDownload = new PopupDownload(ActivityUtils.getTopActivity());
        }
        ActivityUtils.getTopActivity();
        // Drag, outside taps and back press are all turned off, so the popup stays until taskFail
        // or taskComplete dismisses it.
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.enableDrag = false;
        popupInfo.isDismissOnTouchOutside=popupInfo.isDismissOnBackPressed= Boolean.FALSE;
        popupInfo.shadowBgColor  = Color.parseColor("#80000000");
        popupInfo.navigationBarColor = Color.parseColor("#80000000");
        popupDownload.popupInfo = popupInfo;
        xPopup = popupDownload;
    }

    /**
     * Registers this instance for Aria events and stores the target, returning the shared instance
     * for chaining into start().
     */
    public DownloadManager of(String url,String path) {
        Aria.download(this).register();
        this.url=url;
        this.path=path;
        return mInstance;
    }
    /**
     * Also records showLoading and, when true, builds the popup now so taskPre can show it.
     */
    public DownloadManager of(String url,String path,boolean showLoading) {
        Aria.download(this).register();
        this.url=url;
        this.path=path;
        this.showLoading=showLoading;
        if (showLoading) {
            initPopup();
        }
        return mInstance;
    }
    /**
     * On Android 11 and later, the download runs only with all-files access. Without it, only a
     * permission popup is shown, and start() must be called again after the grant. Older versions
     * request storage permission and start in the callback.
     */
    public void start() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                //新版本Android 11
                CommPopupUtils.showApplyPermission("存储");
            }else{
                //清除已下载的文件
                File file=new File(path);
                // The old file is removed first so the new download is written fresh at the same
                // path.
                if(file.exists()){
                    file.delete();
                }
                Aria.download(this)
                        .load(url)
                        .setFilePath(path,true)
                        .ignoreCheckPermissions()
                        .create();
            }
        } else {
            //申请存储器权限
            PermissionHelper.INSTANCE.requestStorage(new PermissionHelper.ResultListener() {
                @Override
                public void onResult(boolean result) {
                    // A refused permission ends here: nothing is deleted and no task is created.
                    if (!result) {
                        return;
                    }
                    //清除已下载的文件
                    File file=new File(path);
                    if(file.exists()){
                        file.delete();
                    }
                    Aria.download(this)
                            .load(url)
                            .setFilePath(path,true)
                            .ignoreCheckPermissions()
                            .create();
                }
            });
        }
    }

    /**
     * Shown only when showLoading was requested and initPopup has built the popup.
     */
    public void taskPre(DownloadTask task) {
        if(showLoading){
            if(xPopup!=null){
                xPopup.show();
            }
        }
    }
    public void taskRunning(DownloadTask task) {
        task.getConvertCurrentProgress();
        task.getConvertFileSize();
        // For example, a percent of 42 sets the popup text to 正在下载42%....
        int p = task.getPercent();   //任务进度百分比
        task.getConvertSpeed();
        if(popupDownload!=null){
            popupDownload.setText("正在下载"+p+"%...");
        }
    }
    /**
     * Only the popup is dismissed; this instance stays registered with Aria.
     */
    public void taskFail(DownloadTask task) {
        if (popupDownload != null) {
            popupDownload.dismiss();
        }
    }
    // 监听任务完成
    public void taskComplete(DownloadTask task) {
        ToastHelper.showShort("下载完成");
        if (popupDownload != null) {
            popupDownload.dismiss();
        }
        // After this, no further events reach this instance until the next of() registers it
        // again.
        Aria.download(this).unRegister();//释放
        //判断是否是apk 如果是 需要安装
        if(path.endsWith(".apk")){
            File file = new File(path);
            if (file.exists()) {
                AppUtils.installApp(file);
            }else{
                ToastHelper.showShort("文件不存在");
            }
        }
        //判断是否是图片 如果是 需要更新到相册
        if(path.endsWith(".png")){
            updateMedia();
        }
        //判断是否是升级固件文件 则发送固件升级通知
        if(path.endsWith(".hex")||path.endsWith(".hex16")){
            // Subscribers to the firmwareUpgrade tag receive true.
            BusUtils.post("firmwareUpgrade", true);
        }
    }

    //刷新相册
    private void updateMedia() {
        // Asks the media scanner to index the single file at path, with no mime type or completion
        // callback.
        MediaScannerConnection.scanFile(ContextUtils.getContext(), new String[]{path}, null, null);
    }
}
