/*
 * Holds a device's profile in observable fields bound to the screen, turns them into request maps,
 * and sends add, edit, details, extra-info and file-upload requests through WebClient. Each
 * request method builds its payload first, then subscribes inside launch and posts the outcome to
 * an event. Device-info calls share deviceInfoResult, so its observer may get a String name, an
 * id-to-name Pair, a details response or a Throwable, and must tell them apart by type. Uploads
 * report through uploadResult in the same way.
 */
package com.zalberex.norvetix.ui.viewmodel

import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.databinding.ObservableField
import com.aleyn.mvvm.base.BaseViewModel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.lorvinix.basics.net.response.ResponseTransformer
import com.zalberex.norvetix.R
import com.zalberex.norvetix.entity.LoginBean
import com.zalberex.norvetix.entity.QuestionnaireAnswerBean
import app.property.SingleLiveEvent
import java.io.File
import network.WebClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.NetworkTransformer

class DeviceDetailsViewModel : BaseViewModel() {

    val deviceNameField = ObservableField("")
    val avatar = ObservableField("")
    val remark = ObservableField("")
    /**
     * Until a city is picked, this resource text is the city value that add and edit send.
     */
    val city = ObservableField(StringUtils.getString(R.string.please_choose))
    val deviceNo = ObservableField("")
    val version = ObservableField("v1.0.0")
    val firmwareVersion = ObservableField("v1.0.0")
    val resetFlag = ObservableField(false)
    val deviceCode = ObservableField("")
    val birthday = ObservableField("2000-08-02")
    /**
     * Held as an Int but sent as a string, so the default 1 goes out as "1".
     */
    val gender = ObservableField(1)
    val type = ObservableField(1)
    /**
     * Read and parsed once, when the view model is created; later changes to the stored login are
     * not seen.
     */
    val loginInfo: LoginBean? = SPUtils.getInstance().getString("LOGIN_INFO")
        ?.let { GsonUtils.fromJson(it, LoginBean::class.java) }

    val deviceInfoResult = SingleLiveEvent<Any>()
    val uploadResult = SingleLiveEvent<Any>()

    /**
     * Sent only by addDeviceInfo, and only when non-null; the list itself becomes the surveytest
     * value.
     */
    var surveyAnswers: ArrayList<QuestionnaireAnswerBean>? = null

    @SuppressLint("SuspiciousIndentation")
    fun addDeviceInfo(name: String) {
        // Each field is passed through toString, so a field set to null would send the text
        // "null".
        val params = HashMap<String, Any>().apply {
            put("name", name)
            put("gender", this@DeviceDetailsViewModel.gender.get().toString())
            put("birthday", this@DeviceDetailsViewModel.birthday.get().toString())
            put("city", this@DeviceDetailsViewModel.city.get().toString())
            put("reset", 0)
            put("deviceno", this@DeviceDetailsViewModel.deviceNo.get().toString())
            put("devicecode", this@DeviceDetailsViewModel.deviceCode.get().toString())
            put("avatar", this@DeviceDetailsViewModel.avatar.get().toString())
            put("version", this@DeviceDetailsViewModel.version.get().toString())
            surveyAnswers?.let {
                put("surveytest", it)
            }
        }
        showLoading("")
        launch {
            // On success the entered name is posted, not the server response; on failure the
            // Throwable itself goes to the same event.
            NetworkTransformer.applySchedulers(
                WebClient.getInstance().getApi().addDeviceInfo(params)
                    .compose(ResponseTransformer.handleResult())
            ).subscribe({ deviceInfoResult.postValue(name) }, { deviceInfoResult.postValue(it) })
        }
    }

    fun editDeviceInfo(id: String?, name: String) {
        // Unlike the add payload, this one carries device_id, which may be null, and leaves out
        // devicecode and surveytest.
        val params = HashMap<String, Any?>().apply {
            put("device_id", id)
            put("name", name)
            put("gender", this@DeviceDetailsViewModel.gender.get().toString())
            put("birthday", this@DeviceDetailsViewModel.birthday.get().toString())
            put("city", this@DeviceDetailsViewModel.city.get().toString())
            put("reset", 0)
            put("deviceno", this@DeviceDetailsViewModel.deviceNo.get().toString())
            put("avatar", this@DeviceDetailsViewModel.avatar.get().toString())
            put("version", this@DeviceDetailsViewModel.version.get().toString())
        }
        showLoading("")
        launch {
            // Success posts Pair(id, name), so the observer can tell an edit from an add, which
            // posts a plain String.
            NetworkTransformer.applySchedulers(
                WebClient.getInstance().getApi().editDeviceInfo(params)
                    .compose(ResponseTransformer.handleResult())
            ).subscribe({ deviceInfoResult.postValue(id to name) }, { deviceInfoResult.postValue(it) })
        }

    }

    fun getDeviceDetails(avatarView: ImageView?, defaultAvatarView: ImageView?, deviceId: String?) {
        val params: HashMap<String, Any?> = HashMap()
        params["device_id"] = deviceId
        showLoading("")
        launch {
            // The response and any error both go to deviceInfoResult; an error arrives as a
            // Throwable.
            NetworkTransformer.applySchedulers(
                WebClient.getInstance().getApi().getDeviceDetails(params)
                    .compose(ResponseTransformer.handleResult())
            ).subscribe({ deviceInfoResult.postValue(it) }, { deviceInfoResult.postValue(it) })
        }
    }

    fun uploadFile(file: File) {
        showLoading("")
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        // The file is sent under the part name files with a generic binary media type, whatever
        // its real content.
        builder.addFormDataPart(
            "files", file.name, // 文件名
            file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        )
        builder.addFormDataPart("PlatformClientCode", "YesApp")
        // Source is a plain form field whose value is the text "text/plain", not a content type.
        val requestBody: MultipartBody = builder.addFormDataPart("Source", "text/plain").build()
        launch {
            NetworkTransformer.applySchedulers(
                WebClient.getInstance().getApi().uploadFile(requestBody)
                    .compose(ResponseTransformer.handleResult())
            ).subscribe({ uploadResult.postValue(it) }, { uploadResult.postValue(it) })
        }
    }

    /**
     * The caller builds params, showLoading is not called here, and success posts the same Pair
     * shape as editDeviceInfo.
     */
    fun saveDeviceOtherInfo(params: HashMap<String, Any>, deviceId: String, name: String) {
        launch {
            NetworkTransformer.applySchedulers(
                WebClient.getInstance().getApi().saveDeviceOtherInfo(params)
                    .compose(ResponseTransformer.handleResult())
            ).subscribe({ deviceInfoResult.postValue(deviceId to name) }, { deviceInfoResult.postValue(it) })
        }
    }
}
