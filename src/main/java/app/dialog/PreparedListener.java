/*
 * When the player is prepared, reports onStart and then starts the 500 ms progress loop.
 */
package app.dialog;

import android.media.MediaPlayer;
import app.toothbrush.control3.RecordPlayerListener;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {

    public final AudioPlayer.PlayerListener listener;
    public final AudioPlayer audioPlayer;

    public PreparedListener(RecordPlayerListener listener, AudioPlayer audioPlayer) {
        this.listener = listener;
        this.audioPlayer = audioPlayer;
    }

    public final void onPrepared(MediaPlayer it) {
        AudioPlayer.PlayerListener playerListener = listener;
        if (playerListener != null) {
            playerListener.onStart();
        }
        // The task is stored in the AudioPlayer before it is posted, so cancelProgress, stop and
        // release can remove it later.
        PlayerProgressTask task = audioPlayer.progressTask = new PlayerProgressTask(audioPlayer);
        audioPlayer.handler.post(task);
    }
}
