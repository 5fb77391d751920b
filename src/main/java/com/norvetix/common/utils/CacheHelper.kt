/*
 * Stores app-level and per-device state in two key-value stores: the device id goes to MMKV, and
 * everything else goes to SPUtils preferences. Lists are saved as Gson JSON strings. They are
 * parsed back with a list type built from the element class. Per-device entries use keys of the
 * form PREFIX-id, so a save and its matching get must pass the same id string to reach the same
 * entry.
 */
package com.norvetix.common.utils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import app.model.HistoryInfo
import app.model.MallMenuConfig
import com.norvetix.common.model.Tb92HistoryBleBean
import com.norvetix.common.model.Tc51HistoryBleBean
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
     * 移除上一个设备的相关缓存
     */
    fun removeLastDevice() {
        // Drops only the LAST_DEVICE preference; the MMKV device id and the LAST_DEVICE_MAC entry
        // stay in place.
        SPUtils.getInstance().remove(LAST_DEVICE)
    }

    /**
     * 保存设备id
     */
    fun saveDeviceId(deviceId: String) {
        MMKV.defaultMMKV().encode(DEVICE_ID, deviceId)
    }

    /**
     * 获取设备id
     */
    fun getDeviceId(): String? {
        // Returns an empty string rather than null when no id has been saved.
        return MMKV.defaultMMKV().decodeString(DEVICE_ID, "")
    }

    /**
     * 保存历史数据
     */
    fun saveHistoryInfo(deviceId: String, historyJson: List<HistoryInfo>) {
        // The key is HISTORY_INFO-deviceId, and each call rewrites the whole list as one JSON
        // string.
        SPUtils.getInstance().put("$HISTORY_INFO-$deviceId", GsonUtils.toJson(historyJson))
    }

    /**
     * 获取历史数据
     */
    fun getHistoryInfo(deviceId: String): List<HistoryInfo>? {
        return SPUtils.getInstance().getString("$HISTORY_INFO-$deviceId")?.let {
            // Type erasure hides the element class, so getListType rebuilds List<HistoryInfo> for
            // Gson to parse into.
            GsonUtils.fromJson(it, GsonUtils.getListType(HistoryInfo::class.java))
        }
    }

    /**
     * 设置清空本地历史数据的状态
     */
    fun setHistoryClearState(deviceId: String, needClear: Boolean) {
        SPUtils.getInstance().put("$HISTORY_CLEAR-$deviceId", needClear)
    }

    /**
     * 获取清空本地历史数据的状态
     */
    fun getHistoryClearState(deviceId: String?): Boolean {
        // A null deviceId is formatted into the key as the text null, giving HISTORY_CLEAR-null; a
        // key that was never set reads false.
        return SPUtils.getInstance().getBoolean("$HISTORY_CLEAR-$deviceId", false)
    }

    /**
     * 设置主题
     */
    fun setNightThemeSwitch(nightTheme: Boolean) {
        SPUtils.getInstance().put(NIGHT_THEME, nightTheme)
    }

    /**
     * 是否夜间模式
     */
    fun getNightThemeSwitch(): Boolean {
        // The default is true, so night theme counts as on until setNightThemeSwitch(false) is
        // stored.
        return SPUtils.getInstance().getBoolean(NIGHT_THEME, true)
    }

    /**
     * 设置蓝牙升级状态
     */
    fun setBleUpgradeFlag(deviceId: String, upgradeSuccess: Boolean) {
        SPUtils.getInstance().put("$BLE_UPGRADE_FLAG-$deviceId", upgradeSuccess)
    }

    /**
     * 获取蓝牙升级状态
     */
    fun getBleUpgradeFlag(deviceId: String?): Boolean {
        // Same key scheme as getHistoryClearState, including the null case; an unset key reads
        // false.
        return SPUtils.getInstance().getBoolean("$BLE_UPGRADE_FLAG-$deviceId", false)
    }

    /**
     * 保存商城配置
     */
    fun saveMallConfig(mallMenuConfigList: ArrayList<MallMenuConfig>) {
        SPUtils.getInstance().put(MALL_ORDER_CONFIG, GsonUtils.toJson(mallMenuConfigList))
    }

    /**
     * 获取商城配置
     */
    fun getMallConfig(): ArrayList<MallMenuConfig>? {
        return SPUtils.getInstance().getString(MALL_ORDER_CONFIG)?.let {
            GsonUtils.fromJson(it, GsonUtils.getListType(MallMenuConfig::class.java))
        }
    }

    /**
     * 保存历史数据
     */
    fun saveTb92HistoryInfo(
        mac: String?, historyJson: ArrayList<Tb92HistoryBleBean>
    ) {
        // Uses the same HISTORY_INFO prefix as saveHistoryInfo and saveTc51HistoryInfo, so for the
        // same id string, whichever of them saves last replaces the stored JSON.
        SPUtils.getInstance().put("$HISTORY_INFO-$mac", GsonUtils.toJson(historyJson))
    }

    /**
     * 获取历史数据
     */
    fun getTb92HistoryInfo(mac: String?): ArrayList<Tb92HistoryBleBean>? {
        return SPUtils.getInstance().getString("$HISTORY_INFO-$mac")?.let {
            GsonUtils.fromJson(it, GsonUtils.getListType(Tb92HistoryBleBean::class.java))
        }
    }

    /**
     * 保存历史数据
     */
    fun saveTc51HistoryInfo(
        mac: String?, historyJson: ArrayList<Tc51HistoryBleBean>
    ) {
        SPUtils.getInstance().put("$HISTORY_INFO-$mac", GsonUtils.toJson(historyJson))
    }

    /**
     * 获取历史数据
     */
    fun getTc51HistoryInfo(mac: String?): ArrayList<Tc51HistoryBleBean>? {
        // Parses whatever JSON is stored under HISTORY_INFO-mac as Tc51HistoryBleBean elements,
        // whichever save method wrote it.
        return SPUtils.getInstance().getString("$HISTORY_INFO-$mac")?.let {
            GsonUtils.fromJson(it, GsonUtils.getListType(Tc51HistoryBleBean::class.java))
        }
    }

    /**
     * 保存最后一次连接的设备mac
     */
    fun saveLastDeviceMac(mac: String?) {
        SPUtils.getInstance().put(LAST_DEVICE_MAC, mac)
    }

    /**
     * 获取最后一次连接的设备mac
     */
    fun getLastDeviceMac(): String? {
        return SPUtils.getInstance().getString(LAST_DEVICE_MAC)
    }
}
