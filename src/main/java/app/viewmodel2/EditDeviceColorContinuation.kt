package app.viewmodel2

import app.model.TbColorBean
import app.repository2.EditDeviceColorCall

fun Tc51ControlViewModel.editDeviceColor(code: String) {
        launch {
            // The service expects a numeric id, so deviceId is parsed to Long.
            getService().requestResponse(EditDeviceColorCall(currentDevice.get()?.deviceId!!.toLong(), TbColorBean(code)))
        }
    }
