/*
 * Drives the control screen for one FL-series lamp over Bluetooth LE. initData puts the
 * DeviceDetails extra into the view model's statusEvent, and initListeners reads it to connect or
 * reuse the link and register deviceInfoListener, whose onNotifyResult keeps deviceDetailsEvent
 * filled with the lamp's LightConfig. Switches, seek bars and scene lists turn user input into
 * commands. While the reported mode is above 0, each change goes out through sendVmCommand as one
 * 14-byte packet carrying every light value; otherwise a single-value command goes through
 * VmDataCommandManager. Scene add, edit and delete results arrive as LiveData, which re-query the
 * scene list and resend a scene to the lamp.
 */
package com.norvetix.main.device.fl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.angcyo.tablayout.DslTabLayout;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.zalberex.norvetix.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import app.ui.adapter2.CustomSceneAdapter;
import app.ui.adapter2.RecommendSceneAdapter;

import app.base2.BaseMvvmActivity;

import app.device.LightConfig;

import app.binding2.ControlActivityBinding;

import app.ble2.BleHelper;
import app.ble2.DeviceUpdateTask;
import app.ble2.SendStatus;

import cache.DeviceCache;

import app.ble.callback2.DevicesModelCallbackAdapter;
import app.ble.callback2.Fl71CallbackAdapter;

import app.click.DispatchClickListener;
import app.click.DispatchingClickListener;

import app.ble.ConnectionListenerRegistry;
import app.ble.DataCommandManager;
import app.ble.ListenerRegistry;
import command.PropertyCommandManager;
import app.ble.VmDataCommandManager;

import app.device.fl71.FailToastRunnable;
import app.device.fl71.DeviceUiRunnable;
import app.device.fl71.ControlAdaptiveOffStatusTask;
import app.device.fl71.ControlRadarOffStatusTask;
import app.device.fl71.ControlToggleListener;
import app.device.fl71.ControlCheckedListener;
import app.device.fl71.ControlClickListener;
import app.device.fl71.ControlItemClickListener;
import app.device.fl71.LiveDataObserver;
import app.device.fl71.ControlActionRunnable;
import app.device.fl71.ControlUiRunnable;
import app.device.fl71.ControlButtonClickListener;
import app.device.fl71.FlControlActivityPost;
import app.device.fl71.FlControlStatusPost;
import app.device.fl71.FlBrightnessStatusPost;
import app.device.fl71.FlControlResultPost;
import app.device.fl71.FlControlDeliverPost;

import app.binding4.ViewExtensionsKt;

import app.toothbrush.settings.SceneEditFragment;

import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.FlSceneBean;
import app.model.FlSceneContent;

import app.tasks.ActionRunnable;

import app.tasks.UiCallbackTask;
import app.device.callbacks3.DeviceConnectCallback;
import app.ble.viewmodel.ClearProgressAction;
import app.ble.viewmodel.PropertyListContinuation;

import app.dialog.ActionDispatcher;
import app.dialog.DialogHelper;
import app.dialog.PopupFactory;

import app.property.BottomSpacingDecoration;
import app.property.Fl71PropertyUploader;

import app.ble.device.DeviceVersionData;

import com.clj.fastble.utils.ByteUtils;

import app.ble.viewmodel.NoopAction;
import app.ble.viewmodel.IgnoreVersionErrorAction;
import app.ble.viewmodel.QuerySceneListTask;

import app.toast.TipToaster;

import com.norvetix.framework.utils.DisplayUtil;

import app.badge.BlockClickWrapper;
import app.log.LogUtil;

import app.ble.viewmodel.UpdateVersionTask;
import app.ble.viewmodel.ScanViewModel;

import com.norvetix.framework.weights.seekbar_v3.OnSeekChangeListener;
import com.norvetix.framework.weights.seekbar_v3.SeekParams;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.NonCancellable;
import com.blankj.utilcode.util.ClickUtils;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * FL系列设备主控制 Activity
 */
public final class Fl71ControlActivity extends BaseMvvmActivity<ControlActivityBinding, ScanViewModel> {

    public static final int DEFAULT_INDEX = 0; // 默认索引

    /**
     * Gate for the delayed ActionRunnable scheduled in onNotifyResult: it is set when that
     * runnable is scheduled, so later config reports do not schedule more. onRestart and a fresh
     * connection in onGattDevice clear it, so the next report schedules it again.
     */
    public boolean isPostingStatus;
    // 设备断连后重新连接标识
    public boolean isReconnecting;

    /**
     * Latest bleVersion from onNotifyData, compared with the version stored in statusEvent to
     * decide whether UpdateVersionTask is launched.
     */
    public String deviceVersion = "";
    /**
     * Filled from getDeviceNo in initListeners; null when statusEvent holds no device.
     */
    public String deviceModel = "";
    /**
     * Filled from statusEvent in initListeners. onStop passes it to the property upload and a
     * disconnect passes it to PropertyListContinuation, so both see null if no device was set.
     */
    public String productCode = "";

    /**
     * Written only by faultListener.onGattError, and only while this activity is on top.
     */
    public int faultCode; // 存储最新故障码
    /**
     * Measured once in the first global-layout pass as the bottom tab's screen top minus the
     * control area's screen top. For example, a tab top at y=1800 and a control top at y=600 give
     * 1200 px.
     */
    public int layoutMinHeight; // 底部tab与控制布局间距
    /**
     * Set on the first onNotifyData. The upgradeInfo observer shows a popup only after this is
     * true, so upgrade info that arrives before the first version report shows nothing.
     */
    public boolean isUpgradeChecked; // 本次界面生命周期内是否已检查过更新
    /**
     * One throttle stamp shared by all three seek bars. A progress event sends only if 100 ms have
     * passed since the last send from any bar: events at 0, 40 and 120 ms send at 0 and 120, and a
     * drag on one bar can hold back a send from another.
     */
    public long lastRecordTime; // 上次记录时间
    /**
     * Previous lower-brightness progress, used to detect an upward crossing of 60. 58→63 shows the
     * tip while 63→70 does not. It starts at 0, so a first drag that jumps straight past 60 also
     * shows the tip.
     */
    public int lastBrightness; // 记录上一次下关亮度值

    /**
     * The editor most recently opened by showSceneEditor. Result observers dismiss it through this
     * field, and onNotifyResult refreshes its deviceScene through it. It is never reset to null.
     */
    public SceneEditFragment sceneEditFragment;

    /**
     * Set when a scene add succeeds and consumed by the next sceneList emission, which then
     * applies the last scene in that list to the lamp.
     */
    public boolean pendingAutoSave;

    /**
     * Five fixed recommended scenes built in initData. The delete observer applies index 0, so
     * this list must keep at least one entry in first place.
     */
    public final ArrayList<FlSceneBean> recommendSceneList = new ArrayList<>();

    public RecommendSceneAdapter recommendAdapter;
    /**
     * Holds the custom scenes delivered by sceneList. SceneSaveAction reads its data to choose a
     * free scene id, and the editor's dismissal searches it for the lamp's active mode.
     */
    public CustomSceneAdapter customAdapter;

    public long lastUpdateTime;

    // Members the satellites in app/device/fl71 and the dispatchers reach under these names.
    /** Time of the last scene click; clicks within 200 ms of it are ignored. */
    public long lastClickTime;
    /** The custom scene list's adapter (customAdapter). */
    public CustomSceneAdapter sceneAdapter;

    /** Opens the scene editor; the custom scene list's edit icon calls it under this name. */
    public final void editScene(boolean editMode, FlSceneBean flSceneBean) {
        showSceneEditor(editMode, flSceneBean);
    }

    /** Starts the connection with the connecting animation. */
    public final void startConnect() {
        startConnectAnimation();
    }

    /** Applies a scene: one full VM packet with the scene's number and light settings. */
    public final void switchScene(int sceneId, int upSwitch, int upBrightness, int downSwitch, int downBrightness, int colorTemp) {
        sendVmCommand(sceneId, upSwitch, upBrightness, downSwitch, downBrightness, colorTemp);
    }

