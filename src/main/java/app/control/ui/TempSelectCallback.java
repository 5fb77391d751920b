/*
 * Temperature popup listener that shows the chosen TempData text in the given TextView and then
 * calls sendCycleTempCommand, the same send that DurationSelectCallback triggers.
 */
package app.control.ui;

import android.widget.TextView;

import com.norvetix.framework.popup.PopupHdTempSelect;
import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity;
import model.TempData;
import kotlin.jvm.internal.Intrinsics;

/**
 * 从温度选择弹窗接收用户选择的温度，并更新界面，发送设置温度命令
 */
public final class TempSelectCallback implements PopupHdTempSelect.OnTempSelectListener {
    public final TextView view;
    public final Hd51ControlsActivity activity;

    public TempSelectCallback(TextView view, Hd51ControlsActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onTempSelected(TempData tempData) {
        Intrinsics.checkNotNullParameter(tempData, "tempData");
        // Only the text field of the TempData is read here.
        view.setText(tempData.text);
        Hd51ControlsActivity.sendCycleTempCommand(activity);
    }
}
