/*
 * Loads the property definitions for a device into listLiveData. If settingsLiveData holds a
 * state, each known property identifier becomes a timestamped value taken from that state, and a
 * DevicePropertyUploadJob is launched with these values. The loop reads the list back from
 * listLiveData, and the upload record id and MAC come from resultLiveData. Unknown identifiers are
 * skipped, so the upload holds at most one value per listed property.
 */
package app.viewmodel3

import cache.DeviceCache
import app.model.DevicePropertyValue

class PropertyListJob(
    private val viewModel: SettingsViewModel,
    private val deviceId: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        val devicePropertyList = viewModel.helper.value.getPropertyListByProductCode(deviceId)
        // This is set even when the list is null, and in that case the upload step below does
        // nothing.
        viewModel.listLiveData.value = devicePropertyList
        // Both values must be present, or nothing is uploaded and no job is launched.
        if (devicePropertyList != null && viewModel.settingsLiveData.value != null) {
            val data = viewModel.settingsLiveData.value!!
            val uploads = mutableListOf<DevicePropertyValue>()
            val dataResult = viewModel.resultLiveData
            for (property in viewModel.listLiveData.value!!) {
                // Each value starts with an empty string and the current time. It joins uploads
                // only when a branch below sets its value.
                var reportValue = DevicePropertyValue(
                    property.sort,
                    System.currentTimeMillis(),
                    property.productCode,
                    property.identifier,
                    property.name,
                    property.dataType,
                    ""
                )
                when (property.identifier) {
                    "temperatureLevel" -> {//温度档位
                        // In workMode 3 the level comes from pageCount, and only while loading is
                        // true; otherwise it is skipped. Every other mode sends windTempMode.
                        if (data.workMode == 3) {
                            if (viewModel.loading) {
                                reportValue.setPropertyValue("${viewModel.pageCount}")
                                uploads.add(reportValue)
                            }
                        } else {
                            reportValue.setPropertyValue("${data.windTempMode}")
                            uploads.add(reportValue)
                        }
                    }
                    "speedLevel" -> {//风速档位
                        reportValue.setPropertyValue("${data.windSpeedGear}")
                        uploads.add(reportValue)
                    }
                    "speed" -> {//风速
                        reportValue.setPropertyValue("${data.windSpeed}")
                        uploads.add(reportValue)
                    }
                    "temperature" -> {//温度
                        // This follows the same rule as temperatureLevel: workMode 3 sends
                        // pageSize only while loading, and other modes send windTemp.
                        if (data.workMode == 3) {
                            if (viewModel.loading) {
                                reportValue.setPropertyValue("${viewModel.pageSize}")
                                uploads.add(reportValue)
                            }
                        } else {
                            reportValue.setPropertyValue("${data.windTemp}")
                            uploads.add(reportValue)
                        }
                    }
                    "workingMode" -> {//工作模式
                        reportValue.setPropertyValue("${data.workMode}")
                        uploads.add(reportValue)
                    }
                    "childLock" ->{ //是否开启童锁
                        // Booleans are sent as "1" or "0".
                        reportValue.setPropertyValue(if (data.isChildLock) "1" else "0")
                        uploads.add(reportValue)
                    }
                    "cycleHotLevel" -> {//循环热风档位
                        reportValue.setPropertyValue("${data.hotWindTemp}")
                        uploads.add(reportValue)
                    }
                    "cycleHotTime" -> {//循环热风时间
                        reportValue.setPropertyValue("${data.hotWindTime}")
                        uploads.add(reportValue)
                    }
                    "cycleColdLevel" -> {//循环冷风档位
                        reportValue.setPropertyValue("${data.coldWindTemp}")
                        uploads.add(reportValue)
                    }
                    "cycleColdTime" -> {//循环冷风时间
                        reportValue.setPropertyValue("${data.coldWindTime}")
                        uploads.add(reportValue)
                    }
                    "usingTime" -> {//累计用电时间
                        reportValue.setPropertyValue("${data.userTime}")
                        uploads.add(reportValue)
                    }
                    "cleaningReminderSwitch" -> {//清洁提醒开关
                        reportValue.setPropertyValue(if (data.isDustClean) "1" else "0")
                        uploads.add(reportValue)
                    }
                    "cleaningReminderTime" -> {//清洁提醒时间
                        reportValue.setPropertyValue("${data.dustCleanTime}")
                        uploads.add(reportValue)
                    }
                    "faultCodes" -> {//故障码
                        // This throws if resultLiveData or its deviceMac is null. The fault code
                        // is looked up in DeviceCache by that MAC.
                        reportValue.setPropertyValue("${DeviceCache.getFaultCode(dataResult.value?.deviceMac!!)}")
                        uploads.add(reportValue)
                    }
                }
            }
            // The record id is resultLiveData's deviceId as a Long. A null or non-numeric id
            // throws before any upload, after listLiveData was already updated.
            val job = DevicePropertyUploadJob(
                    viewModel,
                    dataResult.value?.deviceId!!.toLong(),
                    uploads,
            )
            // The upload job is launched with a no-op error block.
            viewModel.launchUI({ _, _ -> }, { job() })
        }
    }
}
