package app.mainthread

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThread {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Creation failures are swallowed; the result is not kept.
        val hot: HandlerDispatcher? = kotlin.runCatching {
            createAsyncHandler(Looper.getMainLooper()).asCoroutineDispatcher()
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
