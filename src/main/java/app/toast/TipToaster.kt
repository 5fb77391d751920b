@file:Suppress("UNUSED_PARAMETER")

package app.toast

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import kotlin.Lazy

/**
 * The app's tip toast (callers also name it com.norvetix.framework.toast.ToastUtils, ToastUtil).
 * One tip at a time: a new tip cancels the one showing. Tips are plain Android toasts (short), shown
 * at once on the main thread (posted there from other threads); an empty text shows nothing.
 * The decompiled call shapes all land in [showTipInternal]: static (TipToaster, text) forms,
 * resource-id forms and the Kotlin one-argument forms.
 */
object TipToaster {
    /** Kept so decompiled `TipToaster.instance` / `TipToaster.Companion` reads work. */
    @JvmField
    val instance: TipToaster = this

    @JvmField
    val Companion: TipToaster = this

    /** Set by the Application in onCreate. */
    @JvmField
    var context: Application? = null

    /** The toast showing (or last shown). */
    @JvmField
    var toast: Toast? = null

    /** The text of the last tip shown, for tests and logs. */
    @JvmField
    var lastTip: String? = null

    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())

    /** Inflates the custom tip view on demand (the tip view of the original; plain toasts are used). */
    @JvmField
    val viewBinding: Lazy<Any?> = lazy { null }

    private fun appContext(): Context? = context ?: runCatching { app.context.AppContextHolder.getApp() }.getOrNull()

    private fun text(res: Int): String? = appContext()?.getString(res)

    @JvmStatic
    fun showTipInternal(text: String?) {
        if (text.isNullOrEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) show0(text) else handler.post { show0(text) }
    }

    private fun show0(text: String) {
        val ctx = appContext() ?: return
        toast?.cancel()
        lastTip = text
        val t = Toast.makeText(ctx, text, Toast.LENGTH_SHORT)
        toast = t
        t.show()
    }

    // --- (TipToaster, text) forms of the decompiled Java ---
    @JvmStatic
    fun showTipInternal(t: TipToaster?, text: String?) = showTipInternal(text)

    @JvmStatic
    fun show(t: TipToaster?, text: String?) = showTipInternal(text)

    @JvmStatic
    fun showTip(t: TipToaster?, text: String?) = showTipInternal(text)

    @JvmStatic
    fun showText(t: TipToaster?, text: String?) = showTipInternal(text)

    @JvmStatic
    fun showTipDefault(t: TipToaster?, text: String?) = showTipInternal(text)

    @JvmStatic
    fun showTextTip(t: TipToaster?, text: String?) = showTipInternal(text)

    @JvmStatic
    fun showMessage(t: TipToaster?, text: String?) = showTipInternal(text)

    @JvmStatic
    fun showOrder(t: TipToaster?, text: String?) = showTipInternal(text)

    // --- one-argument forms ---
    @JvmStatic
    fun show(text: String?) = showTipInternal(text)

    @JvmStatic
    fun show(res: Int) = showTipInternal(text(res))

    @JvmStatic
    fun showTip(text: String?) = showTipInternal(text)

    @JvmStatic
    fun showTip(res: Int) = showTipInternal(text(res))

    @JvmStatic
    fun showTipText(text: String?) = showTipInternal(text)

    @JvmStatic
    fun showText(text: String?) = showTipInternal(text)

    @JvmStatic
    fun showTipRes(res: Int) = showTipInternal(text(res))

    @JvmStatic
    fun showResource(res: Int) = showTipInternal(text(res))

    @JvmStatic
    fun showRes(res: Int) = showTipInternal(text(res))

    /** ToastUtils.showTips(Int|String). */
    @JvmStatic
    fun showTips(text: String?) = showTipInternal(text)

    @JvmStatic
    fun showTips(res: Int) = showTipInternal(text(res))
}
