/*
 * Opens selection popups through the XPopup library on the topmost activity. Each method builds
 * its popup view against ActivityUtils' top activity, attaches the caller's listener, and then
 * shows the popup through an XPopup builder. The methods return nothing, so chosen values reach
 * the caller only through that listener. The pickers disable dragging and pass ContextUtils'
 * context to the builder, while the menu is configured differently.
 */
package com.norvetix.framework.utils

import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.norvetix.framework.bean.HdTempBean
import com.norvetix.framework.bean.TimeSelectBean
import com.norvetix.framework.popup.PopupBirthdaySelect
import com.norvetix.framework.popup.PopupDoubleTimeSelect
import com.norvetix.framework.popup.PopupFlSensorTimeSelect
import com.norvetix.framework.popup.PopupHdTempSelect
import com.norvetix.framework.popup.PopupOptionWheelSelect
import com.norvetix.framework.popup.PopupSingleTimeSelect
import com.norvetix.framework.popup.PopupTripleTimeSelect
import com.norvetix.framework.popup.PopupVmMenu
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

import java.util.ArrayList

object AppPopupUtils {

    /**
     * 出生年月日选择PopupWindow
     * @param onClickListener 选择结果回调
     */
    fun showBirthdaySelect(onClickListener: PopupBirthdaySelect.OnClickListener) {
        // The popup view is built from whichever activity is on top at call time, so a call made
        // while another screen is in front attaches the picker there.
        val activity = ActivityUtils.getTopActivity()
        val birthdaySelect = PopupBirthdaySelect(activity,10)
        // The listener set here is the only path for the selected date back to the caller.
        birthdaySelect.setOnClickListener(onClickListener)
        // The builder is given ContextUtils.getContext() rather than the top activity used for the
        // view, and enableDrag(false) keeps the popup from being dragged.
        XPopup.Builder(ContextUtils.getContext())
            .enableDrag(false)
            .asCustom(birthdaySelect)
            .show()
    }

    /**
     * 出生年月日选择PopupWindow
     * 初始选中选中指定日期
     * @param dateStr 选中日期
     */
    fun showBirthdaySelect(dateStr: String, onClickListener: PopupBirthdaySelect.OnClickListener) {
        val activity = ActivityUtils.getTopActivity()
        // This is the same flow as the overload above, except that dateStr is also handed to the
        // popup constructor.
        val birthdaySelect = PopupBirthdaySelect(activity,10, dateStr)
        birthdaySelect.setOnClickListener(onClickListener)
        XPopup.Builder(ContextUtils.getContext())
            .enableDrag(false)
            .asCustom(birthdaySelect)
            .show()
    }

    /**
     * 配置列表滚轮相关数据
     * @param def 默认文字描述内容
     * @param list Title列表
     * @param onClickListener 选中结果回调监听器
     */
    fun showOptionWheelSelect(
        list: ArrayList<String>,
        def: String,
        onClickListener: PopupOptionWheelSelect.OnClickListener) {
        val activity = ActivityUtils.getTopActivity()
        val optionWheelSelect = PopupOptionWheelSelect(activity,list)
        // The text default travels separately from the list: it is applied through
        // setCheckedDuration after construction and before show().
        optionWheelSelect.setCheckedDuration(def)
        optionWheelSelect.setOnClickListener(onClickListener)
        XPopup.Builder(ContextUtils.getContext())
            .enableDrag(false)
            .asCustom(optionWheelSelect)
            .show()
    }

    /**
     * 配置列表滚轮相关数据
     * @param def 默认文字描述内容
     * @param list 时长列表
     * @param defaultPosition 默认选中position
     * @param onClickListener 选中结果回调监听器
     */
    fun showOptionWheelSelect(list: ArrayList<String>,
                          def: String,
                          defaultPosition: Int,
                          onClickListener: PopupOptionWheelSelect.OnClickListener) {
        val activity = ActivityUtils.getTopActivity()
        // defaultPosition goes to the constructor, while def still goes through
        // setCheckedDuration, so both defaults reach the popup before it is shown.
        val optionWheelSelect = PopupOptionWheelSelect(activity,list,defaultPosition)
        optionWheelSelect.setCheckedDuration(def)
        optionWheelSelect.setOnClickListener(onClickListener)
        XPopup.Builder(ContextUtils.getContext())
            .enableDrag(false)
            .asCustom(optionWheelSelect)
            .show()
    }

