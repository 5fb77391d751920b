package com.norvetix.ble.constant

/**
 * BLE 通信（广播）蓝牙相关常量
 */
class LfContent {
    /**
     * Members are instance properties, not const, so reading any code needs an LfContent instance.
     * This is the Int 170, not a Byte; a received signed byte 0xAA reads as -86 and only matches
     * after masking with 0xFF.
     */
    val CMD_FRAME_HEADER = 0xAA.toInt()
    /**
     * Function codes are Strings, unlike the Int command codes, so they compare against text,
     * never against a numeric field.
     */
    val FUNCTION_CODE_REPORT = "10"
    val FUNCTION_CODE_ANSWER = "11"
    /**
     * Int 90, again not a Byte, so the same 0xFF masking applies when comparing with a received
     * byte.
     */
    val CMD_FRAME_HEADER_UPDATE = 0x5A
    // 以下是设备指令码
    val CMD_ON_OFF = 0x0108
    val CMD_FACTORY_SETTINGS = 0x0100 //恢复出厂设置
    val CMD_PRODUCT_MODEL = 0x0102 // 获取产品型号
    val CMD_DEVICE_INFO = 0x0103 // 获取设备信息
    val CMD_FW_VERSION = 0x0104 // 获取固件版本
    val CMD_REAL_TIME = 0x0105 // 实时数据上传
    val CMD_MODE = 0x0109 // 模式切换
    val CMD_HISTORY_DATA = 0x010B // 历史数据上传
    val CMD_VIB_REMINDER = 0x010C // 震动启停
    val CMD_DEVICE_UUID = 0x010D // 获取设备UUID
    //以下是电动牙刷独有指令
    val CMD_TB_BRUSHING_TIME = 0x200 // 设置刷牙时间
    val CMD_TB_DEFAULT_PARA = 0x0201// 电动牙刷恢复默认参数
    val CMD_TB_AIRPLANE_MODE = 0x0202 // 电动牙刷飞行模式
    val CMD_HIGH_FRE_ONOFF = 0x0203// 蓝牙高频连接开关
    val CMD_URGENCY_ONOFF = 0x0204 //紧急清洁
    val CMD_REGION_SET = 0x0205 // 区域设置
    // 从未赋值，始终为 0
    var CMD_MOTOR_CALIBRA: Int = 0
        private set
    /**
     * Differs from CMD_UPGRADE_REQUEST (0x3000); the two names are not interchangeable.
     */
    val CMD_UPGRADE_REQ = 0x0206// 设备进入升级模式
    val CMD_TB_POWER_COMPEN = 0x0207 // 温度电量补偿值
    val CMD_TB_WAKEUP_MODE = 0x0208// 唤醒策略
    val CMD_TB_IMU_CALIBRA = 0x020A // IMU校准
    val CMD_TB_PRESS_REMINDER = 0x020B // 按压提醒设置
    val CMD_TB_PRESS_CALIBRA = 0x020C // 按压范围设置
    val CMD_TB_PRESS_MONITOR = 0x020D //按压监测设置
    val CMD_TB_AREA_ONOFF = 0x020E //分区刷牙
    val CMD_TB_PRESSDEVICE_ON = 0x0210// 电动牙刷按压装置开启状态
    val CMD_TB_FADEIN_ONOFF = 0x0211// 电动牙刷渐入档开启状态
    val CMD_TB_SPIN_ONOFF = 0x0212// 螺旋式刷牙开关
    val CMD_TB_SLEEP_PROTEC_ONOFF = 0x0213// 睡眠保护开关
    val CMD_TB_KNAPSACK_MODE = 0x0214// 旅行权限
    val CMD_TB_CHILD_LOCK = 0x0215// 电动牙刷儿童锁
    val CMD_TB_PAIR_BASE_INFO = 0x0218// 获取配对基站mac
    val CMD_TB_AGE_GROUP_SET = 0x021A// 年龄设置
    val CMD_TB_UPDTAE_BRUSH_HEAD_BY_HANDLE = 0x021C // 牙刷手动更新使用时间
    val CMD_TB_NOT_COUNT_WHILE_SHORT_PRESS = 0x021D //开机时，短按不计时
    /**
     * Differs from CMD_HIGH_FRE_ONOFF (0x0203) despite the similar name.
     */
    val CMD_TB_HIGH_FRE_ONOFF = 0x0222// 高频连接
    val CMD_TB_AGE_PARAM = 0x0223 // 年龄组参数设置
    val CMD_TB_VOLUME_SET = 0x02B0// 牙刷音量设置
    val CMD_TB_BRIGHTNESS_SET = 0x02B1// 牙刷背光设置
    val CMD_TB_BRUSH_SHOW_TYPE_SET = 0x02B2// 牙刷显示页设置
    val CMD_TB_SCREEN_CHANGE_SHOW = 0x02B3 // 牙刷屏显切换
    val CMD_TB_SCREEN_PREVIEW = 0x02B4// 牙刷屏显预览
    val CMD_TB_BRUSH_CHANGE_SHOW = 0x02B5// 牙刷屏显应用显示
    val CND_TB_FESTIVAL_THEME_SET = 0x02B6// 牙刷设置节日主题
    val CMD_TB_FESTIVAL_THEME_DELETE = 0x02B7// 牙刷删除节日主题
    val CMD_TB_FESTIVAL_THEME_CHANGE = 0x02B8// 牙刷切换节日主题
    val CMD_TB_BRUSH_AUDIO_CHANGE = 0x02B9// 牙刷加载音频、切换音频、开启关闭音频
    val CMD_TB_UPDATA_VOICE = 0x02BA// 牙刷更新语音数据
    val CMD_TB_BIND_BRUSH_MAC_GET = 0x02BB// 获取绑定牙刷mac
    val CMD_TB_POWER_BANCK = 0x02BD// 电动牙刷充电宝模式
    val CMD_SET_WAKEUP_VOICE = 0x02BE // 通用 电动牙刷 妇科机 设置启动提示音
    val CMD_TB_WALLPAPER_AUTO=0x02BF
    // 升级
    val CMD_UPGRADE_REQUEST = 0x3000
    val CMD_UPGRADE_START = 0x3001
    val CMD_UPGRADE_DATA = 0x3002
    val CMD_UPGRADE_END = 0x3003

