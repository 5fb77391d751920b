package com.zalberex.norvetix.task

import com.norvetix.framework.helper.NorveTixAppHelper
import com.norvetix.framework.manager.AppManager
import com.norvetix.stater.task.Task

class InitAppManagerTask : Task(){
    /**
     * Must run after InitSumHelperTask, because run() reads the application from NorveTixAppHelper,
     * which that task initializes.
     */
    override fun dependsOn(): MutableList<Class<out Task>> {
        val mutableListOf = mutableListOf<Class<out Task>>()
        mutableListOf.add(InitSumHelperTask::class.java)
        return mutableListOf
    }

    override fun run() {
        AppManager.init(NorveTixAppHelper.getApplication())
    }

    override fun needWait(): Boolean {
        return true;
    }
}
