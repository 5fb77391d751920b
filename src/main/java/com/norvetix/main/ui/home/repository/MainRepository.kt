/*
 * Wraps the app's remote API for home-screen and device features. Each suspend method forwards its
 * arguments unchanged to one ApiManager.api call. It runs that call inside the inherited
 * requestResponse or requestResponsePage helper and returns the result as the declared type. The
 * class holds no state, so the methods need no call order, but callers must run them from a
 * coroutine. The paged wallpaper and brushing-theme lists keep the PageResponse wrapper; other
 * methods return the bare payload, or Any where no type is declared.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.AllOrderBean
import com.norvetix.common.model.ApkDetailsBean
import com.norvetix.common.model.Banner
import com.norvetix.common.model.BleUpdateInfo
import com.norvetix.common.model.CategoryModel
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.DevicePropertyTypeBean
import com.norvetix.common.model.DevicePropertyValueBean
import com.norvetix.common.model.DeviceSlaveBean
import com.norvetix.common.model.DriverUpdateInfo
import com.norvetix.common.model.FlSceneBean
import com.norvetix.common.model.HistoryInfo
import com.norvetix.common.model.InitialPacketInfo
import com.norvetix.common.model.MallCountBean
import com.norvetix.common.model.MallMenuConfig
import com.norvetix.common.model.OtaDetailsBean
import com.norvetix.common.model.ProductBean
import com.norvetix.common.model.RightsCountBean
import com.norvetix.common.model.Tb92HistoryBleBean
import com.norvetix.common.model.Tc51HistoryBleBean
import com.norvetix.common.model.Tc51ThemeAudioBean
import com.norvetix.common.model.Tc51ThemeBean
import com.norvetix.common.model.Tc51ThemeBinBean
import com.norvetix.common.model.User
import com.norvetix.common.model.UserGuideBean
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.model.CancelApkRequest
import com.norvetix.net.model.OtaStateRequest
import com.norvetix.net.model.SortRequest
import com.norvetix.net.repository.BaseRepository
import com.norvetix.net.response.PageResponse

/**
 * Extends BaseRepository only to reach its request helpers; no method here unwraps, retries or
 * catches anything itself.
 */
class MainRepository : BaseRepository() {

    /**
     * 首页广告
     */
    suspend fun bannerList(type: Int): ArrayList<Banner> {
        // The type value picks which banner set is fetched; it is sent as given, with no range
        // check here.
        return requestResponse { ApiManager.api.mainBannerList(type) }
    }


    /**
     * 获取头部数据
     */
    suspend fun getHomeList(): ArrayList<DeviceDetailsBean> {
        // Nothing is cached in this class, so each call goes to ApiManager.api again.
        return requestResponse { ApiManager.api.getHomeList() }
    }

    /**
     * 删除设备
     */
    suspend fun delDevices(id: String): Any {
        // The id string is passed through as-is; an empty id is not rejected here.
        return requestResponse { ApiManager.api.delDevices(id) }
    }

    /**
     * 设备排序
     */
    suspend fun sortDevices(sortRequest: SortRequest): Any {
        return requestResponse { ApiManager.api.sortDevices(sortRequest) }
    }

    /**
     * 检查是否更新
     */
    suspend fun getOtaDetails(deviceId: String, packetType: Int): OtaDetailsBean {
        // Both values go to the api call in this order: the device id first, then the packet type.
        return requestResponse { ApiManager.api.getOtaDetails(deviceId, packetType) }
    }

    /**
     * 产品(初始固件)获取最新固件包信息
     */
    suspend fun getInitialPacketByDeviceNo(deviceNo: String): OtaDetailsBean {
        return requestResponse { ApiManager.api.getInitialPacketByDeviceNo(deviceNo) }
    }

    /**
     * Takes the same device number as getInitialPacketByDeviceNo but uses another api call and
     * yields InitialPacketInfo instead of OtaDetailsBean, so callers must pick the one whose model
     * they read.
     */
    suspend fun getInitialPacket(deviceNo: String): InitialPacketInfo {
        return requestResponse { ApiManager.api.getInitialPacket(deviceNo) }
    }


    /**
     * 固件更新状态
     */
    suspend fun updateOtaDetails(otaStateRequest: OtaStateRequest): Any {
        return requestResponse { ApiManager.api.updateOtaDetails(otaStateRequest) }
    }

    /**
     * 检查App更新
     */
    suspend fun getApkVersion(): ApkDetailsBean {
        return requestResponse { ApiManager.api.getApkVersion() }
    }

