package com.norvetix.main.device.hd.hd51

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.device.ApplianceSettings
import app.model.BleUpdateInfo
import app.model.DeviceDetails
import app.viewmodel3.SettingsViewModel

/*
 * The names Hd51ControlsActivity reads for the state of its SettingsViewModel. The Java tasks of
 * this screen (app/control/ui) read the same fields under the view model's own names.
 */
internal val SettingsViewModel.deviceDetails: MutableLiveData<DeviceDetails> get() = resultLiveData
internal fun SettingsViewModel.detailsData(): MutableLiveData<DeviceDetails> = resultLiveData
internal val SettingsViewModel.deviceSettings: MutableLiveData<ApplianceSettings> get() = settingsLiveData
internal val SettingsViewModel.firmwareInfo: MutableLiveData<BleUpdateInfo> get() = deviceInfoLiveData
/** Child-lock state (LockStateTask shows it). */
internal val SettingsViewModel.powerOn: ObservableField<Boolean> get() = enabled
internal val SettingsViewModel.workMode: ObservableField<Int> get() = selectedMode
internal val SettingsViewModel.speedGear: ObservableField<Int> get() = selectedPage
/** 0 cold, 1 warm, 2 hot (HairGearUpdater and SpeedIconUpdater pick the animation by it). */
internal val SettingsViewModel.windTemp: ObservableField<Int> get() = timeHour
internal val SettingsViewModel.windTempLevel: ObservableField<Int> get() = timeMinute
internal val SettingsViewModel.speedLevel: ObservableField<Int> get() = timeSecond
internal var SettingsViewModel.recordPending: Boolean
    get() = loading
    set(value) { loading = value }
internal var SettingsViewModel.recordWindTemp: Int
    get() = pageCount
    set(value) { pageCount = value }
internal var SettingsViewModel.recordWindLevel: Int
    get() = pageSize
    set(value) { pageSize = value }
