/*
 * Boots the application process: it records the process name, decides whether this is the main
 * process, and runs a set of startup tasks through a TaskDispatcher before finishing theme and
 * log-file setup. Tasks are added to the dispatcher, reordered by their declared dependencies, and
 * then each is either marked done (outside the main process), queued for the main thread, or
 * submitted to its own executor. Main-thread tasks run synchronously inside onCreate while
 * executor tasks proceed in parallel. onCreate then blocks on a latch for up to ten seconds while
 * tasks counted as needing a wait remain. The process name is cached in ProcessHolder so later
 * lookups skip the search.
 */
package com.zalberex.norvetix

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Looper
import android.os.Process
import android.text.TextUtils

import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex

import app.context.AppContextHolder
import callback.ActivityWrapper

import com.blankj.utilcode.util.SPUtils

import app.util.DependencyGraph
import app.util.IndexedListSelector

import launcher.TaskDispatcher

import launchtask.TaskRunnable

import lifecycle.ActivityCallbacks
import app.util2.ActivityStack

import com.norvetix.framework.log.LogFileUtils

import androidx.collection.ArraySet

import app.init.AppContextInitTask
import app.init.AppStartupTask
import app.init.ArouterInitTask
import app.init.BuglyInitTask
import app.init.MmkvInitTask
import app.init.UmengInitTask

import app.toast.TipToaster

