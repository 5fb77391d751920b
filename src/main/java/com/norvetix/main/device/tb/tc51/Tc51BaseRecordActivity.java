/*
 * Drives the TC51 voice-recording screen: it records audio to a per-device MP3 file, shows whether
 * a recording exists and how long it is, and sends the chosen wakeup type to the paired device
 * over BLE. initData puts the DeviceDetails extra into the view model's sync value, creates the
 * recorder for the slave MAC, wires the clicks and draws the first state. initListeners needs that
 * sync value to register the per-MAC BLE listener and query device info, and onDestroy undoes it.
 */
package com.norvetix.main.device.tb.tc51;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.badge.BlockClickWrapper;
import app.base2.BaseMvvmActivity;
import app.binding2.TcRecordBaseBinding;
import app.ble.BleListenerRegistry2;
import app.ble.DataCommandManager;
import app.ble.FileUpdateManager;
import app.ble.TbDataCommands;
import app.ble.UpgradeLogHelper;
import app.ble2.BleHelper;
import app.ble2.DeviceUpdateTask;
import app.ble2.SendStatus;
import app.ble.callback2.Tc51CallbackAdapter;
import app.click.ClickDispatcher;
import app.click.DeviceClickListener;
import app.click.DispatchClickListener;
import app.dialog.RecordResultCallback;
import app.delay.ConnectionUiRunnable;
import app.toothbrush.control3.ViewClickDispatcher;
import app.device.DeviceSettings;
import app.toothbrush.settings.RecordTransmitPopup;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import app.binding4.ViewExtensionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ResultKt;
import kotlin.Unit;
import app.log.LogUtil;
import kotlin.text.StringsKt;
import app.model.DeviceDetails;
import app.model.DeviceSlaveBean;
import app.dialog.AudioPlayer;
import app.dialog.AudioRecorder;
import app.dialog.RecordingCallback;
import app.toast.TipToaster;
import ui.ProgressTask;
import app.viewmodel2.SyncViewModel;

import com.blankj.utilcode.util.ActivityUtils;
import com.clj.fastble.data.BleDevice;
import com.zalberex.norvetix.R;

import java.io.File;
import java.io.Serializable;
import com.blankj.utilcode.util.ClickUtils;

/**
 * TC51录音页
 */
