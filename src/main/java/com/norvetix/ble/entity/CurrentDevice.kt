/*
 * Process-wide singleton that holds the home device list and a status record for each MAC. List
 * helpers look up entries by MAC, or by deviceNo in setDeviceMac, and change them in place. Status
 * setters create a ConnectedDeviceInfo the first time a MAC is written and store it back. Status
 * getters return zero or false for a MAC that has no record and do not add one. The name and MAC
 * of a newly added device are kept apart from both collections.
 */
package com.norvetix.ble.entity

import com.norvetix.common.model.DeviceDetailsBean

object CurrentDevice {
  var homeDeviceList = arrayListOf<DeviceDetailsBean>()
  private var newAddDeviceName: String? = null
  private var newAddDeviceMac: String? = null
  /**
   * LinkedHashMap keeps MACs in first-insertion order; keys are exact strings, so MACs differing
   * only in letter case get separate records.
   */
  var devicesInfoMap: MutableMap<String, ConnectedDeviceInfo> = LinkedHashMap()

  fun removeDevice(deviceMac: String) {
    for (deviceDetailsBean in homeDeviceList) {
      if (deviceDetailsBean.deviceMac == deviceMac) {
        // Breaking right after removal keeps the for loop from advancing over the modified list,
        // so only the first matching entry is removed.
        homeDeviceList.remove(deviceDetailsBean)
        break
      }
    }
  }

  fun setDeviceName(deviceMac: String, newName: String) {
    // No break here, so every entry with this MAC is renamed.
    for (deviceDetailsBean in homeDeviceList) {
      if (deviceDetailsBean.deviceMac == deviceMac) {
        deviceDetailsBean.deviceName = newName
      }
    }
  }

  fun getDeviceName(deviceMac: String): String {
    for (deviceDetailsBean in homeDeviceList) {
      if (deviceDetailsBean.deviceMac == deviceMac) {
        return deviceDetailsBean.deviceName
      }
    }
    // The first matching entry wins; an unknown MAC yields an empty name, never null.
    return ""
  }

  fun setDeviceMac(deviceName: String, newMac: String) {
    for (deviceDetailsBean in homeDeviceList) {
      // Matches on deviceNo despite the parameter name, and every match gets the new MAC.
      if (deviceDetailsBean.deviceNo == deviceName) {
        deviceDetailsBean.deviceMac = newMac
      }
    }
  }

  fun getNewAddDeviceName(): String? {
    return newAddDeviceName
  }

  fun setNewAddDeviceName(newAddDeviceName: String?) {
    // Qualified with the object name because the parameter shadows the property.
    CurrentDevice.newAddDeviceName = newAddDeviceName
  }

  fun getNewAddDeviceMac(): String? {
    return newAddDeviceMac
  }

  fun setNewAddDeviceMac(newAddDeviceMac: String?) {
    CurrentDevice.newAddDeviceMac = newAddDeviceMac
  }

  fun setErrorCode(deviceMac: String, errorCode: Int) {
    // If the MAC has no record yet, a new one starts with defaults, so setErrorCode("A", 3) on an
    // empty map leaves getDustRemind("A") false.
    val connectedDeviceInfo = devicesInfoMap[deviceMac] ?: ConnectedDeviceInfo()
    connectedDeviceInfo.errorCode = errorCode
    // For an existing record this re-stores the same object; it matters only when the record was
    // just created.
    devicesInfoMap[deviceMac] = connectedDeviceInfo
  }

  fun getErrorCode(deviceMac: String): Int {
    // A missing record and a stored 0 read the same, so callers cannot tell them apart.
    return devicesInfoMap[deviceMac]?.errorCode ?: 0
  }

  fun setDustRemind(deviceMac: String, showDustRemind: Boolean) {
    val connectedDeviceInfo = devicesInfoMap[deviceMac] ?: ConnectedDeviceInfo()
    connectedDeviceInfo.showDustRemind = showDustRemind
    devicesInfoMap[deviceMac] = connectedDeviceInfo
  }

  fun getDustRemind(deviceMac: String): Boolean {
    return devicesInfoMap[deviceMac]?.showDustRemind ?: false
  }

  fun setDustRemindTime(deviceMac: String, remindTime: Int) {
    val connectedDeviceInfo = devicesInfoMap[deviceMac] ?: ConnectedDeviceInfo()
    connectedDeviceInfo.dustRemindTime = remindTime
    devicesInfoMap[deviceMac] = connectedDeviceInfo
  }

  fun getDustRemindTime(deviceMac: String): Int {
    return devicesInfoMap[deviceMac]?.dustRemindTime ?: 0
  }

  fun setNourishRemind(deviceMac: String, showNourishRemind: Boolean) {
    val connectedDeviceInfo = devicesInfoMap[deviceMac] ?: ConnectedDeviceInfo()
    connectedDeviceInfo.showNourishRemind = showNourishRemind
    devicesInfoMap[deviceMac] = connectedDeviceInfo
  }

  fun getNourishRemind(deviceMac: String): Boolean {
    return devicesInfoMap[deviceMac]?.showNourishRemind ?: false
  }

  fun setNourishRemindTime(deviceMac: String, remindTime: Int) {
    val connectedDeviceInfo = devicesInfoMap[deviceMac] ?: ConnectedDeviceInfo()
    connectedDeviceInfo.nourishRemindTime = remindTime
    devicesInfoMap[deviceMac] = connectedDeviceInfo
  }

  fun getNourishRemindTime(deviceMac: String): Int {
    return devicesInfoMap[deviceMac]?.nourishRemindTime ?: 0
  }

  fun setBrushingTime(deviceMac: String, brushingTime: Int) {
    val connectedDeviceInfo = devicesInfoMap[deviceMac] ?: ConnectedDeviceInfo()
    connectedDeviceInfo.brushingTime = brushingTime
    devicesInfoMap[deviceMac] = connectedDeviceInfo
  }

  fun getBrushingTime(deviceMac: String): Int {
    return devicesInfoMap[deviceMac]?.brushingTime ?: 0
  }

  fun setDeepClean(deviceMac: String, deepClean: Boolean) {
    val connectedDeviceInfo = devicesInfoMap[deviceMac] ?: ConnectedDeviceInfo()
    connectedDeviceInfo.deepClean = deepClean
    devicesInfoMap[deviceMac] = connectedDeviceInfo
  }

  /**
   * As with the other getters, a MAC without a record reads as false.
   */
  fun getDeepClean(deviceMac: String): Boolean {
    return devicesInfoMap[deviceMac]?.deepClean ?: false
  }
}
