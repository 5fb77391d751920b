/*
 * Lets the user set a timer's start and end time and its repeat days, and keeps the timer held in
 * the view model's result event in step with the screen. initData reads the device details and the
 * timer from the intent, picks new or edit mode, builds the seven day entries for the adapter and
 * calls updateRepeatText. updateRepeatText turns the checked days into a label and a one-byte day
 * mask on the timer, and showTimePicker writes chosen times back to the same timer. deviceCallback
 * is registered by device MAC in initListeners and removed in onDestroy; it closes the screen when
 * the device reports a successful state.
 */
package com.norvetix.main.device.fl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import java.util.Locale;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter2.TimerDayAdapter;

import app.base2.BaseMvvmActivity;

import app.ble2.BleHelper;

import app.ble.callback2.Fl71CallbackAdapter;

import app.click.ClickDispatcher;
import app.click.DispatchClickListener;

import com.blankj.utilcode.util.ActivityUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.popup.PopupDoubleTimeSelect;
import com.zalberex.norvetix.R;

import app.context.AppContextHolder;
import com.norvetix.framework.utils.DisplayUtil;

import app.ble.ConnectionListenerRegistry;
import app.ble.VmDataCommandManager;

import app.binding2.TimerSettingBinding;


import app.property.ColumnSpacingDecoration;

import app.device.LightConfig;

import app.dialog.ListenerDispatcher;

import app.binding4.ViewExtensionsKt;

import app.device.fl71.TimerSettingCallback;
import app.device.fl71.NoopRunnable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.model.DeviceDetails;
import app.model.FlTimerBean;
import app.model.FlTimerDayBean;

import model.TimeLabel;

import app.toast.TipToaster;


import app.ble.viewmodel.DeviceListViewModel;

import app.badge.BlockClickWrapper;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import com.lxj.xpopup.core.PopupInfo;

