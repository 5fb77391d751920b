package cache;

import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.model.BrushingStatus;
import app.model.DeviceDetails;

/**
 * In-memory state of the user's devices while the app runs: the home device list and, per MAC,
 * what the devices last reported (fault code, reminders, sensor faults). Written by the BLE
 * parsers and the screens, read by the screens. Entries per MAC are created on first set; getters
 * give 0 or false for a MAC nothing was stored for.
 */
public final class DeviceCache {
    /** The home screen's device list (the list the home page shows). */
    public static ArrayList<DeviceDetails> devices = new ArrayList<>();
    /** The same home list, under the name other callers use. */
    public static ArrayList<DeviceDetails> deviceList = devices;
    /** The device list the home page received last; null before the first load. */
    public static List<DeviceDetails> instance;
    /** BLE devices kept for a later reconnect; a device that connects again is dropped from it. */
    public static final ArrayList<BleDevice> bleDevices = new ArrayList<>();
    /** Status reported by each device, by MAC. */
    public static final Map<String, BrushingStatus> brushingStatusByMac = new LinkedHashMap<>();
    /** BLE name of the device picked in a scan list to connect; the connect and add screens read it. */
    public static String deviceName;
    /** MAC of that device. */
    public static String deviceMac;

    private DeviceCache() {
    }

    private static BrushingStatus statusOf(String mac) {
        BrushingStatus status = brushingStatusByMac.get(mac);
        if (status == null) {
            status = new BrushingStatus();
            brushingStatusByMac.put(mac, status);
        }
        return status;
    }

    /** The fault code a device reported (frame 3005, byte 6). */
    public static void setValueByMac(int faultCode, String mac) {
        statusOf(mac).setErrorCode(faultCode);
    }

    public static int getFaultCode(String mac) {
        BrushingStatus status = brushingStatusByMac.get(mac);
        return status != null ? status.getErrorCode() : 0;
    }

    /** FL71: the light-sensing fault flag (frame 3005, byte 7). */
    public static void setFirstFlagByMac(String mac, boolean fault) {
        statusOf(mac).setLightSensingError(fault);
    }

    public static boolean isLightFault(String mac) {
        BrushingStatus status = brushingStatusByMac.get(mac);
        return status != null && status.isLightSensingError();
    }

    /** FL71: the radar fault flag (frame 3005, byte 8). */
    public static void setSecondFlagByMac(String mac, boolean fault) {
        statusOf(mac).setRadarError(fault);
    }

    public static boolean isRadarFault(String mac) {
        BrushingStatus status = brushingStatusByMac.get(mac);
        return status != null && status.isRadarError();
    }

    public static void setShowNourishRemind(String mac, boolean show) {
        statusOf(mac).setShowNourishRemind(show);
    }

    public static void setShowDustRemind(String mac, boolean show) {
        statusOf(mac).setShowDustRemind(show);
    }

    /** Hair care: whether the device asked for the dust-clean reminder and it was not shown yet. */
    public static boolean isShowDustRemind(String mac) {
        BrushingStatus status = brushingStatusByMac.get(mac);
        return status != null && status.isShowDustRemind();
    }

    /** Hair care: whether the device asked for the nourish reminder and it was not shown yet. */
    public static boolean isShowNourishRemind(String mac) {
        BrushingStatus status = brushingStatusByMac.get(mac);
        return status != null && status.isShowNourishRemind();
    }

    /** The brushing time a toothbrush reported (frame 20d); 0 once it is switched off. */
    public static void updateDeviceId(int brushingTime, String mac) {
        statusOf(mac).setBrushingTime(brushingTime);
    }

    /** The brushing time stored for this MAC by updateDeviceId (frame 20d); 0 when none came. */
    public static int getLastUseTime(String mac) {
        BrushingStatus status = brushingStatusByMac.get(mac);
        return status != null ? status.getBrushingTime() : 0;
    }

    /** Whether power compensation (deep clean) is on, from each settings frame. */
    public static void updateDeviceMode(String mac, boolean deepClean) {
        statusOf(mac).setDeepClean(deepClean);
    }

    /** Whether deep clean was on in the last settings frame of this MAC; false when none came. */
    public static boolean isDeepClean(String mac) {
        BrushingStatus status = brushingStatusByMac.get(mac);
        return status != null && status.isDeepClean();
    }

    public static void updateConnectState(String mac, boolean connected) {
        for (DeviceDetails details : devices) {
            if (mac != null && mac.equals(details.getDeviceMac())) {
                details.setConnectState(connected);
            }
        }
    }

    /** Marks the device with this MAC in the home list as switched on or off (its open flag). */
    public static void updateOpenState(String mac, boolean open) {
        for (DeviceDetails details : devices) {
            if (mac != null && mac.equals(details.getDeviceMac())) {
                details.setOpenDevice(open);
            }
        }
    }

    /** Renames the device with this MAC in the home list (after an edit reached the backend). */
    public static void updateDeviceName(String mac, String name) {
        for (DeviceDetails details : devices) {
            if (mac != null && mac.equals(details.getDeviceMac())) {
                details.setDeviceName(name);
            }
        }
    }

    /** The name of the device with this MAC in the home list; "" when it is not there. */
    public static String getDeviceName(String mac) {
        for (DeviceDetails details : devices) {
            if (mac != null && mac.equals(details.getDeviceMac())) {
                String name = details.getDeviceName();
                return name != null ? name : "";
            }
        }
        return "";
    }

    /** Removes the first home-list entry with this MAC; what was stored per MAC stays. */
    public static void removeByMac(String mac) {
        Iterator<DeviceDetails> iterator = devices.iterator();
        while (iterator.hasNext()) {
            if (mac != null && mac.equals(iterator.next().getDeviceMac())) {
                iterator.remove();
                return;
            }
        }
    }
}
