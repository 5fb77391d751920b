/*
 * Reacts to user actions on the home device list: reordering, tapping a row, deleting, and opening
 * a device's control screen. Reordering sends the new id order through the fragment's view model.
 * Tapping toggles a connected device's open flag over one of two BLE command paths, chosen by
 * product code. Deleting asks for confirmation first and then, if online, calls the main service's
 * delete. Opening a device runs location, Bluetooth and permission checks, stores the chosen
 * device on the fragment and in persistent key-value storage, then starts a control activity by
 * class name. All state lives on the shared HomeFragment, including lastClickTime used for
 * debouncing.
 */
package app.callback2

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import app.ble.BleCommandSender
import app.ble.DataCommandManager
import app.ble2.BleHelper
import app.devicelist.DeviceAdapter
import app.dialog.BlePermissionChecker
import app.dialog.DialogHelper
import app.dialog.PopupFactory
import app.home.viewmodel.SortDevicesCallback
import app.home.viewmodel.SortDevicesListContinuation
import app.log.LogUtil
import app.model.DeviceDetails
import app.request.SortRequest
import app.toast.TipToaster
import com.norvetix.common.provider.MainServiceProvider
import com.norvetix.main.ui.home.HomeFragment
import com.tencent.mmkv.MMKV
import com.zalberex.norvetix.R

import com.blankj.utilcode.util.SPUtils
class HomeDeviceListener(private val fragment: HomeFragment) : DeviceAdapter.DeviceListener {
    /**
     * The id order arrives as is from the adapter; both helper objects are built around the same
     * view model, and what follows the sort is up to them.
     */
    override fun onOrderChanged(deviceIds: ArrayList<String>) {
        val sortRequest = SortRequest(deviceIds)
        val viewModel = fragment.viewModel
        viewModel.sortDevices(
            SortDevicesCallback(viewModel),
            SortDevicesListContinuation(viewModel, sortRequest)
        )
    }

