/*
 * Checks Android runtime permissions for Bluetooth, location, storage, media images and camera,
 * and requests several permissions at once through an activity result launcher. One shared
 * instance holds the registered launcher and the pending result callback, so
 * initPermissionLauncher must run on an activity before requestMultiplePermissions can show
 * anything. Each request replaces the stored callback, so only the latest caller hears the next
 * result. The Bluetooth check depends on the SDK level: Android 12 and later need scan, connect
 * and advertise, while older versions need both location grants plus BLUETOOTH and
 * BLUETOOTH_ADMIN.
 */
package com.norvetix.framework.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 蓝牙、定位权限、文件读写权限
 */
open class PermissionsManager private constructor() {

    /**
     * Set by initPermissionLauncher and cleared when the activity that registered it is destroyed;
     * while null, requests are silently dropped.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Holds only one callback, overwritten on each request, so overlapping requests deliver the
     * result to the last caller.
     */
    private var onPermissionResultCallback: ((Boolean) -> Unit)? = null

    companion object {
        private const val TAG = "PermissionsManager"

        private var instance: PermissionsManager? = null

        fun getInstance(): PermissionsManager {
            // Returns the cached instance without locking, and only locks the companion and checks
            // again when none exists yet, so concurrent first calls build a single object.
            return instance ?: synchronized(this) {
                instance ?: PermissionsManager().also { instance = it }
            }
        }
    }

    /**
     * 初始化权限请求启动器
     * 必须在 Activity 的 onCreate 中调用
     */
    fun initPermissionLauncher(activity: FragmentActivity) {
        // AndroidX requires registration before the activity reaches STARTED, which is why this
        // belongs in onCreate.
        val launcher = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            // 当结果回来时，执行之前存储的回调
            val allGranted = permissions.values.all { it }
            onPermissionResultCallback?.invoke(allGranted)
        }
        permissionLauncher = launcher
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // The identity check matters when a newer activity has already replaced the
                // launcher, because destroying the older activity must not clear the newer one.
                if (permissionLauncher === launcher) {
                    permissionLauncher = null
                }
            }
        })
    }

    /**
     * 检查权限
     */
    protected open fun hasPermission(permission: String?): Boolean {
        // Uses the context from ContextUtils rather than a caller's context; a null permission
        // throws at the non-null assertion.
        return ContextCompat.checkSelfPermission(ContextUtils.getContext(), permission!!) == PackageManager.PERMISSION_GRANTED
    }

    open fun hasCoarseLocation(): Boolean {
        return hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    open fun hasAccessFineLocation(): Boolean {
        return hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    open fun hasBlueToothAmin(): Boolean {
        return hasPermission(Manifest.permission.BLUETOOTH_ADMIN)
    }

    open fun hasBlueTootH(): Boolean {
        return hasPermission(Manifest.permission.BLUETOOTH)
    }

    //Android 12 扫描 配网
    protected open fun hasBluetoothConnect(): Boolean =
        hasPermission(Manifest.permission.BLUETOOTH_CONNECT)

    protected open fun hasBluetoothScan(): Boolean =
        hasPermission(Manifest.permission.BLUETOOTH_SCAN)

    /**
     * True from API 31 upward, where Bluetooth needs the newer scan and connect permissions.
     */
    fun isAndroid12(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    open fun isAndroid11(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /**
     * The context is used only on the Android 12 branch, and it throws if null there; the older
     * branch checks through hasPermission instead.
     */
    fun hasBluetoothPermission(context: Context?): Boolean {
        if (isAndroid12()) {
            //需要扫描+连接
            return ContextCompat.checkSelfPermission(context!!, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED  //显式搜索蓝牙相关操作
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED //连接蓝牙相关操作
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADVERTISE) == PackageManager.PERMISSION_GRANTED //蓝牙广播相关操作
        } else {
            // 检查 ACCESS_COARSE_LOCATION 权限
            val locationPermission = hasCoarseLocation()
            // 检查 BLUETOOTH 权限
            val accessFinelocationPermission = hasAccessFineLocation()
            val blueToothAminPermission = hasBlueToothAmin()
            val blueToothPermission = hasBlueTootH()
            // All four must be granted, so coarse location alone is not enough on pre-12 devices.
            return locationPermission  && accessFinelocationPermission && blueToothAminPermission  && blueToothPermission
        }
    }


        /**
     * 检查文件使用权限
     */
    fun hasFilePermission(context: Context?): Boolean {

        // 检查 WRITE_EXTERNAL_STORAGE 权限
        val writePermission = ContextCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // 检查 READ_EXTERNAL_STORAGE 权限
        val readPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Either grant is enough here: read granted with write denied still returns true.
        return  writePermission == PackageManager.PERMISSION_GRANTED || readPermission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 检查媒体图片权限
     */
    fun hasMediaImagesPermission(context: Context?): Boolean {
        return ContextCompat.checkSelfPermission(context!!, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 检查相机使用权限
     */
    fun hasCameraPermission(context: Context?): Boolean {
        val result = ContextCompat.checkSelfPermission(context!!, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        return result
    }

    /**
     * 检查位置服务是否已开启
     */
    fun isLocationServiceEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Reports the system location switch, which is separate from whether this app holds
        // location permission.
        return locationManager.isLocationEnabled
    }
    /**
     * 当需要请求多个权限时，调用此方法
     */
    fun requestMultiplePermissions(permissions: Array<String>, onResult: (allGranted: Boolean) -> Unit) {
        // 保存回调
        onPermissionResultCallback = onResult
        // 启动权限请求
        permissionLauncher?.launch(permissions)
    }

    // 请求单个权限（暂未实现）
    fun requestPermission(activity: FragmentActivity, permission: String, onResult: (isGranted: Boolean) -> Unit) {
    }

}