    /**
     * 配置HdTemp选择相关数据
     * @param list 选项列表
     * @param defaultPosition 默认选中position
     * @param onClickListener 选中结果回调监听器
     */
    fun showHdTempSelect(list: ArrayList<HdTempBean>,
                          defaultPosition: Int,
                          onClickListener: PopupHdTempSelect.OnClickListener) {
        val activity = ActivityUtils.getTopActivity()
        // Unlike the string wheels, no text default is set here; defaultPosition is the only
        // initial choice given to the popup.
        val optionWheelSelect = PopupHdTempSelect(activity,list,defaultPosition)
        optionWheelSelect.setOnClickListener(onClickListener)
        XPopup.Builder(ContextUtils.getContext())
            .enableDrag(false)
            .asCustom(optionWheelSelect)
            .show()
    }

    fun showVmMenu(view: View, onClickListener: PopupVmMenu.OnClickListener) {
        val mPopupVmMenu = PopupVmMenu(ActivityUtils.getTopActivity())
        mPopupVmMenu.setOnClickListener(onClickListener)
        // Unlike the pickers, this builder uses the top activity itself. It anchors the popup to
        // view, scales it in from the top-right corner, destroys it on dismiss, and leaves
        // dragging at XPopup's default.
        XPopup.Builder(ActivityUtils.getTopActivity())
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
            .atView(view)
            .asCustom(mPopupVmMenu)
            .show()
    }

    /**
     * 配置返回补打时长相关数据
     * @param minute 默认文字描述内容(分)
     * @param second 默认文字描述内容(秒)
     * @param onClickListener 选中结果回调监听器
     */
    fun showFlSensorTimeSelect(minute: Int,
                               second: Int,
                               onClickListener: PopupFlSensorTimeSelect.OnClickListener) {
        val activity = ActivityUtils.getTopActivity()
        // minute and second are forwarded unchanged; this helper neither range-checks them nor
        // converts one into the other.
        val popup = PopupFlSensorTimeSelect(activity,minute,second)
        popup.setOnClickListener(onClickListener)
        XPopup.Builder(ContextUtils.getContext())
            .enableDrag(false)
            .asCustom(popup)
            .show()
    }

    /**
     * position defaults to 0 when omitted and is passed along with list to the popup unchanged.
     */
    fun showSingleTimeSelect(list: ArrayList<TimeSelectBean>,
                               position: Int = 0,
                               onClickListener: PopupSingleTimeSelect.OnClickListener) {
        val activity = ActivityUtils.getTopActivity()
        val popup = PopupSingleTimeSelect(activity,list,position)
        popup.setOnClickListener(onClickListener)
        XPopup.Builder(ContextUtils.getContext())
            .enableDrag(false)
            .asCustom(popup)
            .show()
    }

    /**
     * Each list travels with its own position, and cyclic, which defaults to false, is forwarded
     * with them. Because defaulted parameters sit between required ones, callers that skip a
     * default have to name the arguments that follow it.
     */
    fun showDoubleTimeSelect(list1: ArrayList<TimeSelectBean>,
                             position1: Int = 0,
                             list2: ArrayList<TimeSelectBean>,
                             position2: Int = 0,
                             cyclic: Boolean = false,
                             onClickListener: PopupDoubleTimeSelect.OnClickListener) {
        val activity = ActivityUtils.getTopActivity()
        val popup = PopupDoubleTimeSelect(activity,list1,position1,
            list2,position2,cyclic)
        popup.setOnClickListener(onClickListener)
        XPopup.Builder(ContextUtils.getContext())
            .enableDrag(false)
            .asCustom(popup)
            .show()
    }

    /**
     * year, month and day go to the popup exactly as given; no calendar validation or adjustment
     * happens in this helper.
     */
    fun showTripleTimeSelect(year: Int,
                             month: Int,
                             day: Int,
                             onClickListener: PopupTripleTimeSelect.OnClickListener) {
        val activity = ActivityUtils.getTopActivity()
        val popup = PopupTripleTimeSelect(activity,year,month,day)
        popup.setOnClickListener(onClickListener)
        XPopup.Builder(ContextUtils.getContext())
            .enableDrag(false)
            .asCustom(popup)
            .show()
    }
}
