/*
 * Listener for TB/TC-series device events, split into unsolicited reports and replies to queries.
 * Many methods are overloads told apart only by parameter type. There are four onSyncSystemInfo
 * variants, three of which take a functionCode String, two onModeData variants and three onHistory
 * variants. Kotlin picks the target from each argument's static type, and any implementer must
 * override every variant.
 */
package com.norvetix.ble.listen

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.entity.DeviceInfoBean
import com.norvetix.ble.entity.HistoryBleBean
import com.norvetix.ble.entity.Tb92DeviceInfoBean
import com.norvetix.ble.entity.Tb92ModeData
import com.norvetix.ble.entity.Tc51AgeModeData
import com.norvetix.ble.entity.Tc51BaseInfoBean
import com.norvetix.ble.entity.Tc51BrushBindData
import com.norvetix.ble.entity.Tc51DeviceInfoBean
import com.norvetix.ble.entity.Tc51ModeData
import com.norvetix.ble.notifyDate.DevicesSnData
import com.norvetix.ble.notifyDate.DevicesVersionData
import com.norvetix.common.model.Tb92HistoryBleBean
import com.norvetix.common.model.Tc51FestivalBean
import com.norvetix.common.model.Tc51HistoryBleBean

/**
 * setDeviceTimeState declares state = false as a default, so callers may leave it out. Overriding
 * implementations inherit that default and are not allowed to restate it. The DeviceInfoBean
 * variant of onSyncSystemInfo is the only one without a functionCode.
 */
interface TbBleCallBack {
    //--------收到设备主动上报数据---推荐实时页面使用
    // 新版回调 TC51=======
    //上传TC 基础数据--新增rgb类型，是否开启
    fun onSyncSystemInfo(device: BleDevice,functionCode: String,tc51BaseInfoBean: Tc51BaseInfoBean)
    //上传TC 基础数据（tc79没有rgb类型）
    fun onSyncSystemInfo(device: BleDevice,functionCode: String,tc51DeviceInfoBean:Tc51DeviceInfoBean)
    //上传TC92 基础数据
    fun onSyncSystemInfo(device: BleDevice, functionCode: String,tb92DeviceInfoBean: Tb92DeviceInfoBean)
    //上传基础壁纸类型
    fun onBaseWallpaperChange(device: BleDevice,wallPaperId:Int)
    //上传基础展示类型
    fun onBaseShowTypeChange(device: BleDevice,showType:Int)
    //上传基础节日数据
    fun onBaseFestival(device: BleDevice,festivals:List<Tc51FestivalBean>)
    //上传基础充电宝模式
    fun onBasePowerBankMode(device: BleDevice,isPowerBankMode:Boolean)
    //--------收到设备主动上报数据---推荐实时页面使用

    //上传旧版本 基础数据--没有rgb类型
    fun onSyncSystemInfo(device: BleDevice,deviceInfoBean: DeviceInfoBean)
    //上传睡眠，午睡，站立部分数据
    fun onModeData(device: BleDevice,tb92ModeData:Tb92ModeData)
    //上传非站立部分的数据
    fun onModeData(device: BleDevice,tc51ModeData: Tc51ModeData)
    //上传模式变化
    fun onModeChange(device: BleDevice,mode:Int)
    //上传儿童模式参数
    fun onAgeModeData(device: BleDevice,tc51AgeModeData: Tc51AgeModeData)
    //上传电量
    fun onElectricityInfo(device: BleDevice,leave: Int)
    //上传过载
    fun onPressureMonitor(device: BleDevice,time: Int,pressureState: Int,
                          pressureValue: Int)

    /**
     * state is a raw Int whose values this interface does not define. The same holds for
     * onDeviceOpenState, onNoticeDeviceCheckState and onUpgradeState.
     */
    fun onChargingState(device: BleDevice, state: Int)
    //--------收到设备主动上报数据---推荐实时页面使用

    //--------收到设备返回数据--推荐设置页面使用
    //返回TB92设备版本号
    fun onDeviceVersion(device: BleDevice,functionCode:String, devicesVersionData: DevicesVersionData)

    //设备开启关闭返回结果
    fun onDeviceOpenState(device: BleDevice, state: Int)
    //充电宝智能高频
    fun onHighFrequencyMode(device: BleDevice,state:Boolean)

    //返回udid信息
    fun deviceUUidInfo(device: BleDevice,devicesSnData: DevicesSnData)

    //返回自动匹配
    fun onRecoveryMode(device: BleDevice,state:Boolean)

    //查询当前物理按键模式  开启OrClose
    fun onModelChange(device: BleDevice)

    //上报检测是否需要固件升级
    fun onNoticeDeviceCheckState(device: BleDevice,checkState: Int)

    //升级固件
    fun onUpgradeState(device: BleDevice,state: Int)

    //历史推送
    fun onHistory(device: BleDevice,size: Int, historyBleBean: HistoryBleBean)

    //历史推送
    fun onHistory(device: BleDevice,size: Int, tc51HistoryBleBean: Tc51HistoryBleBean)

    //历史推送
    fun onHistory(device: BleDevice,size: Int, tb92HistoryBleBean: Tb92HistoryBleBean)

    //同步时间
    fun setDeviceTimeState(device: BleDevice,state: Boolean = false)

    //刷头绑定
    fun onBrushBoundState(device: BleDevice,tc51BrushBindData: Tc51BrushBindData)
}