    /** Asks the connected lamp for its version; the report arrives in deviceInfoListener. */
    public final void bindDevice(String mac) {
        // Nothing is sent when the MAC is not connected.
        if (BleHelper.isMacConnected(mac)) {
            DataCommandManager.queryPublicDataWithCallback(mac, null);
        }
    }

    /** Asks the lamp of this screen for its light config again. */
    public final void refreshState() {
        // A null statusEvent value passes a null MAC on to queryDeviceInfoIfConnected.
        DeviceDetails details = getViewModel().statusEvent.getValue();
        queryDeviceInfoIfConnected(details != null ? details.getDeviceMac() : null);
    }

    public final void queryDeviceInfo(String mac) {
        queryDeviceInfoIfConnected(mac);
    }

    @Override
    public final void initData(Bundle bundle) {
        // The binding gets the view model before any view is wired, so data-bound views read the
        // same instance the handlers below use.
        getBinding().setVm(getViewModel());

        Intent intent = getIntent();
        Serializable serializableExtra;
        // API 33 added the typed getSerializableExtra overload. Older versions use the untyped
        // call and keep the value only if it is a DeviceDetails, otherwise null.
        if (Build.VERSION.SDK_INT >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable serializableExtra1 = intent.getSerializableExtra("deviceDetails");
            serializableExtra = serializableExtra1 instanceof DeviceDetails ? serializableExtra1 : null;
        }
        // The screen depends on this extra. A null reaches statusEvent, and onResume and the
        // Long.parseLong calls on getId() elsewhere do not guard against it.
        final DeviceDetails deviceDetails = (DeviceDetails) serializableExtra;
        getViewModel().getStatusEvent().setValue(deviceDetails);

        //点击了返回按钮
        ViewExtensionsKt.onClick(getBinding().titleBar.getLlBackLayer(), new Function1<LinearLayout, Unit>() {
            @Override
            public Unit invoke(LinearLayout linearLayout) {
                // Stops any BLE scan before finishing; onBackPressed does the same for the system
                // back key.
                BleHelper.Holder.INSTANCE.stopScan();
                finish();
                return Unit.INSTANCE;
            }
        });

        ViewExtensionsKt.onClick(getBinding().titleBar.getRightImView(), new Function1<ImageView, Unit>() {
            @Override
            public Unit invoke(ImageView appCompatImageView) {
                // 检查设备连接状态
                BleHelper bleHelper = BleHelper.Holder.INSTANCE;
                DeviceDetails deviceDetails = getViewModel().statusEvent.getValue();
                String deviceMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
                // Settings open only while the lamp is connected; otherwise a disconnect tip is
                // shown and nothing else happens.
                if (!BleHelper.isMacConnected(deviceMac)) {
                    TipToaster.INSTANCE.showTip(R.string.ble_disconnect);
                } else {
                    final DeviceDetails deviceDetails1 = getViewModel().statusEvent.getValue();
                    Intent intent = new Intent(Fl71ControlActivity.this, Fl71DeviceSettingActivity.class);
                    intent.putExtra("deviceDetails", deviceDetails1);
                    startActivity(intent);
                }
                return Unit.INSTANCE;
            }
        });

        // applySingleDebouncing ignores repeated taps within its debounce window, so a burst of
        // taps on reconnect runs the listener once.
        ClickUtils.applySingleDebouncing(getBinding().tvReconnect, new ControlClickListener(this, 0));

        getBinding().layoutMenu.setOnClickListener(new DispatchClickListener(5, this));

        getBinding().btnMenuCancel.setOnClickListener(new ControlClickListener(this, 1));

        getBinding().btnMenuConfirm.setOnClickListener(new DispatchingClickListener(7, this));

        // Debounced like the reconnect text, so a quick double tap on retry runs its listener
        // once.
        ClickUtils.applySingleDebouncing(getBinding().btnRetry, new ControlButtonClickListener(this, 0));

        ViewExtensionsKt.onClick(getBinding().switchUp, new Function1<Switch, Unit>() {
            @Override
            public Unit invoke(Switch switchCompat) {
                LightConfig lightConfig = getViewModel().deviceDetailsEvent.getValue();
                // No LightConfig yet means the lamp has not reported its state, so the tap is
                // ignored without a tip.
                if (lightConfig == null) {
                    return Unit.INSTANCE;
                }

                // 检查设备连接状态
                BleHelper bleHelper = BleHelper.Holder.INSTANCE;
                DeviceDetails deviceDetails = getViewModel().statusEvent.getValue();
                String deviceMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
                if (!BleHelper.isMacConnected(deviceMac)) {
                    TipToaster.INSTANCE.showTipInternal(StringUtils.getString(R.string.ble_disconnect));
                    return Unit.INSTANCE;
                }

                // In a scene (mode > 0) the toggle goes out as a full packet. The upper switch is
                // the inverse of the cached state, the other values stay as cached, and scene id 0
                // is sent. For example, cached up off at 80%, down on at 40%, and 4000 K send 0,
                // 1, 80, 1, 40, 4000.
                if (getViewModel().deviceDetailsEvent.getValue().getMode() > 0) {
                    final int i = !getViewModel().deviceDetailsEvent.getValue().isUpSwitchOn() ? 1 : 0;
                    final int j = getViewModel().deviceDetailsEvent.getValue().getUpBrightness();
                    final int k = getViewModel().deviceDetailsEvent.getValue().isDownSwitchOn() ? 1 : 0;
                    final int l = getViewModel().deviceDetailsEvent.getValue().getDownBrightness();
                    final int colorTemp = getViewModel().deviceDetailsEvent.getValue().getColorTemp();
                    final int sceneId = 0;
                    sendVmCommand(sceneId, i, j, k, l, colorTemp);
                    return Unit.INSTANCE;
                }
                // Double-checked creation of the shared VmDataCommandManager; the same pattern
                // comes before each single-value command in this file.
                if (VmDataCommandManager.instance == null) {
                    synchronized (VmDataCommandManager.class) {
                        if (VmDataCommandManager.instance == null) {
                            VmDataCommandManager.instance = new VmDataCommandManager();
                        }
                    }
                }
                // Outside a scene the switch's own checked state is sent, unlike the scene branch,
                // which inverts the cached config.
                boolean checked = getBinding().switchUp.isChecked();
                final DeviceDetails deviceDetails1 = getViewModel().statusEvent.getValue();
                VmDataCommandManager.sendVmFlagC(deviceDetails1 != null ? deviceDetails1.getDeviceMac() : null, new FlControlStatusPost(Fl71ControlActivity.this), checked);
                return Unit.INSTANCE;
            }
        });

        // Mirrors switchUp for the lower light: the scene branch inverts isDownSwitchOn, and the
        // plain branch sends switchDown's checked state through sendVmFlagA.
        ViewExtensionsKt.onClick(getBinding().switchDown, new Function1<Switch, Unit>() {
            @Override
            public Unit invoke(Switch switchCompat) {
                LightConfig lightConfig = getViewModel().deviceDetailsEvent.getValue();
                if (lightConfig == null) {
                    return Unit.INSTANCE;
                }

                // 检查设备连接状态
                BleHelper bleHelper = BleHelper.Holder.INSTANCE;
                DeviceDetails deviceDetails = getViewModel().statusEvent.getValue();
                String deviceMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
                if (!BleHelper.isMacConnected(deviceMac)) {
                    TipToaster.INSTANCE.showTipInternal(StringUtils.getString(R.string.ble_disconnect));
                    return Unit.INSTANCE;
                }

                // The upper values pass through from the cached config unchanged; only k, the
                // lower switch, is inverted.
                if (getViewModel().deviceDetailsEvent.getValue().getMode() > 0) {
                    final int i = getViewModel().deviceDetailsEvent.getValue().isUpSwitchOn() ? 1 : 0;
                    final int j = getViewModel().deviceDetailsEvent.getValue().getUpBrightness();
                    final int k = !getViewModel().deviceDetailsEvent.getValue().isDownSwitchOn() ? 1 : 0;
                    final int l = getViewModel().deviceDetailsEvent.getValue().getDownBrightness();
                    final int colorTemp = getViewModel().deviceDetailsEvent.getValue().getColorTemp();
                    final int sceneId = 0;
                    sendVmCommand(sceneId, i, j, k, l, colorTemp);
                    return Unit.INSTANCE;
                }
                if (VmDataCommandManager.instance == null) {
                    synchronized (VmDataCommandManager.class) {
                        if (VmDataCommandManager.instance == null) {
                            VmDataCommandManager.instance = new VmDataCommandManager();
                        }
                    }
                }
                boolean checked = getBinding().switchDown.isChecked();
                final DeviceDetails deviceDetails1 = getViewModel().statusEvent.getValue();
                VmDataCommandManager.sendVmFlagA(deviceDetails1 != null ? deviceDetails1.getDeviceMac() : null, new FlControlActivityPost(Fl71ControlActivity.this), checked);
                return Unit.INSTANCE;
            }
        });

        // 控制区域最小高度 = 底部tab顶部与控制区域顶部的距离
        getBinding().layoutControl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call, so the measurement and setMinHeight run only once per
                // activity.
                getBinding().layoutControl.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                View layoutBottomTab = getBinding().layoutBottomTab;
                // 获取控件在屏幕上的位置
                int[] location1 = new int[2];
                layoutBottomTab.getLocationOnScreen(location1);
                layoutBottomTab.getHeight();
                // getLocationOnScreen fills [x, y], so index 1 is the view's top edge in screen
                // pixels.
                int layoutBottomTabTop = location1[1];

                View layoutControl = getBinding().layoutControl;
                //获取控件在屏幕上的位置
                int[] location2 = new int[2];
                layoutControl.getLocationOnScreen(location2);
                layoutControl.getHeight();
                // The control area is stretched to reach the bottom tab, so the space between them
                // is filled even when the controls are short.
                layoutMinHeight = layoutBottomTabTop - location2[1];
                getBinding().layoutControl.setMinHeight(layoutMinHeight);
            }
        });

        DslTabLayout tabLayout = getBinding().tabScene;
        tabLayout.observeIndexChange(new Function4<Integer, Integer, Boolean, Boolean, Unit>() {
            @Override
            public Unit invoke(Integer fromIndex, Integer toIndex, Boolean select, Boolean fromClick) {
                final int i = toIndex;
                // Indices 0 to 2 each show exactly one of the three tab layouts; any other index
                // leaves visibility as it was.
                switch (i) {
                    case 0:
                        getBinding().layoutFirstTab.setVisibility(View.VISIBLE);
                        getBinding().layoutSecondTab.setVisibility(View.GONE);
                        getBinding().layoutThirdTab.setVisibility(View.GONE);
                        break;

                    case 1:
                        getBinding().layoutFirstTab.setVisibility(View.GONE);
                        getBinding().layoutSecondTab.setVisibility(View.VISIBLE);
                        getBinding().layoutThirdTab.setVisibility(View.GONE);
                        break;

                    case 2:
                        getBinding().layoutFirstTab.setVisibility(View.GONE);
                        getBinding().layoutSecondTab.setVisibility(View.GONE);
                        getBinding().layoutThirdTab.setVisibility(View.VISIBLE);
                        break;
                }
                return Unit.INSTANCE;
            }
        });

        getBinding().seekColorTemp.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch() {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                // After release, a DeviceUiRunnable with the resting progress runs 200 ms later on
                // the main looper.
                if (indicatorSeekBar != null) {
                    final int value = indicatorSeekBar.getProgress();
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new DeviceUiRunnable(value, Fl71ControlActivity.this, 0), 200L);
                }
            }

            @Override
            public void onProgressChanged(SeekParams seekParams) {
                // Only user drags send commands; progress set from code returns here without
                // sending.
                if (!seekParams.fromUser) {
                    return;
                }
                // The label shows the raw progress with a K suffix, for example 4000 → "4000K".
                getBinding().tvColorTemp.setText(seekParams.progress + "K");
                long curTime = System.currentTimeMillis();
                // Throttled through the shared lastRecordTime, so at most one colour-temperature
                // command goes out per 100 ms of dragging.
                if (curTime - lastRecordTime >= 100L) {
                    lastRecordTime = curTime;
                    sendColorTemperature(Fl71ControlActivity.this, seekParams.progress);
                }
            }
        });

        getBinding().seekUpBrightness.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch() {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                Handler handler = new Handler(Looper.getMainLooper());
                // After release, a DeviceUpdateTask built with code 5 and the released bar runs
                // 200 ms later.
                handler.postDelayed(new DeviceUpdateTask(Fl71ControlActivity.this, 5, indicatorSeekBar), 200L);
            }

            @Override
            public void onProgressChanged(SeekParams seekParams) {
                if (!seekParams.fromUser) {
                    return;
                }
                // The label reads the bar's current progress with a percent sign, for example 75 →
                // "75%".
                getBinding().tvUpBrightness.setText(getBinding().seekUpBrightness.getProgress() + "%");
                long curTime = System.currentTimeMillis();
                if (curTime - lastRecordTime >= 100L) {
                    lastRecordTime = curTime;
                    sendUpBrightness(Fl71ControlActivity.this, seekParams.progress);
                }
            }
        });

        getBinding().seekDownBrightness.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch() {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                Handler handler = new Handler(Looper.getMainLooper());
                // The throttled drag may skip the final positions, so 200 ms after release the
                // resting progress is sent once more through the same path.
                handler.postDelayed(() -> sendDownBrightness(Fl71ControlActivity.this, indicatorSeekBar.getProgress()), 200L);
            }

            @Override
            public void onProgressChanged(SeekParams seekParams) {
                if (!seekParams.fromUser) {
                    return;
                }
                getBinding().tvDownBrightness.setText(getBinding().seekDownBrightness.getProgress() + "%");
                long curTime = System.currentTimeMillis();
                final int curBrightness = seekParams.progress;
                if (curTime - lastRecordTime >= 100L) {
                    lastRecordTime = curTime;
                    sendDownBrightness(Fl71ControlActivity.this, curBrightness);
                }
                // 当亮度从60以下变为60以上时轻提示
                if (lastBrightness <= 60 && curBrightness > 60) {
                    TipToaster.INSTANCE.showTip(R.string.brightness_tip);
                }
                lastBrightness = curBrightness; // 更新记录值
            }
        });

        getBinding().switchUp.setOnCheckedChangeListener(new ControlCheckedListener(0, Fl71ControlActivity.this));

        getBinding().switchDown.setOnCheckedChangeListener(new ControlToggleListener(Fl71ControlActivity.this, 0));

        getBinding().viewSceneEntry.setOnClickListener(new ControlClickListener(this, 2));

        // Order matters: the delete observer applies the first entry of this list to the lamp.
        recommendSceneList.add(new FlSceneBean(0L, 0L, getString(R.string.scene_recommend_1), getString(R.string.scene_recommend_1_tip), R.mipmap.ic_recommend_scene_1, null, new FlSceneContent(1, 100, 1, 50, 4000), 1, Boolean.TRUE));
        recommendSceneList.add(new FlSceneBean(0L, 0L, getString(R.string.scene_recommend_2), getString(R.string.scene_recommend_2_tip), R.mipmap.ic_recommend_scene_2, null, new FlSceneContent(1, 100, 1, 12, 4000), 2, Boolean.TRUE));
        recommendSceneList.add(new FlSceneBean(0L, 0L, getString(R.string.scene_recommend_3), getString(R.string.scene_recommend_3_tip), R.mipmap.ic_recommend_scene_3, null, new FlSceneContent(0, 0, 1, 50, 5000), 3, Boolean.TRUE));
        recommendSceneList.add(new FlSceneBean(0L, 0L, getString(R.string.scene_recommend_4), getString(R.string.scene_recommend_4_tip), R.mipmap.ic_recommend_scene_4, null, new FlSceneContent(1, 100, 1, 60, 5000), 4, Boolean.TRUE));
        recommendSceneList.add(new FlSceneBean(0L, 0L, getString(R.string.scene_recommend_5), getString(R.string.scene_recommend_5_tip), R.mipmap.ic_recommend_scene_5, null, new FlSceneContent(1, 100, 1, 25, 3000), 5, Boolean.TRUE));

        recommendAdapter = new RecommendSceneAdapter();
        RecyclerView rvRecommendScene = getBinding().rvRecommendScene;
        rvRecommendScene.setLayoutManager(new LinearLayoutManager(Fl71ControlActivity.this));
        rvRecommendScene.setAdapter(recommendAdapter);
        // 16 dp of spacing is converted to pixels for the item decoration under each row.
        int dp16 = DisplayUtil.dpToPx(16);
        rvRecommendScene.addItemDecoration(new BottomSpacingDecoration(dp16));
        if (recommendAdapter != null) {
            recommendAdapter.setList(recommendSceneList);
        }
        if (recommendAdapter != null) {
            recommendAdapter.setOnItemClickListener(new ControlItemClickListener(Fl71ControlActivity.this, 1));
        }
        getBinding().viewRecommendEntry.setOnClickListener(new ControlButtonClickListener(this, 1));
        // sceneAdapter and customAdapter name the same instance; code elsewhere reads either name,
        // so replacing one without the other would split them.
        sceneAdapter = customAdapter = new CustomSceneAdapter();
        RecyclerView rvCustomScene = getBinding().rvCustomScene;
        rvCustomScene.setLayoutManager(new LinearLayoutManager(Fl71ControlActivity.this));
        rvCustomScene.setAdapter(customAdapter);
        int dp162 = DisplayUtil.dpToPx(16);
        rvCustomScene.addItemDecoration(new BottomSpacingDecoration(dp162));
        if (customAdapter != null) {
            customAdapter.setOnItemClickListener(new ControlItemClickListener(Fl71ControlActivity.this, 0));
        }
        if (customAdapter != null) {
            // The edit icon in each custom row is registered for child clicks, which go to
            // ActionDispatcher with code 1.
            customAdapter.addChildClickViewIds(R.id.imv_edit);
        }
        if (customAdapter != null) {
            customAdapter.setOnItemChildClickListener(new ActionDispatcher(1, Fl71ControlActivity.this));
        }

        // Debounced so a quick double tap on add runs its listener once.
        ClickUtils.applySingleDebouncing(getBinding().btnAddScene, new BlockClickWrapper(4, this));
        // 初始默认显示遮罩层
        ConstraintLayout layoutControlMask = getBinding().layoutControlMask;
        // The control mask starts visible; initListeners hides it at once when the lamp is already
        // connected.
        ViewExtensionsKt.visible(layoutControlMask);
    }

    /**
     * Builds a new SceneEditFragment on each call and wires three callbacks: save goes to
     * SceneSaveAction, a scene-id request asks for delete confirmation, and dismissal re-applies
     * the active custom scene.
     */
    public final void showSceneEditor(boolean editMode, FlSceneBean flSceneBean) {
        final SceneEditFragment dialog = new SceneEditFragment();
        dialog.onSave = new SceneSaveAction(editMode, this, flSceneBean);
        dialog.onSceneIdChanged = new Function1<Long, Unit>() {
            @Override
            public Unit invoke(Long sceneId) {
                // Only while the lamp is connected does this show the red delete confirmation,
                // whose ConnectionCheckCallback carries this scene id.
                long longValue = sceneId.longValue();
                // 检查设备连接状态
                BleHelper bleHelper = BleHelper.Holder.INSTANCE;
                DeviceDetails deviceDetails = getViewModel().statusEvent.getValue();
                String deviceMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
                if (!BleHelper.isMacConnected(deviceMac)) {
                    TipToaster.INSTANCE.showTipInternal(StringUtils.getString(R.string.ble_disconnect));
                } else {
                    final String message = StringUtils.getString(R.string.fl_scene_delete_tip);
                    final String title = dialog.getString(R.string.delete_confirm);
                    final String canceled = StringUtils.getString(R.string.main_pop_cancel);
                    final String deleted = StringUtils.getString(R.string.delete);
                    DialogHelper.showConfirmDialog(Fl71ControlActivity.this, message, title, canceled, deleted, false, "RED", false, false,
                            new ConnectionCheckCallback(Fl71ControlActivity.this, longValue));
                }
                return Unit.INSTANCE;
            }
        };
        dialog.onDismissed = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // 从自定义场景列表中查找与当前设备模式匹配的场景
                FlSceneBean matchedScene = null;
                List<FlSceneBean> customSceneList = customAdapter.getData();
                for (FlSceneBean scene : customSceneList) {
                    // The lamp's reported mode is matched against custom scene ids. If no custom
                    // scene has that id, for example mode 0, nothing is sent. A LightConfig must
                    // already be cached when the dialog closes.
                    if (scene.getSceneId() == getViewModel().deviceDetailsEvent.getValue().getMode()) {
                        matchedScene = scene;
                        break;
                    }
                }
                if (matchedScene != null) {
                    sendVmCommand(
                            matchedScene.getSceneId(),
                            matchedScene.getContent().getUpSwitch(),
                            matchedScene.getContent().getUpBrightness(),
                            matchedScene.getContent().getDownSwitch(),
                            matchedScene.getContent().getDownBrightness(),
                            matchedScene.getContent().getColorTemp()
                    );
                }
                return Unit.INSTANCE;
            }
        };
        sceneEditFragment = dialog;
        // Snapshot of the current config; onNotifyResult replaces it on this fragment while the
        // editor stays open.
        dialog.deviceScene = getViewModel().deviceDetailsEvent.getValue();
        //设置当前连接的设备信息
        if (sceneEditFragment != null) {
            sceneEditFragment.sceneDevice = getViewModel().statusEvent.getValue();
        }
        //编辑模式下设置初始数据
        if (flSceneBean != null && flSceneBean.getSceneName() != null) {
            if (sceneEditFragment != null) {
                sceneEditFragment.isEditMode = editMode;
            }
            if (sceneEditFragment != null) {
                sceneEditFragment.sceneInfo = flSceneBean;
            }
        }

        if (sceneEditFragment != null) {
            sceneEditFragment.show(getSupportFragmentManager(), "");
        }
    }

    //下关亮度
    public static final void sendDownBrightness(Fl71ControlActivity activity, int brightness) {
        if (activity.getViewModel().deviceDetailsEvent.getValue() != null) {
            // 检查设备连接状态
            BleHelper bleHelper = BleHelper.Holder.INSTANCE;
            DeviceDetails deviceDetails = activity.getViewModel().statusEvent.getValue();
            String deviceMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
            if (!BleHelper.isMacConnected(deviceMac)) {
                TipToaster.INSTANCE.showTipInternal(StringUtils.getString(R.string.ble_disconnect));
                return;
            }

            // In a scene, the new value replaces only the lower brightness slot and the switches
            // keep their cached state, even if the lower light is off. Cached up on at 80%, down
            // on, and 4000 K with brightness 30 send 0, 1, 80, 1, 30, 4000.
            if (activity.getViewModel().deviceDetailsEvent.getValue().getMode() > 0) {
                final int i = activity.getViewModel().deviceDetailsEvent.getValue().isUpSwitchOn() ? 1 : 0;
                final int j = activity.getViewModel().deviceDetailsEvent.getValue().getUpBrightness();
                final int k = activity.getViewModel().deviceDetailsEvent.getValue().isDownSwitchOn() ? 1 : 0;
                final int colorTemp = activity.getViewModel().deviceDetailsEvent.getValue().getColorTemp();
                final int sceneId = 0;
                activity.sendVmCommand(sceneId, i, j, k, brightness, colorTemp);
                return;
            }
            if (VmDataCommandManager.instance == null) {
                synchronized (VmDataCommandManager.class) {
                    if (VmDataCommandManager.instance == null) {
                        VmDataCommandManager.instance = new VmDataCommandManager();
                    }
                }
            }
            final DeviceDetails deviceDetails1 = activity.getViewModel().statusEvent.getValue();
            // Outside a scene, only the brightness value goes out, through sendVmByte.
            VmDataCommandManager.sendVmByte(brightness, deviceDetails1 != null ? deviceDetails1.getDeviceMac() : null, new FlBrightnessStatusPost(activity));
        }
    }

    //上关亮度
    public static final void sendUpBrightness(Fl71ControlActivity activity, int brightness) {
        if (activity.getViewModel().deviceDetailsEvent.getValue() != null) {
            // 检查设备连接状态
            BleHelper bleHelper = BleHelper.Holder.INSTANCE;
            DeviceDetails deviceDetails = activity.getViewModel().statusEvent.getValue();
            String deviceMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
            if (!BleHelper.isMacConnected(deviceMac)) {
                TipToaster.INSTANCE.showTipInternal(StringUtils.getString(R.string.ble_disconnect));
                return;
            }

            // Here j holds the cached lower switch and k the cached lower brightness. With cached
            // up on, down on at 40%, 4000 K, and brightness 90, the call sends 0, 1, 90, 1, 40,
            // 4000.
            if (activity.getViewModel().deviceDetailsEvent.getValue().getMode() > 0) {
                final int i = activity.getViewModel().deviceDetailsEvent.getValue().isUpSwitchOn() ? 1 : 0;
                final int j = activity.getViewModel().deviceDetailsEvent.getValue().isDownSwitchOn() ? 1 : 0;
                final int k = activity.getViewModel().deviceDetailsEvent.getValue().getDownBrightness();
                final int colorTemp = activity.getViewModel().deviceDetailsEvent.getValue().getColorTemp();
                final int sceneId = 0;
                activity.sendVmCommand(sceneId, i, brightness, j, k, colorTemp);
                return;
            }

            if (VmDataCommandManager.instance == null) {
                synchronized (VmDataCommandManager.class) {
                    if (VmDataCommandManager.instance == null) {
                        VmDataCommandManager.instance = new VmDataCommandManager();
                    }
                }
            }
            final DeviceDetails deviceDetails1 = activity.getViewModel().statusEvent.getValue();
            // Outside a scene, only the upper brightness goes out, through sendVmByteB.
            VmDataCommandManager.sendVmByteB(brightness, deviceDetails1 != null ? deviceDetails1.getDeviceMac() : null, new FlControlResultPost(activity));
        }
    }

    //色温
    public static final void sendColorTemperature(Fl71ControlActivity activity, int colorTemp) {
        if (activity.getViewModel().deviceDetailsEvent.getValue() != null) {
            // 检查设备连接状态
            BleHelper bleHelper = BleHelper.Holder.INSTANCE;
            DeviceDetails deviceDetails = activity.getViewModel().statusEvent.getValue();
            String deviceMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
            if (!BleHelper.isMacConnected(deviceMac)) {
                TipToaster.INSTANCE.showTipInternal(StringUtils.getString(R.string.ble_disconnect));
                return;
            }

            if (activity.getViewModel().deviceDetailsEvent.getValue().getMode() > 0) {
                final int i = activity.getViewModel().deviceDetailsEvent.getValue().isUpSwitchOn() ? 1 : 0;
                final int j = activity.getViewModel().deviceDetailsEvent.getValue().getUpBrightness();
                final int k = activity.getViewModel().deviceDetailsEvent.getValue().isDownSwitchOn() ? 1 : 0;
                final int l = activity.getViewModel().deviceDetailsEvent.getValue().getDownBrightness();
                final int sceneId = 0;
                activity.sendVmCommand(sceneId, i, j, k, l, colorTemp);
                return;
            }

            if (VmDataCommandManager.instance == null) {
                synchronized (VmDataCommandManager.class) {
                    if (VmDataCommandManager.instance == null) {
                        VmDataCommandManager.instance = new VmDataCommandManager();
                    }
                }
            }
            final DeviceDetails deviceDetails1 = activity.getViewModel().statusEvent.getValue();
            // Outside a scene, only the temperature goes out, through sendVmWord.
            VmDataCommandManager.sendVmWord(colorTemp, deviceDetails1 != null ? deviceDetails1.getDeviceMac() : null, new FlControlDeliverPost(activity));
        }
    }

    @Override
    public final void initListeners() {
        DeviceDetails statusDevice = getViewModel().statusEvent.getValue();
        // deviceInfoListener is registered under this lamp's MAC; onDestroy removes it with the
        // MAC read again from statusEvent, so that value must not change in between.
        ConnectionListenerRegistry.getInstance().addListener(statusDevice != null ? statusDevice.getDeviceMac() : null, deviceInfoListener);

        DeviceDetails statusDevice1 = getViewModel().statusEvent.getValue();
        // faultListener is registered globally, so its callbacks can be invoked for any device;
        // onGattError filters by top activity and checks fault state by the event's MAC.
        ListenerRegistry.addGlobalListener(faultListener);

        DeviceDetails statusDevice2 = getViewModel().statusEvent.getValue();
        deviceModel = statusDevice2 != null ? statusDevice2.getDeviceNo() : null;

        DeviceDetails statusDevice3 = getViewModel().statusEvent.getValue();
        productCode = statusDevice3 != null ? statusDevice3.getProductCode() : null;

        // 检查设备连接状态
        BleHelper bleHelper = BleHelper.Holder.INSTANCE;
        DeviceDetails deviceDetails = getViewModel().statusEvent.getValue();
        String deviceMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
        // Already connected: the connecting and tip layers are hidden, the scene area shown, the
        // config queried, and ControlActionRunnable code 1 runs 200 ms later.
        if (BleHelper.isMacConnected(deviceMac)) {
            getBinding().layoutConnecting.setVisibility(View.GONE);
            getBinding().layoutScene.setVisibility(View.VISIBLE);
            getBinding().layoutControlMask.setVisibility(View.GONE);
            getBinding().layoutConnectTip.setVisibility(View.GONE);
            getViewModel().connectIcon.set(R.mipmap.ic_ble_connected);
            DeviceDetails deviceDetails1 = getViewModel().statusEvent.getValue();
            queryDeviceInfoIfConnected(deviceDetails1 != null ? deviceDetails1.getDeviceMac() : null);
            new Handler(Looper.getMainLooper()).postDelayed(new ControlActionRunnable(this, 1), 200L);
        } else {
            // Not connected: ControlActionRunnable code 0 runs on the UI thread, then a
            // scan-and-connect starts.
            runOnUiThread(new ControlActionRunnable(this, 0));
            // 未连接时开始连接设备
            startConnectAnimation();
        }

        // 自定义场景列表监听
        getViewModel().sceneList.observe(this, new LiveDataObserver(new Function1<ArrayList<FlSceneBean>, Unit>() {
            @Override
            public Unit invoke(ArrayList<FlSceneBean> scenes) {
                // A null or empty list only hides the view; the adapter keeps its previous items.
                if (scenes == null || scenes.isEmpty()) {
                    RecyclerView view = getBinding().rvCustomScene;
                    ViewExtensionsKt.gone(view);
                } else {
                    RecyclerView view = getBinding().rvCustomScene;
                    ViewExtensionsKt.visible(view);
                    if (customAdapter != null) {
                        customAdapter.setList(scenes);
                    }
                }

                // Three or more custom scenes disable the add button at 40% opacity, and fewer
                // re-enable it: 2 → enabled, 3 → disabled.
                if (scenes != null && scenes.size() >= 3) {
                    // 已达到最大数量，禁用添加按钮
                    getBinding().btnAddScene.setAlpha(0.4f);
                    getBinding().btnAddScene.setEnabled(false);
                } else {
                    // 未达到最大数量，启用添加按钮
                    getBinding().btnAddScene.setAlpha(1.0f);
                    getBinding().btnAddScene.setEnabled(true);
                }
                // 新增场景后对列表最后一个场景发送VM指令
                if (pendingAutoSave) {
                    pendingAutoSave = false;
                    // The newly added scene is taken to be the last element of the refreshed list.
                    FlSceneBean scene = scenes != null ? scenes.get(scenes.size() - 1) : null;
                    if (scene != null) {
                        sendVmCommand(
                                scene.getSceneId(),
                                scene.getContent().getUpSwitch(),
                                scene.getContent().getUpBrightness(),
                                scene.getContent().getDownSwitch(),
                                scene.getContent().getDownBrightness(),
                                scene.getContent().getColorTemp()
                        );
                    }
                }
                return Unit.INSTANCE;
            }
        }, 0));

        // 新增场景结果监听
        getViewModel().addSceneResult.observe(this, new LiveDataObserver(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean success) {
                if (success) {
                    // The flag is set before the re-query, so the refreshed list triggers applying
                    // the new scene; a failed add changes nothing here.
                    pendingAutoSave = true;
                    ScanViewModel viewModel = getViewModel();
                    DeviceDetails deviceDetails = getViewModel().statusEvent.getValue();
                    String id = deviceDetails != null ? deviceDetails.getId() : null;
                    // Long.parseLong throws NumberFormatException on null or non-numeric text, so
                    // statusEvent must hold a device with a numeric id; the same holds for every
                    // parse of getId() in this file.
                    long parseLong = Long.parseLong(id);
                    viewModel.launchUI(NoopAction.INSTANCE, new QuerySceneListTask(viewModel, parseLong, null));
                    // 收起编辑面板
                    if (sceneEditFragment != null) {
                        sceneEditFragment.dismiss();
                    }
                }
                return Unit.INSTANCE;
            }
        }, 1));

        // 修改场景结果监听
        getViewModel().editSceneResult.observe(this, new LiveDataObserver(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean success) {
                // Same re-query and dismissal as an add, but pendingAutoSave stays false, so the
                // refreshed list does not send a scene from this observer.
                if (success) {
                    ScanViewModel viewModel = getViewModel();
                    DeviceDetails deviceDetails = getViewModel().statusEvent.getValue();
                    String id = deviceDetails != null ? deviceDetails.getId() : null;
                    long parseLong = Long.parseLong(id);
                    viewModel.launchUI(NoopAction.INSTANCE, new QuerySceneListTask(viewModel, parseLong, null));
                    // 收起编辑面板
                    if (sceneEditFragment != null) {
                        sceneEditFragment.dismiss();
                    }
                }
                return Unit.INSTANCE;
            }
        }, 1));

        // 删除场景结果监听
        ScanViewModel scanViewModel = getViewModel();
        scanViewModel.deleteSceneResult.observe(this, new LiveDataObserver(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isDeleted) {
                if (isDeleted) {
                    TipToaster.INSTANCE.showTip(R.string.scene_delete_success);

                    // 删除成功后，对第一个推荐场景发送VM指令
                    FlSceneBean firstRecommendScene = recommendSceneList.get(0);
                    sendVmCommand(
                            firstRecommendScene.getSceneId(),
                            firstRecommendScene.getContent().getUpSwitch(),
                            firstRecommendScene.getContent().getUpBrightness(),
                            firstRecommendScene.getContent().getDownSwitch(),
                            firstRecommendScene.getContent().getDownBrightness(),
                            firstRecommendScene.getContent().getColorTemp()
                    );

                    // 重新查询场景列表
                    ScanViewModel viewModel = getViewModel();
                    DeviceDetails deviceDetails = getViewModel().statusEvent.getValue();
                    String id = deviceDetails != null ? deviceDetails.getId() : null;
                    long parseLong = Long.parseLong(id);
                    viewModel.launchUI(NoopAction.INSTANCE, new QuerySceneListTask(viewModel, parseLong, null));
                    // 收起编辑面板
                    if (sceneEditFragment != null) {
                        sceneEditFragment.dismiss();
                    }
                }
                return Unit.INSTANCE;
            }
        }, 1));

        ScanViewModel viewModel1 = getViewModel();
        DeviceDetails deviceDetails2 = getViewModel().statusEvent.getValue();
        String id = deviceDetails2 != null ? deviceDetails2.getId() : null;
        long parseLong = Long.parseLong(id);
        // Initial scene-list load; later loads come from the add, edit and delete observers.
        viewModel1.launchUI(NoopAction.INSTANCE, new QuerySceneListTask(viewModel1, parseLong, null));

        // 固件升级监听
        getViewModel().upgradeInfo.observe(this, new LiveDataObserver(new Function1<BleUpdateInfo, Unit>() {
            @Override
            public Unit invoke(BleUpdateInfo updateInfo) {
                BleHelper bleHelper = BleHelper.Holder.INSTANCE;
                DeviceDetails deviceDetails = getViewModel().statusEvent.getValue();
                String deviceMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
                if (!BleHelper.isMacConnected(deviceMac)) {
                    TipToaster.INSTANCE.showTip(R.string.ble_disconnect);
                } else if (updateInfo != null && isUpgradeChecked && updateInfo.isUpgraded() && updateInfo.getFirmware().getDisplayed() == 1) {
                    final String title = getString(R.string.upgrade_found);
                    // Flag 0 is Html.FROM_HTML_MODE_LEGACY; this two-argument fromHtml overload
                    // needs API 24.
                    final Spanned contentHtml = Html.fromHtml(updateInfo.getFirmware().getContent(), 0);
                    final String cancelText = getString(R.string.main_pop_cancel);
                    final String confirmText = getString(R.string.upgrade_now);
                    // Upgrade type 2 makes the popup forced; OtaStartTask receives the update info
                    // for the confirm action.
                    final boolean isForce = updateInfo.getFirmware().getUpgradeType() == 2;

                    PopupFactory.showUpgradePopup(title, contentHtml, cancelText, confirmText, isForce, new OtaStartTask(updateInfo, Fl71ControlActivity.this));
                }
                return Unit.INSTANCE;
            }
        }, 1));
    }

    /**
     * Only queries a connected lamp, creating the shared DataCommandManager on first use with
     * double-checked locking.
     */
    public final void queryDeviceInfoIfConnected(String deviceMac) {
        BleHelper.Holder.INSTANCE.getClass();
        if (BleHelper.isMacConnected(deviceMac)) {
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            DataCommandManager.instance.queryDeviceInfo(deviceMac);
        }
    }

    public final void queryPublicDataIfConnected(String deviceMac) {
        if (BleHelper.isMacConnected(deviceMac)) {
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            DataCommandManager.queryPublicDataWithCallback(deviceMac, null);
        }
    }

    /**
     * Sends a reset through DataCommandManager only while the lamp is connected.
     */
    public final void resetDeviceIfConnected() {
        DeviceDetails deviceDetails = getViewModel().statusEvent.getValue();
        if (BleHelper.isMacConnected(deviceDetails != null ? deviceDetails.getDeviceMac() : null)) {
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            DeviceDetails deviceDetails1 = getViewModel().statusEvent.getValue();
            DataCommandManager.instance.resetDevice(deviceDetails1 != null ? deviceDetails1.getDeviceMac() : null);
        }
    }

    /**
     * Builds and sends one 14-byte packet with a scene number and all five light values. Callers
     * pass scene id, upper switch, upper brightness, lower switch, lower brightness and colour
     * temperature, in that order. Nothing is sent without a cached LightConfig or a connection. A
     * missing BleDevice is reported as SEND_FAILURE through the same callback as a real send.
     */
    public final void sendVmCommand(final int comment, final int lowerSwitch, final int brightness, final int lowerDivide, final int originBright, final int colorTemp) {

        if (getViewModel().deviceDetailsEvent.getValue() == null) {
            return;
        }

        // 检查设备连接状态
        BleHelper bleHelper = BleHelper.Holder.INSTANCE;
        DeviceDetails deviceDetails = getViewModel().statusEvent.getValue();
        String deviceMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
        if (!BleHelper.isMacConnected(deviceMac)) {
            TipToaster.INSTANCE.showTipInternal(StringUtils.getString(R.string.ble_disconnect));
            return;
        }

        if (VmDataCommandManager.instance == null) {
            synchronized (VmDataCommandManager.class) {
                if (VmDataCommandManager.instance == null) {
                    VmDataCommandManager.instance = new VmDataCommandManager();
                }
            }
        }
        DeviceDetails currentDevice = getViewModel().statusEvent.getValue();
        String currentMac = currentDevice != null ? currentDevice.getDeviceMac() : null;
        Function2<BleDevice, SendStatus, Unit> callback = new Function2<BleDevice, SendStatus, Unit>() {
            @Override
            public Unit invoke(BleDevice bleDevice, SendStatus status) {
                // Every send result, success or failure, posts a FailToastRunnable with its status
                // to the UI thread.
                runOnUiThread(new FailToastRunnable(status, 1));
                return Unit.INSTANCE;
            }
        };
        BleDevice device = bleHelper.getConnectedDevice(currentMac);
        if (device == null) {
            callback.invoke(device, SendStatus.SEND_FAILURE);
            return;
        }
        // VM 指令数据包：包头、场景、开关及亮度、色温、校验
        byte[] data = new byte[14];
        data[0] = (byte) 170;
        data[1] = (byte) 3;
        data[2] = (byte) 774;
        data[3] = 0;
        data[4] = 0;
        data[5] = 7;
        // Each value is cast to one byte, so only its low 8 bits go out: a scene id of 256 would
        // arrive as 0, and brightness must stay within 0 to 255.
        data[6] = (byte) comment;
        data[7] = (byte) lowerSwitch;
        data[8] = (byte) brightness;
        data[9] = (byte) lowerDivide;
        data[10] = (byte) originBright;
        // Color temperature needs two bytes, 11 and 12, in ByteUtils.int2Bytes order; 4000 K
        // does not fit in one byte.
        byte[] colorTempBytes = ByteUtils.int2Bytes(colorTemp);
        data[11] = colorTempBytes[0];
        data[12] = colorTempBytes[1];
        // The checksum fills the last byte after bytes 0 to 12 are written, so it must stay the
        // last step before sending; byte 13 is still 0 when it is computed.
        data[13] = (byte) VmDataCommandManager.checksum(14, data);
        LogUtil.logBytes(data, new StringBuilder("VmData: "), "LfDataCommandManager");
        bleHelper.send(43, device, data, callback);
    }

    /**
     * Shows the connecting overlay with a spinning loader and starts a scan-and-connect for this
     * lamp's MAC; DeviceConnectCallback with code 1 receives the outcome.
     */
    public final void startConnectAnimation() {
        getBinding().layoutConnecting.setVisibility(View.VISIBLE);
        getBinding().tvConnectState.setText(R.string.ble_connecting);
        // 隐藏"点击重连"提示
        getBinding().tvReconnect.setVisibility(View.GONE);
        // 显示加载指示器
        getBinding().imvLoading.setVisibility(View.VISIBLE);
        // 开始旋转动画
        View imvLoading = getBinding().imvLoading;
        // Type 1 is Animation.RELATIVE_TO_SELF, so the pivot is the image centre. A repeat count
        // of -1 is INFINITE, giving one linear turn per second until the view's animation is
        // cleared.
        final Animation rotate = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotate.setDuration(1000L);
        rotate.setRepeatCount(-1);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setFillAfter(true);
        rotate.setFillBefore(true);
        imvLoading.startAnimation(rotate);
        BleHelper bleHelper = BleHelper.Holder.INSTANCE;
        DeviceDetails statusEventValue = getViewModel().statusEvent.getValue();
        final String addr = statusEventValue != null ?
                statusEventValue.getDeviceMac() :
                null;
        BleHelper.scanAndConnectMac(bleHelper, addr, 8000L, new DeviceConnectCallback(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        //在title上显示昵称
        TextView middleTextView = getBinding().titleBar.getMiddleTextView();
        // statusEvent's value is read without a null check, so a device must have been set by
        // initData before the screen resumes.
        middleTextView.setText(DeviceCache.getDeviceName(getViewModel().statusEvent.getValue().getDeviceMac()));
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Cleared so the next config report schedules its delayed runnable again after returning
        // to this screen.
        isPostingStatus = false;
        // 检查设备连接状态
        BleHelper bleHelper = BleHelper.Holder.INSTANCE;
        DeviceDetails deviceDetails = getViewModel().statusEvent.getValue();
        String deviceMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
        if (!BleHelper.isMacConnected(deviceMac)) {
            runOnUiThread(new ControlActionRunnable(this, 0));
        } else {
            // 恢复场景区域显示
            getBinding().layoutConnecting.setVisibility(View.GONE);
            getBinding().layoutScene.setVisibility(View.VISIBLE);
            DeviceDetails deviceDetails1 = getViewModel().statusEvent.getValue();
            queryDeviceInfoIfConnected(deviceDetails1 != null ? deviceDetails1.getDeviceMac() : null);

            final Handler handler = new Handler(Looper.getMainLooper());
            // Connected again: the config is re-queried, and ControlUiRunnable code 0 runs 300 ms
            // later.
            handler.postDelayed(new ControlUiRunnable(this, 0), 300L);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // 页面停止时上传当前属性
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        String code = productCode;
        DeviceDetails deviceDetails = getViewModel().statusEvent.getValue();
        String deviceMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
        DeviceDetails deviceDetails1 = getViewModel().statusEvent.getValue();
        String id = deviceDetails1 != null ? deviceDetails1.getId() : null;
        long parseLong = Long.parseLong(id);
        LightConfig lightConfig = getViewModel().deviceDetailsEvent.getValue();
        // Launched with NonCancellable, so the coroutine is not a child of the lifecycle scope's
        // job and destroying the activity does not cancel the upload. It runs on the IO dispatcher
        // with the config cached at stop time, which may be null.
        BuildersKt.launch(scope, NonCancellable.INSTANCE.plus(Dispatchers.getIO()), CoroutineStart.DEFAULT, new Fl71PropertyUploader(code, deviceMac, lightConfig, parseLong, null));
    }

    @Override
    public final void onBackPressed() {
        // The system back key stops scanning just like the title bar's back button.
        super.onBackPressed();
        BleHelper.Holder.INSTANCE.stopScan();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        DeviceDetails deviceDetails = getViewModel().statusEvent.getValue();
        // Unregisters the two listeners added in initListeners, using the same MAC lookup.
        ConnectionListenerRegistry.getInstance().removeListener(deviceDetails != null ? deviceDetails.getDeviceMac() : null, deviceInfoListener);

        DeviceDetails deviceDetails1 = getViewModel().statusEvent.getValue();
        ListenerRegistry.removeGlobalListener(faultListener);
    }

    public final Fl71CallbackAdapter deviceInfoListener = new Fl71CallbackAdapter() {
        @Override
        public void onNotifyData(DeviceVersionData deviceVersionData) {
            // The version is stored before the top-activity check, so it is kept even when another
            // screen is in front.
            deviceVersion = deviceVersionData.bleVersion;
            if (!Objects.equals(ActivityUtils.getTopActivity(), Fl71ControlActivity.this)) {
                return;
            }

            if (deviceVersion.length() > 0) {
                DeviceDetails current = getViewModel().statusEvent.getValue();
                String version = current != null ?
                        current.getVersion() :
                        null;
                // A version that differs from the stored one is pushed through UpdateVersionTask;
                // version errors are handled by IgnoreVersionErrorAction.
                if (!Objects.equals(version, deviceVersion)) {
                    ScanViewModel viewModel = getViewModel();
                    viewModel.launchUI(IgnoreVersionErrorAction.INSTANCE, new UpdateVersionTask(viewModel, deviceVersion, null));
                }
            }
            runOnUiThread(new ControlUiRunnable(Fl71ControlActivity.this, 2));

            // 发送设备属性请求
            DeviceDetails deviceDetails = getViewModel().statusEvent.getValue();
            String deviceMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
            // After the version report, the lamp's properties are requested if it is still
            // connected.
            if (BleHelper.isMacConnected(deviceMac)) {
                if (PropertyCommandManager.instance == null) {
                    synchronized (PropertyCommandManager.class) {
                        if (PropertyCommandManager.instance == null) {
                            PropertyCommandManager.instance = new PropertyCommandManager();
                        }
                    }
                }
                DeviceDetails deviceDetails1 = getViewModel().statusEvent.getValue();
                PropertyCommandManager.instance.queryProperties(deviceDetails1 != null ? deviceDetails1.getDeviceMac() : null);
            }

            // Only the first version report schedules ControlActionRunnable code 2 after 300 ms
            // and marks the upgrade check done, which the upgradeInfo observer waits for.
            if (!isUpgradeChecked) {
                isUpgradeChecked = true;

                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new ControlActionRunnable(Fl71ControlActivity.this, 2), 300L);
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onNotifyResult(BleDevice bleDevice, String functionCode, LightConfig fl71DeviceInfoBean) {
            if (!Objects.equals(ActivityUtils.getTopActivity(), Fl71ControlActivity.this)) {
                return;
            }

            //缓存设备信息
            getViewModel().deviceDetailsEvent.setValue(fl71DeviceInfoBean);
            //更新 SceneEditFragment 中的设备信息
            if (sceneEditFragment != null) {
                sceneEditFragment.deviceScene = fl71DeviceInfoBean;
            }

            runOnUiThread(new UiCallbackTask(fl71DeviceInfoBean, 3, Fl71ControlActivity.this));
            // The first report after connect or restart schedules ActionRunnable code 6 after 200
            // ms; later reports only refresh the UI.
            if (!isPostingStatus) {
                isPostingStatus = true;
                new Handler(getMainLooper()).postDelayed(new ActionRunnable(6, Fl71ControlActivity.this), 200L);
            }
        }
    };

    public final DevicesModelCallbackAdapter faultListener = new DevicesModelCallbackAdapter() {
        @Override
        public void onGattError(BleDevice bleDevice, int faultCode, String functionCode) {
            if (!Objects.equals(ActivityUtils.getTopActivity(), Fl71ControlActivity.this)) {
                return;
            }

            // 存储最新故障码
            Fl71ControlActivity.this.faultCode = faultCode;
            Log.i(TAG, "onFaultCode: " + Fl71ControlActivity.this.faultCode);
            // 判断FaultCode并弹出对应提示
            if (getViewModel().deviceDetailsEvent.getValue() != null) {
                final LightConfig lightConfig = getViewModel().deviceDetailsEvent.getValue();
                String adaptiveMac = bleDevice != null ? bleDevice.getMac() : null;
                // The adaptive and radar checks are independent, so one fault event can show both
                // tips and send both commands.
                if (DeviceCache.isLightFault(adaptiveMac) && lightConfig != null && lightConfig.isAdaptiveOpen()) {
                    TipToaster.INSTANCE.showTip(R.string.brightness_adaptive_error_tip_1);
                    // 检查设备连接状态
                    BleHelper bleHelper = BleHelper.Holder.INSTANCE;
                    DeviceDetails deviceDetails = getViewModel().statusEvent.getValue();
                    String deviceMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
                    if (!BleHelper.isMacConnected(deviceMac)) {
                        TipToaster.INSTANCE.showTipInternal(StringUtils.getString(R.string.ble_disconnect));
                    } else {
                        if (VmDataCommandManager.instance == null) {
                            synchronized (VmDataCommandManager.class) {
                                if (VmDataCommandManager.instance == null) {
                                    VmDataCommandManager.instance = new VmDataCommandManager();
                                }
                            }
                        }
                        final DeviceDetails deviceDetails1 = getViewModel().statusEvent.getValue();
                        // The adaptive flag is sent as false while connected; the result goes to
                        // ControlAdaptiveOffStatusTask.
                        VmDataCommandManager.sendVmFlag(deviceDetails1 != null ? deviceDetails1.getDeviceMac() : null, new ControlAdaptiveOffStatusTask(Fl71ControlActivity.this), false);
                    }
                }

                String radarMac = bleDevice != null ? bleDevice.getMac() : null;
                if (DeviceCache.isRadarFault(radarMac) && lightConfig != null && lightConfig.isRadarOpen()) {
                    TipToaster.INSTANCE.showTip(R.string.radar_error_tip_1);
                    // 检查设备连接状态
                    BleHelper bleHelper = BleHelper.Holder.INSTANCE;
                    DeviceDetails deviceDetails = getViewModel().statusEvent.getValue();
                    String deviceMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
                    if (!BleHelper.isMacConnected(deviceMac)) {
                        TipToaster.INSTANCE.showTipInternal(StringUtils.getString(R.string.ble_disconnect));
                    } else {
                        if (VmDataCommandManager.instance == null) {
                            synchronized (VmDataCommandManager.class) {
                                if (VmDataCommandManager.instance == null) {
                                    VmDataCommandManager.instance = new VmDataCommandManager();
                                }
                            }
                        }
                        final DeviceDetails deviceDetails1 = getViewModel().statusEvent.getValue();
                        // The radar flag is sent as false while connected; the result goes to
                        // ControlRadarOffStatusTask.
                        VmDataCommandManager.sendVmFlagB(deviceDetails1 != null ? deviceDetails1.getDeviceMac() : null, new ControlRadarOffStatusTask(Fl71ControlActivity.this), false);
                    }
                }
            }
        }

        @Override
        public void onGattDevice(BleDevice bleDevice) {
            if (bleDevice == null) {
                return;
            }
            // onGattDevice has no top-activity check; it acts on any non-null device the registry
            // reports.
            final boolean status = BleHelper.Holder.INSTANCE.isDeviceConnected(bleDevice);
            if (status) {
                // 重置重连状态
                isReconnecting = false;
                // 重置状态请求标志，以便重新连接后可以发送状态请求
                isPostingStatus = false;
                // The cached value and both flags for this MAC are reset on each successful
                // connection.
                DeviceCache.setValueByMac(0, bleDevice.getMac());
                DeviceCache.setFirstFlagByMac(bleDevice.getMac(), false);
                DeviceCache.setSecondFlagByMac(bleDevice.getMac(), false);
                runOnUiThread(new ControlUiRunnable(Fl71ControlActivity.this, 1));

                Handler handler = new Handler(Looper.getMainLooper());
                // UiCallbackTask code 4 with the device runs 300 ms after the connection UI
                // update.
                handler.postDelayed(new UiCallbackTask(Fl71ControlActivity.this, 4, bleDevice), 300L);
            } else {
                // The property list is requested only on the first disconnect event; the
                // disconnected UI runnable is posted on every event.
                if (!isReconnecting) {
                    isReconnecting = true;
                    ScanViewModel viewModel = getViewModel();
                    viewModel.launchUI(new ClearProgressAction(viewModel), new PropertyListContinuation(viewModel, productCode, null));
                }
                runOnUiThread(new ControlActionRunnable(Fl71ControlActivity.this, 0));
            }
        }
    };
}