    /**
     * 仅提示取消
     */
    suspend fun cancelApk(applicationPackageId: Int?): Any {
        // The !! runs inside the request block, so a null id throws NullPointerException when the
        // block runs and no CancelApkRequest is built.
        return requestResponse { ApiManager.api.updateApkCancel(CancelApkRequest(applicationPackageId!!)) }
    }

    /**
     * 获取手动添加的产品列表
     */
    suspend fun getHandAddList(): ArrayList<ProductBean> {
        return requestResponse { ApiManager.api.getHandAddList() }
    }

    /**
     * 获取协议接口
     */
    suspend fun getProtocol(protocolType: Int, language: String): String {
        // The language string is forwarded unchanged and the payload is typed as a plain String.
        return requestResponse { ApiManager.api.getProtocol(protocolType, language) }
    }

    /**
     * 设备详情
     */
    suspend fun getDevicesDetails(devicesId: String): DeviceDetailsBean {
        return requestResponse { ApiManager.api.getDevicesDetails(devicesId) }
    }

    /**
     * 获取个人信息
     */
    suspend fun getUserInfo(): User {
        return requestResponse { ApiManager.api.getUserInfo() }
    }

    /**
     * 刷牙历史记录上传
     */
    suspend fun uploadHistory(history: List<HistoryInfo>): Any {
        return requestResponse { ApiManager.api.uploadHistory(history) }
    }

    /**
     * tb92刷牙历史记录上传
     */
    suspend fun uploadTb92History(history: List<Tb92HistoryBleBean>): Any {
        return requestResponse { ApiManager.api.uploadTb92History(history) }
    }

    /**
     * TC51刷牙记录上传
     */
    suspend fun uploadTc51History(history: List<Tc51HistoryBleBean>): Any {
        return requestResponse { ApiManager.api.uploadTc51History(history) }
    }

    /**
     * 获取最新的固件信息
     */
    suspend fun getLatestFirmware(
        currentVersion: String,
        deviceNo: String,
        productCode: String,
        deviceType: Int = 1
    ): BleUpdateInfo {
        // When deviceType is omitted it defaults to 1. For example, getLatestFirmware("1.0.0",
        // "A1", "P1") sends deviceType 1 with those three strings in the same order.
        return requestResponse {
            ApiManager.api.getLatestFirmware(
                currentVersion,
                deviceNo,
                productCode,
                deviceType
            )
        }
    }

    /**
     * 获取最新的电机固件信息
     */
    suspend fun getLatestDriver(
        currentVersion: String,
        deviceNo: String,
        productCode: String,
        deviceType: Int = 1
    ): DriverUpdateInfo {
        // Mirrors getLatestFirmware with the same parameters and default but returns
        // DriverUpdateInfo; keep the two signatures in step when changing either.
        return requestResponse {
            ApiManager.api.getLatestDriver(
                currentVersion,
                deviceNo,
                productCode,
                deviceType
            )
        }
    }

    /**
     * 刷新设备
     */
    suspend fun refreshDevice(id: Long, version: String): Any {
        // Here the device id is a Long, while delDevices and getDevicesDetails take it as a
        // String.
        return requestResponse { ApiManager.api.refreshDevice(id, version) }
    }

    /**
     * 显示产品相关属性
     */
    suspend fun getPropertyListByProductCode(productCode: String): ArrayList<DevicePropertyTypeBean> {
        return requestResponse { ApiManager.api.getPropertyListByProductCode(productCode) }
    }

    /**
     * 上传配网设备
     */
    suspend fun uploadDeviceProperty(id: Long, deviceProperty: List<DevicePropertyValueBean>): Any {
        // The id selects the device and the whole list is sent in one call; an empty list is
        // forwarded too.
        return requestResponse { ApiManager.api.uploadDeviceProperty(id, deviceProperty) }
    }

    /**
     * 获取商城菜单配置
     */
    suspend fun getMallMenuConfig(appModel: Int): ArrayList<MallMenuConfig> {
        return requestResponse { ApiManager.api.getMallMenuConfig(appModel) }
    }

    suspend fun getMallCount(): MallCountBean {
        return requestResponse { ApiManager.api.getMallCount() }
    }

    suspend fun getAllOrderLink(): AllOrderBean {
        return requestResponse { ApiManager.api.getAllOrderLink() }
    }

    suspend fun getRightsCount(): RightsCountBean {
        return requestResponse { ApiManager.api.getRightsCount() }
    }

