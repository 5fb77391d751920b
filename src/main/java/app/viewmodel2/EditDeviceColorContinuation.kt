/*
 * Sends a color code for the current device, whose id must be present and numeric.
 */
package app.viewmodel2

import app.model.TbColorBean
import app.repository2.EditDeviceColorCall

fun Tc51ControlViewModel.editDeviceColor(code: String) {
        launchUI({ _, _ -> }) {
            service.requestResponse(EditDeviceColorCall(currentDevice.value?.deviceId!!.toLong(), TbColorBean(code)))
        }
    }
