/*
 * Mutable snapshot of a device's state: power, a level and a mode, a charging state, several
 * boolean flags, a time that starts at 60, a BleDevice, and an ordered list of WindModel gears.
 * Setters store values as given and getters return them unchanged. The gear list is kept by
 * reference, so changes a caller makes to it after setModelList show through getModelList,
 * getModeList and getWindModel. WindModel holds one gear's name, speed, amplit, angle and its own
 * time, which also starts at 60.
 */
package app.device;

import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.List;


/**
 * 通用的设备状态
 */
public final class DeviceStatus {
    private boolean isPowerOn;
    private int leavel;
    private int mode;
    /**
     * Null until setModelList is called; both list getters then return this same object.
     */
    private List<WindModel> modelList;
    private int chargingState;
    private boolean isEmergencyPower;//应急电源
    private boolean isConstantPower;//恒压运行
    private boolean isHighFre;//高频率
    private boolean isShake;//摇头
    private boolean isAirPlane;
    /**
     * Starts at 60 rather than 0; each gear's newTime uses the same default.
     */
    private int time = 60;
    private BleDevice bleDevice;

    public int getChargingState() {
        return this.chargingState;
    }

    public int getLeavel() {
        return this.leavel;
    }

    public int getMode() {
        return this.mode;
    }

    public List<WindModel> getModelList() {
        return this.modelList;
    }

    /** The gear list under the name the TB31 control screen reads. */
    public List<WindModel> getModeList() {
        return this.modelList;
    }

    /**
     * Looks the gear up by position, so index must run from 0 to size minus 1. An out-of-range
     * index throws IndexOutOfBoundsException, and a list that was never set throws
     * NullPointerException.
     */
    public WindModel getWindModel(int index) {
        return modelList.get(index);
    }

    public int getTime() {
        return this.time;
    }

    public boolean isAirPlane() {
        return this.isAirPlane;
    }

    public boolean isConstantPower() {
        return this.isConstantPower;
    }

    public boolean isEmergencyPower() {
        return this.isEmergencyPower;
    }

    public boolean isHighFre() {
        return this.isHighFre;
    }

    public boolean isPowerOn() {
        return this.isPowerOn;
    }

    public boolean isShake() {
        return this.isShake;
    }

    public void setAirPlane(boolean value) {
        this.isAirPlane = value;
    }

    public void setChargingState(int value) {
        this.chargingState = value;
    }

    public void setConstantPower(boolean value) {
        this.isConstantPower = value;
    }

    public void setEmergencyPower(boolean value) {
        this.isEmergencyPower = value;
    }

    public void setHighFre(boolean value) {
        this.isHighFre = value;
    }

    public void setLeavel(int value) {
        this.leavel = value;
    }

    public void setMode(int value) {
        this.mode = value;
    }

    /**
     * Takes an ArrayList but keeps it as a plain List reference without copying.
     */
    public void setModelList(ArrayList<WindModel> value) {
        this.modelList = value;
    }

    public void setPowerOn(boolean value) {
        this.isPowerOn = value;
    }

    public void setShake(boolean value) {
        this.isShake = value;
    }

    public void setTime(int value) {
        this.time = value;
    }

    /**
     * A getter and a setter for every WindModel field, and nothing else.
     */
    public static final class WindModel {
        private String modelName ;
        private int speed;
        private int amplit;
        private int angle;
        private int newTime = 60;

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public int getSpeed() {
            return speed;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public int getAmplit() {
            return amplit;
        }

        public void setAmplit(int amplit) {
            this.amplit = amplit;
        }

        public int getAngle() {
            return angle;
        }

        public void setAngle(int angle) {
            this.angle = angle;
        }

        public int getNewTime() {
            return newTime;
        }

        public void setNewTime(int newTime) {
            this.newTime = newTime;
        }

        /*
         * A TB31 gear under the names its control screen reads: the vibration bar (angle), the
         * swing-amplitude bar (amplit), the swing-speed bar (speed) and the duration (newTime).
         */
        public int getIntensity() {
            return angle;
        }

        /**
         * The names cross over: getPauseValue reads amplit and getAngleValue reads speed, so
         * changing what either field holds changes both of those screen values.
         */
        public int getPauseValue() {
            return amplit;
        }

        public int getAngleValue() {
            return speed;
        }

        /**
         * Returns the same field as getNewTime.
         */
        public int getTime() {
            return newTime;
        }
    }


}
