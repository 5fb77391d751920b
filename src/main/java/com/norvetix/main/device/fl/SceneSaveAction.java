/*
 * Handles the scene editor's save callback: from the name and five values it receives, it launches
 * an add or an edit request on the activity's ScanViewModel. A new scene gets the lowest id from 6
 * to 255 that no custom scene in the adapter already uses, while an edit keeps the existing
 * scene's numbers.
 */
package com.norvetix.main.device.fl;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Lambda;

import app.model.DeviceDetails;
import app.model.FlSceneBean;

import app.ble.viewmodel.AddSceneContinuation;
import app.ble.viewmodel.EditSceneContinuation;
import app.ble.viewmodel.ResetScanAction;
import app.ble.viewmodel.ResetLoadingAction;
import app.ble.viewmodel.ScanViewModel;

public final class SceneSaveAction extends Lambda<Unit> implements Function6<String, Integer, Integer, Integer, Integer, Integer, Unit> {
    public final boolean isEdit;
    public final Fl71ControlActivity activity;
    /**
     * Required when isEdit is true; the edit path reads getId and getSceneId from it.
     */
    public final FlSceneBean scene;

    public SceneSaveAction(boolean isEdit, Fl71ControlActivity activity, FlSceneBean scene) {
        // Arity 6 matches the six arguments of Function6.
        super(6);
        this.isEdit = isEdit;
        this.activity = activity;
        this.scene = scene;
    }

    @Override
    public Unit invoke(String sceneName, Integer type, Integer hour, Integer minute, Integer circle, Integer luminance) {
        int newType = type;
        int newHour = hour;
        int newMinute = minute;
        int newCircle = circle;
        int newLuminance = luminance;

        //编辑状态走修改流程
        if (!isEdit) {
            // 获取所有已使用的 sceneID
            final Set<Integer> usedIds = new LinkedHashSet<Integer>();
            final List<FlSceneBean> customSceneList = activity.customAdapter != null ? activity.customAdapter.getData() : null;
            if (customSceneList != null && !customSceneList.isEmpty()) {
                for (final FlSceneBean flSceneBean : customSceneList) {
                    usedIds.add(flSceneBean.getSceneId());
                }
            }

            // 找到第一个未使用的 ID（从 6 开始）
            int newSceneID = 6;
            for (int i = 6; i < 256; i++) {
                if (!usedIds.contains(i)) {
                    newSceneID = i;
                    break;
                }
            }

            final ScanViewModel viewModel = activity.getViewModel();
            final DeviceDetails deviceDetails = activity.getViewModel().statusEvent.getValue();
            String deviceId = deviceDetails != null ? deviceDetails.getId() : null;
            // Long.parseLong throws on a null or non-numeric device id, so statusEvent must hold a
            // numeric id.
            long parseLong = Long.parseLong(deviceId);
            viewModel.launchUI(
                new ResetLoadingAction(viewModel),
                new AddSceneContinuation(newType, newHour, newMinute, newCircle, newLuminance,
                    parseLong, sceneName, newSceneID, viewModel, null)
            );
        } else {
            final ScanViewModel viewModel = activity.getViewModel();
            long sceneId = scene.getId();
            final DeviceDetails deviceDetails = activity.getViewModel().statusEvent.getValue();
            String deviceId = deviceDetails != null ? deviceDetails.getId() : null;
            long parseLong = Long.parseLong(deviceId);
            // Both scene.getId() and scene.getSceneId() are passed, so the edited scene keeps its
            // scene number rather than getting a new one.
            viewModel.launchUI(
                new ResetScanAction(viewModel),
                new EditSceneContinuation(newType, newHour, newMinute, newCircle, newLuminance,
                    sceneId, parseLong,
                    sceneName, scene.getSceneId(), viewModel, null)
            );
        }
        return Unit.INSTANCE;
    }
}