    override fun onItemClick(position: Int) {
        // position indexes fragment.deviceList directly, so it must match the list the adapter is
        // showing or the lookup throws.
        val deviceDetails = fragment.deviceList[position]
        // Taps on rows whose MAC is not currently connected are ignored.
        if (!BleHelper.isMacConnected(deviceDetails.deviceMac)) {
            return
        }
        // T91 goes through BleCommandSender and every other product code through
        // DataCommandManager; both send the inverse of the current isOpenDevice, so a device
        // showing true is sent false.
        if (deviceDetails.productCode == "T91") {
            val newFlag = !fragment.deviceList[position].isOpenDevice
            val deviceMac = deviceDetails.deviceMac
            BleCommandSender.sendFlagged(deviceMac, DeviceStatusCallback(fragment), newFlag)
        } else {
            val newFlag = !fragment.deviceList[position].isOpenDevice
            val deviceMac = deviceDetails.deviceMac
            val productCode = deviceDetails.productCode
            DataCommandManager.setFlag(deviceMac, DataCommandStatusCallback(fragment, productCode, deviceMac), newFlag)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onDeleteClick(position: Int) {
        // Nothing is deleted here; only the dialog's confirm action, DeleteDeviceCallback with
        // this position, starts the delete.
        DialogHelper.createDialog(
            fragment.requireContext(),
            fragment.getString(R.string.confirm_delete_device),
            fragment.getString(R.string.delete_confirm),
            fragment.getString(R.string.main_pop_cancel),
            fragment.getString(R.string.delete),
            false,
            "RED",
            false,
            false,
            DeleteDeviceCallback(position, fragment)
        )
    }

    override fun onSwitchClick(position: Int) {
        val currentTime = System.currentTimeMillis()
        // Debounce: a tap within 1000 ms of the last recorded click is dropped, so taps at 5000
        // and 5800 ms keep only the first. The time is recorded before the other checks, so a tap
        // that fails a later check still starts a new window.
        if (currentTime - fragment.lastClickTime <= 1000) return
        fragment.lastClickTime = currentTime
        // An empty list returns before any of the settings checks run.
        if (fragment.deviceList.size == 0) return
        // Checks run in order: location, then Bluetooth, then permissions. Each failure returns
        // after prompting, so the user has to tap again once the setting is fixed.
        if (!BlePermissionChecker.isLocationEnabled2(fragment.requireContext())) {
            fragment.openLocationSettings()
            return
        }
        if (!BleHelper.isBluetoothEnabled()) {
            TipToaster.showTipText(fragment.getString(R.string.please_turn_on_bluetooth))
            BleHelper.requestEnableBluetooth(fragment.requireActivity())
            return
        }
        if (BlePermissionChecker.hasBlePermissions(fragment.context)) {
            // The chosen device is kept on the fragment, where other fragment code can read it
            // after this call returns.
            fragment.pendingDevice = fragment.deviceList[position]
            LogUtil.d(fragment.pendingDevice!!.deviceName)
            // Both device_model and device_model_id receive the product code, while the MAC goes
            // to SPUtils rather than MMKV. deviceId is force-unwrapped, so a device without an id
            // throws here before any activity starts.
            MMKV.defaultMMKV()
                .encode("device_model", fragment.pendingDevice!!.productCode)
            MMKV.defaultMMKV()
                .encode("device_model_id", fragment.pendingDevice!!.productCode)
            SPUtils.getInstance().put("LAST_DEVICE_MAC", fragment.pendingDevice!!.deviceMac)
            MMKV.defaultMMKV()
                .encode("DEVICE_ID", fragment.pendingDevice!!.deviceId!!)
            // Each listed product code maps to one control activity, passing the device under the
            // deviceDetails extra, which putExtra accepts only for Parcelable or Serializable
            // values. An unlisted code starts nothing but still runs the header reset below.
            if (fragment.pendingDevice!!.productCode == "PB51") {
                LogUtil.d(fragment.pendingDevice!!.deviceName)
                val requireContext = fragment.requireContext()
                val deviceDetails = fragment.pendingDevice!!
                // Targets are named by string, so the compiler does not check them; a renamed or
                // missing class fails at launch with ActivityNotFoundException.
                val intent =
                    Intent().setClassName(requireContext, "com.norvetix.main.device.pb.Pb51ControlActivity")
                intent.putExtra("deviceDetails", deviceDetails)
                requireContext.startActivity(intent)
            } else if (fragment.pendingDevice!!.productCode == "HS51") {
                LogUtil.d(fragment.pendingDevice!!.deviceName)
                val requireContext = fragment.requireContext()
                val deviceDetails = fragment.pendingDevice!!
                val intent =
                    Intent().setClassName(requireContext, "com.norvetix.main.device.hd.hs51.Hs51ControlsActivity")
                intent.putExtra("deviceDetails", deviceDetails)
                requireContext.startActivity(intent)
            } else if (fragment.pendingDevice!!.productCode == "HD52") {
                LogUtil.d(fragment.pendingDevice!!.deviceName)
                val requireContext = fragment.requireContext()
                val deviceDetails = fragment.pendingDevice!!
                val intent =
                    Intent().setClassName(requireContext, "com.norvetix.main.device.hd.hd52.Hd52ControlsActivity")
                intent.putExtra("deviceDetails", deviceDetails)
                requireContext.startActivity(intent)
            } else if (fragment.pendingDevice!!.productCode == "TB32A") {
                LogUtil.d(fragment.pendingDevice!!.deviceName)
                val requireContext = fragment.requireContext()
                val deviceDetails = fragment.pendingDevice!!
                val intent =
                    Intent().setClassName(requireContext, "com.norvetix.main.device.tb.tb32.Tb32ControlActivity")
                intent.putExtra("deviceDetails", deviceDetails)
                requireContext.startActivity(intent)
            } else if (fragment.pendingDevice!!.productCode == "FL71") {
                LogUtil.d(fragment.pendingDevice!!.deviceName)
                val requireContext = fragment.requireContext()
                val deviceDetails = fragment.pendingDevice!!
                val intent =
                    Intent().setClassName(requireContext, "com.norvetix.main.device.fl.Fl71ControlActivity")
                intent.putExtra("deviceDetails", deviceDetails)
                requireContext.startActivity(intent)
            } else if (fragment.pendingDevice!!.productCode == "TC51") {
                LogUtil.d(fragment.pendingDevice!!.deviceName)
                val requireContext = fragment.requireContext()
                val deviceDetails = fragment.pendingDevice!!
                val intent =
                    Intent().setClassName(requireContext, "com.norvetix.main.device.tb.tc51.Tc51ControlActivity")
                intent.putExtra("deviceDetails", deviceDetails)
                requireContext.startActivity(intent)
            } else if (fragment.pendingDevice!!.productCode == "TB92") {
                LogUtil.d(fragment.pendingDevice!!.deviceName)
                val requireContext = fragment.requireContext()
                val deviceDetails = fragment.pendingDevice!!
                val intent =
                    Intent().setClassName(requireContext, "com.norvetix.main.device.tb.tb92.Tb92ControlActivity")
                intent.putExtra("deviceDetails", deviceDetails)
                requireContext.startActivity(intent)
            } else if (fragment.pendingDevice!!.productCode == "HD51") {
                LogUtil.d(fragment.pendingDevice!!.deviceName)
                val requireContext = fragment.requireContext()
                val deviceDetails = fragment.pendingDevice!!
                val intent =
                    Intent().setClassName(requireContext, "com.norvetix.main.device.hd.hd51.Hd51ControlsActivity")
                intent.putExtra("deviceDetails", deviceDetails)
                requireContext.startActivity(intent)
            } else if (fragment.pendingDevice!!.productCode == "HD71") {
                LogUtil.d(fragment.pendingDevice!!.deviceName)
                val requireContext = fragment.requireContext()
                val deviceDetails = fragment.pendingDevice!!
                val intent =
                    Intent().setClassName(requireContext, "com.norvetix.main.device.hd.hd71.Hd71ControlsActivity")
                intent.putExtra("deviceDetails", deviceDetails)
                requireContext.startActivity(intent)
            } else if (fragment.pendingDevice!!.productCode == "MM61") {
                LogUtil.d(fragment.pendingDevice!!.deviceName)
                val requireContext = fragment.requireContext()
                val deviceDetails = fragment.pendingDevice!!
                val intent =
                    Intent().setClassName(requireContext, "com.norvetix.main.device.mm.MM61ControlActivity")
                intent.putExtra("deviceDetails", deviceDetails)
                requireContext.startActivity(intent)
            } else if (fragment.pendingDevice!!.productCode == "T91") {
                LogUtil.d(fragment.pendingDevice!!.deviceName)
                val requireContext = fragment.requireContext()
                val deviceDetails = fragment.pendingDevice!!
                val intent =
                    Intent().setClassName(requireContext, "com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity")
                intent.putExtra("deviceDetails", deviceDetails)
                requireContext.startActivity(intent)
            } else if (fragment.pendingDevice!!.productCode == "TB31") {
                val requireContext = fragment.requireContext()
                val deviceDetails = fragment.pendingDevice!!
                val intent = Intent().setClassName(requireContext, "com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity")
                intent.putExtra("deviceDetails", deviceDetails)
                requireContext.startActivity(intent)
            }
            val binding = fragment.binding
            // If the header still shows the finish label, the list was left in edit mode. Opening
            // a device puts the label back to the edit text and refreshes the adapter with the
            // current list and false as its flag.
            if (binding!!.headerBinding!!.tvEditDevice.text.toString() == fragment.getString(R.string.txt_accomplish)) {
                binding.headerBinding!!.tvEditDevice.text = fragment.getString(R.string.device_edit)
                fragment.dragAdapter.updateDevices(fragment.requireContext(), fragment.deviceList, false)
            }
        } else {
            // Without permissions, a popup is shown against the binding root and its handle is
            // kept on the fragment. API 31 and up requests bluetoothPermissions and older versions
            // request locationPermissions, in line with Android 12 splitting Bluetooth into its
            // own runtime permissions.
            fragment.permissionPopup = PopupFactory.showPermissionPopup(
                fragment.requireContext(),
                fragment.binding?.root,
                Manifest.permission.BLUETOOTH
            )
            if (Build.VERSION.SDK_INT >= 31) {
                fragment.requestBlePermissions(fragment.bluetoothPermissions)
            } else {
                fragment.requestBlePermissions(fragment.locationPermissions)
            }
        }
    }

    /**
     * Confirm action for the delete dialog, holding the row position captured when the dialog was
     * opened.
     */
    class DeleteDeviceCallback(private val position: Int, private val fragment: HomeFragment) : DialogHelper.ConfirmCallback {
        override fun onConfirm() {
            val connectivityManager =
                fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val connectivityManager2 = connectivityManager
            val activeNetwork: Network? = connectivityManager.activeNetwork
            val networkCapabilities =
                connectivityManager2.getNetworkCapabilities(activeNetwork)
            // Deleting needs an internet-capable network; when offline, only the network error tip
            // is shown.
            if (networkCapabilities != null && networkCapabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET
                )
            ) {
                val systemClock: Long = System.currentTimeMillis()
                // lastClickTime is refreshed only when more than 1000 ms have passed; unlike
                // onSwitchClick, this never blocks the delete.
                if (systemClock - fragment.lastClickTime > 1000) {
                    fragment.lastClickTime = systemClock
                }
                // Positions past the end, such as 5 in a five-item list, are skipped without any
                // message.
                if (position < fragment.deviceList.size) {
                    // The result observer is the top-level DeleteDeviceCallback from this package,
                    // not this nested class, cast to Observer<Boolean>.
                    MainServiceProvider.getMainService().delDevices(
                        fragment.requireContext(),
                        fragment,
                        fragment.deviceList.get(position).deviceId!!,
                        app.callback2.DeleteDeviceCallback(position, fragment) as androidx.lifecycle.Observer<Boolean>
                    )
                }
            } else {
                TipToaster.showTipRes(R.string.txt_network_error)
            }
        }

        /**
         * Cancelling the dialog leaves everything unchanged.
         */
        override fun onCancel() {

        }
    }
}
