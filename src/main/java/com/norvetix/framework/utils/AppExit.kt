/*
 * Implements press-back-twice-to-exit: a first press shows a hint and arms a flag for two seconds,
 * and a second press inside that window flushes the log and ends the process.
 */
package com.norvetix.framework.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import com.zalberex.norvetix.R
import app.log.LogUtil
import kotlin.system.exitProcess

object AppExit {

    private var preExit = false
    /**
     * Any message delivered here disarms the flag, so a back press after the 2000 ms delay starts
     * over with a fresh hint.
     */
    private val handler = Handler(Looper.getMainLooper()){
        preExit = false
        true
    }

    fun onBackPressed(activity : Activity,
                      tipCallback : () -> Unit = { Toast.makeText(activity, activity.getString(
                          R.string.base_app_exit_one_more_press), Toast.LENGTH_SHORT).show() },
                      exitCallback : () -> Unit = {}) {
        if (!preExit){
            preExit = true
            tipCallback()
            handler.sendEmptyMessageDelayed(0,2000L)
        } else {
            exitCallback()
            LogUtil.flushLog()
            activity.finish()
            exitProcess(0)
        }
    }
}
