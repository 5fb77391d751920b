/*
 * Shows a list of DeviceDetailsBean entries as home-screen device cards and lets the user reorder
 * them by dragging. onBindViewHolder first checks the network, then picks which battery, switch
 * and Bluetooth views to show from the product code, and wires click listeners that report row
 * positions to an OnItemClickListener. The list is held by reference, not copied, so the drag
 * callbacks change the caller's own list. SimpleItemTouchHelperCallback calls onItemSelect, then
 * onItemMove once per step, then onItemClear, which sends the new device-id order to the listener
 * and rebinds every row. setContentList swaps in a new list and delete mode at any time.
 */
package com.norvetix.main.ui.home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvetix.common.model.DeviceDetailsBean;
import app.toast.TipToaster;
import com.norvetix.framework.utils.HapticUtils;
import com.norvetix.framework.utils.ImageViewLoader;
import com.norvetix.framework.utils.NetworkUtil;
import com.norvetix.main.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// 首页设备adapter
public class MainAdapterAdapter extends RecyclerView.Adapter<MainAdapterAdapter.DragHolder> implements ItemTouchHelperAdapter {

    /**
     * Delete mode: when true, every bound online row shows imvDel and plays R.anim.rotate. It
     * changes only through setContentList, which rebinds all rows so the mode reaches every
     * visible card.
     */
    private boolean isShowDelete = false;

    /**
     * Used for the network check on each bind and count, for inflation and for loading battery
     * drawables. setContentList can replace it.
     */
    private Context context;
    /**
     * The caller's list itself. onItemMove swaps entries in it and onItemDismiss removes them, so
     * the caller sees the new order without a copy being returned.
     */
    private List<DeviceDetailsBean> mData;
    /**
     * May stay null. Every click and drag callback checks it when the event fires, not at bind
     * time.
     */
    private OnItemClickListener mListener;

