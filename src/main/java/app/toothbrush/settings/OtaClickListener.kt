/*
 * Handles clicks for four targets selected by `kind`: a cycle picker on HdSettingsSheet, closing
 * BleOtaActivity, the upgrade button of DfuOtaActivity, and an AgreementDialog callback. The
 * DfuOtaActivity path checks that activity's state in a fixed order: Bluetooth on, fault code, BLE
 * info fetched, driver info fetched, device connected. The first unmet step shows a tip or starts
 * that step. Once every check passes, it starts the upgrade, downloads or flashes the driver, or
 * hands off to DfuOtaMainTask. The upgrader, downloader and DFU manager singletons are created on
 * first use.
 */
package app.toothbrush.settings

import android.content.Context
import android.content.res.ColorStateList
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.text.TextUtils
import android.view.View
import app.ble2.BleHelper
import cache.DeviceCache
import com.blankj.utilcode.util.StringUtils
import com.norvetix.main.ota.BleOtaActivity
import com.norvetix.main.ota.OtaUpgrader
import com.norvetix.main.ota.dfu.DfuManager
import com.norvetix.main.ota.dfu.DfuOtaActivity
import com.zalberex.norvetix.R
import app.binding2.OtaBinding
import profile.dialog.AgreementDialog
import app.dialog.FileDownloader
import app.belvolix.DfuOtaConnectCallback
import app.belvolix.DfuOtaMainTask
import app.belvolix.DfuOtaRetryTask
import app.belvolix.DfuOtaDownloadTask as DfuOtaReconnectTask
import app.toast.TipToaster
import java.io.FileNotFoundException