public final class Fl71TimerSettingActivity extends BaseMvvmActivity<TimerSettingBinding, DeviceListViewModel> {
    public static final int DEFAULT_STATE;
    /**
     * Read from the "isEdit" extra, default false; when true the times are prefilled, the day
     * flags are decoded from the timer's mask, a delete icon is shown and timeLabel starts
     * disabled.
     */
    public boolean isEdit;
    public TimerDayAdapter dayAdapter;
    /**
     * Filled in initData in display order Sunday, then Monday through Saturday, each entry
     * carrying its bit (Sunday 64, Monday 1, doubling up to Saturday 32); updateRepeatText relies
     * on this order for its index checks.
     */
    public final ArrayList<FlTimerDayBean> dayList = new ArrayList<>();
    /**
     * Receives device notifications while registered under the device MAC, between initListeners
     * and onDestroy; timer list notifications are ignored here.
     */
    public final Fl71CallbackAdapter deviceCallback = new Fl71CallbackAdapter() {
        @Override
        public final void onNotifyList(ArrayList timerList) {
        }

        @Override
        public final void onNotifyState(boolean success) {
            // A successful state report closes the screen; a failure keeps it open and shows the
            // save_failed tip.
            if (success) {
                Fl71TimerSettingActivity.this.finish();
            } else {
                TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.save_failed));
            }
        }

        @Override
        @SuppressLint("DefaultLocale")
        public final void onNotifyResult(BleDevice bleDevice, String functionCode, LightConfig fl71DeviceInfoBean) {
            // Posts the received config to the view model's toastEvent, then queues a NoopRunnable
            // on the UI thread.
            Fl71TimerSettingActivity.this.getViewModel().toastEvent.setValue(fl71DeviceInfoBean);
            Fl71TimerSettingActivity.this.runOnUiThread(new NoopRunnable(0));
        }
    };

    static {
        DEFAULT_STATE = 0;
    }

    /** Shows the repeat description for the selected days and stores the matching day bitmask. */
    public final void updateRepeatText() {
        // Adapter data is empty when no timer came with the intent, and then nothing is written;
        // otherwise it holds dayList's seven entries, index 0 Sunday through index 6 Saturday.
        TimerDayAdapter timerDayAdapter = this.dayAdapter;
        List<FlTimerDayBean> data = timerDayAdapter.getData();
        if (data.size() <= 0) {
            return;
        }
        // When no day is enabled, control falls through to the one_time branch at the end, which
        // stores mask 0.
        if (data.get(0).getEnable() || data.get(1).getEnable() || data.get(2).getEnable() || data.get(3).getEnable() || data.get(4).getEnable() || data.get(5).getEnable() || data.get(6).getEnable()) {
            // Only Sunday (index 0) and Saturday (index 6): mask 64 | 32 = 96.
            if (data.get(0).getEnable() && !data.get(1).getEnable() && !data.get(2).getEnable() && !data.get(3).getEnable() && !data.get(4).getEnable() && !data.get(5).getEnable() && data.get(6).getEnable()) {
                getBinding().descriptionText.setText(getString(R.string.weekend));
                FlTimerBean value = getViewModel().getResultEvent().getValue();
                if (value != null) {
                    value.setDayByte((byte) 96);
                    return;
                }
                return;
            }
            // Monday to Friday only: 1 + 2 + 4 + 8 + 16 = 31.
            if (!data.get(0).getEnable() && data.get(1).getEnable() && data.get(2).getEnable() && data.get(3).getEnable() && data.get(4).getEnable() && data.get(5).getEnable() && !data.get(6).getEnable()) {
                getBinding().descriptionText.setText(getString(R.string.weekdays));
                FlTimerBean value2 = getViewModel().getResultEvent().getValue();
                if (value2 != null) {
                    value2.setDayByte((byte) 31);
                    return;
                }
                return;
            }
            // All seven days store the special mask -128 (top bit only) instead of the OR of the
            // day bits, which would be 127; initData checks for -128 to restore this case.
            if (data.get(0).getEnable() && data.get(1).getEnable() && data.get(2).getEnable() && data.get(3).getEnable() && data.get(4).getEnable() && data.get(5).getEnable() && data.get(6).getEnable()) {
                getBinding().descriptionText.setText(getString(R.string.every_day));
                FlTimerBean value3 = getViewModel().getResultEvent().getValue();
                if (value3 != null) {
                    value3.setDayByte((byte) -128);
                    return;
                }
                return;
            }
            // Any other mix: collect the enabled days in display order for both the label and the
            // mask.
            ArrayList arrayList = new ArrayList();
            for (Object obj : data) {
                if (((FlTimerDayBean) obj).getEnable()) {
                    arrayList.add(obj);
                }
            }
            TimerSettingBinding binding = getBinding();
            String str;
            // One or two days use fixed literal prefix and joiner strings. Three or more use the
            // every and and resources, with all but the last day joined by "、" (limit -1 means
            // nothing is truncated). For example, Sunday, Monday and Tuesday give every +
            // "Sunday、Monday" + and + "Tuesday", using the days' full names.
            if (arrayList.size() == 1) {
                str = "每" + ((FlTimerDayBean) arrayList.get(0)).getFullName();
            } else if (arrayList.size() == 2) {
                str = "每" + ((FlTimerDayBean) arrayList.get(0)).getFullName() + "和" + ((FlTimerDayBean) arrayList.get(1)).getFullName();
            } else {
                String joinToString = CollectionsKt.joinToString(CollectionsKt.dropLast(arrayList, 1), "、", "", "", -1, "...", DayLabelMapper.INSTANCE);
                String fullName = ((FlTimerDayBean) CollectionsKt.last(arrayList)).getFullName();
                String string = getString(R.string.every);
                String string2 = getString(R.string.and);
                str = string + joinToString + string2 + fullName;
            }
            binding.descriptionText.setText(str);
            Iterator it = arrayList.iterator();
            // The mask is the OR of each enabled day's bit; for example, Monday, Wednesday and
            // Friday give 1 | 4 | 16 = 21.
            byte b = 0;
            while (it.hasNext()) {
                b = (byte) (((FlTimerDayBean) it.next()).getDayByte() | b);
            }
            // Every branch writes the mask only when the result event holds a timer.
            FlTimerBean value4 = getViewModel().getResultEvent().getValue();
            if (value4 != null) {
                value4.setDayByte(b);
                return;
            }
            return;
        }
        getBinding().descriptionText.setText(getString(R.string.one_time));
        FlTimerBean value5 = getViewModel().getResultEvent().getValue();
        if (value5 != null) {
            value5.setDayByte((byte) 0);
        }
    }

    /**
     * Opens a two-column picker of hour labels "00"–"23" and minute labels "00"–"59", preselecting
     * hour and minute. Mode 0 edits the start time shown in hintText; mode 1 edits the end time
     * shown in startTimeText.
     */
    public final void showTimePicker(final int mode, int hour, int minute) {
        ArrayList arrayList = new ArrayList();
        for (int hourValue = 0; hourValue < 24; hourValue++) {
            String t = StringsKt.padStart(String.valueOf(hourValue), 2, '0');
            arrayList.add(new TimeLabel(t, hourValue));
        }
        ArrayList arrayList2 = new ArrayList();
        for (int minuteValue = 0; minuteValue < 60; minuteValue++) {
            String t2 = StringsKt.padStart(String.valueOf(minuteValue), 2, '0');
            arrayList2.add(new TimeLabel(t2, minuteValue));
        }
        PopupDoubleTimeSelect.OnTimeSelectListener onTimeSelectListener = new PopupDoubleTimeSelect.OnTimeSelectListener() {
            @Override
            @SuppressLint("DefaultLocale")
            public final void onTimeSelected(TimeLabel timeSelectBean1, TimeLabel timeSelectBean2) {
                FlTimerBean value = Fl71TimerSettingActivity.this.getViewModel().getResultEvent().getValue();
                int selectedHour = timeSelectBean1.timeValue;
                int selectedMinute = timeSelectBean2.timeValue;
                if (mode == 0) {
                    String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(selectedHour), Integer.valueOf(selectedMinute)}, 2));
                    Fl71TimerSettingActivity.this.getBinding().hintText.setText(format);
                    if (value != null) {
                        value.setStartHour(selectedHour);
                    }
                    if (value != null) {
                        value.setStartMinute(selectedMinute);
                    }
                } else if (mode == 1) {
                    String format2 = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(selectedHour), Integer.valueOf(selectedMinute)}, 2));
                    Fl71TimerSettingActivity.this.getBinding().startTimeText.setText(format2);
                    if (value != null) {
                        value.setEndHour(selectedHour);
                    }
                    if (value != null) {
                        value.setEndMinute(selectedMinute);
                    }
                }
                // Sets the timer back on the result event after every pick, whatever the mode, and
                // re-enables timeLabel, which initData disables in edit mode.
                Fl71TimerSettingActivity.this.getViewModel().getResultEvent().setValue(value);
                Fl71TimerSettingActivity.this.getBinding().timeLabel.setEnabled(true);
            }
        };
        // The popup is attached to whichever activity is on top, with dragging turned off through
        // its PopupInfo.
        Activity topActivity = ActivityUtils.getTopActivity();
        PopupDoubleTimeSelect popupDoubleTimeSelect = new PopupDoubleTimeSelect(topActivity, arrayList, hour, arrayList2, minute);
        popupDoubleTimeSelect.setOnClickListener(onTimeSelectListener);
        PopupInfo popupSettings = new PopupInfo();
        popupSettings.enableDrag = Boolean.FALSE;
        popupDoubleTimeSelect.popupInfo = popupSettings;
        popupDoubleTimeSelect.show();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Objects.requireNonNull(ConnectionListenerRegistry.getInstance());
        DeviceDetails value = getViewModel().getNavigateEvent().getValue();
        String deviceMac = value != null ? value.getDeviceMac() : null;
        // Removes deviceCallback under the same MAC key that initListeners used; a missing device
        // or MAC throws NullPointerException.
        Objects.requireNonNull(deviceMac);
        ConnectionListenerRegistry.removeListener(deviceMac, this.deviceCallback);
    }

    @Override
    public final void initListeners() {
        Objects.requireNonNull(ConnectionListenerRegistry.getInstance());
        DeviceDetails value = getViewModel().getNavigateEvent().getValue();
        String deviceMac = value != null ? value.getDeviceMac() : null;
        // Registration needs the navigate event to already hold device details with a MAC, which
        // initData sets from the intent; otherwise this throws NullPointerException.
        Objects.requireNonNull(deviceMac);
        ConnectionListenerRegistry.addListener(deviceMac, this.deviceCallback);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public final void initData(Bundle bundle) {
        Intent intent = getIntent();
        DeviceDetails deviceDetails;
        // API 33 and up use the typed getSerializableExtra; older versions cast only after an
        // instanceof check, so a missing or wrongly typed extra becomes null.
        if (Build.VERSION.SDK_INT >= 33) {
            deviceDetails = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable deviceExtra = intent.getSerializableExtra("deviceDetails");
            deviceDetails = deviceExtra instanceof DeviceDetails ? (DeviceDetails) deviceExtra : null;
        }
        // The navigate event is where initListeners, onDestroy and the delete click read the MAC
        // from.
        getViewModel().getNavigateEvent().setValue(deviceDetails);
        Intent intent2 = getIntent();
        final FlTimerBean flTimerBean;
        if (Build.VERSION.SDK_INT >= 33) {
            flTimerBean = intent2.getSerializableExtra("flTimerBean", FlTimerBean.class);
        } else {
            Serializable timerExtra = intent2.getSerializableExtra("flTimerBean");
            flTimerBean = timerExtra instanceof FlTimerBean ? (FlTimerBean) timerExtra : null;
        }
        // This timer object is the one that updateRepeatText and showTimePicker read and change
        // through the result event.
        getViewModel().getResultEvent().setValue(flTimerBean);
        this.isEdit = getIntent().getBooleanExtra("isEdit", false);
        // Timer types 0, 1 and 2 choose the title; any other type, or a missing timer, leaves the
        // title unset here.
        if (flTimerBean != null && flTimerBean.getTimerType() == 0) {
            getBinding().titleBar.setMiddleText(R.string.time_period_timer);
        } else if (flTimerBean != null && flTimerBean.getTimerType() == 1) {
            getBinding().titleBar.setMiddleText(R.string.open_timer);
        } else if (flTimerBean != null && flTimerBean.getTimerType() == 2) {
            getBinding().titleBar.setMiddleText(R.string.close_timer);
        }
        this.dayAdapter = new TimerDayAdapter();
        TimerSettingBinding binding = getBinding();
        RecyclerView recyclerView = binding.recyclerView;
        // Orientation 0 lays the days out in one horizontal row, 36 dp apart via
        // ColumnSpacingDecoration.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
        TimerDayAdapter timerDayAdapter = this.dayAdapter;
        recyclerView.setAdapter(timerDayAdapter);
        recyclerView.addItemDecoration(new ColumnSpacingDecoration(DisplayUtil.dpToPx(36)));
        TimerSettingBinding binding2 = getBinding();
        // Debounced single clicks on hintText, startTimeText and timeLabel, plus day item clicks,
        // are routed through dispatcher objects built with this activity.
        ClickUtils.applySingleDebouncing(binding2.hintText, new ClickDispatcher(this, 9));
        TimerSettingBinding binding3 = getBinding();
        ClickUtils.applySingleDebouncing(binding3.startTimeText, new DispatchClickListener(7, this));
        TimerSettingBinding binding4 = getBinding();
        ClickUtils.applySingleDebouncing(binding4.timeLabel, new BlockClickWrapper(7, this));
        TimerDayAdapter timerDayAdapter2 = this.dayAdapter;
        timerDayAdapter2.setOnItemClickListener(new ListenerDispatcher(2, this));
        Integer timerType = flTimerBean != null ? Integer.valueOf(flTimerBean.getTimerType()) : null;
        // Type 1 shows open_light and hides the left layout and footer; type 2 shows close_light
        // and hides the right layout and header; type 0 or a missing timer keeps both sides.
        if (timerType == null || timerType.intValue() != 0) {
            if (timerType == null || timerType.intValue() != 1) {
                if (timerType != null && timerType.intValue() == 2) {
                    getBinding().descriptionText.setText(R.string.close_light);
                    getBinding().rightLayout.setVisibility(View.GONE);
                    getBinding().headerView.setVisibility(View.GONE);
                }
            } else {
                getBinding().valueText.setText(R.string.open_light);
                getBinding().leftLayout.setVisibility(View.GONE);
                getBinding().footerView.setVisibility(View.GONE);
            }
        }
        // Edit mode dereferences flTimerBean without a null check, so it needs the timer extra.
        // The start time fills hintText and the end time fills startTimeText, both formatted as
        // %02d:%02d, so 7 and 5 give "07:05".
        if (this.isEdit) {
            TimerSettingBinding binding5 = getBinding();
            Object[] objArr = new Object[2];
            objArr[0] = flTimerBean.getStartHour();
            objArr[1] = flTimerBean.getStartMinute();
            String format = String.format("%02d:%02d", Arrays.copyOf(objArr, 2));
            binding5.hintText.setText(format);
            TimerSettingBinding binding6 = getBinding();
            String format2 = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(flTimerBean.getEndHour()), Integer.valueOf(flTimerBean.getEndMinute())}, 2));
            binding6.startTimeText.setText(format2);
            // Edit mode shows the delete icon in the title bar's right image and wires it to
            // DeleteTimerClick.
            getBinding().titleBar.getRightImView().setImageResource(R.mipmap.ic_toolbar_delete);
            getBinding().titleBar.getRightImView().setVisibility(View.VISIBLE);
            // Deletes this timer on the device when the toolbar delete icon is tapped.
            final class DeleteTimerClick extends Lambda implements Function1 {
                public DeleteTimerClick() {
                    super(1);
                }

                @Override
                public final Object invoke(Object it) {
                    DeviceDetails value = Fl71TimerSettingActivity.this.getViewModel().getNavigateEvent().getValue();
                    String deviceMac = value != null ? value.getDeviceMac() : null;
                    // The connection is checked again at tap time; when the device is
                    // disconnected, only the ble_disconnect tip is shown.
                    if (!BleHelper.isMacConnected(deviceMac)) {
                        TipToaster.INSTANCE.showTip(R.string.ble_disconnect);
                    } else {
                        Fl71TimerSettingActivity activity = Fl71TimerSettingActivity.this;
                        int id = flTimerBean.getId();
                        // Lazily creates the shared VmDataCommandManager with double-checked
                        // locking, then sends the timer's id and the device MAC with a
                        // TimerSettingCallback for the result.
                        if (VmDataCommandManager.instance == null) {
                            synchronized (VmDataCommandManager.class) {
                                if (VmDataCommandManager.instance == null) {
                                    VmDataCommandManager.instance = new VmDataCommandManager();
                                }
                            }
                        }
                        DeviceDetails value2 = activity.getViewModel().getNavigateEvent().getValue();
                        VmDataCommandManager.sendVmValue(id, value2 != null ? value2.getDeviceMac() : null, new TimerSettingCallback(activity));
                    }
                    return Unit.INSTANCE;
                }
            }
            ViewExtensionsKt.clicks(getBinding().titleBar.getRightImView(), new DeleteTimerClick());
            TimerSettingBinding binding7 = getBinding();
            // Stays disabled until showTimePicker's listener enables it after a time is picked.
            binding7.timeLabel.setEnabled(false);
        }
        // Builds per-day flags in bit order Monday to Sunday. In edit mode, mask -128 checks all
        // seven and any other mask is decoded by dayBits; a new timer starts with every day
        // unchecked. For example, mask 21 checks Monday, Wednesday and Friday.
        if (flTimerBean != null) {
            List arrayList;
            if (this.isEdit) {
                if (flTimerBean.getDayByte() == -128) {
                    ArrayList allDays = new ArrayList<>(7);
                    arrayList = allDays;
                    for (int day = 0; day < 7; day++) {
                        allDays.add(Boolean.TRUE);
                    }
                } else {
                    arrayList = dayBits(flTimerBean.getDayByte());
                }
            } else {
                ArrayList arrayList2 = new ArrayList<>(7);
                arrayList = arrayList2;
                for (int day = 0; day < 7; day++) {
                    arrayList2.add(Boolean.FALSE);
                }
            }
            // Reorders the flags into display order by taking flag 6 (Sunday) first and then flags
            // 0–5 for Monday to Saturday, pairing each with its mask bit; updateRepeatText
            // recomputes the mask from these bits.
            ArrayList<FlTimerDayBean> arrayList3 = this.dayList;
            String string = getString(R.string.sunday_short);
            String string2 = getString(R.string.sunday);
            Object obj = arrayList.get(6);
            arrayList3.add(new FlTimerDayBean(string, string2, ((Boolean) obj).booleanValue(), (byte) 64));
            ArrayList<FlTimerDayBean> arrayList4 = this.dayList;
            String string3 = getString(R.string.monday_short);
            String string4 = getString(R.string.monday);
            Object obj2 = arrayList.get(0);
            arrayList4.add(new FlTimerDayBean(string3, string4, ((Boolean) obj2).booleanValue(), (byte) 1));
            ArrayList<FlTimerDayBean> arrayList5 = this.dayList;
            String string5 = getString(R.string.tuesday_short);
            String string6 = getString(R.string.tuesday);
            Object obj3 = arrayList.get(1);
            arrayList5.add(new FlTimerDayBean(string5, string6, ((Boolean) obj3).booleanValue(), (byte) 2));
            ArrayList<FlTimerDayBean> arrayList6 = this.dayList;
            String string7 = getString(R.string.wednesday_short);
            String string8 = getString(R.string.wednesday);
            Object obj4 = arrayList.get(2);
            arrayList6.add(new FlTimerDayBean(string7, string8, ((Boolean) obj4).booleanValue(), (byte) 4));
            ArrayList<FlTimerDayBean> arrayList7 = this.dayList;
            String string9 = getString(R.string.thursday_short);
            String string10 = getString(R.string.thursday);
            Object obj5 = arrayList.get(3);
            arrayList7.add(new FlTimerDayBean(string9, string10, ((Boolean) obj5).booleanValue(), (byte) 8));
            ArrayList<FlTimerDayBean> arrayList8 = this.dayList;
            String string11 = getString(R.string.friday_short);
            String string12 = getString(R.string.friday);
            Object obj6 = arrayList.get(4);
            arrayList8.add(new FlTimerDayBean(string11, string12, ((Boolean) obj6).booleanValue(), (byte) 16));
            ArrayList<FlTimerDayBean> arrayList9 = this.dayList;
            String string13 = getString(R.string.saturday_short);
            String string14 = getString(R.string.saturday);
            Object obj7 = arrayList.get(5);
            arrayList9.add(new FlTimerDayBean(string13, string14, ((Boolean) obj7).booleanValue(), (byte) 32));
            TimerDayAdapter timerDayAdapter3 = this.dayAdapter;
            timerDayAdapter3.setNewData(arrayList3);
        }
        // Also runs without a timer, where the empty adapter makes it return at once; with a timer
        // it sets the repeat label and rewrites the timer's day mask from the flags.
        updateRepeatText();
    }

    /** The bits of a weekday mask, lowest first: index 0 is Monday, 6 Sunday, 7 "every day". */
    private static List<Boolean> dayBits(byte mask) {
        ArrayList<Boolean> bits = new ArrayList<>(8);
        for (int i = 0; i < 8; i++) {
            // Shifting the sign-extended byte leaves bits 0–7 intact: 96 gives true at indices 5
            // and 6 (Saturday, Sunday), and -128 gives true only at index 7.
            bits.add(((mask >> i) & 1) == 1);
        }
        return bits;
    }
}
