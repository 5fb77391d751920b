/*
 * Keeps the Application and debug flag passed to init at startup, and stores the device model,
 * model id, user name and a white-list check value in the default MMKV store, where the getters
 * read them back with defaults.
 */
package com.norvetix.framework.helper

import android.app.Application
import com.tencent.mmkv.MMKV

object NorveTixAppHelper {
    /**
     * Set only by init, so reading it before init throws because it is lateinit.
     */
    private lateinit var app: Application
    var isDebug = false
        private set

    fun init(application: Application, isDebug: Boolean) {
        app = application
        this.isDebug = isDebug
    }

    fun getApplication(): Application {
        return app
    }

    private var DEVICE_MODEL = "device_model"
    fun saveModel(model: String) {
        MMKV.defaultMMKV().encode(DEVICE_MODEL, model)
    }

    /**
     * Gives an empty string, not null, when nothing was saved; the other string getters do the
     * same.
     */
    fun getModel(): String? {
        return MMKV.defaultMMKV().decodeString(DEVICE_MODEL, "")
    }

    private var DEVICE_MODEL_ID = "device_model_id"
    fun saveModelId(model: String) {
        MMKV.defaultMMKV().encode(DEVICE_MODEL_ID, model)
    }

    fun getModelId(): String? {
        return MMKV.defaultMMKV().decodeString(DEVICE_MODEL_ID, "")
    }

    private var USER_NAME = "user_name"
    fun saveUseName(name: String) {
        MMKV.defaultMMKV().encode(USER_NAME, name)
    }

    fun getUserName(): String? {
        return MMKV.defaultMMKV().decodeString(USER_NAME, "")
    }

    private var CHECK_WHITE = "check_white"
    /**
     * 保存当前检查白名单设置
     * @param checkWhite 未保存时默认值为 2
     */
    fun saveWhite(checkWhite: Int) {
        MMKV.defaultMMKV().encode(CHECK_WHITE, checkWhite)
    }


    /**
     * Falls back to 2 when saveWhite was never called.
     */
    fun getWhite(): Int {
        return MMKV.defaultMMKV().decodeInt(CHECK_WHITE, 2)
    }


}
