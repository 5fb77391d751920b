/*
 * Handles a change of either light switch in a SceneEditFragment. If both switches end up off, it
 * shows a tip and turns the lower switch back on. Otherwise, when a scene device is set, it sends
 * the lower switch state to that device's MAC through VmDataCommandManager.
 */
package app.toothbrush.settings;

import android.widget.Switch;

import com.zalberex.norvetix.R;

import app.ble.VmDataCommandManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.toast.TipToaster;

    public final class SwitchChangeListener extends Lambda implements Function1 {
        public final SceneEditFragment host;

        public SwitchChangeListener(SceneEditFragment sceneEditFragment) {
            super(1);
            this.host = sceneEditFragment;
        }

        @Override
        public final Object invoke(Object obj) {
            Intrinsics.checkNotNullParameter((Switch) obj, "it");
            // At least one of the two switches has to stay on.
            if (this.host.binding.upperLightSwitch.isChecked() || this.host.binding.lowerLightSwitch.isChecked()) {
                SceneEditFragment sceneEditFragment = this.host;
                if (sceneEditFragment.sceneDevice != null) {
                    // Double-checked creation of the shared VmDataCommandManager instance. The
                    // send below is a static call made only after the instance exists, and the
                    // instance is not used in any other way here.
                    if (VmDataCommandManager.instance == null) {
                        synchronized (VmDataCommandManager.class) {
                            if (VmDataCommandManager.instance == null) {
                                VmDataCommandManager.instance = new VmDataCommandManager();
                            }
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                    Intrinsics.checkNotNull(VmDataCommandManager.instance);
                    // Only the lower switch's state goes into the message, along with a callback
                    // that discards the result, so the upper switch state is never sent.
                    VmDataCommandManager.sendVmFlagA(this.host.sceneDevice.getDeviceMac(), NoopLowerLightStatusCallback.INSTANCE, sceneEditFragment.binding.lowerLightSwitch.isChecked());
                }
            } else {
                TipToaster.INSTANCE.showTipRes(R.string.fl_add_scene_tip_1);
                // Example: switching off the upper light while the lower one is already off lands
                // here and re-checks the lower switch, and nothing is sent to the device.
                this.host.binding.lowerLightSwitch.setChecked(true);
            }
            return Unit.INSTANCE;
        }
    }
