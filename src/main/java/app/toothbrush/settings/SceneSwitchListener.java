/*
 * Handler for the light switches of SceneEditFragment. At least one of the upper and lower
 * switches must stay on: when both are off, it shows a tip, forces the upper switch back on and
 * stops. Otherwise, if a scene device is set, it makes sure the shared VmDataCommandManager exists
 * and sends the upper switch's state to that device's MAC address.
 */
package app.toothbrush.settings;

import android.widget.Switch;

import com.zalberex.norvetix.R;

import app.ble.VmDataCommandManager;
import app.binding2.SceneDialogBinding;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SceneSwitchListener extends Lambda implements Function1 {
    public final SceneEditFragment owner;

    public SceneSwitchListener(SceneEditFragment sceneEditFragment) {
        super(1);
        this.owner = sceneEditFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // Function1 is raw here, so the argument arrives as Object and is cast; a non-Switch
        // argument throws ClassCastException.
        Switch it = (Switch) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        SceneDialogBinding sceneDialogBinding = this.owner.binding;
        Intrinsics.checkNotNull(sceneDialogBinding);
        if (!sceneDialogBinding.upperLightSwitch.isChecked()) {
            SceneDialogBinding sceneDialogBinding2 = this.owner.binding;
            Intrinsics.checkNotNull(sceneDialogBinding2);
            if (!sceneDialogBinding2.lowerLightSwitch.isChecked()) {
                TipToaster.INSTANCE.showTipRes(R.string.fl_add_scene_tip_1);
                SceneDialogBinding sceneDialogBinding3 = this.owner.binding;
                Intrinsics.checkNotNull(sceneDialogBinding3);
                // Restoring the upper switch skips the send, so the device receives no state with
                // both lights off.
                sceneDialogBinding3.upperLightSwitch.setChecked(true);
                return Unit.INSTANCE;
            }
        }
        // Without a scene device there is no MAC to address, so nothing is sent.
        if (this.owner.sceneDevice != null) {
            // lazily creates the shared command manager
            if (VmDataCommandManager.instance == null) {
                synchronized (VmDataCommandManager.class) {
                    // The second check inside the lock stops two threads that both saw null from
                    // creating two instances.
                    if (VmDataCommandManager.instance == null) {
                        VmDataCommandManager.instance = new VmDataCommandManager();
                    }
                }
            }
            Intrinsics.checkNotNull(VmDataCommandManager.instance);
            SceneDialogBinding sceneDialogBinding4 = this.owner.binding;
            Intrinsics.checkNotNull(sceneDialogBinding4);
            // Only the upper switch's state is sent, whichever switch was toggled; for example,
            // upper off and lower on sends false.
            boolean zIsChecked = sceneDialogBinding4.upperLightSwitch.isChecked();
            DeviceDetails deviceDetails = this.owner.sceneDevice;
            Intrinsics.checkNotNull(deviceDetails);
            String deviceMac = deviceDetails.getDeviceMac();
            VmDataCommandManager.sendVmFlagC(deviceMac, WarmTempTask.INSTANCE, zIsChecked);
        }
        return Unit.INSTANCE;
    }
}
