/*
 * Sets up app-wide state at startup, choosing its work by index. Index 0 reads display metrics
 * from the application held by AppContextHolder and stores them in PhoneInfoManager. Any other
 * index installs the default refresh header and footer factories for SmartRefreshLayout. waitOn
 * returns true for every index, so startup always waits for both kinds of work to finish.
 */
package app.init

import android.app.Application
import android.util.DisplayMetrics
import android.view.WindowManager
import app.util2.PhoneInfoManager
import app.context.AppContextHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import startup.ListItem
import java.util.regex.Pattern

class AppStartupTask(val index: Int) : ListItem(){
    /*
        需要去覆盖 waitOn 函数，配置是否需要强制在当前界面等待当前任务执行完毕，一些对应用运行至关重要的启动器，好比日志模块，数据库等需要
        在界面展示前完成加载的模块，需要设置为 true 。如果不需要强制等待当前任务，比如简单的加载 Glide 模块，则为 false.
    *
    * */
    override fun waitOn()= true

    // 当前任务所依赖的前置任务
    override fun getDependencies(): MutableList<Class<out ListItem>>? {
        return when (index) {
            // Index 0 reads AppContextHolder.application, so it must run after AppContextInitTask; other
            // indices have no prerequisite.
            0 -> mutableListOf<Class<out ListItem>>().apply { add( AppContextInitTask::class.java)  }
            else -> null
        }
    }

    override fun run() {
        when (index) {
            0 -> {
                // 记录屏幕尺寸、密度和状态栏高度
                val app: Application = AppContextHolder.application
                PhoneInfoManager.appContext = app
                val manager = app.getSystemService("window") as WindowManager
                val metrics = DisplayMetrics()
                manager.defaultDisplay.getMetrics(metrics)
                // Max and min make the height the longer side and the width the shorter one in any
                // orientation, e.g. a landscape 2400x1080 reading still stores height 2400 and
                // width 1080.
                PhoneInfoManager.screenHeightPx = Math.max(metrics.heightPixels, metrics.widthPixels)
                PhoneInfoManager.screenWidthPx = Math.min(metrics.heightPixels, metrics.widthPixels)
                PhoneInfoManager.densityDpi = metrics.densityDpi
                PhoneInfoManager.density = metrics.density
                // Each dp value is the px value divided by the density, then truncated. For
                // example, 2400 px at density 2.75 is 872.7, which is stored as 872.
                PhoneInfoManager.screenHeightDp = (PhoneInfoManager.screenHeightPx / metrics.density).toInt()
                PhoneInfoManager.screenWidthDp = (PhoneInfoManager.screenWidthPx / metrics.density).toInt()
                // The lookup is by name in the framework's resources, and getIdentifier returns 0
                // when the name is absent.
                val identifier = app.resources.getIdentifier("status_bar_height", "dimen", "android")
                PhoneInfoManager.statusBarHeight = app.resources.getDimensionPixelSize(identifier)
                Pattern.compile("[:{} \\[\\]\"']*").matcher("").replaceAll("")
            }
            else -> {
                // These creators are global static defaults, so they apply to SmartRefreshLayout
                // instances created after this runs. Each new header gets a white primary color.
                SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                    layout.setPrimaryColorsId(android.R.color.white)
                    ClassicsHeader(context)
                }
                SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
            }
        }
    }
}
