/*
 * A static flag plus a main-looper Handler whose messages, handled by ClearFlagCallback, reset
 * recording to false.
 */
package app.dialog;

import android.os.Handler;
import android.os.Looper;

public final class CallbackHolder {
    public static boolean recording;
    public static final Handler handler = new Handler(Looper.getMainLooper(), new ClearFlagCallback());
}
