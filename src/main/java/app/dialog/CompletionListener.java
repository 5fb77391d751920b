/*
 * On playback completion, stops the progress ticks of the shared AudioPlayer and reports
 * onComplete to the listener given at construction.
 */
package app.dialog;

import android.media.MediaPlayer;
import app.toothbrush.control3.RecordPlayerListener;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final AudioPlayer audioPlayer;
    public final AudioPlayer.PlayerListener listener;

    public CompletionListener(RecordPlayerListener listener, AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
        this.listener = listener;
    }
    public final void onCompletion(MediaPlayer it) {
        AudioPlayer player = this.audioPlayer;
        // Cancelling before notifying means no queued onProgress runs after onComplete.
        player.cancelProgress();
        AudioPlayer.PlayerListener playerListener = this.listener;
        if (playerListener != null) {
            playerListener.onComplete();
        }
    }
}
