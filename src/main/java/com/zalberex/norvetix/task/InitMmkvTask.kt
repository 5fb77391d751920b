/*
 * Initializes MMKV at startup with the application held by NorveTixAppHelper and lowers its log
 * level.
 */
package com.zalberex.norvetix.task

import com.norvetix.framework.helper.NorveTixAppHelper
import app.log.LogUtil
import com.norvetix.stater.task.Task
import com.norvetix.stater.utils.DispatcherExecutor
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel

import java.util.concurrent.ExecutorService

class InitMmkvTask : Task() {

    override fun dependsOn(): MutableList<Class<out Task>> {
        val mutableListOf = mutableListOf<Class<out Task>>()
        // InitSumHelperTask must run first because run() reads the application that task hands to
        // NorveTixAppHelper.
        mutableListOf.add(InitSumHelperTask::class.java)
        return mutableListOf
    }

    override fun runOn(): ExecutorService? {
        // Selects the IO executor that run() is dispatched to.
        return DispatcherExecutor.getIOExecutor();
    }

    override fun run() {
        val  initialize = MMKV.initialize(NorveTixAppHelper.getApplication())
        MMKV.setLogLevel(MMKVLogLevel.LevelError);
        // MMKV.initialize returns the storage root directory, which is logged here.
        LogUtil.d("mmkv root: $initialize", tag = "MMKV");
    }

    override fun needWait(): Boolean {
        return true;
    }
}
