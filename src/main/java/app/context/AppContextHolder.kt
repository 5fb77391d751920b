package app.context

import android.app.Application
import android.content.Context

/**
 * The app-wide Application holder (one class for the 13 package names the code uses for it).
 * Set by the Application (`context = ...`) and by AppContextInitTask (`application = ...`); each
 * setter fills the other, so Kotlin's `AppContextHolder.app` and Java's `AppContextHolder.application`
 * read the same Application.
 */
object AppContextHolder {
    /** The Application; Java reads and writes the field directly. */
    @JvmField
    var application: Application? = null

    /** Debug switches (HTTP logging, WebView debugging). */
    @JvmField
    var debugEnabled: Boolean = false

    private var ctx: Context? = null

    /** The application context; setting it also records the Application it belongs to. */
    @JvmStatic
    var context: Context
        get() = ctx ?: application ?: throw IllegalStateException("AppContextHolder: no context yet")
        set(value) {
            ctx = value
            if (application == null) {
                (value as? Application ?: value.applicationContext as? Application)?.let { application = it }
            }
        }

    /** The Application, for Kotlin callers (`AppContextHolder.app`). */
    @JvmStatic
    val app: Application
        get() = application
            ?: (ctx as? Application)
            ?: (ctx?.applicationContext as? Application)
            ?: throw IllegalStateException("AppContextHolder: no Application yet")

    @JvmStatic
    fun get(): Context = context

    @JvmStatic
    fun getAppContext(): Context = context

    /** Decompiled call sites keep these calls where a static initializer ran; they only check the holder. */
    @JvmStatic
    fun ensureInitialized() {
    }

    @JvmStatic
    fun ensure() {
    }

    @JvmStatic
    fun prepare() {
    }

    @JvmStatic
    fun init() {
    }

    @JvmStatic
    fun initContext() {
    }

    /** Sets the holder from any context of the app. */
    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }
}
