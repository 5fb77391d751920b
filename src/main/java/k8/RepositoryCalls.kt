package k8

import app.repository2.MainRepository
import app.network.ApiHolder

/*
 * The calls the SC51 view models' suspend bodies make on MainRepository, in the names they use.
 * The first argument is the device's current version, then its device number and product code,
 * as the control screen passes them (getLatestFirmware/getLatestDriver take them in that order).
 */

suspend fun MainRepository.checkFirmwareUpdateAsync(productId: String, firmwareName: String, oldFirmwareVersion: String) =
    getLatestFirmware(productId, firmwareName, oldFirmwareVersion)

suspend fun MainRepository.checkFirmwareUpdate(productId: String, driverName: String, oldDriverVersion: String) =
    requestResponse { ApiHolder.getApi().getLatestDriver(productId, driverName, oldDriverVersion, 1) }

suspend fun MainRepository.getPropertyListByProductCode(productId: String) =
    getPropertyListByProductCode(productCode = productId)

suspend fun MainRepository.deleteDevices(deviceId: String) = delDevices(deviceId)

suspend fun MainRepository.getProductManualUrl(productId: String) = getProductManualUrl(productCode = productId)
