/*
 * Holds the state of an over-the-air device update and exposes it as LiveData. updateOta reports
 * an update attempt through MainRepository, while getInitialPackage and getLatestDriver fetch
 * packet and driver info into their own LiveData. Each request runs through BaseViewModel's
 * launchUI with a second block that shows a tip and publishes a false or null result. updateOta
 * hands back the same shared LiveData on every call, so all callers watch one stream.
 */
package app.callback

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.MutableLiveData
import app.context.AppContextHolder
import app.model.DriverUpdateInfo
import app.model.InitialPacketInfo
import app.model.OtaDetailsBean
import app.repository2.InitialPacketRequest
import app.repository2.LatestDriverRequest
import app.repository2.MainRepository
import app.request.OtaStateRequest
import app.toast.TipToaster
import app.viewmodel4.BaseViewModel
import com.zalberex.norvetix.R

class DfuOtaModel : BaseViewModel() {

    /**
     * Built lazily, so no repository exists until the first request runs.
     */
    private val repository by lazy { MainRepository() }
    val statusLiveData  = MutableLiveData<OtaDetailsBean>()
    val updateResultLiveData = MutableLiveData<OtaStateRequest>()

    @JvmField
    val initialPackageLiveData  = MutableLiveData<InitialPacketInfo>()
    @JvmField
    val latestDriverLiveData  = MutableLiveData<DriverUpdateInfo>()

    fun updateOta(
        deviceId: String,
        name: String,
        lastResult: Int,
        stopStep: Int,
        type: Int = 1
    ): MutableLiveData<OtaStateRequest> {

        // Connectivity is checked before launching anything; a null active network or null
        // capabilities both count as offline.
        val cm = AppContextHolder.application
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork
        val capabilities = cm.getNetworkCapabilities(activeNetwork)
        val connected = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

        if (!connected) {
            TipToaster.showTip(R.string.txt_network_error)
            // Offline, the result is published at once with success false, before the method
            // returns.
            updateResultLiveData.value = OtaStateRequest(lastResult, stopStep, type, deviceId, name, false)
            return updateResultLiveData
        }

        launchUI({ _, _ ->
            TipToaster.showTip(R.string.txt_network_error)
            updateResultLiveData.postValue(OtaStateRequest(lastResult, stopStep, type, deviceId, name, false))
        }) {
            // This request, marked true, becomes the published result only after updateOtaDetails
            // returns.
            val request = OtaStateRequest(lastResult, stopStep, type, deviceId, name, true)
            repository.updateOtaDetails(request)
            updateResultLiveData.value = request
        }
        return updateResultLiveData
    }

    fun getInitialPackage(mac: String) {
        launchUI({ _, msg ->
            TipToaster.showTipText(msg)
            // Null signals that the fetch failed, so observers must accept a null value.
            initialPackageLiveData.value = null
        }) {
            val request = InitialPacketRequest(mac)
            val result = repository.requestResponse(request)
            initialPackageLiveData.value = result
        }
    }

    fun getLatestDriver(
        version: String,
        mac: String,
        modelName: String,
        projectId: Int
    ) {
        launchUI({ _, msg ->
            TipToaster.showTipText(msg)
            latestDriverLiveData.value = null
        }) {
            // An empty version ends the block with no request and no LiveData update, so observers
            // receive nothing.
            if (version.isEmpty()) {
                return@launchUI
            }
            val request = LatestDriverRequest(version, mac, modelName, projectId)
            val result = repository.requestResponse(request)
            latestDriverLiveData.value = result
        }
    }

    companion object {
        /** updateOta with its default type (1): the form the Java screens and tasks call. */
        @JvmStatic
        fun updateOtaDefault(model: DfuOtaModel, deviceId: String, name: String, lastResult: Int, stopStep: Int) =
            model.updateOta(deviceId, name, lastResult, stopStep)
    }
}
