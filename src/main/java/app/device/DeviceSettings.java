/*
 * Holds the toothbrush system settings as plain integer codes and switches: level, volume, timbre,
 * wake-up and reminder types, alarm type and ID, brightness, wallpaper and sound pack IDs,
 * charging state, partition, alarm music and age group. Each value is written by its setter and
 * read by its getter unchanged, with no range checks, so a stored 0 cannot be told apart from a
 * value never set. Every int starts at 0 and every boolean at false, except the guide-voice
 * switch, which starts true.
 */
package app.device;

/**
 * 牙刷系统设置数据
 */
public final class DeviceSettings {
    /**
     * （自定义程度）刷牙强度
     */
    private int level;
    /**
     * （设备音量）
     */
    private int volume;
    /**
     * （设备音色）
     */
    private int timbre;
    /**
     * （设备唤醒类型）
     */
    private int wakeupType;
    /**
     * 刷牙提醒类型
     */
    private int brushRemindType;
    /**
     * 提醒闹钟类型
     */
    private int countdownType;
    /**
     * 提醒闹钟 ID
     */
    private int countdownId;

    /**
     * （背光亮度）
     */
    private int brightness;
    /**
     * 壁纸
     */
    private int wallpaperId;
    /**
     * 音效包
     */
    private int interestId;
    /**
     * 音效包
     */
    private int interestType;

    /**
     * 自动更换壁纸
     */
    private boolean wallpaperAutoChange;

    /**
     * 充电状态
     */
    private int chargingState;

    /**
     * 复位默认提醒类型
     */
    private int resetDefaultRemindType;
    /**
     * 闹钟的铃声
     */
    private int brushVoiceType;

    /**
     * 是否是充电宝模式
     */
    private boolean powerBankMode;
    /**
     * （设备语音指导）
     * 默认为true
     */

    private boolean teachVoiceSwitch=true;
    /**
     * Starts false, unlike teachVoiceSwitch just above, which starts true.
     */
    private boolean normalVoiceSwitch;

    /**
     * 刷牙分区数值
     */
    private int partitionId;
    /**
     * 刷牙分区类型
     */
    private int partitionType;

    /**
     * 闹钟的音乐ID
     */
    private int brushVoiceId;

    /**
     * 年龄段
     */
    private int ageGroup;

    /**
     * Alarm ID and alarm type are stored in separate fields; setting one never updates the other,
     * so a caller changing the alarm sets both to keep them matched.
     */
    public final void setCountdownId(int countdownId) {
        this.countdownId = countdownId;
    }

    public final void setCountdownType(int countdownType) {
        this.countdownType = countdownType;
    }

    /**
     * Like the alarm pair, the sound pack ID and type are set independently, with no check that
     * they belong together.
     */
    public final void setInterestId(int interestId) {
        this.interestId = interestId;
    }

    public final void setInterestType(int interestType) {
        this.interestType = interestType;
    }

    /**
     * Kept apart from the level in BrushSettings; storing a value here does not update that
     * object.
     */
    public final void setLevel(int level) {
        this.level = level;
    }

    /**
     * Partition ID and partition type are independent values; neither setter reads or changes the
     * other.
     */
    public final void setPartitionId(int partitionId) {
        this.partitionId = partitionId;
    }

    public final void setPartitionType(int partitionType) {
        this.partitionType = partitionType;
    }

    /**
     * Stored apart from chargingState; the class does not derive either one from the other.
     */
    public final void setPowerBankMode(boolean powerBankMode) {
        this.powerBankMode = powerBankMode;
    }

    public final void setResetDefaultRemindType(int resetDefaultRemindType) {
        this.resetDefaultRemindType = resetDefaultRemindType;
    }

    /**
     * Overwrites the starting true; this is the only switch here that starts true, so an unset
     * instance reports it as on.
     */
    public final void setTeachVoiceSwitch(boolean teachVoiceSwitch) {
        this.teachVoiceSwitch = teachVoiceSwitch;
    }

    public final void setTimbre(int timbre) {
        this.timbre = timbre;
    }

    public final void setVolume(int volume) {
        this.volume = volume;
    }

    public final void setWakeupType(int wakeupType) {
        this.wakeupType = wakeupType;
    }

    /**
     * Independent of wallpaperId: turning it on or off leaves the stored wallpaper ID unchanged.
     */
    public final void setWallpaperAutoChange(boolean wallpaperAutoChange) {
        this.wallpaperAutoChange = wallpaperAutoChange;
    }

    public final void setWallpaperId(int wallpaperId) {
        this.wallpaperId = wallpaperId;
    }

    public final int getAgeGroup() {
        return ageGroup;
    }

    public final int getBrightness() {
        return brightness;
    }

    public final int getBrushRemindType() {
        return brushRemindType;
    }

    public final int getBrushVoiceId() {
        return brushVoiceId;
    }

    public final int getBrushVoiceType() {
        return brushVoiceType;
    }

    public final int getChargingState() {
        return chargingState;
    }

    public final int getCountdownId() {
        return countdownId;
    }

    public final int getCountdownType() {
        return countdownType;
    }

    public final int getInterestId() {
        return interestId;
    }

    public final int getInterestType() {
        return interestType;
    }

    public final int getLevel() {
        return level;
    }

    public final int getPartitionId() {
        return partitionId;
    }

    public final int getPartitionType() {
        return partitionType;
    }

    public final boolean getPowerBankMode() {
        return powerBankMode;
    }

    public final boolean getTeachVoiceSwitch() {
        return teachVoiceSwitch;
    }

    public final int getTimbre() {
        return timbre;
    }

    public final int getVolume() {
        return volume;
    }

    public final int getWakeupType() {
        return wakeupType;
    }

    public final boolean getWallpaperAutoChange() {
        return wallpaperAutoChange;
    }

    public final int getWallpaperId() {
        return wallpaperId;
    }

    public final void setAgeGroup(int ageGroup) {
        this.ageGroup = ageGroup;
    }

    public final void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public final void setBrushRemindType(int brushRemindType) {
        this.brushRemindType = brushRemindType;
    }

    /**
     * The alarm music ID and the ringtone type are separate fields, each set on its own.
     */
    public final void setBrushVoiceId(int brushVoiceId) {
        this.brushVoiceId = brushVoiceId;
    }

    public final void setBrushVoiceType(int brushVoiceType) {
        this.brushVoiceType = brushVoiceType;
    }

    public final void setChargingState(int chargingState) {
        this.chargingState = chargingState;
    }
}
