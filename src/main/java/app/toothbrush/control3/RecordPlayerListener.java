/*
 * Playback listener for the recording screen that keeps labels, the progress bar and icons in step
 * with the AudioPlayer held by the activity. onStart and onComplete both reset the screen to its
 * idle state and show the clip's whole length. onStop starts the player and switches to the
 * playing state, and onProgress writes elapsed time and percent. Errors are received but not
 * shown.
 */
package app.toothbrush.control3;

import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.AudioPlayer;
import app.dialog.PlayerProgressTask;
import com.norvetix.main.device.tb.tc51.Tc51BaseRecordActivity;
import com.zalberex.norvetix.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class RecordPlayerListener implements AudioPlayer.PlayerListener {
    public final Tc51BaseRecordActivity activity;

    public RecordPlayerListener(Tc51BaseRecordActivity tc51BaseRecordActivity) {
        this.activity = tc51BaseRecordActivity;
    }

    @Override
    public final void onStart() {
        this.activity.getBinding().tvRecordLabel3.setText(this.activity.getString(R.string.tb_recording_complete));
        this.activity.getBinding().progressRecord.setProgress(0);
        this.activity.getBinding().ivIcon1.setImageResource(R.mipmap.ic_record_play);
        AudioPlayer audioPlayer = this.activity.player;
        MediaPlayer mediaPlayer;
        // The length falls back to 0 when the player or its MediaPlayer is missing. getDuration is
        // in milliseconds and integer division drops the remainder, so 5800 ms is shown as 5.
        int duration = (audioPlayer == null || (mediaPlayer = audioPlayer.mediaPlayer) == null) ? 0 : mediaPlayer.getDuration();
        TextView textView = this.activity.getBinding().tvRecordValue3;
        textView.setText(this.activity.getString(R.string.tb_record_duration, new Object[]{Integer.valueOf(duration / 1000)}));
        // clearAnimation runs before the static image replaces whatever the playing state loaded
        // into this view.
        this.activity.getBinding().ivIcon2.clearAnimation();
        this.activity.getBinding().ivIcon2.setImageResource(R.mipmap.ic_record_anime);
    }

    @Override
    public final void onError(String elapsed) {
        // The message is only null-checked and no UI change follows, so a failed start in onStop
        // leaves the idle screen unchanged.
        Intrinsics.checkNotNullParameter(elapsed, "error");
    }

    @Override
    public final void onComplete() {
        // Same steps as onStart, so the end of playback returns the screen to idle with the full
        // length shown.
        this.activity.getBinding().tvRecordLabel3.setText(this.activity.getString(R.string.tb_recording_complete));
        this.activity.getBinding().progressRecord.setProgress(0);
        this.activity.getBinding().ivIcon1.setImageResource(R.mipmap.ic_record_play);
        AudioPlayer audioPlayer = this.activity.player;
        MediaPlayer mediaPlayer;
        int duration = (audioPlayer == null || (mediaPlayer = audioPlayer.mediaPlayer) == null) ? 0 : mediaPlayer.getDuration();
        TextView textView = this.activity.getBinding().tvRecordValue3;
        textView.setText(this.activity.getString(R.string.tb_record_duration, new Object[]{Integer.valueOf(duration / 1000)}));
        this.activity.getBinding().ivIcon2.clearAnimation();
        this.activity.getBinding().ivIcon2.setImageResource(R.mipmap.ic_record_anime);
    }

    // Starts playback and switches the UI to the playing state
    @Override
    public final void onStop() {
        AudioPlayer audioPlayer = this.activity.player;
        if (audioPlayer != null) {
            AudioPlayer.PlayerListener playerListener;
            try {
                MediaPlayer mediaPlayer = audioPlayer.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
                // Any running progress task is cancelled before a new PlayerProgressTask is stored
                // in progressTask and posted to the player's handler.
                audioPlayer.cancelProgress();
                audioPlayer.handler.post(audioPlayer.progressTask = new PlayerProgressTask(audioPlayer));
                Log.d("AudioPlayerUtils", "\u5f00\u59cb\u64ad\u653e");
            } catch (Exception e) {
                Log.e("AudioPlayerUtils", "start error: " + e.getMessage(), e);
                // On failure the player's own listener receives the exception message, or a fixed
                // fallback text when the message is null, and the method returns early.
                playerListener = audioPlayer.listener;
                if (playerListener != null) {
                    String message = e.getMessage();
                    if (message == null) {
                        message = "\u64ad\u653e\u5931\u8d25";
                    }
                    playerListener.onError(message);
                }
                return;
            }
        }
        // These updates are skipped when start throws.
        this.activity.getBinding().ivIcon1.setImageResource(R.mipmap.ic_record_pause);
        this.activity.getBinding().tvRecordLabel3.setText(this.activity.getString(R.string.tb_record_palying));
        ImageView imageView = this.activity.getBinding().ivIcon2;
        Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.imvRecordAnimation");
        com.norvetix.framework.utils.GlideUtils.showGif(imageView.getContext(), "file:///android_asset/tb_record.gif", imageView);
    }

    @Override
    public final void onProgress(int currentPosition, int duration) {
        // Percent is computed in float, so the ratio is not cut to 0 by integer division, and it
        // is 0 when duration is not positive. For example, 4500 of 9000 ms gives 50.
        int percent = duration > 0 ? (int) ((((float) currentPosition) / ((float) duration)) * ((float) 100)) : 0;
        // Elapsed seconds are truncated: 4500 ms reads "4s".
        String elapsed = (currentPosition / 1000) + "s";
        String string = this.activity.getString(R.string.tb_record_duration, new Object[]{Integer.valueOf(duration / 1000)});
        Intrinsics.checkNotNullExpressionValue(string, "getString(\n             \u2026 / 1000\n                )");
        // The text becomes the elapsed part, then " | ", then the formatted total. For 4500 of
        // 9000 ms it starts with "4s | ".
        string = elapsed + " | " + string;
        SpannableString spannableString = new SpannableString(string);
        int color = ContextCompat.getColor(this.activity, R.color.color_3b82f6);
        // Only the range from 0 to the elapsed text's length is coloured, so the total keeps the
        // view's default colour.
        spannableString.setSpan(new ForegroundColorSpan(color), 0, elapsed.length(), 33);
        this.activity.getBinding().tvRecordValue3.setText(spannableString);
        this.activity.getBinding().progressRecord.setProgress(percent);
    }
}
