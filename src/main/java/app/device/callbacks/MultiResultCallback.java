/*
 * Shared callback whose behaviour depends on which interface method is called and, for two of
 * them, on the type code given at construction, with target holding the screen it acts on. As a
 * LiveData observer it handles a device-delete result for three setting screens (types 0, 1, 2) or
 * refreshes the home device list (any other type). As an activity-result callback it handles a web
 * page file pick (type 5) or an avatar camera result (any other type). The validity and item-click
 * methods ignore type and always cast target to TbInformationAddActivity or Tc51BaseAudioActivity,
 * so target must match the interface in use.
 */
package app.device.callbacks;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseMvvmActivity;
import app.ble.FileUpdateManager;
import app.ble2.BleHelper;
import app.context.AppContextHolder;
import cache.DeviceCache;
import app.data.StoragePaths;
import app.device.DeviceSettings;
import app.dialog.InputValidator;
import app.model.DeviceDetails;
import app.model.DeviceSlaveBean;
import app.model.Theme;
import app.tb32.firmware.DeviceViewModel;
import app.toast.TipToaster;
import app.viewmodel.hs51.Hs51SettingViewModel;
import k8.Sc51SettingViewModel;
import app.viewmodel2.BrushingThemeAudioContinuation;
import app.viewmodel2.BrushingThemeBinContinuation;
import app.viewmodel2.LogErrorAction;
import app.viewmodel2.LogMessageAction;
import app.viewmodel2.StatsViewModel;
import com.norvetix.common.provider.MainServiceProvider;
import com.norvetix.main.device.hd.hs51.Hs51DeviceSettingActivity;
import com.norvetix.main.device.sc.Sc51SettingActivity;
import com.norvetix.main.device.tb.tb32.Tb32DeviceSettingActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbInformationAddActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseAudioActivity;
import com.norvetix.main.ui.WebActivity;
import com.norvetix.main.ui.home.HomeFragment;
import com.norvetix.user.info.UserInfoActivity;
import com.zalberex.norvetix.R;

import java.io.File;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.blankj.utilcode.util.StringUtils;
import kotlin.text.StringsKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.activity.result.ActivityResultCallback;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * 多个页面共用的回调，按 type 区分处理
 */
public final class MultiResultCallback implements Observer, InputValidator.InputValidityListener, OnItemChildClickListener, ActivityResultCallback {
    /**
     * Branch selector: onChanged uses 0, 1, 2 and any other value, and onActivityResult uses 5 and
     * any other value; the validity and item-click methods never read it.
     */
    public final int type;
    /**
     * The screen acted on; each branch casts it to the class that branch expects, so a type paired
     * with the wrong target throws ClassCastException.
     */
    public final Object target;

