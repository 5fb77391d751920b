/*
 * Holds the views of the device settings layout as public final fields: an update icon, five row
 * containers and three text rows. The constructor hands the same views up to
 * ActivityPbSettingBinding. The class is abstract and its constructor protected, so a subclass
 * supplies every view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalberex.norvetix.R;

/**
 * The abstract binding of DeviceSettingBinding (the generated base class, which the decompiled tree lacks):
 * the views its layout binds, in the order the binding passes them, and its variables.
 */
public abstract class AbstractDeviceSettingBinding extends ActivityPbSettingBinding {
    public final View imvUpdate;
    public final ConstraintLayout layoutDelete;
    public final ConstraintLayout layoutDeviceEdit;
    public final ConstraintLayout layoutDeviceInstructions;
    public final ConstraintLayout layoutReset;
    public final ConstraintLayout layoutUpdate;
    public final TextView tvSettingDeviceNo;
    public final TextView tvSettingDevicesName;
    public final TextView tvSettingVersion;

    /**
     * The views go to the superclass constructor in the same order as this parameter list. Adding,
     * removing or reordering a view means changing the parameters, the super call and the
     * assignments below together. bindingComponent is typed Object and is only passed on.
     */
    protected AbstractDeviceSettingBinding(Object bindingComponent, View root, View imvUpdate, ConstraintLayout layoutDelete, ConstraintLayout layoutDeviceEdit, ConstraintLayout layoutDeviceInstructions, ConstraintLayout layoutReset, ConstraintLayout layoutUpdate, TextView tvSettingDeviceNo, TextView tvSettingDevicesName, TextView tvSettingVersion) {
        super(bindingComponent, root, imvUpdate, layoutDelete, layoutDeviceEdit, layoutDeviceInstructions, layoutReset, layoutUpdate, tvSettingDeviceNo, tvSettingDevicesName, tvSettingVersion);
        // Each field is set exactly once here, and being final it keeps the same view for the
        // binding's lifetime.
        this.imvUpdate = imvUpdate;
        this.layoutDelete = layoutDelete;
        this.layoutDeviceEdit = layoutDeviceEdit;
        this.layoutDeviceInstructions = layoutDeviceInstructions;
        this.layoutReset = layoutReset;
        this.layoutUpdate = layoutUpdate;
        this.tvSettingDeviceNo = tvSettingDeviceNo;
        this.tvSettingDevicesName = tvSettingDevicesName;
        this.tvSettingVersion = tvSettingVersion;
    }
}
