/*
 * A Runnable that reports playback position and duration, then posts itself again 500 ms later.
 */
package app.dialog;

import android.media.MediaPlayer;

public final class PlayerProgressTask implements Runnable {
    public final AudioPlayer player;
    public PlayerProgressTask(AudioPlayer player) { this.player = player; }
    @Override public void run() {
        MediaPlayer mp = player.mediaPlayer;
        // The loop ends on its own once the player is null or not playing, because the task is
        // then not posted again.
        if (mp == null || !mp.isPlaying()) return;
        AudioPlayer.PlayerListener l = player.listener;
        if (l != null) l.onProgress(mp.getCurrentPosition(), mp.getDuration());
        player.handler.postDelayed(this, 500);
    }
}
