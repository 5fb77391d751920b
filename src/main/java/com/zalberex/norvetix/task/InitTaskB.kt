package com.zalberex.norvetix.task

import com.norvetix.framework.utils.BuglyUtils
import com.norvetix.stater.task.MainTask

/**
 * Calls BuglyUtils.initBuglyPro with the fixed argument "vivo".
 */
class InitTaskB :MainTask(){
    override fun run() {
        BuglyUtils.initBuglyPro("vivo")
    }

}
