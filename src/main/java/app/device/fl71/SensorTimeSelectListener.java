/*
 * Adds the minute and second picks from the sensor time popup into one integer. If the device
 * recorded in the view model's navigateEvent is connected, it sends that integer as a 9-byte frame
 * through BleHelper. The send result goes to a UsefulOptionSensorTimeStatusTask, and a connected
 * MAC with no device object reports SEND_FAILURE to that task directly.
 */
package app.device.fl71;

import com.clj.fastble.utils.ByteUtils;
import app.ble.VmDataCommandManager;
import app.log.LogUtil;
import app.ble.viewmodel.ConfirmViewModel;
import app.ble2.BleHelper;
import app.ble2.SendStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.model.DeviceDetails;
import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.popup.PopupFlSensorTimeSelect;
import com.norvetix.main.device.fl.Fl71UsefulOptionActivity;
import model.TimeLabel;

public final class SensorTimeSelectListener implements PopupFlSensorTimeSelect.OnTimeSelectListener {
    /**
     * Sends the selected sensor time to the connected device
     */
    public final Fl71UsefulOptionActivity activity;
    public SensorTimeSelectListener(Fl71UsefulOptionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override public void onTimeSelected(TimeLabel minuteBean, TimeLabel secondBean) {
        Intrinsics.checkNotNullParameter(minuteBean, "minuteBean");
        Intrinsics.checkNotNullParameter(secondBean, "secondBean");
        Fl71UsefulOptionActivity usefulOptionActivity = this.activity;
        // The two timeValue fields are added, so 60 and 15 give 75, and that sum is what the frame
        // carries.
        int value = minuteBean.timeValue+secondBean.timeValue;

        // navigateEvent may hold no value; deviceMac then stays null and the connection check
        // decides with a null MAC.
        DeviceDetails value1 = ((ConfirmViewModel) usefulOptionActivity.getViewModel()).navigateEvent.getValue();
        String deviceMac;
        String mac = null;
        BleHelper bleHelper=BleHelper.SingletonHolder.INSTANCE;
        if(value1!=null)
            deviceMac=value1.getDeviceMac();
        else deviceMac=mac;
        // When isMacConnected returns false, nothing is sent and statusTask is never called.
        if(BleHelper.isMacConnected(deviceMac))
        {
            // Double-checked creation of the shared VmDataCommandManager: the second null check
            // inside the class lock keeps two threads from each creating one.
            if(VmDataCommandManager.instance==null)
            {
                Class<VmDataCommandManager> clazz=VmDataCommandManager.class;
                synchronized(clazz)
                {
                    if(VmDataCommandManager.instance==null)
                    {
                        VmDataCommandManager.instance=new VmDataCommandManager();
                    }Unit unit=Unit.INSTANCE;
                }
            }
            Intrinsics.checkNotNull(VmDataCommandManager.instance);
            // navigateEvent is read again here instead of reusing deviceMac, so mac can differ if
            // the value changed between the two reads.
            DeviceDetails details = ((ConfirmViewModel) usefulOptionActivity.getViewModel()).navigateEvent.getValue();
            UsefulOptionSensorTimeStatusTask statusTask=new UsefulOptionSensorTimeStatusTask(usefulOptionActivity);
            if(details!=null)
            {
                mac=details.getDeviceMac();
            }BleDevice device=BleHelper.getConnectedDevice(mac);
            if(device==null)
            {
                // The failure is reported on the calling thread, and the method returns without
                // building a frame.
                statusTask.invoke(device,SendStatus.SEND_FAILURE);
                return;
            }
            // 9-byte command frame; the last byte is its checksum
            byte[] bytes=new byte[9];
            bytes[0]=(byte)0xAA;
            bytes[1]=(byte)0x03;
            bytes[2]=(byte)0x30A;
            bytes[3]=(byte)0;
            bytes[4]=(byte)0;
            bytes[5]=(byte)2;
            // Only the first two bytes of the int2Bytes result go into bytes 6 and 7; bytes 0 to 5
            // hold constants.
            byte[] valueBytes=ByteUtils.int2Bytes(value);
            bytes[6]=valueBytes[0];
            bytes[7]=valueBytes[1];
            // The checksum is computed after bytes 0 to 7 are set, so it must stay the last step
            // before logging and sending.
            bytes[8]=(byte)VmDataCommandManager.checksum(9,bytes);
            LogUtil.logBytes(bytes,new StringBuilder("VmData: "),"LfDataCommandManager");
            bleHelper.send(47,device,bytes,statusTask);
        }
    }
}