    //fwc
    val CMD_FAULT_CODE = 0x3005
    // 以下是妇科机独有指令
    val MODE_MAKEUP = 0x58.toByte()
    val MODE_LAMP = 0x7e.toByte()
    /**
     * toInt() changes nothing here; 0x0106 is already the Int 262.
     */
    val CMD_BATTERY_LEVEL = 0x0106.toInt()          //电池电量
    val CMD_CHARGE_STA = 0x0107.toInt()             //充电状态

    //镜柜
    val CMD_MM_WORK_MODE = 0x406.toInt()            //工作模式
    /**
     * Every command code fits in 16 bits, the largest being 0x3005.
     */
    val CMD_MM_MAIN_ONOFF = 0x401.toInt()           //正面灯开/关
    val CMD_MM_MAIN_BRIGHTNESS = 0x402.toInt()      //正面灯亮度
    val CMD_MM_MAIN_COLOR_TEMP = 0x403.toInt()      //正面灯色温
    val CMD_MM_BACK_ONOFF = 0x404.toInt()           //背面灯开/关
    val CMD_MM_BACK_BRIGHTNESS = 0x405.toInt()      //背面灯亮度
    /**
     * Same value 0x406 as CMD_MM_WORK_MODE, so a code of 0x406 cannot tell the two apart; a when
     * over codes takes whichever of them is listed first.
     */
    val CMD_MM_SCENE_SELECT = 0x406.toInt()         //场景选择
    val CMD_MM_SCENE_RESET = 0x407.toInt()          //恢复出厂设置
    val CMD_MM_RADAR_ONOFF = 0x408.toInt()          //雷达感应开/关
    val CMD_MM_RADAR_DIS = 0x409.toInt()            //雷达感应灵敏度
    val CMD_MM_RADAR_TIME = 0x40a.toInt()           //雷达感应持续时间
    val CMD_MM_BEEP_ONOFF = 0x40b.toInt()           //蜂鸣器声音闭/开
    val CMD_MM_IMU_CALIB = 0x40e.toInt()            //水平校准
    val CMD_MM_TIMER_ONOFF = 0x40f.toInt()          //定时开/关
    val CMD_MM_TIMER_TIME = 0x410.toInt()           //定时时间设置