    public MainAdapterAdapter(Context context, List<DeviceDetailsBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    @NonNull
    @Override
    public DragHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false keeps the parent's layout params on the
        // card and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_device, parent, false);
        DragHolder dragHolder = new DragHolder(view);
        return dragHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DragHolder holder, final int position) {
        // Without a network, or past the end of mData (a count made while offline), only the
        // no-network image is shown and mData is not read. The empty
        // listener still makes the image clickable, so taps on it are consumed there.
        if (!NetworkUtil.INSTANCE.isConnected(context) || position >= mData.size()) {
            holder.imvNoNet.setVisibility(View.VISIBLE);
            holder.imvNoNet.setOnClickListener(v -> {
            });
        } else {
            // Holders are recycled, so an online bind must hide the no-network image that an
            // offline bind may have left visible.
            holder.imvNoNet.setVisibility(View.GONE);
            // The else branch clears the animation because a recycled card that last showed delete
            // mode would otherwise keep rotating.
            if (isShowDelete) {
                holder.imvDel.setVisibility(View.VISIBLE);

                // 创建一个动画对象
                Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.rotate);
                // 开始动画
                holder.itemView.startAnimation(animation);
            } else {
                holder.imvDel.setVisibility(View.GONE);
                holder.itemView.clearAnimation();
            }

            // 首先设置名称
            holder.devicesName.setText(mData.get(position).getDeviceName());
            // 设置描述
            holder.deviceDesc.setText(mData.get(position).getProductName());
            // 设置图片
            ImageViewLoader.setImageUrl(holder.deviceIcon, mData.get(position).getRealImageUrl());
            // 不同设备显示不同的UI
            if (mData.get(position).getProductCode().equals("TB31") || mData.get(position).getProductCode().equals("TB32")) {
                // TB31 and TB32 show the progress-bar battery layout and the switch, and hide
                // deviceBatteryLayoutOld. A product code that matches none of the branches below
                // leaves the battery, switch and Bluetooth views as the holder last had them.
                holder.deviceBatteryLayout.setVisibility(View.VISIBLE);
                holder.deviceBatteryLayoutOld.setVisibility(View.GONE);
                holder.deviceSwitch.setVisibility(View.VISIBLE);
                // Connected: the same getBattery() value drives both the progress bar and its
                // text, e.g. 57 gives a bar at 57 and the text "57".
                if (mData.get(position).getConnectState()) {
                    // 蓝牙设置连接
                    holder.deviceBle.setImageResource(R.mipmap.ic_ble_connected);
                    // 电量设置
                    holder.deviceBattery.setProgress(mData.get(position).getBattery());
                    // 电量设置
                    holder.deviceBatteryLevel.setText(String.valueOf(mData.get(position).getBattery()));
                    // 电量切换
                    if (mData.get(position).getBattery() <= 20) {
                        // The limit is inclusive. A level of 20 gets the red drawable and 21 gets
                        // the green one. The drawable is set on every connected bind, so a
                        // recycled bar never keeps the other colour.
                        holder.deviceBattery.setProgressDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.shape_bg_battery_red, null));
                    } else {
                        holder.deviceBattery.setProgressDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.shape_bg_battery_green, null));
                    }
                    // 设置充电图标
                    // imv_charging
                    if (mData.get(position).getChargingState() == 1) {
                        // Only a charging state of exactly 1 shows the icon. Every other value
                        // hides it.
                        holder.imvCharging.setVisibility(View.VISIBLE);
                    } else {
                        holder.imvCharging.setVisibility(View.GONE);
                    }
                    // 设置开关
                    if (mData.get(position).isOpenDevice()) {
                        holder.deviceSwitch.setImageResource(R.mipmap.ic_main_device_on);
                    } else {
                        holder.deviceSwitch.setImageResource(R.mipmap.ic_main_device_off);
                    }
                } else {
                    // Disconnected: the bar drops to 0, the text empties and the switch shows off,
                    // whatever isOpenDevice holds. The old-layout charging icon and image are also
                    // reset, even though that layout is hidden.
                    holder.deviceBle.setImageResource(R.mipmap.ic_ble_disconnected);
                    holder.imvCharging.setVisibility(View.GONE);
                    holder.imvChargingOld.setVisibility(View.GONE);
                    holder.deviceBatteryOld.setImageResource(R.mipmap.ic_disconnect);
                    holder.deviceBattery.setProgress(0);
                    holder.deviceBatteryLevel.setText("");
                    holder.deviceSwitch.setImageResource(R.mipmap.ic_main_device_off);
                }
            } else if (mData.get(position).getProductCode().equals("T91")) {
                // T91 is handled the same way as TB31 and TB32: battery bar, charging icon and
                // switch come from the bean only while connected.
                holder.deviceBatteryLayout.setVisibility(View.VISIBLE);
                holder.deviceBatteryLayoutOld.setVisibility(View.GONE);
                holder.deviceSwitch.setVisibility(View.VISIBLE);
                if (mData.get(position).getConnectState()) {
                    // 蓝牙设置连接
                    holder.deviceBle.setImageResource(R.mipmap.ic_ble_connected);
                    // 电量设置
                    holder.deviceBattery.setProgress(mData.get(position).getBattery());
                    // 电量设置
                    holder.deviceBatteryLevel.setText(String.valueOf(mData.get(position).getBattery()));
                    // 电量切换
                    if (mData.get(position).getBattery() <= 20) {
                        holder.deviceBattery.setProgressDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.shape_bg_battery_red, null));
                    } else {
                        holder.deviceBattery.setProgressDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.shape_bg_battery_green, null));
                    }
                    // 设置充电图标
                    // imv_charging
                    if (mData.get(position).getChargingState() == 1) {
                        holder.imvCharging.setVisibility(View.VISIBLE);
                    } else {
                        holder.imvCharging.setVisibility(View.GONE);
                    }
                    // 设置开关
                    if (mData.get(position).isOpenDevice()) {
                        holder.deviceSwitch.setImageResource(R.mipmap.ic_main_device_on);
                    } else {
                        holder.deviceSwitch.setImageResource(R.mipmap.ic_main_device_off);
                    }
                } else {
                    holder.deviceBle.setImageResource(R.mipmap.ic_ble_disconnected);
                    holder.imvCharging.setVisibility(View.GONE);
                    holder.deviceBattery.setProgress(0);
                    holder.deviceBatteryLevel.setText("");
                    holder.deviceSwitch.setImageResource(R.mipmap.ic_main_device_off);
                    holder.imvChargingOld.setVisibility(View.GONE);
                    holder.deviceBatteryOld.setImageResource(R.mipmap.ic_disconnect);
                }
            } else if (mData.get(position).getProductCode().equals("TB92")) {
                // TB92 follows the same battery, charging and switch rules as TB31 and TB32.
                holder.deviceBatteryLayout.setVisibility(View.VISIBLE);
                holder.deviceBatteryLayout.setVisibility(View.VISIBLE);
                holder.deviceBatteryLayoutOld.setVisibility(View.GONE);
                holder.deviceSwitch.setVisibility(View.VISIBLE);
                if (mData.get(position).getConnectState()) {
                    // 蓝牙设置连接
                    holder.deviceBle.setImageResource(R.mipmap.ic_ble_connected);
                    // 电量设置
                    holder.deviceBattery.setProgress(mData.get(position).getBattery());
                    // 电量设置
                    holder.deviceBatteryLevel.setText(String.valueOf(mData.get(position).getBattery()));
                    // 电量切换
                    if (mData.get(position).getBattery() <= 20) {
                        holder.deviceBattery.setProgressDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.shape_bg_battery_red, null));
                    } else {
                        holder.deviceBattery.setProgressDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.shape_bg_battery_green, null));
                    }
                    // 设置充电图标
                    // imv_charging
                    if (mData.get(position).getChargingState() == 1) {
                        holder.imvCharging.setVisibility(View.VISIBLE);
                    } else {
                        holder.imvCharging.setVisibility(View.GONE);
                    }
                    // 设置开关
                    if (mData.get(position).isOpenDevice()) {
                        holder.deviceSwitch.setImageResource(R.mipmap.ic_main_device_on);
                    } else {
                        holder.deviceSwitch.setImageResource(R.mipmap.ic_main_device_off);
                    }
                } else {
                    holder.deviceBle.setImageResource(R.mipmap.ic_ble_disconnected);
                    holder.imvCharging.setVisibility(View.GONE);
                    holder.deviceBattery.setProgress(0);
                    holder.deviceBatteryLevel.setText("");
                    holder.deviceSwitch.setImageResource(R.mipmap.ic_main_device_off);
                    holder.imvChargingOld.setVisibility(View.GONE);
                    holder.deviceBatteryOld.setImageResource(R.mipmap.ic_disconnect);
                }
            } else if (mData.get(position).getProductCode().equals("TC51")) {
                // TC51 uses the same battery and switch rules. When disconnected it leaves
                // imvChargingOld and deviceBatteryOld untouched.
                holder.deviceBatteryLayout.setVisibility(View.VISIBLE);
                holder.deviceBatteryLayoutOld.setVisibility(View.GONE);
                holder.deviceSwitch.setVisibility(View.VISIBLE);
                // Runs after the getRealImageUrl load above, so a non-null colour image URL
                // replaces the icon for TC51 rows. A null URL keeps the real image.
                if(mData.get(position).getColorImageUrl()!=null){
                    ImageViewLoader.setImageUrl(holder.deviceIcon, mData.get(position).getColorImageUrl());
                }
                if (mData.get(position).getConnectState()) {
                    // 蓝牙设置连接
                    holder.deviceBle.setImageResource(R.mipmap.ic_ble_connected);
                    // 电量设置
                    holder.deviceBattery.setProgress(mData.get(position).getBattery());
                    // 电量设置
                    holder.deviceBatteryLevel.setText(String.valueOf(mData.get(position).getBattery()));
                    // 电量切换
                    if (mData.get(position).getBattery() <= 20) {
                        holder.deviceBattery.setProgressDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.shape_bg_battery_red, null));
                    } else {
                        holder.deviceBattery.setProgressDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.shape_bg_battery_green, null));
                    }
                    // 设置充电图标
                    // imv_charging
                    if (mData.get(position).getChargingState() == 1) {
                        holder.imvCharging.setVisibility(View.VISIBLE);
                    } else {
                        holder.imvCharging.setVisibility(View.GONE);
                    }
                    // 设置开关
                    if (mData.get(position).isOpenDevice()) {
                        holder.deviceSwitch.setImageResource(R.mipmap.ic_main_device_on);
                    } else {
                        holder.deviceSwitch.setImageResource(R.mipmap.ic_main_device_off);
                    }
                } else {
                    holder.deviceBle.setImageResource(R.mipmap.ic_ble_disconnected);
                    holder.imvCharging.setVisibility(View.GONE);
                    holder.deviceBattery.setProgress(0);
                    holder.deviceBatteryLevel.setText("");
                    holder.deviceSwitch.setImageResource(R.mipmap.ic_main_device_off);
                }
            } else if (mData.get(position).getProductCode().equals("MM61")) {
                // MM61 has the same battery, charging and switch handling as TC51, without the
                // colour-image override.
                holder.deviceBatteryLayout.setVisibility(View.VISIBLE);
                holder.deviceBatteryLayoutOld.setVisibility(View.GONE);
                holder.deviceSwitch.setVisibility(View.VISIBLE);
                if (mData.get(position).getConnectState()) {
                    // 蓝牙设置连接
                    holder.deviceBle.setImageResource(R.mipmap.ic_ble_connected);
                    // 电量设置
                    holder.deviceBattery.setProgress(mData.get(position).getBattery());
                    // 电量设置
                    holder.deviceBatteryLevel.setText(String.valueOf(mData.get(position).getBattery()));
                    // 电量切换
                    if (mData.get(position).getBattery() <= 20) {
                        holder.deviceBattery.setProgressDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.shape_bg_battery_red, null));
                    } else {
                        holder.deviceBattery.setProgressDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.shape_bg_battery_green, null));
                    }
                    // 设置充电图标
                    // imv_charging
                    if (mData.get(position).getChargingState() == 1) {
                        holder.imvCharging.setVisibility(View.VISIBLE);
                    } else {
                        holder.imvCharging.setVisibility(View.GONE);
                    }
                    // 设置开关
                    if (mData.get(position).isOpenDevice()) {
                        holder.deviceSwitch.setImageResource(R.mipmap.ic_main_device_on);
                    } else {
                        holder.deviceSwitch.setImageResource(R.mipmap.ic_main_device_off);
                    }
                } else {
                    holder.deviceBle.setImageResource(R.mipmap.ic_ble_disconnected);
                    holder.imvCharging.setVisibility(View.GONE);
                    holder.deviceBattery.setProgress(0);
                    holder.deviceBatteryLevel.setText("");
                    holder.deviceSwitch.setImageResource(R.mipmap.ic_main_device_off);
                }
            } else if (mData.get(position).getProductCode().equals("HD51")) {
                // HD51 shows only the Bluetooth state. The battery layouts, charging icon and
                // switch are GONE, so the switch listener set below cannot be tapped on these
                // rows.
                holder.imvCharging.setVisibility(View.GONE);
                holder.deviceSwitch.setVisibility(View.GONE);
                holder.deviceBatteryLayout.setVisibility(View.GONE);
                holder.deviceBatteryLayoutOld.setVisibility(View.GONE);
                if (mData.get(position).getConnectState()) {
                    // 蓝牙设置连接
                    holder.deviceBle.setImageResource(R.mipmap.ic_ble_connected);
                } else {
                    holder.deviceBle.setImageResource(R.mipmap.ic_ble_disconnected);
                }
            } else if (mData.get(position).getProductCode().equals("HD71")) {
                // HD71 gets the same Bluetooth-only card as HD51.
                holder.imvCharging.setVisibility(View.GONE);
                holder.deviceSwitch.setVisibility(View.GONE);
                holder.deviceBatteryLayout.setVisibility(View.GONE);
                holder.deviceBatteryLayoutOld.setVisibility(View.GONE);
                if (mData.get(position).getConnectState()) {
                    // 蓝牙设置连接
                    holder.deviceBle.setImageResource(R.mipmap.ic_ble_connected);
                } else {
                    holder.deviceBle.setImageResource(R.mipmap.ic_ble_disconnected);
                }
            } else if (mData.get(position).getProductCode().equals("FL71")) {
                // FL71 hides the battery views but keeps the switch. Unlike the battery branches,
                // the switch image follows isOpenDevice even while disconnected.
                holder.imvCharging.setVisibility(View.GONE);
                holder.deviceBatteryLayout.setVisibility(View.GONE);
                holder.deviceBatteryLayoutOld.setVisibility(View.GONE);
                holder.deviceSwitch.setVisibility(View.VISIBLE);
                if (mData.get(position).getConnectState()) {
                    // 蓝牙设置连接
                    holder.deviceBle.setImageResource(R.mipmap.ic_ble_connected);
                } else {
                    holder.deviceBle.setImageResource(R.mipmap.ic_ble_disconnected);
                }
                if (mData.get(position).isOpenDevice()) {
                    holder.deviceSwitch.setImageResource(R.mipmap.ic_main_device_on);
                } else {
                    holder.deviceSwitch.setImageResource(R.mipmap.ic_main_device_off);
                }
            }

            // Each bind replaces these listeners, so a recycled holder never keeps a listener from
            // a previous row. Every callback receives the position given to this bind; a row moved
            // by onItemMove keeps its old position until onItemClear rebinds the rows.
            holder.imvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes a position, not the bean. The listener must index into the list it
                    // gave this adapter.
                    if (mListener != null) {
                        mListener.onDeleteClickListener(position);
                    }
                }
            });

            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClick(position);
                    }
                }
            });

            // Returning false reports the long press as unhandled by this card.
            holder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });

            holder.deviceSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The device is looked up by position when the tap happens, so it is whichever
                    // entry sits at that index then. If it is disconnected, only the
                    // please_connect tip shows: no haptic and no listener call.
                    if (mData.get(position).getConnectState()) {
                        HapticUtils.INSTANCE.setHaptic(v);
                        if (mListener != null) {
                            mListener.onClickOpenDevices(position);
                        }
                    } else {
                        TipToaster.INSTANCE.showTips(R.string.please_connect);
                    }
                }
            });
        }
    }

    /**
     * Buckets a level into a stepped image and label: 90–100 gives "100", 70–89 gives "80", 50–69
     * gives "60", 20–49 gives "40" and 1–19 gives "20". Zero, negatives and values above 100 show
     * the disconnect image with empty text. For example, 75 falls in the second bucket and shows
     * ic_battery_three with "80".
     */
    private void setElectricQuantity(int batteryLevel, ImageView mImageView, TextView mTextView) {
        if (batteryLevel >= 90 && batteryLevel <= 100) {
            mImageView.setImageResource(R.mipmap.ic_capacity);
            mTextView.setText("100");
        } else if (batteryLevel >= 70 && batteryLevel < 90) {
            mImageView.setImageResource(R.mipmap.ic_battery_three);
            mTextView.setText("80");
        } else if (batteryLevel >= 50 && batteryLevel < 70) {
            mImageView.setImageResource(R.mipmap.ic_battery_two);
            mTextView.setText("60");
        } else if (batteryLevel >= 20 && batteryLevel < 50) {
            mImageView.setImageResource(R.mipmap.ic_battery_one);
            mTextView.setText("40");
        } else if (batteryLevel > 0 && batteryLevel < 20) {
            mImageView.setImageResource(R.mipmap.ic_battery_red);
            mTextView.setText("20");
        } else {
            mImageView.setImageResource(R.mipmap.ic_disconnect);
            mTextView.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Online, the count follows the list size. Offline, it is always 2, whatever the list
        // holds, so an empty list still gives two rows. onBindViewHolder turns both into
        // no-network images.
        if (NetworkUtil.INSTANCE.isConnected(context)) {
            return mData.size();
        }
        return 2;// 无网络时固定显示2项
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder fromHolder, RecyclerView.ViewHolder toHolder) {
        // Positions are read from the holders at call time, so they already reflect the moves of
        // earlier steps in the same drag.
        int fromPosition = fromHolder.getAdapterPosition();
        int toPosition = toHolder.getAdapterPosition();

        // Both indexes must fall inside the list, so dragging onto a row beyond mData changes
        // nothing and sends no notification.
        if (fromPosition < mData.size() && toPosition < mData.size()) {
            // Adjacent swaps rotate the range instead of swapping only its ends. From 1 to 3 on
            // [A,B,C,D], swap(1,2) gives [A,C,B,D] and swap(2,3) gives [A,C,D,B]: B lands at 3 and
            // C and D each move up one, which matches the single move announced below.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mData, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mData, i, i - 1);
                }
            }
            // notifyItemMoved only animates the move and does not rebind. The rows keep their old
            // click positions until onItemClear.
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void onItemDismiss(RecyclerView.ViewHolder holder) {
        // SimpleItemTouchHelperCallback's onSwiped does not call this. The position must be a
        // valid index, because it is removed from the caller's list before the removal is
        // announced.
        int position = holder.getAdapterPosition();
        mData.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onItemSelect(RecyclerView.ViewHolder holder) {
        // 当Item拖动的时候,设置状态
        holder.itemView.setScaleX(1.1f);
        holder.itemView.setScaleY(1.1f);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder holder) {
        // 恢复Item的拖动状态
        holder.itemView.setScaleX(1.0f);
        holder.itemView.setScaleY(1.0f);
        // 进行数据保存记录
        List<String> data = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            Log.d("DragDebug","--拖拽---"+mData.get(i));
            data.add(mData.get(i).getDeviceId());
        }
        // The order is reported only to a listener that is set. The list itself is reordered
        // either way.
        if (mListener != null) {
            mListener.onItemMoveListener(data);
        }
        // Rebinds every row, so each listener takes the position its device now has.
        notifyDataSetChanged();
    }

    /**
     * Looks up each child view once per inflated card, so binds reuse the references instead of
     * searching the view tree again. The fields ending in Old belong to deviceBatteryLayoutOld,
     * which every branch in the bind hides.
     */
    public static class DragHolder extends RecyclerView.ViewHolder {
        private final ImageView deviceIcon;
        private final  TextView devicesName;
        private  final ImageView imvDel;
        private final ConstraintLayout cardView;
        private final ImageView imvCharging;
        private final TextView deviceDesc;
        private final ImageView deviceBle;
        private final TextView deviceBatteryLevel;
        private final ProgressBar deviceBattery;
        private final ConstraintLayout deviceBatteryLayout;
        private final ImageView deviceSwitch;
        private final RelativeLayout deviceBatteryLayoutOld;
        private final ImageView imvChargingOld;
        private final TextView deviceBatteryLevelOld;
        private final ImageView deviceBatteryOld;
        private final ImageView imvNoNet;

        /**
         * Each id must exist in item_main_device. findViewById does not check this here, and a
         * missing view surfaces only when a bind uses it.
         */
        public DragHolder(@NonNull View itemView) {
            super(itemView);
            deviceIcon = itemView.findViewById(R.id.item_device_icon);
            devicesName = itemView.findViewById(R.id.item_device_name);
            imvDel = itemView.findViewById(R.id.imv_del);
            cardView = itemView.findViewById(R.id.cardView);
            imvCharging = itemView.findViewById(R.id.imv_charging);
            deviceDesc = itemView.findViewById(R.id.item_device_desc);
            deviceBle = itemView.findViewById(R.id.imv_ble_state);
            deviceBatteryLevel = itemView.findViewById(R.id.tv_battery_level);
            deviceBattery = itemView.findViewById(R.id.progress_battery);
            deviceBatteryLayout = itemView.findViewById(R.id.layout_device_battery);
            deviceSwitch = itemView.findViewById(R.id.imv_device_switch);
            deviceBatteryLayoutOld = itemView.findViewById(R.id.layout_device_battery_old);
            imvChargingOld = itemView.findViewById(R.id.imv_charging_old);
            deviceBatteryLevelOld = itemView.findViewById(R.id.tv_battery_level_old);
            deviceBatteryOld = itemView.findViewById(R.id.ivElectric);
            imvNoNet = itemView.findViewById(R.id.imv_no_net);

        }
    }

    /**
     * Replaces the context, the list reference and delete mode together, then rebinds every row.
     * This is how delete mode and its rotation are switched on or off for all cards. Later drags
     * reorder the newly passed list.
     */
    public void setContentList(Context context, List<DeviceDetailsBean> mData,boolean isShowDelete) {
        this.context = context;
        this.mData = mData;
        this.isShowDelete = isShowDelete;
        this.notifyDataSetChanged();
    }

    /**
     * Positions given to the first three callbacks are indexes into the list held when the card
     * was last bound. onItemMoveListener gets device ids in their new order after a drag ends.
     */
    public interface OnItemClickListener {
        /**
         * 删除设备回调
         * @param position
         */
        void onDeleteClickListener(int position);

        /**
         * 点击进入页面回调
         * @param position
         */
        void onClick(int position);

        /**
         * 点击切换设备开关的回调
         * @param position
         */
        void onClickOpenDevices(int position);

        /**
         * 拖拽完成回调
         * @param deviceList
         */
        void onItemMoveListener(List<String> deviceList);
    }

    @Override
    public void onViewRecycled(@NonNull DragHolder holder) {
        super.onViewRecycled(holder);
    }

    // 清除动画效果
    private void resetAnimationState(DragHolder dragHolder) {
        dragHolder.itemView.clearAnimation();
    }

    /**
     * 暴露接口
     *
     * @param listener 点击事件接口
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Clicks read this field when they happen, so a listener set after the rows were bound
        // still receives their events. Passing null silences every callback.
        this.mListener = listener;
    }
}
