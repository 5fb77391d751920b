/*
 * Registers process-wide default creators, so every SmartRefreshLayout without its own header or
 * footer gets a ClassicsHeader and a ClassicsFooter.
 */
package com.zalberex.norvetix.task

import com.norvetix.stater.task.Task
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class InitRefreshLayoutTask :Task(){

    override fun run() {
        // Called for each layout; it sets white primary colours on the layout before building the
        // header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            //更换主题颜色（同时支持Header和Footer）
            layout.setPrimaryColorsId(android.R.color.white)
            ClassicsHeader(context)//指定为经典Header
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
    }

    override fun needWait(): Boolean {
        return true;
    }
}
