/*
 * Stand-in for FastBle's BleScanRuleConfig (com.clj.fastble is not served on Maven Central): the
 * scan filter (service UUIDs, device names exact or fuzzy, one MAC) and the scan time-out, built
 * with its Builder and applied by BleManager.initScanRule; it decides which advertised devices a
 * scan reports.
 */
package com.clj.fastble.scan;

import java.util.Arrays;
import java.util.UUID;

public class BleScanRuleConfig {

    /** Scan time-out used when none is set, in milliseconds. */
    public static final long DEFAULT_SCAN_TIME = 10000L;

    private UUID[] mServiceUuids = null;
    private String[] mDeviceNames = null;
    private String mDeviceMac = null;
    private boolean mAutoConnect = false;
    private boolean mFuzzy = false;
    private long mScanTimeOut = DEFAULT_SCAN_TIME;

    public UUID[] getServiceUuids() {
        return mServiceUuids;
    }

    public String[] getDeviceNames() {
        return mDeviceNames;
    }

    public String getDeviceMac() {
        return mDeviceMac;
    }

    public boolean isAutoConnect() {
        return mAutoConnect;
    }

    public boolean isFuzzy() {
        return mFuzzy;
    }

    /** Time-out in milliseconds; zero or less means the scan runs until cancelScan(). */
    public long getScanTimeOut() {
        return mScanTimeOut;
    }

    /**
     * Whether an advertising device passes this rule. Every filter that is set must pass:
     * <ul>
     *   <li>MAC: equal, ignoring case;</li>
     *   <li>names: the device name equals one of them, or with fuzzy matching contains one of them;
     *   a device without a name fails a name filter;</li>
     *   <li>service UUIDs: the device offers at least one of them.</li>
     * </ul>
     *
     * @param serviceUuids the services the device offers, may be null
     */
    public boolean matches(String name, String mac, UUID[] serviceUuids) {
        if (mDeviceMac != null && mDeviceMac.length() > 0) {
            if (mac == null || !mDeviceMac.equalsIgnoreCase(mac)) {
                return false;
            }
        }
        if (mDeviceNames != null && mDeviceNames.length > 0) {
            if (name == null) {
                return false;
            }
            boolean nameOk = false;
            for (String wanted : mDeviceNames) {
                if (wanted == null) {
                    continue;
                }
                if (mFuzzy ? name.contains(wanted) : name.equals(wanted)) {
                    nameOk = true;
                    break;
                }
            }
            if (!nameOk) {
                return false;
            }
        }
        if (mServiceUuids != null && mServiceUuids.length > 0) {
            if (serviceUuids == null) {
                return false;
            }
            boolean uuidOk = false;
            for (UUID wanted : mServiceUuids) {
                for (UUID offered : serviceUuids) {
                    if (wanted != null && wanted.equals(offered)) {
                        uuidOk = true;
                        break;
                    }
                }
            }
            if (!uuidOk) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return "BleScanRuleConfig{serviceUuids=" + Arrays.toString(mServiceUuids)
                + ", deviceNames=" + Arrays.toString(mDeviceNames)
                + ", deviceMac=" + mDeviceMac
                + ", autoConnect=" + mAutoConnect
                + ", fuzzy=" + mFuzzy
                + ", scanTimeOut=" + mScanTimeOut + "}";
    }

    public static class Builder {

        private UUID[] mServiceUuids = null;
        private String[] mDeviceNames = null;
        private String mDeviceMac = null;
        private boolean mAutoConnect = false;
        private boolean mFuzzy = false;
        private long mTimeOut = DEFAULT_SCAN_TIME;

        public Builder setServiceUuids(UUID[] uuids) {
            this.mServiceUuids = uuids;
            return this;
        }

        /**
         * @param fuzzy true: a device matches when its name contains one of the names; false: the
         *              name must be equal to one of them
         */
        public Builder setDeviceName(boolean fuzzy, String... name) {
            this.mFuzzy = fuzzy;
            this.mDeviceNames = name;
            return this;
        }

        public Builder setDeviceMac(String mac) {
            this.mDeviceMac = mac;
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            this.mAutoConnect = autoConnect;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            this.mTimeOut = timeOut;
            return this;
        }

        void applyConfig(BleScanRuleConfig config) {
            config.mServiceUuids = this.mServiceUuids;
            config.mDeviceNames = this.mDeviceNames;
            config.mDeviceMac = this.mDeviceMac;
            config.mAutoConnect = this.mAutoConnect;
            config.mFuzzy = this.mFuzzy;
            config.mScanTimeOut = this.mTimeOut;
        }

        public BleScanRuleConfig build() {
            BleScanRuleConfig config = new BleScanRuleConfig();
            applyConfig(config);
            return config;
        }
    }
}
