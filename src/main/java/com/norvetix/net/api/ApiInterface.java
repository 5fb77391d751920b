/*
 * Declares the app's HTTP endpoints as a Retrofit service: each method pairs a verb and relative
 * path with annotated parameters, and Retrofit builds the implementation at runtime. Every method
 * takes a Continuation as its last argument and returns Object, which is how a Kotlin suspend
 * function looks from Java. Retrofit treats such methods as suspending calls and resumes the
 * continuation with the decoded body. Most payloads decode into BaseResponse around the payload
 * type; only the two paged theme and wallpaper listings decode into PageResponse. @Body objects
 * are serialized by the converter the Retrofit instance was built with, and @Path values are
 * URL-encoded before substitution.
 */
package com.norvetix.net.api;

import com.norvetix.common.model.ApkDetailsBean;
import com.norvetix.common.model.User;
import com.norvetix.common.model.Userinfo;

import kotlin.coroutines.Continuation;

import app.model.AllOrderBean;
import app.model.AvatarBean;
import app.model.BannerBean;
import app.model.BleUpdateInfo;
import app.model.CategoryModel;
import app.model.DeviceDetails;
import app.model.DevicePropertyType;
import app.model.DevicePropertyValue;
import app.model.DeviceSlaveBean;
import app.model.DeviceSlaveClearBean;
import app.model.DeviceStatus;
import app.model.DriverUpdateInfo;
import app.model.FlSceneBean;
import app.model.HistoryInfo;
import app.model.InitialPacketInfo;
import app.model.MallCountBean;
import app.model.MallMenuConfig;
import app.model.MallUserBean;
import app.model.OtaDetailsBean;
import app.model.ProductBean;
import app.model.RightsCountBean;
import app.model.TbColorBean;
import app.model.Theme;
import app.model.ThemeAudio;
import app.model.ThemeBin;
import app.model.TokenInfo;
import app.model.ToothbrushState;
import app.model.UpdateVersionBean;
import app.model.UserGuideBean;
import app.model.UserManualBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import app.request.AddDevicesInformationRequest;
import app.request.BluetoothExceptionRequest;
import app.request.CancelApkRequest;
import app.request.CheckWhiteRequest;
import app.request.EdUserProfileRequest;
import app.request.EmailLoginRequest;
import app.request.LoginRequest;
import app.request.OtaStateRequest;
import app.request.SortRequest;

import com.norvetix.net.response.BaseResponse;
import com.norvetix.net.response.PageResponse;

public interface ApiInterface {

    /**
     * 登录
     */
    @POST("auth/login")
    Object login(@Body LoginRequest loginOrRegisterRequestModel,
            Continuation<? super BaseResponse<TokenInfo>> continuation);

    /**
     * Posts to the same auth/login endpoint as login and decodes the same TokenInfo result. Only
     * the body type differs, so which sign-in happens depends on the fields the serialized
     * EmailLoginRequest carries.
     */
    @POST("auth/login")
    Object emailLogin(@Body EmailLoginRequest loginOrRegisterRequestModel,
            Continuation<? super BaseResponse<TokenInfo>> continuation);

