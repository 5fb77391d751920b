package app.mainthread

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import app.coroutines.HotTempTask
import app.coroutines.WarmTempTask

object MainThread {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Creation failures are swallowed; the result is not kept.
        val hot: HotTempTask? = kotlin.runCatching {
            WarmTempTask(createAsyncHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    /** Creates an asynchronous [Handler] for [looper] through reflection on `Handler.createAsync`. */
    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        // Throws NoSuchMethodException where Handler has no createAsync, such as before API 28.
        val declaredMethod = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        // createAsync is static, so invoke takes a null receiver.
        val invoke = declaredMethod.invoke(null, looper)
        return invoke as Handler
    }

}
