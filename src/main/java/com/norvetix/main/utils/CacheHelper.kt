/*
 * Persists device connection state, firmware history and app settings in key-value storage,
 * turning objects and lists into JSON with Gson. Every value except the device id goes through
 * SPUtils' default store. The device id alone uses MMKV's default instance, so it has to be read
 * back with getDeviceId rather than from SPUtils. Per-device entries add "-" and an id to a fixed
 * key, so each save and get pair needs the same id string.
 */
package com.norvetix.main.utils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.clj.fastble.data.BleDevice
import com.norvetix.common.model.HistoryInfo
import com.norvetix.common.model.MallMenuConfig
import com.norvetix.common.model.Tb92HistoryBleBean
import com.tencent.mmkv.MMKV

object CacheHelper {

    private const val LAST_DEVICE = "LAST_DEVICE"
    private const val DEVICE_ID = "DEVICE_ID"
    private const val HISTORY_INFO = "HISTORY_INFO"
    private const val HISTORY_CLEAR = "HISTORY_CLEAR"
    private const val NIGHT_THEME = "NIGHT_THEME"
    private const val BLE_UPGRADE_FLAG = "BLE_UPGRADE_FLAG"
    private const val MALL_ORDER_CONFIG = "MALL_ORDER_CONFIG"
    private const val LAST_DEVICE_MAC = "LAST_DEVICE_MAC"

    /**
     * 上次连接蓝牙设备
     *
     * @param devices 蓝牙设备信息
     */
    fun saveLastDeviceInfo(devices: BleDevice?) {
        val spUtils = SPUtils.getInstance()
        // A null device is still written, as Gson's JSON for null, rather than removing the key.
        spUtils.put(LAST_DEVICE, GsonUtils.toJson(devices));
    }

    fun getLastDeviceInfo(): BleDevice? {
        val spUtils = SPUtils.getInstance()
        val json = spUtils.getString(LAST_DEVICE)
        // Deserializing rebuilds a new BleDevice from the stored JSON, so the result is never the
        // instance that was saved.
        return if (null != json) GsonUtils.fromJson(json, BleDevice::class.java)
        else null
    }

    fun removeLastDevice() {
        SPUtils.getInstance().remove(LAST_DEVICE)
    }

    /**
     * 保存登被连接设备
     *
     */
    fun saveDeviceId(deviceId: String) {
        val mmkv = MMKV.defaultMMKV()
        mmkv.encode(DEVICE_ID, deviceId)
    }

    fun getDeviceId(): String? {
        val mmkv = MMKV.defaultMMKV()
        // Falls back to the default given here when no id has been stored in MMKV.
        val deviceId = mmkv.decodeString(DEVICE_ID, "")
        return deviceId
    }

    /**
     * 保存历史固件信息
     */
    fun saveHistoryInfo(deviceId: String, historyJson: List<HistoryInfo>) {
        val spUtils = SPUtils.getInstance()
        // With deviceId "A1" the key becomes "HISTORY_INFO-A1", so each device keeps a separate
        // list.
        spUtils.put(HISTORY_INFO + "-" + deviceId, GsonUtils.toJson(historyJson))
    }

    fun getHistoryInfo(deviceId: String): List<HistoryInfo>? {
        val spUtils = SPUtils.getInstance()
        val json = spUtils.getString(HISTORY_INFO + "-" + deviceId)
        // getListType supplies the generic list type that Gson needs to rebuild HistoryInfo
        // elements rather than untyped maps.
        return if (null != json) GsonUtils.fromJson(
            json,
            GsonUtils.getListType(HistoryInfo::class.java)
        ) else null
    }

    /**
     * 保存历史记录清除状态
     */
    fun setHistoryClearState(deviceId: String, needClear: Boolean) {
        val spUtils = SPUtils.getInstance()
        spUtils.put(HISTORY_CLEAR + "-" + deviceId, needClear)
    }

    fun getHistoryClearState(deviceId: String?): Boolean {
        val spUtils = SPUtils.getInstance()
        // A null id is concatenated as the text "null", giving the key "HISTORY_CLEAR-null", which
        // setHistoryClearState cannot write because it takes a non-null id.
        return spUtils.getBoolean(HISTORY_CLEAR + "-" + deviceId, false)
    }

    /**
     * 保存深色模式
     */
    fun setNightThemeSwitch(nightTheme: Boolean) {
        val spUtils = SPUtils.getInstance()
        spUtils.put(NIGHT_THEME, nightTheme)
    }

    fun getNightThemeSwitch(): Boolean {
        val spUtils = SPUtils.getInstance()
        // Night theme reads as on until a value has been saved, unlike the per-device flags, which
        // default to false.
        return spUtils.getBoolean(NIGHT_THEME, true)
    }

    /**
     * 升级标志
     */
    fun setBleUpgradeFlag(deviceId: String, upgradeSuccess: Boolean) {
        val spUtils = SPUtils.getInstance()
        spUtils.put(BLE_UPGRADE_FLAG + "-" + deviceId, upgradeSuccess)
    }

    fun getBleUpgradeFlag(deviceId: String?): Boolean {
        val spUtils = SPUtils.getInstance()
        // Reads false for any device whose upgrade flag was never set.
        return spUtils.getBoolean(BLE_UPGRADE_FLAG + "-" + deviceId, false)
    }

    fun saveMallConfig(mallMenuConfigList: ArrayList<MallMenuConfig>) {
        val spUtils = SPUtils.getInstance()
        spUtils.put(MALL_ORDER_CONFIG, GsonUtils.toJson(mallMenuConfigList))
    }

    fun getMallConfig(): ArrayList<MallMenuConfig>? {
        val spUtils = SPUtils.getInstance()
        val json = spUtils.getString(MALL_ORDER_CONFIG)
        return if (null != json) GsonUtils.fromJson(
            json,
            GsonUtils.getListType(MallMenuConfig::class.java)
        ) else null
    }

    /**
     * tb92 历史数据
     */
    //缓存历史包信息
    fun saveTb92HistoryInfo(mac: String?, historyJson: ArrayList<Tb92HistoryBleBean>) {
        val spUtils = SPUtils.getInstance()
        // Builds its key the same way as saveHistoryInfo, with the HISTORY_INFO prefix, so the two
        // methods share one entry whenever the mac equals a device id.
        spUtils.put(HISTORY_INFO + "-" + mac, GsonUtils.toJson(historyJson))
    }

    fun getTb92HistoryInfo(mac: String?): ArrayList<Tb92HistoryBleBean>? {
        val spUtils = SPUtils.getInstance()
        val json = spUtils.getString(HISTORY_INFO + "-" + mac)
        return if (null != json) GsonUtils.fromJson(
            json,
            GsonUtils.getListType(Tb92HistoryBleBean::class.java)
        ) else null
    }

    fun saveLastDeviceMac(mac: String?) {
        val spUtils = SPUtils.getInstance()
        // Stored separately from LAST_DEVICE, so clearing it is independent of removeLastDevice.
        spUtils.put(LAST_DEVICE_MAC, mac)
    }

    fun getLastDeviceMac(): String? {
        return SPUtils.getInstance().getString(LAST_DEVICE_MAC)
    }
}
