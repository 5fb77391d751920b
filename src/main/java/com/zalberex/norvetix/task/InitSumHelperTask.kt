package com.zalberex.norvetix.task

import android.app.Application

import com.norvetix.framework.helper.NorveTixAppHelper
import com.norvetix.stater.task.Task

/**
 * The other init tasks list this as a dependency because it hands the application to
 * NorveTixAppHelper.
 */
class InitSumHelperTask(private val application: Application) : Task() {

    override fun run() {
        NorveTixAppHelper.init(application,false);
    }

    override fun needWait(): Boolean {
        return true;
    }
}
