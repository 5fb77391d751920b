package com.zalberex.norvetix.task

import com.norvetix.framework.utils.UMUtils
import com.norvetix.stater.task.MainTask

/**
 * Calls UMUtils.preInit() as a MainTask during startup.
 */
class InitTaskA :MainTask(){

    override fun run() {
        UMUtils.preInit()
    }
}
