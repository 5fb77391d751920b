package com.norvetix.main.device.tb.tc51;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.ble.FileUpdateManager;

// 重置升级状态并重新发送文件信息
public final class Tc51BaseRecordActivity$ResetUpgradeAction extends Lambda implements Function0 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final Tc51BaseRecordActivity$ResetUpgradeAction INSTANCE = new Tc51BaseRecordActivity$ResetUpgradeAction();

    public Tc51BaseRecordActivity$ResetUpgradeAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        if (FileUpdateManager.Companion.getInstance() == null) {
            synchronized (FileUpdateManager.class) {
                if (FileUpdateManager.Companion.getInstance() == null) {
                    FileUpdateManager.Companion.setInstance(new FileUpdateManager());
                }
            }
        }
        FileUpdateManager manager = FileUpdateManager.Companion.getInstance();
        if (manager != null) {
            manager.setUpgrading(false);
        }

        if (FileUpdateManager.Companion.getInstance() == null) {
            synchronized (FileUpdateManager.class) {
                if (FileUpdateManager.Companion.getInstance() == null) {
                    FileUpdateManager.Companion.setInstance(new FileUpdateManager());
                }
            }
        }
        // The instance is fetched again rather than reused, so sendFileInfo goes to whatever
        // instance is current at this point.
        manager = FileUpdateManager.Companion.getInstance();
        if (manager != null) {
            manager.sendFileInfo();
        }

        return Unit.INSTANCE;
    }

}
