/*
 * MediaPlayer completion listener for the audio screen. When playback ends, it clears the current
 * selection and then stops audio, in that order. It throws if the activity it was built with is
 * null.
 */
package app.toothbrush.control3;

import android.media.MediaPlayer;

import com.norvetix.main.device.tb.tc51.Tc51BaseAudioActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Tc51BaseAudioActivity activity;

    public AudioCompletionListener(Tc51BaseAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int audioCode = Tc51BaseAudioActivity.DEFAULT_CODE;
        Tc51BaseAudioActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.resetSelection();
        activity.stopAudio();
    }
}
