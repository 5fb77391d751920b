package listener;

import android.content.Intent;
import android.view.View;

import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;
import com.norvetix.main.device.tb.tb92.TbPressureMonitorActivity;

import app.model.DeviceDetails;

/**
 * Click handler shared by device screens, by kind. Kind 23 (TB32 control screen, the over-pressure
 * option card): opens the pressure monitor screen for the screen's device ("deviceDetails" extra).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ActionClickListener(Tb32ControlActivity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 23) {
            Tb32ControlActivity activity = (Tb32ControlActivity) owner;
            DeviceDetails details = activity.getViewModel().latestDataLiveData.getValue();
            Intent intent = new Intent(activity, TbPressureMonitorActivity.class);
            intent.putExtra("deviceDetails", details);
            activity.startActivity(intent);
        }
    }
}
