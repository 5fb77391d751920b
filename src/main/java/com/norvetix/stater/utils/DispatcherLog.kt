/*
 * Sends each non-null message to LogUtil under the fixed tag "StartTask"; null messages are
 * skipped.
 */
package com.norvetix.stater.utils

import com.norvetix.framework.helper.NorveTixAppHelper
import app.log.LogUtil
object DispatcherLog {

    /**
     * Read once, when the object is first used.
     */
    var isDebug = NorveTixAppHelper.isDebug()

    @JvmStatic
    fun i(msg: String?) {
        if (msg != null){
            LogUtil.i(
                message = msg,
                tag = "StartTask"
            )
        }
    }
}
