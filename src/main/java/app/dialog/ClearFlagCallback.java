/*
 * Clears CallbackHolder.recording for any message and reports the message as handled by returning
 * true.
 */
package app.dialog;

import android.os.Handler;
import android.os.Message;

public final class ClearFlagCallback implements Handler.Callback {

   public final boolean handleMessage(Message it) {
      CallbackHolder.recording = false;
      return true;
   }

}
