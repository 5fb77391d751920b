/*
 * Holds a charger's reported state in independent fields: battery readings, display and behaviour
 * settings, three switches, wireless charging status, and a matching set of current, power,
 * protocol, status and voltage fields for each of two Type-C ports. Each setter only assigns its
 * field and each getter only returns it, so the order in which fields are set never changes what
 * is read. Nothing is derived or validated: every number starts at 0 and every switch at false
 * until a setter runs. No method takes a port index, so code that handles a port must choose
 * between the typeC1 and typeC2 accessors itself.
 */
package app.device;

public final class ChargerState {

    private boolean directionSensingSwitch;
    private boolean simultaneousChargingSwitch;
    private boolean wirelessChargingSwitch;
    /**
     * These battery fields belong to this object alone; nothing in this class copies values to or
     * from a BatteryInfo.
     */
    private int batteryDisplayFormat;
    private int batteryHealth;
    private int batteryLevel;
    private int chargingMode;
    private int doubleClickMode;
    private int estimatedDischargeTime;
    private int estimatedFullChargeTime;
    private int fontStyle;
    private int chargingStatus;
    /**
     * The typeC1 fields and the typeC2 fields mirror each other name for name. Each reading
     * therefore exists once per port, and the two ports never share a field.
     */
    private int typeC1Current;
    private int typeC1Power;
    private int typeC1Protocol;
    private int typeC1Status;
    private int typeC1Voltage;
    private int typeC2Current;
    private int typeC2Power;
    private int typeC2Protocol;
    private int typeC2Status;
    private int typeC2Voltage;
    private int wirelessChargingStatus;

    public ChargerState() {}

    /**
     * The setters and getters here are not paired in source order. Because each one touches only
     * its own field, they can be called in any order.
     */
    public final void setDoubleClickMode(int doubleClickMode) {
        this.doubleClickMode = doubleClickMode;
    }

    public final void setEstimatedDischargeTime(int estimatedDischargeTime) {
        this.estimatedDischargeTime = estimatedDischargeTime;
    }

    public final void setEstimatedFullChargeTime(int estimatedFullChargeTime) {
        this.estimatedFullChargeTime = estimatedFullChargeTime;
    }

    public final void setFontStyle(int fontStyle) {
        this.fontStyle = fontStyle;
    }

    /**
     * This switch is stored independently of wirelessChargingSwitch and directionSensingSwitch;
     * nothing here stops several switches from being true at once.
     */
    public final void setSimultaneousChargingSwitch(boolean simultaneousChargingSwitch) {
        this.simultaneousChargingSwitch = simultaneousChargingSwitch;
    }

    public final void setTypeC1Current(int typeC1Current) {
        this.typeC1Current = typeC1Current;
    }

    public final void setTypeC1Power(int typeC1Power) {
        this.typeC1Power = typeC1Power;
    }

    public final void setTypeC1Protocol(int typeC1Protocol) {
        this.typeC1Protocol = typeC1Protocol;
    }

    public final void setTypeC1Status(int typeC1Status) {
        this.typeC1Status = typeC1Status;
    }

    public final void setTypeC1Voltage(int typeC1Voltage) {
        this.typeC1Voltage = typeC1Voltage;
    }

    public final void setTypeC2Current(int typeC2Current) {
        this.typeC2Current = typeC2Current;
    }

    public final void setTypeC2Power(int typeC2Power) {
        this.typeC2Power = typeC2Power;
    }

    public final void setTypeC2Protocol(int typeC2Protocol) {
        this.typeC2Protocol = typeC2Protocol;
    }

    public final void setTypeC2Status(int typeC2Status) {
        this.typeC2Status = typeC2Status;
    }

    public final void setTypeC2Voltage(int typeC2Voltage) {
        this.typeC2Voltage = typeC2Voltage;
    }

    public final void setWirelessChargingStatus(int wirelessChargingStatus) {
        this.wirelessChargingStatus = wirelessChargingStatus;
    }

    public final void setWirelessChargingSwitch(boolean wirelessChargingSwitch) {
        this.wirelessChargingSwitch = wirelessChargingSwitch;
    }

    public final int getBatteryDisplayFormat() {
        return batteryDisplayFormat;
    }

    public final int getBatteryHealth() {
        return batteryHealth;
    }

    public final int getBatteryLevel() {
        return batteryLevel;
    }

    public final int getChargingMode() {
        return chargingMode;
    }

    public final boolean isDirectionSensingSwitch() {
        return directionSensingSwitch;
    }

    public final int getDoubleClickMode() {
        return doubleClickMode;
    }

    public final int getFontStyle() {
        return fontStyle;
    }

    public final boolean isSimultaneousChargingSwitch() {
        return simultaneousChargingSwitch;
    }

    public final int getTypeC1Current() {
        return typeC1Current;
    }

    public final int getTypeC1Power() {
        return typeC1Power;
    }

    public final int getTypeC1Protocol() {
        return typeC1Protocol;
    }

    public final int getTypeC1Status() {
        return typeC1Status;
    }

    public final int getTypeC1Voltage() {
        return typeC1Voltage;
    }

    public final int getTypeC2Current() {
        return typeC2Current;
    }

    public final int getTypeC2Power() {
        return typeC2Power;
    }

    public final int getTypeC2Protocol() {
        return typeC2Protocol;
    }

    public final int getTypeC2Status() {
        return typeC2Status;
    }

    public final int getTypeC2Voltage() {
        return typeC2Voltage;
    }

    /**
     * Kept apart from wirelessChargingSwitch, so the status can read non-zero while the switch
     * reads false, or the reverse.
     */
    public final int getWirelessChargingStatus() {
        return wirelessChargingStatus;
    }

    public final boolean isWirelessChargingSwitch() {
        return wirelessChargingSwitch;
    }

    public final void setBatteryDisplayFormat(int batteryDisplayFormat) {
        this.batteryDisplayFormat = batteryDisplayFormat;
    }

    /**
     * No range check: any int, negative included, is kept as given and returned unchanged by the
     * getter.
     */
    public final void setBatteryHealth(int batteryHealth) {
        this.batteryHealth = batteryHealth;
    }

    public final void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    /**
     * Stored independently of the per-port status fields; setting one never updates the others.
     */
    public final void setChargingMode(int chargingMode) {
        this.chargingMode = chargingMode;
    }

    public final void setChargingStatus(int chargingStatus) {
        this.chargingStatus = chargingStatus;
    }

    public final void setDirectionSensingSwitch(boolean directionSensingSwitch) {
        this.directionSensingSwitch = directionSensingSwitch;
    }
}
