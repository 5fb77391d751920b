package com.zalberex.norvetix.task

import com.alibaba.android.arouter.launcher.ARouter
import com.norvetix.framework.helper.NorveTixAppHelper
import com.norvetix.stater.task.Task

class InitArouterTask : Task() {

    /**
     * Must run after InitSumHelperTask, because ARouter is given the application from
     * NorveTixAppHelper, which that task sets up.
     */
    override fun dependsOn(): MutableList<Class<out Task>> {
        val mutableListOf = mutableListOf<Class<out Task>>()
        mutableListOf.add(InitSumHelperTask::class.java)
        return mutableListOf
    }

    override fun run() {
        ARouter.init(NorveTixAppHelper.getApplication())
    }

    override fun needWait(): Boolean {
        return true;
    }
}