public final class Tc51BaseRecordActivity extends BaseMvvmActivity<TcRecordBaseBinding, SyncViewModel> {
    /** Placeholder constant read by the shared dispatchers (its value is not used). */
    public static final int DEFAULT_CODE = 0;
    // 基础属性
    public AudioRecorder recorder;
    /**
     * onDestroy checks this player so that playback still running when the page closes is stopped.
     */
    public AudioPlayer player;
    public RecordTransmitPopup popup;
    /**
     * Index of the single RECORD_AUDIO result that onRequestPermissionsResult reads.
     */
    public static final int DEFAULT_INDEX = 0;
    public final String tag = "Tc51BaseRecordActivity";
    /**
     * initListeners installs this as FileUpdateManager's callback. Progress and result are both
     * forwarded through runOnUiThread, so the runnables touch views on the main thread.
     */
    public final FileUpdateManager.UpgradeCallback upgradeCallback = new FileUpdateManager.UpgradeCallback() {
        @Override
        public void onProgress(int progress) {
            runOnUiThread(new ProgressTask(progress, 4, Tc51BaseRecordActivity.this));
        }

        @Override
        public void onResult(boolean success) {
            runOnUiThread(new ConnectionUiRunnable(Tc51BaseRecordActivity.this, success, 3));
        }
    };
    /**
     * Registered for the slave MAC in initListeners and removed with the same MAC in onDestroy. It
     * hands settings pushed by the device to a DeviceUpdateTask on the UI thread.
     */
    public final Tc51CallbackAdapter recordListener = new Tc51CallbackAdapter() {
        @Override
        public void onEventText(BleDevice device, String functionCode, DeviceSettings tc51BaseInfoBean) {
            // 仅在本页处于栈顶时刷新
            if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), Tc51BaseRecordActivity.this)) {
                // Another page is in front, so the update is dropped instead of being applied to a
                // hidden screen.
                return;
            }
            runOnUiThread(new DeviceUpdateTask(Tc51BaseRecordActivity.this, 27, tc51BaseInfoBean));
        }
    };

    /**
     * Picks the "has recording" or "no recording" layout by whether the recorder's file exists on
     * disk. A wakeupType of 0 shows the recording as complete, and any other value shows it as
     * sent. recorder must already be set; initData creates it before calling this.
     */
    public final void showRecordState(int wakeupType) {
        String recordPath = recorder.getRecordingPath();

        if (new File(recordPath).exists()) {
            if (wakeupType == 0) {
                getBinding().tvRecordLabel3.setText(getString(R.string.tb_recording_complete));
                getBinding().tvRecordUnit.setVisibility(View.VISIBLE);
                getBinding().tvRecordLabel1.setVisibility(View.GONE);
            } else {
                getBinding().tvRecordLabel3.setText(getString(R.string.tb_recording_sent));
                getBinding().tvRecordUnit.setVisibility(View.GONE);
                getBinding().tvRecordLabel1.setVisibility(View.VISIBLE);
            }


            getBinding().ivIcon3.setVisibility(View.GONE);
            getBinding().tvRecordLabel2.setVisibility(View.GONE);
            getBinding().ivIcon1.setVisibility(View.VISIBLE);
            getBinding().tvRecordLabel3.setVisibility(View.VISIBLE);
            getBinding().tvRecordValue3.setVisibility(View.VISIBLE);
            getBinding().tvRecordValue2.setVisibility(View.GONE);


            // Duration stays 0 when the file has no readable duration metadata or the text is not
            // a number, and the label then shows 0.
            long duration = 0L;
            String path = recorder.getRecordingPath();
            File audioFile = new File(path);
            if (audioFile.exists()) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(audioFile.getAbsolutePath());
                    // The duration metadata is text in milliseconds, parsed leniently with
                    // toLongOrNull.
                    String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    if (durationStr != null) {
                        Long parsedDuration = StringsKt.toLongOrNull(durationStr);
                        if (parsedDuration != null) {
                            duration = parsedDuration;
                        }
                    }
                } catch (Exception e) {
                    // 读取失败时时长按0显示
                } finally {
                    // Errors from release are caught so they cannot escape the finally block and
                    // leave showRecordState.
                    try {
                        retriever.release();
                    } catch (Throwable releaseError) {
                        ResultKt.createFailure(releaseError);
                    }
                }
            }


            // Integer division turns milliseconds into whole seconds and truncates: 4,700 ms shows
            // as 4.
            String recordDuration = getString(R.string.tb_record_duration, duration / 1000);
            getBinding().tvRecordValue3.setText(recordDuration);
            getBinding().layoutRecordList.setVisibility(View.VISIBLE);
        } else {
            // No file yet, so the recording list is hidden and the start icon and label are shown
            // instead.
            getBinding().layoutRecordList.setVisibility(View.GONE);
            getBinding().ivIcon3.setVisibility(View.VISIBLE);
            getBinding().ivIcon1.setVisibility(View.GONE);
            getBinding().tvRecordLabel2.setVisibility(View.VISIBLE);
            getBinding().tvRecordValue3.setVisibility(View.GONE);
            getBinding().tvRecordLabel3.setVisibility(View.GONE);
        }
    }

    // 加载设备信息
    public final void loadDeviceInfo() {
        // Asks the device for its settings only when the slave MAC from the view model is
        // connected; otherwise nothing is sent. initListeners calls this, and so does
        // SendResultCallback after a successful send.
        DeviceDetails currentDevice = (DeviceDetails) getViewModel().getSync().getValue();

        BleHelper bleHelper = BleHelper.Provider.getInstance();
        String macAddress;
        DeviceSlaveBean deviceSlave;
        // A missing device or slave leaves macAddress null, and the connection check receives null
        // as it is.
        if (currentDevice != null && (deviceSlave = currentDevice.getDeviceSlave()) != null) {
            macAddress = deviceSlave.getMacAddress();
        } else {
            macAddress = null;
        }
        if (bleHelper.isMacConnected(macAddress)) {
            // Creates the shared DataCommandManager lazily, with double-checked locking, before
            // its first use.
            if (DataCommandManager.Companion.getInstance() == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.Companion.getInstance() == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            DataCommandManager commandManager = DataCommandManager.Companion.getInstance();
            Intrinsics.checkNotNull(commandManager);
            String queryMac = null;
            if (currentDevice != null) {
                DeviceSlaveBean querySlave = currentDevice.getDeviceSlave();
                if (querySlave != null) {
                    queryMac = querySlave.getMacAddress();
                }
            }
            // This is the same MAC that passed the connection check above, read again from
            // currentDevice.
            commandManager.queryDeviceInfo(queryMac);
        }
    }

    // 发送录音指令
    public final void sendRecordCommand(int wakeupType, boolean queryAfterSuccess) {
        // Sends wakeupType to the device and reports the outcome to a SendResultCallback. When
        // queryAfterSuccess is true, a successful send calls loadDeviceInfo; otherwise the
        // callback writes wakeupType into the cached settings.
        DeviceDetails currentDevice = (DeviceDetails) getViewModel().getSync().getValue();

        if (TbDataCommands.SingletonHolder.getInstance() == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.SingletonHolder.getInstance() == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
            }
        }
        Intrinsics.checkNotNull(TbDataCommands.SingletonHolder.getInstance());

        String macAddress;
        if (currentDevice != null) {
            DeviceSlaveBean deviceSlave = currentDevice.getDeviceSlave();
            if (deviceSlave != null) {
                macAddress = deviceSlave.getMacAddress();
            } else {
                macAddress = null;
            }
        } else {
            macAddress = null;
        }
        // The callback is built before the connection check so that the no-device path reports
        // through the same callback.
        Tc51BaseRecordActivity$SendResultCallback callback = new Tc51BaseRecordActivity$SendResultCallback(queryAfterSuccess, this, wakeupType);
        BleHelper bleHelper = BleHelper.Provider.getInstance();

        BleDevice connectedDevice = bleHelper.getConnectedDevice(macAddress);

        // No connected device for this MAC, so SEND_FAILURE is reported at once and nothing is
        // sent. The callback ignores failures, so the screen stays as it is.
        if (connectedDevice == null) {
            callback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            return;
        }

        if (TbDataCommands.SingletonHolder.getInstance() == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.SingletonHolder.getInstance() == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
            }
        }
        Intrinsics.checkNotNull(TbDataCommands.SingletonHolder.getInstance());
        // 指令帧：帧头、命令字、唤醒类型，末位为校验
        byte[] tbData = new byte[]{(byte) 170, (byte) 2, (byte) 702, 0, 0, 1, (byte) wakeupType, 0};
        // The checksum slot still holds 0 when all eight bytes go to xorChecksum, and the result
        // then fills that last slot. wakeupType keeps only its low eight bits in the frame, so 256
        // becomes 0.
        tbData[7] = (byte) TbDataCommands.xorChecksum(8, tbData);
        UpgradeLogHelper.appendLog(tbData, new StringBuilder("TbDataCommandManager + tbData---"), LogUtil.INSTANCE, null, null, 14);
        // BleHelper sends the frame and passes the device and a SendStatus to the callback.
        bleHelper.send(1, connectedDevice, tbData, callback);
    }


    // 开始录音
    public final void startRecording() {
        // Starts a new MP3 recording for this device. If the slave MAC is connected, it first asks
        // the device for its public data; the recording itself does not wait for that query.
        // Nothing else happens when recorder is null.
        DeviceDetails currentDevice = (DeviceDetails) getViewModel().getSync().getValue();
        BleHelper bleHelper = BleHelper.Provider.getInstance();
        String macAddress;
        DeviceSlaveBean deviceSlave;
        if (currentDevice != null && (deviceSlave = currentDevice.getDeviceSlave()) != null) {
            macAddress = deviceSlave.getMacAddress();
        } else {
            macAddress = null;
        }
        if (bleHelper.isMacConnected(macAddress)) {
            if (DataCommandManager.Companion.getInstance() == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.Companion.getInstance() == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            DataCommandManager commandManager = DataCommandManager.Companion.getInstance();
            Intrinsics.checkNotNull(commandManager);
            String queryMac;
            DeviceSlaveBean querySlave;
            if (currentDevice != null && (querySlave = currentDevice.getDeviceSlave()) != null) {
                queryMac = querySlave.getMacAddress();
            } else {
                queryMac = null;
            }
            commandManager.queryPublicDataWithCallback(queryMac, null);
        }

        if (recorder != null) {
            // These callbacks go to the recorder and to the RecordManager listeners below; they
            // update the recording panel and log errors.
            AudioRecorder.RecordListener listener = new AudioRecorder.RecordListener() {
                @Override
                public void onError(Exception e) {
                    Log.i(tag, "onError: " + e.getMessage());
                }

                @Override
                public void onFinished(File file, long duration) {
                    Log.i(tag, "file.name: " + file.getName());
                    Log.i(tag, "file.length: " + file.length());
                    Log.i(tag, "file.absolutePath: " + file.getAbsolutePath());
                    // Switches the panel to the finished layout: start icon restored but hidden,
                    // completed label, and duration in whole seconds. Duration is in milliseconds,
                    // so 12,300 shows 12.
                    getBinding().ivIcon3.setImageResource(R.mipmap.ic_record_start);
                    getBinding().ivIcon3.setVisibility(View.GONE);
                    getBinding().tvRecordLabel2.setVisibility(View.GONE);
                    getBinding().tvRecordLabel2.setText(getString(R.string.tb_record_start));
                    getBinding().ivIcon1.setVisibility(View.VISIBLE);
                    getBinding().progressRecord.setProgress(0);
                    getBinding().tvRecordLabel3.setVisibility(View.VISIBLE);
                    getBinding().tvRecordValue2.setVisibility(View.GONE);
                    getBinding().tvRecordLabel3.setText(getString(R.string.tb_recording_complete));
                    String recordDuration = getString(R.string.tb_record_duration, duration / 1000);
                    getBinding().tvRecordValue3.setText(recordDuration);
                    getBinding().layoutRecordList.setVisibility(View.VISIBLE);
                    getBinding().tvRecordLabel1.setVisibility(View.GONE);
                    getBinding().tvRecordUnit.setVisibility(View.VISIBLE);
                    // Stops the recording animation and puts back the still image.
                    getBinding().ivIcon2.clearAnimation();
                    getBinding().ivIcon2.setImageResource(R.mipmap.ic_record_anime);
                    getBinding().layoutRecordList.setVisibility(View.VISIBLE);
                }

                @Override
                public void onProgress(long currentMs, long totalMs) {
                    // The label shows totalMs in whole seconds plus one and never goes below 1:
                    // totalMs 2,500 gives "3s", and 0 gives "1s".
                    long rem = totalMs / 1000L + 1L;
                    if (rem < 1L) {
                        rem = 1L;
                    }
                    getBinding().tvRecordValue2.setText(rem + "s");
                    // The bar value is currentMs in tenths of a second: 12,345 ms sets 123.
                    getBinding().progressRecord.setProgress((int) (currentMs / 100L));
                }

                @Override
                public void onSaved(File file) {
                    // Shows the in-progress layout: pause icon, recording label and the animated
                    // asset GIF, with the recording list hidden.
                    getBinding().layoutRecordPanel.setVisibility(View.VISIBLE);
                    getBinding().tvRecordValue3.setVisibility(View.VISIBLE);
                    getBinding().tvRecordLabel3.setVisibility(View.GONE);
                    getBinding().tvRecordValue2.setVisibility(View.VISIBLE);
                    getBinding().ivIcon3.setVisibility(View.VISIBLE);
                    getBinding().tvRecordLabel2.setVisibility(View.VISIBLE);
                    getBinding().ivIcon1.setVisibility(View.GONE);
                    getBinding().tvRecordValue3.setText(getString(R.string.tb_record_after_stop));
                    getBinding().tvRecordLabel2.setText(getString(R.string.tb_recording));
                    getBinding().ivIcon3.setImageResource(R.mipmap.ic_recording_pause);
                    ImageView animationView = getBinding().ivIcon2;
                    com.norvetix.framework.utils.GlideUtils.showGif(animationView.getContext(), "file:///android_asset/tb_record.gif", animationView);
                    getBinding().layoutRecordList.setVisibility(View.GONE);
                }
            };
            recorder.setRecordListener(listener);
            try {
                // RecordManager is initialised only while the recorder reports that it is not
                // recording, and setRecording(true) follows that init.
                boolean isRecording = recorder.isRecording();
                Context context = recorder.getContext();
                if (!isRecording) {
                    Context appCtx = context.getApplicationContext();
                    if (!(appCtx instanceof Application)) {
                        // This is thrown inside the try, so it ends up in listener.onError and is
                        // only logged.
                        throw new IllegalStateException("Context must be Application");
                    }
                    RecordManager.getInstance().init((Application) appCtx, false);
                    recorder.setRecording(true);
                }

                // The output path is files/recordings/<safe device name>/record.mp3 in app
                // storage, the same path on every start for a given device.
                File recordDir = new File(new File(context.getFilesDir(), "recordings"), recorder.getSafeDeviceName());
                if (!recordDir.exists()) {
                    recordDir.mkdirs();
                }

                File outFile = new File(recordDir, "record.mp3");
                recorder.setOutputFile(outFile);
                File parentDir = outFile.getParentFile();
                String rawDir;
                // Falls back to the files directory when the output file has no parent.
                if (parentDir == null || (rawDir = parentDir.getAbsolutePath()) == null) {
                    rawDir = context.getFilesDir().getAbsolutePath();
                }
                // The directory is passed with one trailing separator: ".../recordings/dev"
                // becomes ".../recordings/dev/", and a path that already ends in the separator is
                // kept as it is.
                RecordManager.getInstance().changeRecordDir(rawDir.endsWith(File.separator) ? rawDir : rawDir + File.separator);

                // The MP3 config is built on every call, but changeRecordConfig applies it only
                // when RecordManager is idle; start still receives it.
                RecordConfig config = new RecordConfig(RecordConfig.RecordFormat.MP3);
                // 仅在空闲状态下替换录音配置
                if (RecordManager.getInstance().getState() == RecordHelper.RecordState.IDLE) {
                    RecordManager.getInstance().changeRecordConfig(config);
                }
                // Both listeners are set before start, so events from the very start of the
                // recording reach the panel.
                RecordingCallback recordCallback = new RecordingCallback(listener, outFile);
                RecordManager.getInstance().setRecordStateListener(recordCallback);
                RecordResultCallback progressCallback = new RecordResultCallback(recorder, listener, outFile);
                RecordManager.getInstance().setRecordResultListener(progressCallback);
                // The start time is stored just before RecordManager.start.
                recorder.setStartTime(System.currentTimeMillis());
                String outPath = outFile.getAbsolutePath();
                Log.i("a", "start with path...");
                if (outPath != null) {
                    RecordManager.getInstance().start(outPath, config);
                } else {
                    Log.e("a", "\u5f55\u97f3\u6587\u4ef6\u8def\u5f84\u4e3a\u7a7a");
                }

                // The progress ticker is posted at once, and the timeout runnable is scheduled
                // getMaxDuration milliseconds later on the same handler.
                Handler handler = recorder.getHandler();
                handler.post(recorder.getProgressTicker());
                handler.postDelayed(recorder.getTimeoutRunnable(), recorder.getMaxDuration());
            } catch (Exception e) {
                // Any failure during setup, including the Application check, is only logged
                // through onError, and the panel is left as it was.
                listener.onError(e);
            }
        }

    }

    @Override
    public final void onDestroy() {
        // Tears down in order: release the shared AudioPlayer, recycle FileUpdateManager,
        // unregister the BLE listener, then stop any active recording or playback.
        super.onDestroy();
        // Getting the player creates it when no instance exists yet, so release always has a
        // target.
        AudioPlayer audioPlayer = AudioPlayer.instance;
        if (audioPlayer == null) {
            synchronized (AudioPlayer.lock) {
                audioPlayer = AudioPlayer.instance;
                if (audioPlayer == null) {
                    audioPlayer = new AudioPlayer();
                    AudioPlayer.instance = audioPlayer;
                }
            }
        }
        audioPlayer.release();
        if (FileUpdateManager.instance == null) {
            synchronized (FileUpdateManager.class) {
                if (FileUpdateManager.instance == null) {
                    FileUpdateManager.instance = new FileUpdateManager();
                }
            }
        }
        // Uses the same lazy creation as initListeners, so recycle always has an instance to work
        // on.
        FileUpdateManager manager = FileUpdateManager.instance;
        Intrinsics.checkNotNull(manager);
        manager.recycle();


        DeviceDetails currentDevice = (DeviceDetails) getViewModel().getSync().getValue();
        if (currentDevice != null) {
            BleListenerRegistry2 bleListenerRegistry = BleListenerRegistry2.getInstance();
            Intrinsics.checkNotNull(bleListenerRegistry);
            DeviceSlaveBean tbSlave = currentDevice.getDeviceSlave();
            String currentMac = tbSlave != null ? tbSlave.getMacAddress() : null;
            // Throws when the device has no slave MAC, before the listener is removed.
            Intrinsics.checkNotNull(currentMac);
            // Unregisters with the slave MAC that initListeners registered with.
            bleListenerRegistry.removeListenerForMac(currentMac, recordListener);
        }
        boolean isRecording;
        if (recorder != null) {
            // Recording is judged by RecordManager's global state, not by the recorder's own flag.
            isRecording = RecordManager.getInstance().getState() == RecordHelper.RecordState.RECORDING;
        } else {
            isRecording = false;
        }
        if (isRecording) {
            if (recorder != null) {
                recorder.stop(false);
            }
        }
        boolean isPlaying;
        if (player != null) {
            MediaPlayer mediaPlayer = player.mediaPlayer;
            // Playback counts as active only when the player holds a MediaPlayer that is currently
            // playing.
            isPlaying = mediaPlayer != null && mediaPlayer.isPlaying();
        } else {
            isPlaying = false;
        }
        if (isPlaying) {
            if (player != null) {
                player.stop();
            }
        }

    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1001 is handled here; other codes go only to the base class.
        if (requestCode == 1001) {
            boolean isEmpty = grantResults.length == 0;

            // 0 is PackageManager.PERMISSION_GRANTED. An empty result array, as when the request
            // is interrupted, goes to the denied branch.
            if (!isEmpty && grantResults[(int) DEFAULT_INDEX] == 0) {
                startRecording();
            } else {
                boolean showRationale = this.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO");
                if (!showRationale) {
                    // 已永久拒绝，跳转应用设置页
                    Intent i = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // A package URI with this app's name opens the app's own details screen in
                    // system settings.
                    Uri uri = Uri.fromParts("package", getPackageName(), (String) null);
                    i.setData(uri);
                    startActivity(i);

                } else {
                    // The rationale flag is true, so the user can still be asked again, and only a
                    // toast asks for the permission.
                    TipToaster.INSTANCE.showTipText(getString(R.string.default_agree_permission));
                }
            }


        }
    }


    @Override
    public final void initListeners() {
        // Needs the device that initData set. With no sync value, nothing is registered and no
        // device info is queried. The upgrade callback is installed in every case and replaces
        // whatever callback the shared FileUpdateManager held.
        if (FileUpdateManager.instance == null) {
            synchronized (FileUpdateManager.class) {
                if (FileUpdateManager.instance == null) {
                    FileUpdateManager.instance = new FileUpdateManager();
                }
            }
        }
        FileUpdateManager manager = FileUpdateManager.instance;
        Intrinsics.checkNotNull(manager);
        manager.callback = upgradeCallback;
        DeviceDetails currentDevice = (DeviceDetails) getViewModel().getSync().getValue();
        if (currentDevice != null) {
            BleListenerRegistry2 bleListenerRegistry = BleListenerRegistry2.getInstance();
            Intrinsics.checkNotNull(bleListenerRegistry);

            DeviceSlaveBean tbSlave = currentDevice.getDeviceSlave();
            String currentMac = null;
            if (tbSlave != null) {
                currentMac = tbSlave.getMacAddress();
            }
            // A device without a slave MAC throws here, before any listener is added.
            Intrinsics.checkNotNull(currentMac);
            bleListenerRegistry.addListenerForMac(currentMac, recordListener);

            // The listener is in place before the query goes out.
            loadDeviceInfo();
        }
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Puts the DeviceDetails and wakeupType extras into the view model, builds the recorder
        // once, and wires the screen's clicks before drawing the first record state.
        Intent intent = getIntent();
        Serializable serializableExtra;
        // API 33 and up use the typed getSerializableExtra. Older versions check the type by hand,
        // so an extra of another type becomes null.
        if (Build.VERSION.SDK_INT >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable legacyExtra = intent.getSerializableExtra("deviceDetails");
            serializableExtra = legacyExtra instanceof DeviceDetails ? (DeviceDetails) legacyExtra : null;
        }


        DeviceDetails currentDevice = (DeviceDetails) serializableExtra;
        getViewModel().getSync().setValue(currentDevice);
        // wakeupType defaults to 0 when the extra is absent, and showRecordState treats 0 as
        // "complete" rather than "sent".
        int wakeupInt = getIntent().getIntExtra("wakeupType", 0);
        getViewModel().getCounter().set(wakeupInt);
        // The recorder is built once per activity instance and bound to the slave MAC; a missing
        // MAC throws here.
        if (recorder == null) {
            String macAddress;
            if (currentDevice != null) {
                DeviceSlaveBean deviceSlave = currentDevice.getDeviceSlave();
                if (deviceSlave != null) {
                    macAddress = deviceSlave.getMacAddress();
                } else {
                    macAddress = null;
                }
            } else {
                macAddress = null;
            }

            Intrinsics.checkNotNull(macAddress);
            recorder = new AudioRecorder(this, macAddress);
        }

        // 打开录音帮助页
        final class OpenHelpAction extends Lambda implements Function1 {

            OpenHelpAction() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((AppCompatImageView) p1);
                return Unit.INSTANCE;
            }

            /**
             * Uses the currentDevice and wakeupInt captured from initData and passes both to the
             * help page with type KEY_TYPE_2. A null device throws only when the icon is tapped.
             */
            public void invoke(AppCompatImageView it) {
                DeviceDetails details = currentDevice;
                Intrinsics.checkNotNull(details);
                Context context = Tc51BaseRecordActivity.this;
                Intent helpIntent = new Intent(context, Tc51BaseRecordHelpActivity.class);
                helpIntent.putExtra("type", "KEY_TYPE_2");
                helpIntent.putExtra("deviceDetails", details);
                helpIntent.putExtra("wakeupType", wakeupInt);
                context.startActivity(helpIntent);
            }
        }

        // 标题栏右侧按钮
        ViewExtensionsKt.onClick(getBinding().titleBar.getRightImView(), new OpenHelpAction());
        // Each control gets a single-click debounce, so a rapid second tap on the same view is
        // dropped. Every handler receives this activity.
        ClickUtils.applySingleDebouncing(getBinding().ivIcon3, new BlockClickWrapper(27, this));
        ClickUtils.applySingleDebouncing(getBinding().tvRecordLabel1, new ViewClickDispatcher(1, this));
        ClickUtils.applySingleDebouncing(getBinding().tvRecordValue1, new DeviceClickListener(this, 19));
        ClickUtils.applySingleDebouncing(getBinding().ivIcon1, new DispatchClickListener(26, this));
        ClickUtils.applySingleDebouncing(getBinding().tvRecordUnit, new ClickDispatcher(this, 29));
        // Drawn last, after recorder exists and wakeupInt is known.
        this.showRecordState(wakeupInt);
    }
}