    /**
     * 壁纸列表
     */
    suspend fun getWallpaperList(pageNum: Int, pageSize: Int): PageResponse<ArrayList<Tc51ThemeBean>> {
        // Uses requestResponsePage so the PageResponse wrapper survives and callers can read
        // paging data; pageNum and pageSize are not clamped here.
        return requestResponsePage { ApiManager.api.getWallpaperList(pageNum, pageSize) }
    }

    suspend fun getWallpaperBin(id: Long): Tc51ThemeBinBean {
        // Returns a single bin for a wallpaper, unlike getBrushingThemeBin, which returns a list.
        return requestResponse { ApiManager.api.getWallpaperBin(id) }
    }

    /**
     * 刷牙主题列表
     */
    suspend fun getBrushingThemeList(pageNum: Int, pageSize: Int): PageResponse<ArrayList<Tc51ThemeBean>> {
        // Same paging path and wrapper as getWallpaperList, with the same unchecked page
        // arguments.
        return requestResponsePage { ApiManager.api.getBrushingThemeList(pageNum, pageSize) }
    }

    suspend fun getBrushingThemeBin(id: Long): ArrayList<Tc51ThemeBinBean> {
        // A brushing theme can yield several bin entries, so callers must handle an empty list as
        // well as many.
        return requestResponse { ApiManager.api.getBrushingThemeBin(id) }
    }

    suspend fun getBrushingThemeAudio(id: Long): ArrayList<Tc51ThemeAudioBean> {
        // Fetches audio entries for the theme id as a list, separate from its bins.
        return requestResponse { ApiManager.api.getBrushingThemeAudio(id) }
    }

    /**
     * 获取壁纸
     */
    suspend fun getWallpaper(id: Int): Tc51ThemeBean {
        // Takes an Int id, while the bin and audio lookups above take a Long.
        return requestResponse { ApiManager.api.getWallpaper(id) }
    }

    /**
     * 获取消息提醒
     */
    suspend fun getAudio(id: Int): Tc51ThemeBean {
        // Returns the same Tc51ThemeBean model as getWallpaper and getBrushingTheme.
        return requestResponse { ApiManager.api.getAudio(id) }
    }

    /**
     * 获取刷牙主题
     */
    suspend fun getBrushingTheme(id: Int): Tc51ThemeBean {
        return requestResponse { ApiManager.api.getBrushingTheme(id) }
    }


    suspend fun addDeviceSlave(deviceSlaveBean: DeviceSlaveBean): Any {
        // The method name differs from the api call addDeviceSlaveInformation; search for both
        // when tracing usage.
        return requestResponse { ApiManager.api.addDeviceSlaveInformation(deviceSlaveBean) }
    }

    /**
     * 删除后台无用数据
     */
    suspend fun clearDeviceSlave(oldMacAddress: String, newMacAddress: String): Any {
        // Both MAC strings are passed by position, old first and new second, so swapping the
        // arguments sends them reversed.
        return requestResponse { ApiManager.api.deviceSlaveClear(oldMacAddress, newMacAddress) }
    }

    /**
     * 获取控制场景
     */
    suspend fun getScene(deviceId: Long): ArrayList<FlSceneBean> {
        // The device id selects which scenes are listed; an empty list is returned as received.
        return requestResponse { ApiManager.api.getScene(deviceId) }
    }

    /**
     * 添加场景
     */
    suspend fun addScene(flSceneBean: FlSceneBean): Any {
        // The whole FlSceneBean is sent, as in editScene; this method adds nothing to it.
        return requestResponse { ApiManager.api.addScene(flSceneBean) }
    }

    /**
     * 删除场景
     */
    suspend fun deleteScene(id: Long): Any {
        // Deletes by scene id alone, unlike add and edit, which send the full bean.
        return requestResponse { ApiManager.api.deleteScene(id) }
    }

    /**
     * 更新场景
     */
    suspend fun editScene(flSceneBean: FlSceneBean): Any {
        return requestResponse { ApiManager.api.editScene(flSceneBean) }
    }

    /**
     * 获取产品使用说明
     */
    suspend fun getProductUsageUrl(productCode: String): UserGuideBean {
        // The product code is forwarded unchanged to look up the guide.
        return requestResponse { ApiManager.api.getProductUsageUrl(productCode) }
    }

    /**
     * 获取产品类型列表
     */
    suspend fun getProductTypeList(): ArrayList<CategoryModel> {
        // Takes no arguments, so every call requests the full type list.
        return requestResponse { ApiManager.api.getProductTypeList() }
    }

}