import kotlinx.coroutines.Job
// One listener class shared by several screens; `kind` selects which one `target` is.
class OtaClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any kind other than 0, 1 or 2, including negative values, falls to the last branch. That
        // branch casts to AgreementDialog and invokes secondCallback only if it is set.
        when (kind) {
            // Opens the picker for the cold wind time view with 1 as the second argument;
            // `binding` must be non-null here.
            0 -> (target as HdSettingsSheet).showCyclePicker(
                target.binding!!.tvColdWindTime,
                1
            )

            1 -> {
                val activity = target as BleOtaActivity
                // The tap is ignored while a download runs, so the activity is not closed
                // mid-download.
                if (!activity.downloadInProgress) {
                    activity.finish()
                }
            }

            2 -> {
                val d = target as DfuOtaActivity
                // `upgrading` is set below when the driver-only download starts; while it is true,
                // every tap is ignored.
                if (d.upgrading) return
                val bleHelper = BleHelper.Holder.instance
                // With Bluetooth off, nothing else is checked: the user is told and asked to
                // enable it.
                if (!BleHelper.isBluetoothEnabled()) {
                    TipToaster.showTipText(d.getString(R.string.please_turn_on_bluetooth))
                    BleHelper.requestEnableBluetooth(d)
                    return
                }
                // Fault code 6 passes only for driver-only updates. For example, code 6 with
                // isOnlyDriver false enters this branch but shows no tip and starts nothing. Code
                // 6 with isOnlyDriver true skips to the checks below. Code 69 shows
                // error_code_tip_1 in either case.
                if (DeviceCache.getFaultCode(d.mac) != 0 && (!d.isOnlyDriver || DeviceCache.getFaultCode(d.mac) != 6)) {
                    // The device reports an error state: show the matching tip
                    val battery = DeviceCache.getFaultCode(d.mac)
                    if (battery != 0 && battery != 6) {
                        // Codes 35, 69 and 70 each have their own tip; any other nonzero code
                        // except 6 gets error_code_tip_3.
                        when (battery) {
                            35 -> TipToaster.showTipRes(R.string.error_code_tip_4)
                            69 -> TipToaster.showTipRes(R.string.error_code_tip_1)
                            70 -> TipToaster.showTipRes(R.string.error_code_tip_2)
                            else -> TipToaster.showTipRes(R.string.error_code_tip_3)
                        }
                    }
                } else if (!d.bleReady) {
                    // Fetching update info needs a network with the internet capability; without
                    // it, the tip is shown and nothing is requested.
                    val cm = d.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = cm.activeNetwork
                    val capabilities = cm.getNetworkCapabilities(network)
                    val isConnected = capabilities != null &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    if (!isConnected) {
                        TipToaster.showTipRes(R.string.txt_network_error)
                        return
                    }
                    // Page 2 is requested when contains matches `deviceNo` against "TC51BB-C".
                    // Otherwise page 1 is requested.
                    val reqPageNum = if (d.deviceNo.contains("TC51BB-C", false)) 2 else 1
                    // Requests the BLE-side update info with 1 as the fourth argument; the driver
                    // request below passes 2 and page 1.
                    d.viewModel.updateOta(d.deviceId, d.deviceVersion!!, 0, 1, reqPageNum)
                } else if (!d.driverReady) {
                    val cm = d.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = cm.activeNetwork
                    val capabilities = cm.getNetworkCapabilities(network)
                    val isConnected = capabilities != null &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    if (!isConnected) {
                        TipToaster.showTipRes(R.string.txt_network_error)
                        return
                    }
                    // This is reached only when the BLE info is ready but the driver info is not.
                    d.viewModel.updateOta(d.deviceId, d.deviceVersion!!, 0, 2, 1)
                } else {
                    // Past this point both infos are ready, and a disconnected device is
                    // reconnected or reported before any upgrade step.
                    if (!BleHelper.isMacConnected(d.mac)) {
                        if (d.upgradeDone == false) {
                            // With an empty mac nothing is shown or scanned, but the return below
                            // still ends the click.
                            if (!TextUtils.isEmpty(d.mac)) {
                                (d.getBinding() as OtaBinding).tvInfo2.setText(R.string.upgrading_ble_reconnect_tip)
                                (d.getBinding() as OtaBinding).progressBar.progress = 0
                                (d.getBinding() as OtaBinding).progressBar.setProgressTintList(
                                    ColorStateList.valueOf(d.getColor(R.color.color_007AFF)))
                                d.startProgressAnimation()
                                (d.getBinding() as OtaBinding).titleBar.llBackLayer.visibility = View.GONE
                                // Scans for up to 5000 ms for this mac and passes the result to
                                // DfuOtaConnectCallback.
                                BleHelper.scanAndConnectMac(bleHelper, d.mac, 5000L, DfuOtaConnectCallback(d, 0))
                            }
                            return
                        }
                        // A pending retry reconnects with a longer 10000 ms scan and posts the
                        // reconnect task to run 8000 ms later, whether or not the scan has
                        // finished.
                        if (d.pendingRetry) {
                            bleHelper.scanAndConnect(d.mac, 10000L, DfuOtaActivity.BleConnectCallback(d))
                            (d.getBinding() as OtaBinding).tvInfo6.setTextColor(
                                d.getColor(R.color.black)
                            )
                            (d.getBinding() as OtaBinding).tvInfo6.setText(R.string.upgrading_ble_reconnect)
                            (d.getBinding() as OtaBinding).tvInfo2.setText(R.string.upgrading_ble_reconnect_tip)
                            d.startProgressAnimation()
                            Handler().postDelayed(DfuOtaReconnectTask(d, 0), 8000L)
                            return
                        }
                        // With driverDone null, the lost connection is only reported. Otherwise
                        // execution continues to the upgrade steps below while the mac is still
                        // not connected.
                        if (d.driverDone == null) {
                            TipToaster.showTipText(StringUtils.getString(R.string.ble_disconnect))
                            return
                        }
                    }
                    // upgradeDone and driverDone are nullable flags; only an explicit false takes
                    // these branches, so null or true falls through to the next check.
                    if (d.upgradeDone == false) {
                        // Only these six product codes start the upgrade; for any other code this
                        // tap does nothing.
                        if (d.productCode.equals("TB92") || d.productCode.equals("TC51") || d.productCode.equals("FL71") || d.productCode.equals("MM61") || d.productCode.equals("TB32A") || d.productCode.equals("HD52")) {
                            (d.getBinding() as OtaBinding).progressBar.progress = 0
                            (d.getBinding() as OtaBinding).progressBar.setProgressTintList(
                                ColorStateList.valueOf(d.getColor(R.color.color_007AFF)))
                            (d.getBinding() as OtaBinding).tvInfo6.setTextColor(
                                d.getColor(R.color.black)
                            )
                            (d.getBinding() as OtaBinding).tvInfo6.setText(R.string.upgrading_tip_2)
                            (d.getBinding() as OtaBinding).tvInfo2.setText(R.string.upgrading_tip_3)
                            // Without a downloaded file the labels are reset, but no upgrade
                            // starts.
                            if (d.downloadedFile != null) {
                                if (OtaUpgrader.instance == null) {
                                    // Creates the shared OtaUpgrader on first use, checking again
                                    // under the class lock.
                                    synchronized(OtaUpgrader::class.java) {
                                        if (OtaUpgrader.instance == null) {
                                            OtaUpgrader.instance = OtaUpgrader()
                                        }
                                    }
                                }
                                OtaUpgrader.instance!!.startUpgrade(
                                    d,
                                    d.downloadedFile,
                                    d.productCode,
                                    d.mac
                                )
                            }
                        }
                    } else if (d.isOnlyDriver) {
                        (d.getBinding() as OtaBinding).layoutContent.isEnabled = false

                        // From here on, taps are ignored and the back control is hidden for the
                        // rest of the download.
                        d.upgrading = true
                        (d.getBinding() as OtaBinding).titleBar.llBackLayer.visibility = View.GONE
                        (d.getBinding() as OtaBinding).progressBar.progress = 0
                        (d.getBinding() as OtaBinding).progressBar.setProgressTintList(
                            ColorStateList.valueOf(d.getColor(R.color.color_007AFF)))
                        (d.getBinding() as OtaBinding).progressBar.visibility =
                            View.VISIBLE
                        (d.getBinding() as OtaBinding).tvInfo2.visibility =
                            View.VISIBLE
                        (d.getBinding() as OtaBinding).tvInfo6.setTextColor(
                            d.getColor(R.color.black)
                        )
                        (d.getBinding() as OtaBinding).tvInfo6.setText(R.string.download_tip_1)
                        (d.getBinding() as OtaBinding).tvInfo2.setText(R.string.download_tip_2)
                        d.driverOnlyFlow = true
                        if (FileDownloader.instance == null) {
                            synchronized(FileDownloader::class.java) {
                                if (FileDownloader.instance == null) {
                                    FileDownloader.instance = FileDownloader()
                                }
                            }
                        }
                        // Throws if `driverUpdateInfo` is null. The download is keyed by the
                        // driver's file URL.
                        FileDownloader.instance!!.download(d.driverUpdateInfo!!.driver.fileUrl)
                    } else if (d.driverDone == false) {
                        if (d.productCode.equals("TB92") || d.productCode.equals("TC51") || d.productCode.equals("FL71") || d.productCode.equals("MM61") || d.productCode.equals("TB32A") || d.productCode.equals("HD52")) {
                            (d.getBinding() as OtaBinding).progressBar.progress = 0
                            (d.getBinding() as OtaBinding).progressBar.setProgressTintList(
                                ColorStateList.valueOf(d.getColor(R.color.color_007AFF)))
                            (d.getBinding() as OtaBinding).tvInfo6.setTextColor(
                                d.getColor(R.color.black)
                            )
                            (d.getBinding() as OtaBinding).tvInfo6.setText(R.string.upgrading_tip_1)
                            (d.getBinding() as OtaBinding).tvInfo2.setText(R.string.upgrading_tip_3)
                            // Flashing needs the driver file; without it, only the labels change.
                            if (d.driverFile != null) {
                                try {
                                    if (DfuManager.instance == null) {
                                        synchronized(DfuManager::class.java) {
                                            if (DfuManager.instance == null) {
                                                DfuManager.instance = DfuManager()
                                            }
                                        }
                                    }
                                    // The activity is registered with the DFU manager before
                                    // startDfu is called.
                                    DfuManager.instance!!.register(d)
                                    if (DfuManager.instance == null) {
                                        synchronized(DfuManager::class.java) {
                                            if (DfuManager.instance == null) {
                                                DfuManager.instance = DfuManager()
                                            }
                                        }
                                    }
                                    // `driverFile` was checked non-null above; the `!!` restates
                                    // that because the property can't be smart-cast.
                                    DfuManager.instance!!.startDfu(d, d.driverFile!!, d.mac, d.deviceNo)

                                    // Start timeout timer for DFU operation
                                    d.timerJob = Job()
                                    // After 5000 ms the timer runs RetryStepAction in timerScope.
                                    d.startTimer(
                                        d.timerScope,
                                        5000L,
                                        DfuOtaActivity.RetryStepAction(d)
                                    )
                                } catch (e: FileNotFoundException) {
                                    // If startDfu throws, no timer is started and the failed
                                    // state is shown.
                                    e.printStackTrace()
                                    // Only FileNotFoundException is caught here; the retry task
                                    // with argument 2 is posted to the UI thread.
                                    d.runOnUiThread(DfuOtaRetryTask(d, 2))
                                }
                            }
                        }
                    } else {
                        // Here upgradeDone and driverDone are each true or null and isOnlyDriver
                        // is false, so the main task takes over.
                        d.runOnUiThread(DfuOtaMainTask(d, 0))
                    }
                }
            }

            else -> (target as AgreementDialog).secondCallback?.invoke()
        }
    }
}
