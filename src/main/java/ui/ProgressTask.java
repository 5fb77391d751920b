package ui;

import com.norvetix.main.device.tb.tc51.Tc51BaseRecordActivity;
import com.zalberex.norvetix.R;

import app.toothbrush.settings.RecordTransmitPopup;

/**
 * Shows the progress (percent) of sending the voice recording to the TC51 base in the record
 * screen's transmit popup, on the UI thread; nothing happens while no popup is open. kind is the
 * caller's task number (4).
 */
public final class ProgressTask implements Runnable {
    public final int progress;
    public final int kind;
    public final Tc51BaseRecordActivity activity;

    public ProgressTask(int progress, int kind, Tc51BaseRecordActivity activity) {
        this.progress = progress;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        RecordTransmitPopup popup = this.activity.popup;
        if (popup == null) {
            return;
        }
        popup.transmitCount = this.progress;
        popup.binding.viewProgress.setProgress(this.progress);
        popup.binding.tvTitle.setText(this.activity.getString(R.string.tb_record_transmitting, this.progress + "%"));
    }
}
