/*
 * Picker callback for one HS51 level row. It writes the chosen label and sends a mode frame built
 * from the chosen value.
 */
package callbacks;

import android.widget.TextView;

import com.norvetix.main.device.hd.hs51.Hs51ControlsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import model.ValueLabel;

/**
 * `index` decides which `sendModeFrame` slot carries the picked value and which final argument goes
 * with it. The label is updated for every index.
 */
public final class Hs51LevelSelectListener extends Lambda implements Function1 {
    public final TextView textView;
    public final int index;
    public final Hs51ControlsActivity activity;

    public Hs51LevelSelectListener(int index, TextView view, Hs51ControlsActivity activity) {
        super(1);
        this.textView = view;
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        ValueLabel selectItemBean = (ValueLabel) o;
        textView.setText(selectItemBean.text);
        Hs51ControlsActivity activity = this.activity;
        int value = selectItemBean.value;
        int index = this.index;
        // Worked mapping: index 0 or 2 puts the value in the first slot with 507, index 1 puts it
        // in the second slot with 479, and index 3 puts it in the third slot with 255. Any other
        // index only changes the label.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index == 3) {
                        Hs51ControlsActivity.sendModeFrame(activity, 0, 0, value, 255);
                    }
                } else {
                    Hs51ControlsActivity.sendModeFrame(activity, value, 0, 0, 507);
                }
            } else {
                Hs51ControlsActivity.sendModeFrame(activity, 0, value, 0, 479);
            }
        } else {
            Hs51ControlsActivity.sendModeFrame(activity, value, 0, 0, 507);
        }
        return Unit.INSTANCE;
    }
}
