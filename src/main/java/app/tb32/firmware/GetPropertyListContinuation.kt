/*
 * Looks up the property definitions for a product code and publishes them on historyLiveData. For
 * the one mapped code, it turns the control view model's live device state and per-mode status
 * into DevicePropertyValue entries and uploads them. Each definition's identifier chooses which
 * field of deviceStateLiveData, statusLiveData or DeviceCache fills that entry's value. The upload
 * needs deviceStateLiveData, statusLiveData and latestDataLiveData to hold values first.
 * GetPropertyListContinuation wraps the call as a SuspendBlock, and three private getters expose
 * the motion parameters under their property names.
 */
package app.tb32.firmware

import app.device.ModeConfigs
import app.model.DevicePropertyValue
import cache.DeviceCache

/**
 * Source: Tb32ControlViewModel.kt
 */
suspend fun getPropertyList(viewModel: Tb32ControlViewModel, deviceId: String) {
    // The repository is queried by product code using deviceId, and the same string is matched
    // against product codes below, so only "TB32A" leads to an upload.
    val propertyList = viewModel.mRepository.getPropertyListByProductCode(deviceId
    )
    // This is published before the null check, so a null result still reaches observers and then
    // skips everything below.
    viewModel.historyLiveData.value = propertyList
    if (propertyList != null) {
        // Only "TB32A" has a mapping. For any other code, the list is published and nothing more
        // happens.
        when (deviceId) {
            "TB32A" -> {
                // Both state sources are read with !! in the branches, so without either one the
                // list is published but nothing is built or uploaded.
                if (viewModel.deviceStateLiveData.value != null && viewModel.statusLiveData.value != null) {
                    // This list is built fresh on each call and holds only entries whose
                    // identifier has a branch; it is handed whole to the upload.
                    val deviceParam = arrayListOf<DevicePropertyValue>()

                    // This reads back the list assigned above, so the !! holds. An identifier with
                    // no branch adds nothing; for example, definitions [chargingStatus, X] yield
                    // one entry.
                    viewModel.historyLiveData.value!!.forEach {
                        // Each entry copies the definition's sort, product code, identifier, name
                        // and data type, stamps the current time in milliseconds, and starts with
                        // an empty value that a branch then fills.
                        val devicePropertyValue = DevicePropertyValue(
                            it.sort,
                            System.currentTimeMillis(),
                            it.productCode,
                            it.identifier,
                            it.name,
                            it.dataType,
                            ""
                        )
                        // Every branch sets propertyValue as text and then adds the entry; plain
                        // fields go through toString, and switches become "1" or "0".
                        when (it.identifier) {
                            "chargingStatus" -> {
                                devicePropertyValue.propertyValue =
                                    viewModel.deviceStateLiveData.value!!.chargingState.toString()
                                // chargingState is copied as its toString text with no mapping.
                                deviceParam.add(devicePropertyValue)
                            }
                            "faultCodes" -> {
                                // The fault code comes from DeviceCache, looked up by the MAC in
                                // latestDataLiveData, so a missing latest value or MAC throws
                                // here.
                                devicePropertyValue.propertyValue =
                                    DeviceCache.getFaultCode(viewModel.latestDataLiveData.value!!.deviceMac!!)
                                        .toString()
                                deviceParam.add(devicePropertyValue)
                            }
                            "highFrequencyMode" -> {
                                // true maps to "1" and any other value to "0", so highFre true
                                // gives "1"; the same encoding repeats for every switch-like
                                // identifier below.
                                devicePropertyValue.propertyValue =
                                    when (viewModel.deviceStateLiveData.value!!.highFre) {
                                        true -> {
                                            "1"
                                        }
                                        else -> {
                                            "0"
                                        }
                                    }
                                // highFrequencyMode comes from deviceStateLiveData.highFre, a
                                // separate source from the modeIndex that picks motion parameters.
                                deviceParam.add(devicePropertyValue)
                            }
                            "alertMethod" -> {
                                devicePropertyValue.propertyValue =
                                    viewModel.deviceStateLiveData.value!!.reminderType.toString()
                                deviceParam.add(devicePropertyValue)
                            }
                            "overpressureAlert" -> {
                                // pressureReminder reports the overpressure alert as "1" when true
                                // and "0" otherwise.
                                devicePropertyValue.propertyValue =
                                    when (viewModel.deviceStateLiveData.value!!.pressureReminder) {
                                        true -> {
                                            "1"
                                        }
                                        else -> {
                                            "0"
                                        }
                                    }
                                deviceParam.add(devicePropertyValue)
                            }
                            "overpressureWeight" -> {
                                // overpressureValue, and powerCompensation below, go out as their
                                // plain toString text rather than as "1" or "0".
                                devicePropertyValue.propertyValue =
                                    viewModel.deviceStateLiveData.value!!.overpressureValue.toString()
                                deviceParam.add(devicePropertyValue)
                            }
                            "powerCompensation" -> {
                                devicePropertyValue.propertyValue =
                                    viewModel.deviceStateLiveData.value!!.powerCompensation.toString()
                                deviceParam.add(devicePropertyValue)
                            }
                            "swingAmplitude" -> {
                                // modeIndex picks which mode's motion parameters apply: 0 soft, 1
                                // gum care, 2 powerful, 3 high frequency. Any other index matches
                                // no branch, so the entry is still added with its empty value;
                                // modeIndex 4 uploads swingAmplitude as "".
                                when (viewModel.statusLiveData.value!!.modeIndex) {
                                    0 -> {
                                        // For example, modeIndex 0 with softGlobalData.amplit
                                        // equal to 5 gives a propertyValue of "5".
                                        devicePropertyValue.propertyValue =
                                            viewModel.statusLiveData.value!!.softGlobalData.swingAmplitude
                                                .toString()
                                    }
                                    1 -> {
                                        devicePropertyValue.propertyValue =
                                            viewModel.statusLiveData.value!!.gumCareGlobalData.swingAmplitude
                                                .toString()
                                    }
                                    2 -> {
                                        devicePropertyValue.propertyValue =
                                            viewModel.statusLiveData.value!!.powerfulGlobalData.swingAmplitude
                                                .toString()
                                    }
                                    3 -> {
                                        // highFreData is used only when modeIndex is 3.
                                        devicePropertyValue.propertyValue =
                                            viewModel.statusLiveData.value!!.highFreData.swingAmplitude
                                                .toString()
                                    }
                                }
                                // The entry is added after the when, so it is kept whatever
                                // modeIndex was.
                                deviceParam.add(devicePropertyValue)
                            }
                            "swingSpeed" -> {
                                // This uses the same mode selection as swingAmplitude but reads
                                // the swingSpeed getter, which returns the parameters' speed.
                                when (viewModel.statusLiveData.value!!.modeIndex) {
                                    0 -> {
                                        devicePropertyValue.propertyValue =
                                            viewModel.statusLiveData.value!!.softGlobalData.swingSpeed
                                                .toString()
                                    }
                                    1 -> {
                                        devicePropertyValue.propertyValue =
                                            viewModel.statusLiveData.value!!.gumCareGlobalData.swingSpeed
                                                .toString()
                                    }
                                    2 -> {
                                        devicePropertyValue.propertyValue =
                                            viewModel.statusLiveData.value!!.powerfulGlobalData.swingSpeed
                                                .toString()
                                    }
                                    3 -> {
                                        devicePropertyValue.propertyValue =
                                            viewModel.statusLiveData.value!!.highFreData.swingSpeed
                                                .toString()
                                    }
                                }
                                // As with swingAmplitude, this entry is added even when no mode
                                // branch matched.
                                deviceParam.add(devicePropertyValue)
                            }
                            "vibrationAmplitude" -> {
                                // This uses the same mode selection again; vibrationAmplitude
                                // reads the parameters' angle value.
                                when (viewModel.statusLiveData.value!!.modeIndex) {
                                    0 -> {
                                        devicePropertyValue.propertyValue =
                                            viewModel.statusLiveData.value!!.softGlobalData.vibrationAmplitude
                                                .toString()
                                    }
                                    1 -> {
                                        devicePropertyValue.propertyValue =
                                            viewModel.statusLiveData.value!!.gumCareGlobalData.vibrationAmplitude
                                                .toString()
                                    }
                                    2 -> {
                                        devicePropertyValue.propertyValue =
                                            viewModel.statusLiveData.value!!.powerfulGlobalData.vibrationAmplitude
                                                .toString()
                                    }
                                    3 -> {
                                        devicePropertyValue.propertyValue =
                                            viewModel.statusLiveData.value!!.highFreData.vibrationAmplitude
                                                .toString()
                                    }
                                }
                                deviceParam.add(devicePropertyValue)
                            }
                            "highSpeedSpin" -> {
                                // spin here, and fadeIn below, feed highSpeedSpin and
                                // startGradualBoost with the same "1"/"0" encoding.
                                devicePropertyValue.propertyValue = when (viewModel.deviceStateLiveData.value!!.spin) {
                                    true -> {
                                        "1"
                                    }
                                    else -> {
                                        "0"
                                    }
                                }
                                deviceParam.add(devicePropertyValue)
                            }
                            "startGradualBoost" -> {
                                devicePropertyValue.propertyValue = when (viewModel.deviceStateLiveData.value!!.fadeIn) {
                                    true -> {
                                        "1"
                                    }
                                    else -> {
                                        "0"
                                    }
                                }
                                deviceParam.add(devicePropertyValue)
                            }
                            "sleepProtection" -> {
                                // sleepProtect, pressureOpen and shake feed sleepProtection,
                                // pressureActivation and reminder30s with the same encoding.
                                devicePropertyValue.propertyValue =
                                    when (viewModel.deviceStateLiveData.value!!.sleepProtect) {
                                        true -> {
                                            "1"
                                        }
                                        else -> {
                                            "0"
                                        }
                                    }
                                deviceParam.add(devicePropertyValue)
                            }
                            "pressureActivation" -> {
                                devicePropertyValue.propertyValue =
                                    when (viewModel.deviceStateLiveData.value!!.pressureOpen) {
                                        true -> {
                                            "1"
                                        }
                                        else -> {
                                            "0"
                                        }
                                    }
                                deviceParam.add(devicePropertyValue)
                            }
                            "reminder30s" -> {
                                devicePropertyValue.propertyValue =
                                    when (viewModel.deviceStateLiveData.value!!.shake) {
                                        true -> {
                                            "1"
                                        }
                                        else -> {
                                            "0"
                                        }
                                    }
                                deviceParam.add(devicePropertyValue)
                            }
                            "wakeUpSwitch" -> {
                                // wakeupSwitch is encoded as "1"/"0", while wakeupCount below goes
                                // out as plain text in its own entry.
                                devicePropertyValue.propertyValue =
                                    when (viewModel.deviceStateLiveData.value!!.wakeupSwitch) {
                                        true -> {
                                            "1"
                                        }
                                        else -> {
                                            "0"
                                        }
                                    }
                                deviceParam.add(devicePropertyValue)
                            }
                            "wakeUpCount" -> {
                                devicePropertyValue.propertyValue =
                                    viewModel.deviceStateLiveData.value!!.wakeupCount.toString()
                                deviceParam.add(devicePropertyValue)
                            }
                            "workingMode" -> {
                                // workingMode reads deviceStateLiveData.mode, a separate source
                                // from the statusLiveData.modeIndex that picks motion parameters.
                                devicePropertyValue.propertyValue =
                                    viewModel.deviceStateLiveData.value!!.mode.toString()
                                deviceParam.add(devicePropertyValue)
                            }
                            "brushingDuration1" -> {
                                // timeList[0] 第一个刷牙时间
                                devicePropertyValue.propertyValue = viewModel.deviceStateLiveData.value!!.timeList!![0].toString()
                                // Reaching this add needs timeList to be non-null with at least
                                // one element; otherwise the read above throws.
                                deviceParam.add(devicePropertyValue)
                            }
                            "batteryLevel" -> {
                                // level is read from deviceStateLiveData, the same state that
                                // guards this block.
                                devicePropertyValue.propertyValue =
                                    viewModel.deviceStateLiveData.value!!.level.toString()
                                deviceParam.add(devicePropertyValue)
                            }
                        }
                    }
                    // This is computed after the loop from latestDataLiveData's deviceId: null
                    // throws NullPointerException, non-numeric text throws NumberFormatException,
                    // and "1024" becomes 1024L. The list is fully built before this can fail.
                    val productId = viewModel.latestDataLiveData.value?.deviceId!!.toLong()
                    // The upload goes through the view model's launchUI with a first lambda that
                    // ignores both its arguments, passing the parsed id and the built list.
                    viewModel.launchUI({ _, _ -> }) {
                        viewModel.mRepository.uploadDeviceProperty(
                            productId,
                            deviceParam
                        )
                    }
                }

            }
        }
    }
}

/* The motion values under the property names (as the TB31 mapping reads them): swing amplitude, swing speed, vibration amplitude. */
private val ModeConfigs.MotionParams.swingAmplitude get() = amplit
/**
 * These private getters name the fields the mode branches read: swingAmplitude reads amplit,
 * swingSpeed reads speed and vibrationAmplitude reads angle.
 */
private val ModeConfigs.MotionParams.swingSpeed get() = speed
private val ModeConfigs.MotionParams.vibrationAmplitude get() = angle

/** The property sync as the control screen hands it to launchUI: `new GetPropertyListContinuation(vm, product, null)`. */
class GetPropertyListContinuation(
    private val viewModel: Tb32ControlViewModel,
    private val deviceId: String,
    completion: kotlin.coroutines.Continuation<*>?
) : device.viewmodel.SuspendBlock() {
    /**
     * run only delegates; deviceId here carries the product code that getPropertyList matches
     * against "TB32A".
     */
    override suspend fun run() = getPropertyList(viewModel, deviceId)
}
