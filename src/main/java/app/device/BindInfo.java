/*
 * Holds one device's pairing details (brush and app MAC, an integer bind state and the base's
 * Bluetooth name) as plain fields, each written by its own setter with no checks.
 */
package app.device;

public final class BindInfo {
    /**
     * Both MAC fields start as a zero MAC text and the base name as empty, so nothing here is null
     * unless a setter stores null.
     */
    private String brushUseMac = "00:00:00:00:00:00";

    // 使用设备App的MAC
    private String appUseMac = "00:00:00:00:00:00";
    // 绑定状态
    private int bindState;
    /**
     * 底座蓝牙名称
     */
    private String baseBleName = "";


    public final String getAppUseMac() {
        return appUseMac;
    }

    public final String getBaseBleName() {
        return baseBleName;
    }

    public final int getBindState() {
        return bindState;
    }

    public final void setAppUseMac(String appUseMac) {
        this.appUseMac = appUseMac;
    }

    public final void setBaseBleName(String baseBleName) {
        this.baseBleName = baseBleName;
    }

    public final void setBindState(int bindState) {
        this.bindState = bindState;
    }

    public final void setBrushUseMac(String brushUseMac) {
        this.brushUseMac = brushUseMac;
    }
}
