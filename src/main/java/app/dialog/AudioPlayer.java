/*
 * Holds one MediaPlayer, a main-thread Handler and the pending progress task, and provides
 * teardown: stop halts playback and reports onStop, while release also resets and frees the
 * player. The prepared, completion and error listeners and PlayerProgressTask read and write these
 * public fields directly, so those fields are the player's shared state.
 */
package app.dialog;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class AudioPlayer {
   public static volatile AudioPlayer instance;
   public static final Lock lock = new Lock();
   private static final String TAG = "AudioPlayerUtils";
   public MediaPlayer mediaPlayer;
   public final Handler handler = new Handler(Looper.getMainLooper());
   public PlayerProgressTask progressTask;
   public PlayerListener listener;

   /**
    * Removing the queued task from the main handler stops further onProgress callbacks. When no
    * task is pending, the call only clears the field.
    */
   public final void cancelProgress() {
      if (progressTask != null) {
         handler.removeCallbacks(progressTask);
      }
      progressTask = null;
   }

   /**
    * 释放播放器资源
    */
   public final void release() {
      // Progress is cancelled first so the ticking task does not read a player that is being
      // freed. Any exception is logged rather than thrown, and mediaPlayer is set to null so later
      // calls find no player.
      try {
         cancelProgress();
         if (mediaPlayer != null) {
            MediaPlayer mp = mediaPlayer;
            if (mp != null) {
               if (mp.isPlaying()) {
                  mp.stop();
               }
               mp.reset();
               mp.release();
            }
            mediaPlayer = null;
         }
         Log.d(TAG, "释放播放器资源");
      } catch (Exception e) {
           Log.e(TAG, "release error: " + e.getMessage(), e);
      }
   }

   /**
    * 停止播放
    */
   public final void stop() {
      // mp.stop has its own try block: if it throws, the error is logged and cancelProgress and
      // onStop still run.
      try {
         // Unlike release, stop leaves the MediaPlayer in the field without resetting or freeing
         // it.
         MediaPlayer mp = mediaPlayer;
         if (mp != null) {
            try {
               mp.stop();
            } catch (IllegalStateException e) {
               Log.e(TAG, "stop error: " + e.getMessage(), e);
            }
         }
         cancelProgress();
         PlayerListener l = listener;
         if (l != null) {
            l.onStop();
         }
         Log.d(TAG, "停止播放");
      } catch (Exception e) {
            Log.e(TAG, "stop error: " + e.getMessage(), e);
      }
   }


   /**
    * 播放状态回调
    */
   public interface PlayerListener {
      void onStop();
      void onStart();

      /**
       * PlayerProgressTask sends this every 500 ms while playing, with both values in milliseconds
       * as MediaPlayer reports them.
       */
      void onProgress(int currentPosition, int duration);
       /**
        * 播放完成回调
        */
         void onComplete();

      /**
       * 播放错误回调
       * @param errorMessage 错误信息
       */
      void onError(String errorMessage);
   }

   public static final class Lock {
   }
}