    //发绢机
    val CMD_HD_BLE_ONOFF = 0x600.toInt()            //蓝牙连接（断开）
    val CMD_HD_WIND_TEMP = 0x601.toInt()            //风干温度
    val CMD_HD_WIND_SPEED = 0x602.toInt()           //风干速度
    val CMD_HD_MODE_PARA = 0x603.toInt()            //模式档位
    val CMD_HD_CHILD_LOCK = 0x604.toInt()           //儿童锁开关
    val CMD_HD_POWEROFF_ONOFF = 0x605.toInt()       //关机睿眠开关
    val CMD_HD_POWEROFF_TIME = 0x606.toInt()        //关机睿眠时间
    val CMD_HD_DUST_ONOFF = 0x607.toInt()           //尘螨祛除开关
    val CMD_HD_DUST_TIME = 0x608.toInt()            //尘螨祛除时间
    val CMD_HD_DUST_REMIND = 0x609.toInt()          //尘螨祛除提醒
    val CMD_HD_NOURISH_ONOFF = 0x60b.toInt()        //滋养护理开关
    val CMD_HD_NOURISH_TIME = 0x60c.toInt()         //滋养护理时间
    val CMD_HD_NOURISH_REMIND = 0x60d.toInt()       //滋养护理提醒
    val CMD_HD_HALL_ONOFF = 0x60e.toInt()           //霍尔开关启停功能
    val CMD_HD_HALL_ON_TIME = 0x60f.toInt()         //霍尔使能后设置开机时间
    val CMD_HD_HALL_OFF_TIME = 0x611.toInt()        //霍尔使能后设置关机时间

    //镜灯专用-双侧灯
    val CMD_FL_UPPER_ON_OFF = 0x301.toInt()          //上灯开关
    val CMD_FL_UPPER_BRIGHTNESS = 0x302.toInt()     //上灯亮度值
    val CMD_FL_LOWER_ON_OFF = 0x303.toInt()          //下灯开关
    val CMD_FL_LOWER_BRIGHTNESS = 0x304.toInt()     //下灯亮度值
    val CMD_FL_LIGHT_COLOR = 0x305.toInt()          //双侧灯颜色
    val CMD_FL_SCENE_SELECT = 0x306.toInt()         //笑脸模式设置
    val CMD_FL_SCENE_RESET = 0x307.toInt()          //效果戏校准
    val CMD_FL_RADAR_ON_OFF = 0x308.toInt()          //人体感应开关
    val CMD_FL_RADAR_DIS = 0x309.toInt()            //人体感应识别
    val CMD_FL_RADAR_TIME = 0x30a.toInt()           //人体感应延时
    val CMD_FL_BEEP_ON_OFF = 0x30b.toInt()          //开关机提示音
    val CMD_FL_AUTO_BRIGHTNESS = 0x30c.toInt()      //自动亮度切换
    val CMD_FL_FOLLOW_SUNLIGHT = 0x30d.toInt()       //镜灯跟随日光
    val CMD_FL_DAWN_WAKEUP = 0x30e.toInt()          //睿眠唤醒开关
    val CMD_FL_NIGHT_LIGHT = 0x30f.toInt()          //氛围小夜灯
    val CMD_FL_DELAY_TURNOFF = 0x310.toInt()        //延时关灯功能
    val CMD_FL_TIMER_FUN = 0x311.toInt()            //镜灯定时功能
    val CMD_FL_TIMER_ON_OFF = 0x312.toInt()         //开启或关闭定时
    val CMD_FL_TIMER_DEL = 0x313.toInt()            // 删除定时
}
