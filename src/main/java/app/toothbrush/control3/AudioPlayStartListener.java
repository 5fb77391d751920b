/*
 * MediaPlayer prepared listener that starts playback on the player that has just finished
 * preparing. It keeps no state of its own.
 */
package app.toothbrush.control3;

import android.media.MediaPlayer;

import com.norvetix.main.device.tb.tc51.Tc51BaseAudioActivity;

public final class AudioPlayStartListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int audioCode = Tc51BaseAudioActivity.DEFAULT_CODE;
        mediaPlayer.start();
    }
}
