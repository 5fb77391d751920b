@file:JvmName("HandAddListLoader")

package app.connect.viewmodel

import app.network.ApiHolder
import app.repository2.MainRepository
import app.toast.TipToaster

/**
 * Loads the products that can be added by hand (GET device/product/getProductList) into
 * historyItems, which the add-device screen lists; a failure shows its message and publishes null.
 */
fun ReportViewModel.loadHandAddList() {
    launchUI({ _, msg ->
        TipToaster.showTips(msg)
        historyItems.value = null
    }) {
        historyItems.value = MainRepository().requestResponse { ApiHolder.getApi().getProductList() }
    }
}