import util.Logger
import util.ProcessHolder

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class NorveTixApplication : Application() {

    /**
     * multiDex
     */
    override fun attachBaseContext(base: Context?) {
        // Installing MultiDex here, right after the base context is attached, lets classes from
        // secondary dex files load before onCreate touches them.
        super.attachBaseContext(base)
        MultiDex.install(base)
    }

    override fun onCreate() {
        super.onCreate()

        val stack = ActivityStack()
        // Both callback objects are registered before any startup task is dispatched, so they see
        // every activity created after this point.
        registerActivityLifecycleCallbacks(ActivityWrapper(stack))
        registerActivityLifecycleCallbacks(ActivityCallbacks())

        TipToaster.context = this
        AppContextHolder.context = applicationContext.applicationContext
        // Setting this flag here is what lets the initialization guard further down pass.
        TaskDispatcher.initialized = true

        // 获取当前进程名：先查正在运行的进程，找不到再读 /proc/<pid>/cmdline
        var processName = ProcessHolder.processName
        // A name cached by an earlier lookup skips both the running-process query and the /proc
        // read.
        if (TextUtils.isEmpty(processName)) {
            var found = false
            try {
                val myPid = Process.myPid()
                val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Only the entry whose pid matches this process is used; any exception from the
                // system service leaves found false, so the /proc read below takes over.
                for (info in activityManager.runningAppProcesses) {
                    if (info.pid == myPid) {
                        processName = info.processName
                        ProcessHolder.processName = processName
                        found = true
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (!found) {
                var reader: BufferedReader? = null
                // ISO-8859-1 maps each byte to one char, and reading stops at the first zero byte
                // or end of stream, so only the first NUL-terminated argument is kept. For
                // example, bytes "abc:x\0..." yield "abc:x". Any failure yields null, and that
                // null is cached as well.
                processName = try {
                    reader = BufferedReader(
                        InputStreamReader(
                            FileInputStream("/proc/" + Process.myPid() + "/cmdline"),
                            "iso-8859-1"
                        )
                    )
                    val builder = StringBuilder()
                    while (true) {
                        val read = reader.read()
                        if (read <= 0) {
                            break
                        }
                        builder.append(read.toChar())
                    }
                    builder.toString()
                } catch (e: Throwable) {
                    null
                } finally {
                    try {
                        reader?.close()
                    } catch (e: Exception) {
                    }
                }
                ProcessHolder.processName = processName
            }
        }
        // 主进程：进程名不含":"且与包名相同
        TaskDispatcher.isMainProcess = (processName == null || !processName.contains(":")) &&
                processName != null && processName == packageName

        if (!TaskDispatcher.initialized) {
            throw RuntimeException("must call TaskDispatcher.init first")
        }
        val dispatcher = TaskDispatcher()
        val mmkvInitTask = MmkvInitTask()

        // The order in which tasks are added becomes the index order that the dependency analysis
        // below works from.
        dispatcher.addTask(AppContextInitTask(this))
        dispatcher.addTask(mmkvInitTask)

        dispatcher.addTask(AppStartupTask(0))
        dispatcher.addTask(AppStartupTask(1))
        dispatcher.addTask(ArouterInitTask())
        dispatcher.addTask(UmengInitTask())
        dispatcher.addTask(BuglyInitTask())

        dispatcher.startTime = System.currentTimeMillis()
        // Dispatch must happen on the main thread because main-thread tasks are run inline further
        // down.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw RuntimeException("must be called from UiThread")
        }
        if (!dispatcher.allTasks.isNullOrEmpty()) {
            dispatcher.analyseCount.getAndIncrement()
            Logger.log("needWait size : ${dispatcher.needWaitCount.get()}")
            val originTasks = dispatcher.allTasks
            val clsLaunchTasks = dispatcher.clsLaunchTasks
            // 按依赖关系对任务排序
            val sortedTasks = synchronized(IndexedListSelector::class.java) {
                val makeTime = System.currentTimeMillis()
                val dependSet = ArraySet<Int>()
                val graph = DependencyGraph(originTasks.size)
                for (i in 0 until originTasks.size) {
                    val task = originTasks[i]
                    // Tasks that are already dispatched or have no dependencies add no edges. Each
                    // dependency class is looked up in clsLaunchTasks first and then by simple
                    // name among the tasks. An unresolved dependency fails the check with an
                    // IllegalStateException naming both classes.
                    if (!task.isDispatched && !task.dependencies.isNullOrEmpty()) {
                        val dependsOn = task.dependencies
                        if (dependsOn != null) {
                            for (cls in dependsOn) {
                                if (cls != null) {
                                    var indexOf = clsLaunchTasks.indexOf(cls)
                                    if (indexOf < 0) {
                                        for (j in 0 until originTasks.size) {
                                            if (cls.simpleName == originTasks[j].javaClass.simpleName) {
                                                indexOf = j
                                                break
                                            }
                                        }
                                    }
                                    check(indexOf >= 0) {
                                        task.javaClass.simpleName + " depends on " + cls.simpleName +
                                                " can not be found in task list "
                                    }
                                    dependSet.add(indexOf)
                                    // Edges run from the dependency to the dependent. If the task
                                    // at index 3 depends on the one at index 1, the edge 1→3 makes
                                    // the topological order place 1 before 3, and dependSet
                                    // records 1 as depended upon.
                                    graph.adjacency[indexOf]?.add(i)
                                }
                            }
                        }
                    }
                }
                // The topological order and the set of depended-on indices are passed together to
                // selectItems, which produces the final task list.
                val result = IndexedListSelector.selectItems(originTasks, dependSet, graph.topologicalSort())
                Logger.log("task analyse cost makeTime ${System.currentTimeMillis() - makeTime}")
                result
            }
            dispatcher.allTasks = ArrayList(sortedTasks)
            // The latch is sized from needWaitCount before any task is dispatched.
            dispatcher.countDownLatch = CountDownLatch(dispatcher.needWaitCount.get())
            for (task in dispatcher.allTasks) {
                // Outside the main process no task runs; each one is only marked done. A task
                // whose executor is null is neither run nor tracked in futures.
                if (!TaskDispatcher.isMainProcess) {
                    dispatcher.markTaskDone(task)
                } else if (task.runOnMainThread()) {
                    dispatcher.mainThreadTasks.add(task)
                } else {
                    val future = task.executor?.submit(TaskRunnable(task, dispatcher))
                    if (future != null) {
                        dispatcher.futures.add(future)
                    }
                }
                task.isDispatched = true
            }
            Logger.log("task analyse cost ${System.currentTimeMillis() - dispatcher.startTime} begin main ")
            dispatcher.startTime = System.currentTimeMillis()
            // Main-thread tasks run one by one on this thread only after every executor task has
            // been submitted, so the two groups overlap in time.
            for (task in dispatcher.mainThreadTasks) {
                val time = System.currentTimeMillis()
                TaskRunnable(task, dispatcher).run()
                Logger.log("real main ${task.javaClass.simpleName} cost ${System.currentTimeMillis() - time}")
            }
            Logger.log("mainTask cost ${System.currentTimeMillis() - dispatcher.startTime}")
        }
        Logger.log("task analyse cost startTime cost ${System.currentTimeMillis() - dispatcher.startTime}")

        if (Logger.enabled) {
            Logger.log("still has ${dispatcher.needWaitCount.get()}")
            val waitingTasks = dispatcher.needWaitTasks
            for (task in waitingTasks) {
               Logger.log("needWait: ${task.javaClass.simpleName}")
            }
        }

        try {
            // The wait is capped at 10,000 ms. After a timeout or an interrupt, startup continues
            // even if some tasks have not finished.
            if (dispatcher.needWaitCount.get() > 0) {
                dispatcher.countDownLatch?.await(1000 * 10, TimeUnit.MILLISECONDS)
            }
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        //获取设置里的主题模式
        val isNightTheme = SPUtils.getInstance().getBoolean("NIGHT_THEME", true)
        if (!isNightTheme) {
            //不是夜间模式，转为白天模式
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        val externalFilesDir = getExternalFilesDir(null)
        val dir =  File(externalFilesDir, "log")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // logFile is assigned before the existence check, so it always points at log/app_log.txt,
        // and a file that already exists is reused unchanged.
        LogFileUtils.logFile = File(dir, "app_log.txt")
        if (!LogFileUtils.logFile.exists()) {
            LogFileUtils.logFile.createNewFile()
        }
    }
}
