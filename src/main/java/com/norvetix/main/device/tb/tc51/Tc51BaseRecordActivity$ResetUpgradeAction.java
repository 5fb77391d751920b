/*
 * Resets the file upgrade state and then restarts the transfer, as a no-argument Kotlin function
 * object shared through INSTANCE. invoke makes sure the FileUpdateManager singleton exists and
 * clears its upgrading flag. It then makes sure the singleton exists again, calls sendFileInfo and
 * returns Unit.
 */
package com.norvetix.main.device.tb.tc51;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.ble.FileUpdateManager;

// 重置升级状态并重新发送文件信息
public final class Tc51BaseRecordActivity$ResetUpgradeAction extends Lambda implements Function0 {
    /**
     * The object has no state, so this one instance serves every caller.
     */
    public static final Tc51BaseRecordActivity$ResetUpgradeAction INSTANCE = new Tc51BaseRecordActivity$ResetUpgradeAction();

    public Tc51BaseRecordActivity$ResetUpgradeAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        if (FileUpdateManager.instance == null) {
            synchronized (FileUpdateManager.class) {
                if (FileUpdateManager.instance == null) {
                    FileUpdateManager.instance = new FileUpdateManager();
                }
            }
        }
        FileUpdateManager manager = FileUpdateManager.instance;
        if (manager != null) {
            // The flag is cleared before sendFileInfo below, so the resend starts with upgrading
            // already false.
            manager.upgrading = false;
        }

        if (FileUpdateManager.instance == null) {
            synchronized (FileUpdateManager.class) {
                if (FileUpdateManager.instance == null) {
                    FileUpdateManager.instance = new FileUpdateManager();
                }
            }
        }
        manager = FileUpdateManager.instance;
        if (manager != null) {
            manager.sendFileInfo();
        }

        return Unit.INSTANCE;
    }

}
