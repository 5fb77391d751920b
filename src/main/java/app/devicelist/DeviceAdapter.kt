/*
 * Shows a list of Bluetooth devices in a RecyclerView and lets the user reorder them by dragging.
 * getItemCount decides between one row per device and two placeholder rows, based on whether the
 * active network has internet. onBindViewHolder then fills each row from the DeviceDetails at that
 * position, choosing which battery, switch and Bluetooth views to show by productCode. Drags go
 * through the ItemDragListener methods. onItemMove reorders the shared devices list, and
 * onItemClear reports the new id order to listener and rebinds all rows. updateDevices swaps in a
 * new list, context and edit mode.
 */
package app.devicelist

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.norvetix.framework.utils.GlideUtils
import app.device.callbacks2.BackLightTipClickListener
import app.model.DeviceDetails

import com.zalberex.norvetix.R

import java.util.Collections

/**
 * The devices list is held by reference rather than copied, so drag moves reorder the caller's
 * list too.
 */
class DeviceAdapter(
    private var context: Context,
    @JvmField var devices: ArrayList<DeviceDetails>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemDragListener {

    /**
     * Set from outside. Every callback goes through a safe call, so leaving it null just drops the
     * order report.
     */
    @JvmField
    var listener: DeviceListener? = null
    /**
     * Read during binding. Changing it only affects rows bound afterwards, which is why
     * updateDevices sets it before notifyDataSetChanged.
     */
    @JvmField
    var editing = false

    /**
     * The click callbacks carry adapter positions from the last bind, not device ids.
     * onOrderChanged is the one callback that gets the full id list, in display order.
     */
    interface DeviceListener {
        fun onItemClick(position: Int)
        fun onDeleteClick(position: Int)
        fun onSwitchClick(position: Int)
        fun onOrderChanged(deviceIds: ArrayList<String>)
    }

    /**
     * Each lookup uses !!, so inflating a layout that lacks any of these ids throws at
     * construction rather than failing later during a bind.
     */
    class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon : ImageView = view.findViewById<ImageView>(R.id.item_device_icon)!!
        val name : TextView = view.findViewById<TextView>(R.id.item_device_name)!!
        val deleteButton : ImageView = view.findViewById<ImageView>(R.id.imv_del)!!
        val card : ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.cardView)!!
        val chargingIcon: ImageView = view.findViewById<ImageView>(R.id.imv_charging)!!
        val description : TextView = view.findViewById<TextView>(R.id.item_device_desc)!!
        val bleStateIcon: ImageView = view.findViewById<ImageView>(R.id.imv_ble_state)!!
        val batteryLevel :  TextView = view.findViewById(R.id.tv_battery_level)!!
        val batteryProgress : ProgressBar = view.findViewById<ProgressBar>(R.id.progress_battery)!!
        val batteryLayout : ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.layout_device_battery)!!
        val switchIcon: ImageView = view.findViewById<ImageView>(R.id.imv_device_switch)!!
        val oldBatteryLayout : RelativeLayout = view.findViewById<RelativeLayout>(R.id.layout_device_battery_old)!!
        val oldChargingIcon: ImageView = view.findViewById<ImageView>(R.id.imv_charging_old)!!
        val oldBatteryLevel :  TextView = view.findViewById(R.id.tv_battery_level_old)!!
        val electricIcon : ImageView = view.findViewById<ImageView>(R.id.ivElectric)!!


        val noNetIcon : ImageView = view.findViewById<ImageView>(R.id.imv_no_net)!!
    }

    /**
     * RecyclerView calls this often, and each call queries the connectivity service again. The row
     * count can therefore change between calls without any change to devices.
     */
    override fun getItemCount(): Int {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var isNetworkAvailable = false
        // When there is no active network the capabilities are null, and the safe call together
        // with == true turns that into no internet.
        val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        isNetworkAvailable = activeNetwork?.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET
        ) == true

        // With internet and no devices, the list shows zero rows. Without internet and with 3
        // devices, it shows 3 rows; the placeholder pair appears only when both conditions fail.
        if (isNetworkAvailable || devices.isNotEmpty()) {
            return devices.size
        }

        // 无网络且无设备时显示两个占位项
        return 2
    }

    /**
     * There is only one view type, so placeholder rows and device rows share this layout and are
     * told apart only inside onBindViewHolder. Passing false lets RecyclerView attach the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DeviceViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_main_device, parent, false)
        )
    }

    /**
     * A position past the end of the devices list is a placeholder row: this covers the rows
     * getItemCount gives without internet. It is the only guard that keeps them from indexing it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val myViewHolder =  holder as DeviceViewHolder

        if(position >= devices.size){
            // On this path only the no-net icon is set; every other view keeps whatever the reused
            // holder last showed.
            myViewHolder.noNetIcon.visibility =View.VISIBLE
            myViewHolder.noNetIcon.setOnClickListener(BackLightTipClickListener(1))
        }else{
            myViewHolder.noNetIcon.visibility =View.GONE
            // Both branches set the delete button and the animation because holders are reused.
            // Without clearAnimation, a holder last bound in edit mode would keep shaking.
            if(editing){
                myViewHolder.deleteButton.visibility = View.VISIBLE
                // A new animation is loaded and started on each bind in edit mode, so every
                // notifyDataSetChanged restarts the shake on every visible row.
                val shakeAnimation = AnimationUtils.loadAnimation(myViewHolder.itemView.context, R.anim.rotate)
                myViewHolder.itemView.startAnimation(shakeAnimation)
            }else{
                myViewHolder.deleteButton.visibility = View.GONE
                myViewHolder.itemView.clearAnimation()
            }

            val name = devices[position].deviceName
            myViewHolder.name.text = name


            val desc = devices[position].productName
            myViewHolder.description.text = desc

            val url = devices[position].realImageUrl
            // This image is always loaded first; the TC51 branch may load a second image into the
            // same view.
            GlideUtils.show(context, url, myViewHolder.icon)

            // This is used only in the first productCode test below.
            val isTb31 = devices[position].productCode == "TB31"
            val ivElectric = myViewHolder.electricIcon
            val ivChargingOld = myViewHolder.oldChargingIcon
            val ivLayoutOld = myViewHolder.oldBatteryLayout
            // This takes batteryLevel from the new battery layout, not oldBatteryLevel, so the
            // battery text in the branches below goes to tv_battery_level.
            val tvBatteryStatusOld = myViewHolder.batteryLevel
            val layoutBatteryNew = myViewHolder.batteryLayout
            val ivChargingNew = myViewHolder.chargingIcon
            val ivBleState = myViewHolder.bleStateIcon //蓝牙连接状态
            val progressBatteryNew = myViewHolder.batteryProgress
            val ivSwitchState = myViewHolder.switchIcon  //开关
            // The TB31/TB32, T91, TB92, TC51 and MM61 branches follow the same steps: show the new
            // battery layout, hide the old one, and show the switch. A productCode matching none
            // of the branches leaves all of these views as the holder last had them.
            if(isTb31 || devices[position].productCode == "TB32"){
                layoutBatteryNew.visibility = View.VISIBLE
                ivLayoutOld.visibility = View.GONE
                ivSwitchState.visibility = View.VISIBLE
                if (devices[position].isConnectState) { //连接
                    ivBleState.setImageResource(R.mipmap.ic_ble_connected)
                    progressBatteryNew.progress = devices[position].battery
                    tvBatteryStatusOld.text = devices[position].battery.toString()
                    // The threshold is inclusive: a battery of 20 gets the red drawable, 21 gets
                    // the green one. The battery value also goes straight into progress, so it is
                    // read on the ProgressBar's own scale.
                    if (devices[position].battery <= 20) {
                        progressBatteryNew.progressDrawable = ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.shape_bg_battery_red,
                            null
                        )
                    } else {
                        progressBatteryNew.progressDrawable = ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.shape_bg_battery_green,
                            null
                        )
                    }
                    //充电 -- 1 充电 0 没有充电
                    if (devices[position].chargingState == 1 && devices[position].battery < 100) {
                        ivChargingNew.visibility = View.VISIBLE
                    } else {
                        ivChargingNew.visibility = View.GONE
                    }
                    if (devices[position].isOpenDevice) {
                        ivSwitchState.setImageResource(R.mipmap.ic_main_device_on)
                    } else {
                        ivSwitchState.setImageResource(R.mipmap.ic_main_device_off)
                    }
                } else {                    //未连接
                    // When disconnected, the battery is cleared to progress 0 and empty text, and
                    // the switch image is forced off whatever isOpenDevice says. The progress
                    // drawable keeps its last colour.
                    ivBleState.setImageResource(R.mipmap.ic_ble_disconnected)
                    ivChargingNew.visibility = View.GONE
                    ivChargingOld.visibility = View.GONE
                    ivElectric.setImageResource(R.mipmap.ic_disconnect)
                    progressBatteryNew.progress = 0
                    tvBatteryStatusOld.text = ""
                    ivSwitchState.setImageResource(R.mipmap.ic_main_device_off)
                }
            }else if (devices[position].productCode == "T91") {
                layoutBatteryNew.visibility = View.VISIBLE
                ivLayoutOld.visibility = View.GONE
                ivSwitchState.visibility = View.VISIBLE
                if (devices[position].isConnectState) { //连接
                    ivBleState.setImageResource(R.mipmap.ic_ble_connected)
                    progressBatteryNew.progress = devices[position].battery
                    tvBatteryStatusOld.text = devices[position].battery.toString()
                    if (devices[position].battery <= 20) {
                        progressBatteryNew.progressDrawable = ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.shape_bg_battery_red,
                            null
                        )
                    } else {
                        progressBatteryNew.progressDrawable = ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.shape_bg_battery_green,
                            null
                        )
                    }
                    //充电 -- 1 充电 0 没有充电
                    if (devices[position].chargingState == 1 && devices[position].battery < 100) {
                        ivChargingNew.visibility = View.VISIBLE
                    } else {
                        ivChargingNew.visibility = View.GONE
                    }
                    if (devices[position].isOpenDevice) {
                        ivSwitchState.setImageResource(R.mipmap.ic_main_device_on)
                    } else {
                        ivSwitchState.setImageResource(R.mipmap.ic_main_device_off)
                    }
                } else {
                    // Besides the shared reset, this also hides the old charging icon and sets the
                    // disconnected image on electricIcon, even though the old layout is hidden
                    // above.
                    ivBleState.setImageResource(R.mipmap.ic_ble_disconnected)
                    ivChargingNew.visibility = View.GONE
                    progressBatteryNew.progress = 0
                    tvBatteryStatusOld.text = ""
                    ivSwitchState.setImageResource(R.mipmap.ic_main_device_off)


                    ivChargingOld.visibility = View.GONE
                    ivElectric.setImageResource(R.mipmap.ic_disconnect)
                }
            } else if (devices[position].productCode == "TB92") {
                // This branch matches the T91 branch step for step, including the extra reset of
                // the old charging and electric icons when disconnected.
                layoutBatteryNew.visibility = View.VISIBLE
                layoutBatteryNew.visibility = View.VISIBLE
                ivLayoutOld.visibility = View.GONE
                ivSwitchState.visibility = View.VISIBLE
                if (devices[position].isConnectState) { //连接
                    ivBleState.setImageResource(R.mipmap.ic_ble_connected)
                    progressBatteryNew.progress = devices[position].battery
                    tvBatteryStatusOld.text = devices[position].battery.toString()
                    if (devices[position].battery <= 20) {
                        progressBatteryNew.progressDrawable = ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.shape_bg_battery_red,
                            null
                        )
                    } else {
                        progressBatteryNew.progressDrawable = ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.shape_bg_battery_green,
                            null
                        )
                    }
                    //充电 -- 1 充电 0 没有充电
                    if (devices[position].chargingState == 1 && devices[position].battery < 100) {
                        ivChargingNew.visibility = View.VISIBLE
                    } else {
                        ivChargingNew.visibility = View.GONE
                    }
                    if (devices[position].isOpenDevice) {
                        ivSwitchState.setImageResource(R.mipmap.ic_main_device_on)
                    } else {
                        ivSwitchState.setImageResource(R.mipmap.ic_main_device_off)
                    }
                } else {
                    ivBleState.setImageResource(R.mipmap.ic_ble_disconnected)
                    ivChargingNew.visibility = View.GONE
                    progressBatteryNew.progress = 0
                    tvBatteryStatusOld.text = ""
                    ivSwitchState.setImageResource(R.mipmap.ic_main_device_off)


                    ivChargingOld.visibility = View.GONE
                    ivElectric.setImageResource(R.mipmap.ic_disconnect)
                }
            } else if (devices[position].productCode == "TC51") {
                layoutBatteryNew.visibility = View.VISIBLE
                ivLayoutOld.visibility = View.GONE
                ivSwitchState.visibility = View.VISIBLE
                // When colorImageUrl is set, it is loaded into the same icon that already received
                // realImageUrl at the start of the bind.
                if(devices[position].colorImageUrl != null){
                    GlideUtils.show(context, devices[position].colorImageUrl, myViewHolder.icon)
                }


                if (devices[position].isConnectState) { //连接
                    ivBleState.setImageResource(R.mipmap.ic_ble_connected)
                    progressBatteryNew.progress = devices[position].battery
                    tvBatteryStatusOld.text = devices[position].battery.toString()
                    if (devices[position].battery <= 20) {
                        progressBatteryNew.progressDrawable = ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.shape_bg_battery_red,
                            null
                        )
                    } else {
                        progressBatteryNew.progressDrawable = ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.shape_bg_battery_green,
                            null
                        )
                    }
                    //充电 -- 1 充电 0 没有充电
                    if (devices[position].chargingState == 1 && devices[position].battery < 100) {
                        ivChargingNew.visibility = View.VISIBLE
                    } else {
                        ivChargingNew.visibility = View.GONE
                    }
                    if (devices[position].isOpenDevice) {
                        ivSwitchState.setImageResource(R.mipmap.ic_main_device_on)
                    } else {
                        ivSwitchState.setImageResource(R.mipmap.ic_main_device_off)
                    }
                } else {
                    // Unlike the T91 and TB92 branches, the disconnected path here does not touch
                    // oldChargingIcon or electricIcon.
                    ivBleState.setImageResource(R.mipmap.ic_ble_disconnected)
                    ivChargingNew.visibility = View.GONE
                    progressBatteryNew.progress = 0
                    tvBatteryStatusOld.text = ""
                    ivSwitchState.setImageResource(R.mipmap.ic_main_device_off)

                }
            } else if (devices[position].productCode == "MM61") {
                layoutBatteryNew.visibility = View.VISIBLE
                ivLayoutOld.visibility = View.GONE
                ivSwitchState.visibility = View.VISIBLE



                // This uses the same connected logic as the branches above. The disconnected path,
                // like TC51's, leaves the old-layout icons alone.
                if (devices[position].isConnectState) { //连接
                    ivBleState.setImageResource(R.mipmap.ic_ble_connected)
                    progressBatteryNew.progress = devices[position].battery
                    tvBatteryStatusOld.text = devices[position].battery.toString()
                    if (devices[position].battery <= 20) {
                        progressBatteryNew.progressDrawable = ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.shape_bg_battery_red,
                            null
                        )
                    } else {
                        progressBatteryNew.progressDrawable = ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.shape_bg_battery_green,
                            null
                        )
                    }
                    //充电 -- 1 充电 0 没有充电
                    if (devices[position].chargingState == 1 && devices[position].battery < 100) {
                        ivChargingNew.visibility = View.VISIBLE
                    } else {
                        ivChargingNew.visibility = View.GONE
                    }
                    if (devices[position].isOpenDevice) {
                        ivSwitchState.setImageResource(R.mipmap.ic_main_device_on)
                    } else {
                        ivSwitchState.setImageResource(R.mipmap.ic_main_device_off)
                    }
                } else {
                    ivBleState.setImageResource(R.mipmap.ic_ble_disconnected)
                    ivChargingNew.visibility = View.GONE
                    progressBatteryNew.progress = 0
                    tvBatteryStatusOld.text = ""
                    ivSwitchState.setImageResource(R.mipmap.ic_main_device_off)

                }
            } else if (devices[position].productCode == "HD51") {
                // The HD51, HD52 and HD71 branches hide the battery layouts, the charging icon and
                // the switch, so the row shows only the Bluetooth connection state.
                ivChargingNew.visibility = View.GONE
                ivSwitchState.visibility = View.GONE
                layoutBatteryNew.visibility = View.GONE
                ivLayoutOld.visibility = View.GONE
                if (devices[position].isConnectState) { //连接
                    ivBleState.setImageResource(R.mipmap.ic_ble_connected)
                }else{
                    ivBleState.setImageResource(R.mipmap.ic_ble_disconnected)
                }
            } else if (devices[position].productCode == "HD52") {
                ivChargingNew.visibility = View.GONE
                ivSwitchState.visibility = View.GONE
                layoutBatteryNew.visibility = View.GONE
                ivLayoutOld.visibility = View.GONE
                if (devices[position].isConnectState) { //连接
                    ivBleState.setImageResource(R.mipmap.ic_ble_connected)
                }else{
                    ivBleState.setImageResource(R.mipmap.ic_ble_disconnected)
                }
            } else if (devices[position].productCode == "HD71") {
                ivChargingNew.visibility = View.GONE
                ivSwitchState.visibility = View.GONE
                layoutBatteryNew.visibility = View.GONE
                ivLayoutOld.visibility = View.GONE
                if (devices[position].isConnectState) { //连接
                    ivBleState.setImageResource(R.mipmap.ic_ble_connected)
                }else{
                    ivBleState.setImageResource(R.mipmap.ic_ble_disconnected)
                }
            } else if (devices[position].productCode == "FL71"){
                ivChargingNew.visibility = View.GONE
                layoutBatteryNew.visibility = View.GONE
                ivLayoutOld.visibility = View.GONE
                ivSwitchState.visibility = View.VISIBLE
                if (devices[position].isConnectState) { //连接
                    ivBleState.setImageResource(R.mipmap.ic_ble_connected)
                }else{
                    ivBleState.setImageResource(R.mipmap.ic_ble_disconnected)
                }
                if (devices[position].isOpenDevice) {
                    ivSwitchState.setImageResource(R.mipmap.ic_main_device_on)
                } else {
                    ivSwitchState.setImageResource(R.mipmap.ic_main_device_off)

                }
            }

            // Each listener holds the position from this bind. A row moved by onItemMove keeps its
            // old position until onItemClear rebinds the rows at the end of the drag.
            myViewHolder.deleteButton.setOnClickListener(PositionClickListener(this, position))
            // The card and the switch icon get different listener classes, built from the same
            // adapter and position.
            myViewHolder.card.setOnClickListener(GuardedClickListener(this, position))
            // A long-click listener is set on the card.
            myViewHolder.card.setOnLongClickListener(EmptyLongClickListener())
            myViewHolder.switchIcon.setOnClickListener(DeviceClickListener(this, position))
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val myViewHolder =  holder as DeviceViewHolder
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateDevices(context: Context, devices: ArrayList<DeviceDetails>, editing: Boolean){
        this.context = context
        this.devices = devices
        this.editing = editing
        notifyDataSetChanged()
    }

    override fun onItemMove(source: RecyclerView.ViewHolder?, target: RecyclerView.ViewHolder?) {
        // The !! calls throw if the drag callback passes a null holder.
        val fromPosition = source!!.adapterPosition
        val toPosition = target!!.adapterPosition

        // Both positions must be real device indices, so dragging onto or from a placeholder row
        // (position at or past devices.size) changes nothing.
        if (fromPosition < devices.size && toPosition < devices.size) {
            if (fromPosition < toPosition) {
                // Swapping one neighbour pair at a time shifts the rows in between. Moving from 1
                // to 3 swaps (1,2) and then (2,3), so the dragged item lands at 3 and the old
                // items at 2 and 3 move up to 1 and 2.
                for (i in fromPosition until toPosition) {
                    Collections.swap(devices, i, i + 1)
                }
            } else {
                // Moving upward, from 3 to 0, swaps (3,2), (2,1) and (1,0), bubbling the dragged
                // item to the front while the others shift down by one.
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(devices, i, i - 1)
                }
            }
            // Reports a single move; the rows are rebound when the drag ends, in onItemClear.
            notifyItemMoved(fromPosition, toPosition)
        }
    }

    /**
     * The 1.1 scale set here lasts until onItemClear puts it back to 1.0. Both methods set the
     * same itemView, so they must stay in pairs.
     */
    override fun onItemSelected(viewHolder: RecyclerView.ViewHolder?) {
        viewHolder!!

        viewHolder.itemView.scaleX = 1.1f
        viewHolder.itemView.scaleY = 1.1f
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClear(viewHolder: RecyclerView.ViewHolder?) {
        // The !! throws if the drag callback ends with a null holder.
        viewHolder!!
        viewHolder.itemView.scaleX = 1.0f
        viewHolder.itemView.scaleY = 1.0f
        // The ids are collected from the list as onItemMove left it, so the list order is the
        // order reported, with one id per device. This runs when the drag ends, even if no move
        // happened.
        val deviceList = ArrayList<String> ()
        for(i in devices.indices) {
            // The log prints every device's toString on each drag end.
            Log.d("sophie","--拖拽---${devices[i].toString()}")
            deviceList.add(devices[i].deviceId)
        }
        listener?.onOrderChanged(deviceList)
        // Rebinds every row, so each listener takes the position its device now has.
        notifyDataSetChanged()
    }
}
