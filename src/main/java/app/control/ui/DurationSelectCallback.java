/*
 * Wheel-option listener for the controls activity. A picked duration is written into the given
 * TextView and then sendCycleTempCommand is called; cancel does nothing.
 */
package app.control.ui;

import android.widget.TextView;

import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * 在弹窗选项被选中时，将所选时长显示到文本视图，同时重新发送设置
 */
public final class DurationSelectCallback implements PopupOptionWheelSelect.OnOptionSelectListener {
    public final TextView view;
    public final Hd51ControlsActivity activity;

    public DurationSelectCallback(TextView view, Hd51ControlsActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(String duration) {
        Intrinsics.checkNotNullParameter(duration, "duration");
        // No connection check or parsing happens here, and the raw option text is shown as it is.
        view.setText(duration);
        Hd51ControlsActivity.sendCycleTempCommand(activity);
    }

    @Override
    public void onCancel() {
    }
}