    /**
     * Takes no body or parameters, and the payload type is left open as ? extends Object. Only the
     * BaseResponse wrapper is typed; the payload is whatever the converter produces for Object.
     */
    @POST("auth/destructionCheck")
    Object destructionCheck(Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * 销毁
     */
    @POST("auth/destruction")
    Object destruction(Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * 退出登录
     */
    @POST("auth/logout")
    Object logout(Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * The element type is Object, so each area entry arrives untyped and callers must inspect or
     * cast it themselves.
     */
    @GET("auth/area/list")
    Object getAreaInfo(Continuation<? super BaseResponse<? extends ArrayList<Object>>> continuation);

    /**
     * 校验白名单
     */
    @POST("member/user/checkWhite")
    Object checkWhite(@Body CheckWhiteRequest checkWhiteRequest,
            Continuation<? super BaseResponse<Boolean>> continuation);

    /**
     * 获取主界面轮播图
     */
    @GET("manager/banner/getManageBannerPageForApp")
    Object mainBannerList(
            @Query("bannerType") int bannerType,
            Continuation<? super BaseResponse<? extends ArrayList<BannerBean>>> continuation);

    /**
     * 更新设备
     */
    @PUT("device/device/edit")
    Object editTbInformation(@Body AddDevicesInformationRequest deviceRequestModel,
            Continuation<? super BaseResponse<DeviceDetails>> continuation);

    /**
     * 设备的绑定
     */
    @POST("device/device/add")
    Object addTbInformation(@Body AddDevicesInformationRequest deviceRequestModel,
            Continuation<? super BaseResponse<DeviceDetails>> continuation);

    /**
     * 从设备的绑定
     */
    @POST("device/deviceSlave/add")
    Object addDeviceSlaveInformation(@Body DeviceSlaveBean deviceRequestModel,
            Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * 获取主界面设备数据总览
     */
    @GET("device/device/getList")
    Object mainDeviceList(Continuation<? super BaseResponse<? extends ArrayList<DeviceDetails>>> continuation);

    /**
     * 主界面排序列表
     */
    @POST("device/device/sort")
    Object mainSortDeviceList(@Body SortRequest sortRequest,
            Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * 删除设备
     */
    @DELETE("device/device/{id}")
    Object mainDelDeviceList(@Path("id") String id,
            Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * 获取设备信息数据
     */
    @GET("device/device/{id}")
    Object getDevicesInfo(@Path("id") String id,
            Continuation<? super BaseResponse<DeviceDetails>> continuation);

    /**
     * 获取用户信息
     */
    @GET("member/user/profile")
    Object getUserInfo(Continuation<? super BaseResponse<User>> continuation);

    /**
     * 获取app版本信息
     */
    @GET("manager/application/checkForUpdate")
    Object getApkInfo(Continuation<? super BaseResponse<ApkDetailsBean>> continuation);

    /**
     * 更新用户信息
     */
    @PUT("member/user/profile")
    Object editUserInformation(@Body EdUserProfileRequest editUserInfo,
            Continuation<? super BaseResponse<Userinfo>> continuation);

    /**
     * 获取短信验证码
     */
    @GET("resource/sms/code")
    Object getCode(
            @Query("areaCode") String areaCode,
            @Query("phoneNumber") String phoneNumber,
            Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * 获取短信验证码
     */
    @GET("resource/sms/code/v2")
    Object getCodeV2(
            @Query("areaCode") String areaCode,
            @Query("phoneNumber") String phoneNumber,
            @Query("captchaVerifyParam") String captchaVerifyParam,
            Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * 获取邮箱的验证码
     */
    @GET("resource/email/code")
    Object getEmailCode(
            @Query("email") String areaCode,
            Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * 获取协议
     */
    @GET("manager/protocol/getProtocol")
    Object getProtocol(
            @Query("protocolType") int protocolType,
            @Query("language") String language,
            Continuation<? super BaseResponse<String>> continuation);

    /**
     * 更新版本
     */
    @PUT("device/device/{deviceId}/firmwareVersion")
    Object refreshDeviceFirmwareVersion(
            @Path("deviceId") long deviceId,
            @Body UpdateVersionBean upgradeRequest,
            Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * 上报升级记录
     */
    @POST("device/upgradeRecord/insert")
    Object updateOtaState(@Body OtaStateRequest otaRequest,
            Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * 取消升级
     */
    @POST("manager/application/cancelUpgrade")
    Object updateApkCancel(@Body CancelApkRequest cancelApkRequest,
            Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * 获取主题
     */
    @GET("device/theme/page")
    Object getBrushingThemeList(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            Continuation<? super PageResponse<? extends ArrayList<Theme>>> continuation);

    /**
     * 获取壁纸
     */
    @GET("device/wallpaper/page")
    Object getWallpaperList(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            Continuation<? super PageResponse<? extends ArrayList<Theme>>> continuation);

    /**
     * 获取刷牙主题
     */
    @GET("device/theme")
    Object getBrushingTheme(
            @Query("themeCode") int themeCode,
            Continuation<? super BaseResponse<Theme>> continuation);

    /**
     * Sends exactly the same request as getBrushingTheme, with the same path and themeCode query,
     * and decodes the same Theme payload. The two differ only in name, so editing one method's
     * annotations leaves the other unchanged.
     */
    @GET("device/theme")
    Object getAudio(
            @Query("themeCode") int themeCode,
            Continuation<? super BaseResponse<Theme>> continuation);

    /**
     * 获取主题音频列表
     */
    @GET("device/theme/{id}/play")
    Object getThemeAudio(
            @Path("id") long id,
            Continuation<? super BaseResponse<? extends ArrayList<ThemeAudio>>> continuation);

    /**
     * 获取刷牙主题bin文件
     */
    @GET("device/theme/{id}/apply")
    Object getThemeBin(
            @Path("id") long id,
            Continuation<? super BaseResponse<? extends ArrayList<ThemeBin>>> continuation);

    /**
     * 获取壁纸
     */
    @GET("device/wallpaper")
    Object getWallpaper(
            @Query("wallpaperCode") int wallpaperCode,
            Continuation<? super BaseResponse<Theme>> continuation);

    /**
     * 获取壁纸Bin
     */
    @GET("device/wallpaper/{id}/apply")
    Object getWallpaperBin(
            @Path("id") long id,
            Continuation<? super BaseResponse<ThemeBin>> continuation);

    /**
     * 获取所需初始包
     */
    @GET("device/initialPacket/getInitialPacket")
    Object getInitialPacket(
            @Query("deviceId") String deviceId,
            @Query("packetType") int packetType,
            Continuation<? super BaseResponse<OtaDetailsBean>> continuation);

    /**
     * 获取最新的固件
     */
    @GET("device/firmware/getLatestFirmware")
    Object getLatestFirmware(
            @Query("currentVersion") String currentVersion,
            @Query("deviceNo") String deviceNo,
            @Query("productCode") String productCode,
            @Query("deviceType") int deviceType,
            Continuation<? super BaseResponse<BleUpdateInfo>> continuation);

    /**
     * 获取最新的驱动
     */
    @GET("device/driver/getLatestDriver")
    Object getLatestDriver(
            @Query("currentVersion") String currentVersion,
            @Query("deviceNo") String deviceNo,
            @Query("productCode") String productCode,
            @Query("deviceType") int deviceType,
            Continuation<? super BaseResponse<DriverUpdateInfo>> continuation);

    /**
     * Carries no body or parameters. It decodes the same BaseResponse<TokenInfo> shape as login
     * and emailLogin, so one handler can store tokens from any of the three.
     */
    @POST("member/refreshToken")
    Object refreshToken(Continuation<? super BaseResponse<TokenInfo>> continuation);

    /**
     * Returns the whole product list in one call. Unlike the theme and wallpaper listings, it
     * takes no pageNum or pageSize and decodes BaseResponse rather than PageResponse.
     */
    @GET("device/product/getProductList")
    Object getProductList(Continuation<? super BaseResponse<? extends ArrayList<ProductBean>>> continuation);

    /**
     * 清除从设备
     */
    @HTTP(method = "DELETE", path = "device/deviceSlave/clearSlave", hasBody = true)
    Object deviceSlaveClear(@Body DeviceSlaveClearBean deviceSlaveClearBean,
            Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * 刷新版本
     */
    @PUT("device/device/{deviceId}/version")
    Object refreshDeviceVersion(
            @Path("deviceId") long deviceId,
            @Body UpdateVersionBean upgradeRequest,
            Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * 更新从设备固件版本
     */
    @PUT("device/deviceSlave/{id}/firmwareVersion")
    Object refreshDeviceSlaveFirmwareVersion(
            @Path("id") long id,
            @Body UpdateVersionBean upgradeRequest,
            Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * 改变色卡
     */
    @PUT("device/device/{id}/colorCode")
    Object editDeviceColor(
            @Path("id") Long id,
            @Body TbColorBean tbColor,
            Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * 添加场景的接口
     */
    @POST("device/scene/add")
    Object addScene(@Body FlSceneBean toothbrushSettingsPage,
            Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * 编辑场景的接口
     */
    @PUT("device/scene/update")
    Object editScene(@Body FlSceneBean toothbrushSettingsPage,
            Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * 获取场景列表
     */
    @GET("device/scene/{deviceId}/list")
    Object getSceneList(
            @Path("deviceId") long deviceId,
            Continuation<? super BaseResponse<? extends ArrayList<FlSceneBean>>> continuation);

    /**
     * 删除场景
     */
    @DELETE("device/scene/{id}")
    Object deleteScene(
            @Path("id") Long id,
            Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * 上报设备属性
     */
    @POST("device/propertyValue/{deviceId}/report")
    Object uploadDeviceProperty(
            @Path("deviceId") long deviceId,
            @Body List<DevicePropertyValue> devicePropertyValues,
            Continuation<? super BaseResponse<? extends Object>> continuation);

    @GET("device/thingModel/getPropertyListByProductCode")
    Object getPropertyListByProductCode(
            @Query("productCode") String productCode,
            Continuation<? super BaseResponse<? extends ArrayList<DevicePropertyType>>> continuation);

    /**
     * 获取操作说明
     */
    @GET("device/productManual/getProductManualUrl")
    Object getProductManualUrl(@Query("productCode") String productCode,
            Continuation<? super BaseResponse<UserManualBean>> continuation);

    /**
     * 上报蓝牙异常信息
     */
    @POST("device/bluetoothException/add")
    Object addBluetoothException(@Body BluetoothExceptionRequest bluetoothException,
            Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * 获取商城菜单配置信息
     */
    @GET("member/app/menu/config/list")
    Object getMallMenuConfig(
            @Query("appModel") int appModel,
            Continuation<? super BaseResponse<? extends ArrayList<MallMenuConfig>>> continuation);

    /**
     * 获取商城用户信息
     */
    @GET("member/user/userMallInfo")
    Object getMallUserInfo(
            Continuation<? super BaseResponse<MallUserBean>> continuation);

    /**
     * Parameterless GET under the same member/user prefix as getMallUserInfo. Its MallCountBean
     * result depends only on the request as sent, since no argument selects anything.
     */
    @GET("member/user/userMallCount")
    Object getMallCount(
            Continuation<? super BaseResponse<MallCountBean>> continuation);

    /**
     * Same shape as getMallCount, but it decodes a RightsCountBean from its own path.
     */
    @GET("member/user/userRightsCount")
    Object getRightsCount(
            Continuation<? super BaseResponse<RightsCountBean>> continuation);

    /**
     * Sits under the menu-config path like getMallMenuConfig, but takes no appModel and decodes a
     * single AllOrderBean instead of a list.
     */
    @GET("member/app/menu/config/centerOrderLink")
    Object getCenterOrderLink(
            Continuation<? super BaseResponse<AllOrderBean>> continuation);

    /**
     * 查询设备商品类型目录
     */
    @GET("device/productType/list")
    Object getProductTypeList(
            Continuation<? super BaseResponse<? extends ArrayList<CategoryModel>>> continuation);

    /**
     * 上传头像
     */
    @Multipart
    @POST("member/user/profile/avatar")
    Object uploadAvatar(
            @Part MultipartBody.Part avatar,
            Continuation<? super BaseResponse<AvatarBean>> continuation);

    /**
     * 查询设备商品功能使用说明
     */
    @GET("device/product/getProductUsageUrl")
    Object getProductUsageUrl(
            @Query("productCode") String productCode,
            Continuation<? super BaseResponse<UserGuideBean>> continuation);

    /**
     * 通过设备编号获取初始包
     */
    @GET("device/initialPacket/getInitialPacketByDeviceNo")
    Object getInitialPacketByDeviceNo(
            @Query("deviceNo") String deviceNo,
            Continuation<? super BaseResponse<OtaDetailsBean>> continuation);

    /**
     * Overloads getInitialPacket with a different path and payload. Java picks this one for a
     * (String, Continuation) call and the deviceId/packetType version for (String, int,
     * Continuation). Adding or dropping the int argument therefore switches endpoints and result
     * types without a compile error. Retrofit reads each method's annotations separately, so the
     * shared name does not matter to it.
     */
    @GET("device/initialFirmware/getInitialFirmware")
    Object getInitialPacket(
            @Query("bluetoothName") String bluetoothName,
            Continuation<? super BaseResponse<InitialPacketInfo>> continuation);

    /**
     * The whole list goes out as one serialized body in a single POST. An empty list still sends a
     * request whose body is the empty list.
     */
    @POST("device/history/add")
    Object uploadHistory(@Body List<HistoryInfo> allHistory,
            Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * Same batch-upload shape as uploadHistory, but it carries DeviceStatus records to its own
     * insert path.
     */
    @POST("device/tb92History/insert")
    Object uploadTb92History(@Body List<DeviceStatus> allHistory,
            Continuation<? super BaseResponse<? extends Object>> continuation);

    /**
     * Third batch upload, carrying ToothbrushState records. The three upload methods differ only
     * in path and element type, so a record list can only be passed to the method whose element
     * type matches.
     */
    @POST("device/tc51History/insert")
    Object uploadTc51History(@Body List<ToothbrushState> allHistory,
            Continuation<? super BaseResponse<? extends Object>> continuation);
}