    public MultiResultCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * 删除设备结果处理，以及首页列表刷新
     */
    @Override
    public final void onChanged(Object updated) { // Object is nullable
        // Holds the MAC for the disconnect step, filled from a second read of the view model after
        // the cache removal.
        String macAddress = null;
        switch (type) {
            case 0:
                Hs51DeviceSettingActivity settingActivity = (Hs51DeviceSettingActivity) target;
                final int defaultCode = Hs51DeviceSettingActivity.defaultCode;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // Null means the delete succeeded; any non-null value counts as failure, shows the
                // fail toast and returns before the cache or the connection is touched.
                if (updated != null) {
                    TipToaster companion = TipToaster.INSTANCE;
                    companion.showTipRes(R.string.main_delete_fail);
                    return;
                }
                TipToaster companion3 = TipToaster.INSTANCE;
                companion3.showTipRes(R.string.txt_device_delete);
                ArrayList<DeviceDetails> deviceList = DeviceCache.deviceList;
                Hs51SettingViewModel viewModel = settingActivity.getViewModel();
                DeviceDetails current = viewModel.deviceLiveData.getValue();
                String macAddress2 = null;
                if (current != null) {
                    macAddress2 = current.getDeviceMac();
                }
                // The device must still be in the view model here: a null MAC makes checkNotNull
                // throw before the cache is changed.
                Intrinsics.checkNotNull(macAddress2);
                // Order of the success path: remove the device from DeviceCache by MAC, drop its
                // BLE connection, then open the main screen with argument 0.
                DeviceCache.removeByMac(macAddress2);
                BleHelper singleton = BleHelper.Holder.INSTANCE;
                Hs51SettingViewModel current2 = settingActivity.getViewModel();
                DeviceDetails currentDevice = current2.deviceLiveData.getValue();
                if (currentDevice != null) {
                    macAddress = currentDevice.getDeviceMac();
                }
                singleton.getClass();
                BleHelper.disconnectByMac(macAddress);
                MainServiceProvider.INSTANCE.getClass();
                MainServiceProvider.openMain(settingActivity, 0);
                return;
            case 1:
                // Type 1: the same steps as type 0 for the SC51 setting screen, using its own view
                // model cast from getViewModel.
                BaseMvvmActivity settingActivity2 = (Sc51SettingActivity) target;
                final int defaultValue = Sc51SettingActivity.defaultValue;
                Intrinsics.checkNotNullParameter(settingActivity2, "this$0");
                if (updated != null) {
                    TipToaster companion4 = TipToaster.INSTANCE;
                    companion4.showTipRes(R.string.main_delete_fail);
                    return;
                }
                TipToaster companion6 = TipToaster.INSTANCE;
                companion6.showTipRes(R.string.txt_device_delete);
                ArrayList<DeviceDetails> deviceList2 = DeviceCache.deviceList;
                Sc51SettingViewModel viewModel2 = ((Sc51SettingViewModel) settingActivity2.getViewModel());
                DeviceDetails current3 = viewModel2.deviceLiveData.getValue();
                String macAddress3 = null;
                if (current3 != null) {
                    macAddress3 = current3.getDeviceMac();
                }
                Intrinsics.checkNotNull(macAddress3);
                DeviceCache.removeByMac(macAddress3);
                BleHelper singleton2 = BleHelper.Holder.INSTANCE;
                Sc51SettingViewModel current4 = ((Sc51SettingViewModel) settingActivity2.getViewModel());
                DeviceDetails currentDevice2 = current4.deviceLiveData.getValue();
                if (currentDevice2 != null) {
                    macAddress = currentDevice2.getDeviceMac();
                }
                singleton2.getClass();
                BleHelper.disconnectByMac(macAddress);
                MainServiceProvider.INSTANCE.getClass();
                MainServiceProvider.openMain(settingActivity2, 0);
                return;
            case 2:
                // Type 2: the same steps for the TB32 setting screen, except that the device is
                // read from statusLiveData.
                Tb32DeviceSettingActivity settingActivity3 = (Tb32DeviceSettingActivity) target;
                final int i = Tb32DeviceSettingActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(settingActivity3, "this$0");
                if (updated != null) {
                    TipToaster companion7 = TipToaster.INSTANCE;
                    companion7.showTipRes(R.string.main_delete_fail);
                    return;
                }
                TipToaster companion9 = TipToaster.INSTANCE;
                companion9.showTipRes(R.string.txt_device_delete);
                ArrayList<DeviceDetails> deviceList3 = DeviceCache.deviceList;
                DeviceViewModel viewModel3 = ((DeviceViewModel) settingActivity3.getViewModel());
                DeviceDetails current5 = viewModel3.statusLiveData.getValue();
                String macAddress4 = null;
                if (current5 != null) {
                    macAddress4 = current5.getDeviceMac();
                }
                Intrinsics.checkNotNull(macAddress4);
                DeviceCache.removeByMac(macAddress4);
                BleHelper singleton3 = BleHelper.Holder.INSTANCE;
                DeviceViewModel current6 = ((DeviceViewModel) settingActivity3.getViewModel());
                DeviceDetails currentDevice3 = current6.statusLiveData.getValue();
                if (currentDevice3 != null) {
                    macAddress = currentDevice3.getDeviceMac();
                }
                singleton3.getClass();
                BleHelper.disconnectByMac(macAddress);
                MainServiceProvider.INSTANCE.getClass();
                MainServiceProvider.openMain(settingActivity3, 0);
                return;
            default:
                // Any other type: the home fragment's device list. Only a null value refreshes it;
                // a non-null value returns with no toast.
                HomeFragment homeFragment = (HomeFragment) target;
                final int initialFlag = HomeFragment.initialFlag;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                if (updated != null) {
                    return;
                }
                // dragAdapter must be set before this observer fires; if it is null, Kotlin's
                // UninitializedPropertyAccessException is thrown with the name
                // dragRecyclerViewAdapter.
                RecyclerView.Adapter adapter = homeFragment.dragAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dragRecyclerViewAdapter");
                    throw null;
                }
                return;
        }
    }

    @Override
    public final void onValidityChanged(boolean isValid) {
        final TbInformationAddActivity tbInformationAddActivity = (TbInformationAddActivity) this.target;
        final int defaultIndex = TbInformationAddActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(tbInformationAddActivity, "this$0");
        // While isAddingDevice is false, a call only sets it and leaves the button as it is; every
        // later call styles the save button from isValid. Example: calls with false and then true
        // leave the button unchanged the first time, then make it black with white text and
        // enabled.
        if (!tbInformationAddActivity.isAddingDevice) {
            tbInformationAddActivity.isAddingDevice = true;
        } else if (isValid) {
            tbInformationAddActivity.getBinding().saveButton.setBgData(ColorStateList.valueOf(tbInformationAddActivity.getColor(R.color.black)));
            tbInformationAddActivity.getBinding().saveButton.setTextColor(ColorStateList.valueOf(tbInformationAddActivity.getColor(R.color.white)));
            tbInformationAddActivity.getBinding().saveButton.setEnabled(true);
        } else {
            // Invalid input greys the button and disables it, so save cannot be pressed.
            tbInformationAddActivity.getBinding().saveButton.setBgData(ColorStateList.valueOf(tbInformationAddActivity.getColor(R.color.color_14747480)));
            tbInformationAddActivity.getBinding().saveButton.setTextColor(ColorStateList.valueOf(tbInformationAddActivity.getColor(R.color.color_BCBCBF)));
            tbInformationAddActivity.getBinding().saveButton.setEnabled(false);
        }
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View itemView, int position) {
        final Tc51BaseAudioActivity tc51BaseAudioActivity = (Tc51BaseAudioActivity) this.target;
        final int defaultPosition = Tc51BaseAudioActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(tc51BaseAudioActivity, "this$0");
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // Connection is checked on the slave record's MAC; missing details or a missing slave give
        // a null MAC, and the check result then decides.
        DeviceDetails deviceDetail = tc51BaseAudioActivity.getViewModel().resultLive.getValue();
        String deviceMac = null;
        DeviceSlaveBean deviceSlave;
        if (deviceDetail != null && (deviceSlave = deviceDetail.getDeviceSlave()) != null) {
            deviceMac = deviceSlave.getMacAddress();
        }
        BleHelper.Holder.INSTANCE.getClass();
        // Offline: a disconnect toast is shown, and the click is not counted for the debounce
        // below.
        if (!BleHelper.isMacConnected(deviceMac)) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Clicks within 2000 ms of the last accepted one are dropped, and only accepted clicks
        // move the timestamp. Example: with the last accepted click at 0 ms, a click at 1500 ms is
        // ignored and one at 2100 ms runs.
        if (currentTime - tc51BaseAudioActivity.getLastClickTime() < 2000) {
            return;
        }
        tc51BaseAudioActivity.setLastClickTime(currentTime);
        int viewId = itemView.getId();
        // Play button: any playing audio is stopped first; then only a tap on a row other than the
        // selected one selects it and launches a BrushingThemeAudioContinuation for that row's
        // theme id, so tapping the already selected row just stops playback.
        if (viewId == R.id.imv_media_play) {
            MediaPlayer mediaPlayer = tc51BaseAudioActivity.getMediaPlayer();
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                tc51BaseAudioActivity.resetSelection(); // while the player exists: resetSelection does nothing once stopAudio cleared it
                tc51BaseAudioActivity.stopAudio();
            }
            int selectedIndex = tc51BaseAudioActivity.getSelectedVoiceIndex();
            if (position != selectedIndex) {
                tc51BaseAudioActivity.setSelectedVoiceIndex(position);
                StatsViewModel viewModel = tc51BaseAudioActivity.getViewModel();
                BaseQuickAdapter voiceThemeAdapter = tc51BaseAudioActivity.voiceThemeAdapter;
                // voiceThemeAdapter must be initialised before clicks arrive; otherwise Kotlin's
                // UninitializedPropertyAccessException is thrown.
                if (voiceThemeAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("voiceThemeAdapter");
                    throw null;
                }
                // position indexes the adapter data directly, so it has to be a valid row of that
                // list.
                Theme theme = (Theme) voiceThemeAdapter.getData().get(position);
                long themeId = theme.getId();
                BrushingThemeAudioContinuation action = new BrushingThemeAudioContinuation(viewModel, themeId, null);
                viewModel.launchUI(LogMessageAction.instance, action);
            }
        } else if (viewId == R.id.layout_audio_state && !tc51BaseAudioActivity.isUploading()) {
            // Creates the shared FileUpdateManager on first use under a class lock, checking again
            // inside the lock.
            if (FileUpdateManager.instance == null) {
                synchronized (FileUpdateManager.class) {
                    if (FileUpdateManager.instance == null) {
                        FileUpdateManager.instance = new FileUpdateManager();
                    }
                    Unit unit3 = Unit.INSTANCE;
                }
            }
            FileUpdateManager singleton2 = FileUpdateManager.instance;
            boolean uploading = singleton2 != null && singleton2.upgrading;
            // A transfer already running in FileUpdateManager blocks a new one and shows the
            // sending tip.
            if (uploading) {
                TipToaster.INSTANCE.showTipRes(R.string.tb_base_sending);
                return;
            }
            Object levelLive = tc51BaseAudioActivity.getViewModel().infoLive.getValue();
            // infoLive must hold a DeviceSettings value; checkNotNull throws if it is empty.
            Intrinsics.checkNotNull(levelLive);
            int level = ((DeviceSettings) levelLive).getLevel();
            // Battery gate: level 19 shows the low battery tip and stops, while 20 and above
            // continue.
            if (level < 20) {
                TipToaster.INSTANCE.showTipRes(R.string.tb_low_battry);
                return;
            }
            // The tapped row becomes the default voice, and the bin file list is emptied before
            // the BrushingThemeBinContinuation for that theme is launched with LogErrorAction as
            // the first launchUI argument.
            tc51BaseAudioActivity.setDefaultVoiceIndex(position);
            tc51BaseAudioActivity.getBinFileList().clear();
            StatsViewModel viewModel2 = tc51BaseAudioActivity.getViewModel();
            BaseQuickAdapter voiceThemeAdapter2 = tc51BaseAudioActivity.voiceThemeAdapter;
            if (voiceThemeAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("voiceThemeAdapter");
                throw null;
            }
            Theme item = (Theme) voiceThemeAdapter2.getData().get(position);
            long themeId2 = item.getId();
            BrushingThemeBinContinuation action2 = new BrushingThemeBinContinuation(viewModel2, themeId2, null);
            viewModel2.launchUI(LogErrorAction.instance, action2);
        }
    }

    /**
     * 网页文件选择及头像裁剪返回处理
     */
    @Override
    public final void onActivityResult(Object result) { // Object is nullable
        switch (type) {
            case 5:
                WebActivity webActivity = (WebActivity) target;
                ActivityResult activityResult = (ActivityResult) result;
                Intrinsics.checkNotNullParameter(webActivity, "this$0");
                // -1 is Activity.RESULT_OK; for any other code the page's file callback receives
                // null.
                if (activityResult.getResultCode() == -1) {
                    ArrayList<Uri> uris = new ArrayList<>();
                    Intent data = activityResult.getData();
                    // Several picked files arrive as ClipData, which takes priority over getData,
                    // and each item with a non-null URI is kept. A single pick comes from getData,
                    // and with neither an empty array is sent.
                    if ((data == null ? null : data.getClipData()) != null) {
                        Intrinsics.checkNotNull(data.getClipData());
                        int itemCount = data.getClipData().getItemCount();
                        if (itemCount > 0) {
                            for (int i = 0; i < itemCount; i++) {
                                Intrinsics.checkNotNull(data.getClipData());
                                Uri uri = data.getClipData().getItemAt(i).getUri();
                                if (uri != null) {
                                    uris.add(uri);
                                }
                            }
                        }
                    } else if ((data == null ? null : data.getData()) != null) {
                        Intrinsics.checkNotNull(data.getData());
                        uris.add(data.getData());
                    }
                    ValueCallback<Uri[]> filePathCallback2 = webActivity.filePathCallback;
                    if (filePathCallback2 != null) {
                        // Passes the collected URIs as an array; zero items gives an empty array,
                        // not null.
                        filePathCallback2.onReceiveValue(uris.toArray(new Uri[0]));
                    }
                } else {
                    ValueCallback<Uri[]> filePathCallback3 = webActivity.filePathCallback;
                    if (filePathCallback3 != null) {
                        filePathCallback3.onReceiveValue(null);
                    }
                }
                // Cleared after both outcomes so the stored callback is answered at most once; a
                // later result finds null and sends nothing.
                webActivity.filePathCallback = null;
                return;
            default:
                // Any other type: the camera result on the user info screen. Only RESULT_OK with a
                // cameraUri set goes on to prepare an output location and launch the crop screen;
                // otherwise nothing else happens.
                UserInfoActivity activity = (UserInfoActivity) target;
                ActivityResult result2 = (ActivityResult) result;
                final int defaultFlag = UserInfoActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (result2.getResultCode() == -1) {
                    Uri tempUri = activity.cameraUri;
                    // Both outputs are reset before the new one is chosen, so at most one is
                    // non-null afterwards.
                    activity.pickedImageUri = null;
                    activity.avatarFile = null;
                    if (tempUri != null) {
                        String appDir = StoragePaths.APP_DIR;
                        // The file name is the current time in whole seconds plus IMAGE_SUFFIX;
                        // for example, 12345 ms gives "12" followed by the suffix.
                        String fileName = System.currentTimeMillis() / 1000 + StoragePaths.IMAGE_SUFFIX;
                        Intrinsics.checkNotNullParameter(fileName, "fileName");
                        int sdkInt = Build.VERSION.SDK_INT;
                        String subDir = "/avatar";
                        String dirPath;
                        // API level 30 and above: the folder is APP_DIR/avatar under external
                        // storage, created if absent, and dirPath is null if it is absent and
                        // mkdirs fails.
                        if (sdkInt >= 30) {
                            String relativeDir = StoragePaths.APP_DIR + "/avatar";
                            Intrinsics.checkNotNullParameter(relativeDir, "dstDirPathToCreate");
                            File dir = new File(Environment.getExternalStorageDirectory(), relativeDir);
                            if (!dir.exists() && !dir.mkdirs()) {
                                dirPath = null;
                            } else {
                                dirPath = dir.getAbsolutePath();
                            }
                        } else {
                            // Normalises the subfolder: an empty value or a bare "/" becomes
                            // empty, and a value without a leading slash gains one; the constant
                            // "/avatar" already starts with "/", so it is kept.
                            if (!TextUtils.isEmpty("/avatar") && !Intrinsics.areEqual("/", "/avatar")) {
                                if (!StringsKt.startsWith("/avatar", "/", false)) {
                                    subDir = "/".concat("/avatar");
                                }
                            } else {
                                subDir = "";
                            }
                            dirPath = StoragePaths.rootPath() + subDir;
                            // 路径为空或全为空白时不创建目录
                            boolean blank = true;
                            if (dirPath != null) {
                                int length = dirPath.length();
                                for (int i = 0; i < length; i++) {
                                    if (!Character.isWhitespace(dirPath.charAt(i))) {
                                        blank = false;
                                        break;
                                    }
                                }
                            }
                            File dir;
                            if (blank) {
                                dir = null;
                            } else {
                                dir = new File(dirPath);
                            }
                            // The folder is created only when absent; an existing path is left
                            // untouched.
                            if (dir != null) {
                                if (dir.exists()) {
                                    dir.isDirectory();
                                } else {
                                    dir.mkdirs();
                                }
                            }
                        }
                        String filePath = dirPath + File.separator + fileName;
                        Object output;
                        // API level 30 and above: a new MediaStore image row named fileName with
                        // type image/jpeg is inserted, and its Uri is the output; below that level
                        // the output is a File at filePath.
                        if (sdkInt >= 30) {
                            new File(filePath);
                            ContentValues values = new ContentValues();
                            values.put("_display_name", fileName);
                            values.put("mime_type", "image/jpeg");
                            // The application context must already be stored in AppContextHolder;
                            // otherwise Kotlin's UninitializedPropertyAccessException is thrown.
                            Context app = AppContextHolder.application;
                            if (app == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("app");
                                throw null;
                            }
                            output = app.getContentResolver()
                                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        } else {
                            output = new File(filePath);
                        }
                        // ContentResolver.insert can return null, in which case neither output
                        // field is set.
                        if (output instanceof Uri) {
                            activity.pickedImageUri = (Uri) output;
                        }
                        if (output instanceof File) {
                            activity.avatarFile = (File) output;
                        }
                        // Crop request on the camera image: 1:1 aspect, 200 by 200 output, JPEG
                        // format and no bitmap returned in the intent, with the result written to
                        // the output prepared above.
                        Intent cropIntent = new Intent("com.android.camera.action.CROP");
                        cropIntent.addFlags(1);
                        cropIntent.setDataAndType(tempUri, "image/*");
                        cropIntent.putExtra("crop", "true");
                        cropIntent.putExtra("aspectX", 1);
                        cropIntent.putExtra("aspectY", 1);
                        cropIntent.putExtra("outputX", 200);
                        cropIntent.putExtra("outputY", 200);
                        cropIntent.putExtra("scale", true);
                        cropIntent.putExtra("return-data", false);
                        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                        cropIntent.putExtra("noFaceDetection", true);
                        // The output extra matches the branch above: the MediaStore Uri on API
                        // level 30 and above, otherwise a file Uri of avatarFile.
                        if (sdkInt >= 30) {
                            cropIntent.putExtra("output", activity.pickedImageUri);
                        } else {
                            cropIntent.putExtra("output", Uri.fromFile(activity.avatarFile));
                        }
                        androidx.activity.result.ActivityResultLauncher<Intent> launcher = activity.takePhotoLauncher;
                        // There is no launch when takePhotoLauncher is null.
                        if (launcher != null) {
                            launcher.launch(cropIntent);
                        }
                    }
                }
                return;
        }
    }
}
