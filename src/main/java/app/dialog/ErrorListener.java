/*
 * Handles a MediaPlayer error by cancelling progress ticks and reporting onError with the what
 * code appended to a message. The extra code is not reported.
 */
package app.dialog;

import android.media.MediaPlayer;
import app.toothbrush.control3.RecordPlayerListener;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        AudioPlayer player = audioPlayer;
        player.cancelProgress();
        AudioPlayer.PlayerListener playerListener = listener;
        if (playerListener != null) {
            playerListener.onError("播放错误：" + what);
        }

        // Returning true marks the error as handled, so MediaPlayer does not also call its
        // completion listener.
        return true;
    }

    public final AudioPlayer.PlayerListener listener;
    public final AudioPlayer audioPlayer;

    public ErrorListener(RecordPlayerListener listener, AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
        this.listener  = listener;

    }
}
