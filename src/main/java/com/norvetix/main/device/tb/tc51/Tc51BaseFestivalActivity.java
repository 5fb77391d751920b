/*
 * Shows the festivals stored on a base device and lets the user switch each one on or off or pick
 * a new date, over BLE. initData reads the DeviceDetails extra, builds the list and wires row
 * clicks. initListeners registers bleCallback for the base's MAC and asks for the list, and
 * onDestroy unregisters it. Writes go through sendFestivalSetting, which builds a 13-byte frame
 * and reports to a SendResultCallback whose success path queries the list again. Each BLE step
 * addresses the MAC of the device slave in resultLive.
 */
package com.norvetix.main.device.tb.tc51;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter3.FestivalAdapter;
import app.base2.BaseMvvmActivity;
import app.ble.BleListenerRegistry2;
import app.ble.FileUpdateManager;
import app.ble.TbDataCommands;
import app.ble.UpgradeLogHelper;
import app.ble2.BleHelper;
import app.ble2.SendStatus;
import app.ble.callback2.Tc51CallbackAdapter;
import app.toothbrush.control2.UiTaskRunnable;
import app.binding2.ActivityFestivalBinding;
import app.property.BottomSpacingDecoration;
import app.device.DeviceSettings;
import app.dialog.FileDownloader;
import com.norvetix.framework.utils.DisplayUtil;
import app.binding4.ViewExtensionsKt;
import app.log.LogUtil;
import app.model.DeviceDetails;
import app.model.DeviceSlaveBean;
import app.viewmodel2.ProfileViewModel;
import app.model.Tc51FestivalBean;
import app.toast.TipToaster;
import app.toothbrush.control3.FestivalDatePickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.norvetix.framework.popup.PopupTripleTimeSelect;
import app.device.callbacks4.RestoreFailedRunnable;

import com.blankj.utilcode.util.ActivityUtils;
import com.clj.fastble.data.BleDevice;
import com.zalberex.norvetix.R;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Tc51BaseFestivalActivity extends BaseMvvmActivity<ActivityFestivalBinding, ProfileViewModel> {

    public static final int DEFAULT_INDEX = 0;
    /** Log tag of the festival list (control2.UiTaskRunnable case 7). */
    public final String tag = "Tc51BaseFestivalActivity";

    /**
     * Created in initData; every later access checks for the uninitialized case and throws if
     * initData has not run.
     */
    public FestivalAdapter festivalAdapter;

    /**
     * Receives the base's events once initListeners has registered it for the base MAC; the same
     * instance must be passed to removeListenerForMac in onDestroy for the removal to match.
     */
    public final Tc51CallbackAdapter bleCallback = new Tc51CallbackAdapter() {
        @Override
        public final void onEventText(BleDevice device, String functionCode, DeviceSettings tc51BaseInfoBean) {
            Intrinsics.checkNotNullParameter(functionCode, "functionCode");
            Intrinsics.checkNotNullParameter(tc51BaseInfoBean, "tc51BaseInfoBean");
            // Info events are applied only while this screen is the top activity, so one arriving
            // behind another screen is dropped rather than posted to infoLive.
            if (Intrinsics.areEqual(ActivityUtils.getTopActivity(), Tc51BaseFestivalActivity.this)) {
                Tc51BaseFestivalActivity.this.getViewModel().infoLive.postValue(tc51BaseInfoBean);
                Tc51BaseFestivalActivity.this.runOnUiThread(new RestoreFailedRunnable(5));
            }
        }

        @Override
        public final void onEventList(ArrayList festivals) {
            Intrinsics.checkNotNullParameter(festivals, "festivals");
            Tc51BaseFestivalActivity activity = Tc51BaseFestivalActivity.this;
            // List events have no top-activity check; UiTaskRunnable with code 7 receives the raw
            // list on the UI thread.
            activity.runOnUiThread(new UiTaskRunnable(activity, 7, festivals));
        }
    };

    /**
     * Sends a status query through the TbDataCommands singleton and returns nothing; the festival
     * list comes back later through bleCallback.onEventList.
     */
    public final void queryFestivals() {
        if (TbDataCommands.instance == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
            }
        }
        Intrinsics.checkNotNull(TbDataCommands.instance);
        DeviceDetails deviceDetails = getViewModel().resultLive.getValue();
        DeviceSlaveBean deviceSlave;
        String macAddress;
        // If there are no details or no device slave yet, the query goes out with a null MAC
        // instead of failing here.
        if (deviceDetails != null && (deviceSlave = deviceDetails.getDeviceSlave()) != null) {
            macAddress = deviceSlave.getMacAddress();
        } else {
            macAddress = null;
        }
        TbDataCommands.queryStatus(macAddress);
    }

    /**
     * Writes one festival's id, date and open flag to the base. isQueryAfter only decides whether
     * the callback later schedules FestivalSelectTask. Success or failure is always reported
     * through the callback, never by a return value or an exception.
     */
    public final void sendFestivalSetting(int index, int year, int month, int day, boolean isOpen, boolean isQueryAfter) {
        if (TbDataCommands.instance == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
            }
        }
        Intrinsics.checkNotNull(TbDataCommands.instance);
        DeviceDetails deviceDetails = getViewModel().resultLive.getValue();
        DeviceSlaveBean deviceSlave;
        String macAddress;
        if (deviceDetails != null && (deviceSlave = deviceDetails.getDeviceSlave()) != null) {
            macAddress = deviceSlave.getMacAddress();
        } else {
            macAddress = null;
        }
        // Argument order differs from this method's: the activity comes before the flags, and
        // isQueryAfter is passed before isOpen.
        Tc51BaseFestivalActivity$SendResultCallback callback = new Tc51BaseFestivalActivity$SendResultCallback(index, year, month, day, this, isQueryAfter, isOpen);
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        bleHelper.getClass();
        // No connected device for the MAC, including a null MAC, means nothing is sent; the
        // callback gets SEND_FAILURE at once and shows the failure tip.
        BleDevice deviceConnectedByMac = BleHelper.getConnectedDevice(macAddress);
        if (deviceConnectedByMac == null) {
            callback.invoke(deviceConnectedByMac, SendStatus.SEND_FAILURE);
            return;
        }
        if (TbDataCommands.instance == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
            }
        }
        Intrinsics.checkNotNull(TbDataCommands.instance);
        // Splits the year into a high and a low byte: 2030 is 0x07EE, giving 7 and 238, which is
        // stored as the signed byte -18.
        byte[] festivalBytes = {(byte) (year >> 8), (byte) year};
        // Layout from position 6: index, the two year bytes, month, day, open flag (1 or 0),
        // then a zero placeholder.
        byte[] tbData = {(byte) 170, (byte) 2, (byte) 694, (byte) 0, (byte) 0, (byte) 6, (byte) index, festivalBytes[0], festivalBytes[1], (byte) month, (byte) day, isOpen ? (byte) 1 : (byte) 0, (byte) 0};
        // The trailing zero is replaced with the checksum TbDataCommands.xorChecksum computes over
        // the 13-byte frame, so every field must be in place before this line.
        tbData[12] = (byte) TbDataCommands.xorChecksum(13, tbData);
        LogUtil logger = LogUtil.INSTANCE;
        // Logs the finished frame, checksum included, before it is sent.
        UpgradeLogHelper.appendLog(tbData, new StringBuilder("TbDataCommandManager + tbData---"), logger, null, null, 14);
        bleHelper.send(1, deviceConnectedByMac, tbData, callback);
    }

    /**
     * Writes a festival without scheduling the follow-up select; on success the list is still
     * queried again.
     */
    public static void sendFestival(Tc51BaseFestivalActivity activity, int index, int year, int month, int day, boolean isOpen) {
        activity.sendFestivalSetting(index, year, month, day, isOpen, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each singleton is created here if missing, so the cleanup calls below always have an
        // instance to act on.
        if (FileUpdateManager.instance == null) {
            synchronized (FileUpdateManager.class) {
                if (FileUpdateManager.instance == null) {
                    FileUpdateManager.instance = new FileUpdateManager();
                }
            }
        }
        FileUpdateManager fileUpdateManager = FileUpdateManager.instance;
        Intrinsics.checkNotNull(fileUpdateManager);
        fileUpdateManager.recycle();
        if (FileDownloader.instance == null) {
            synchronized (FileDownloader.class) {
                if (FileDownloader.instance == null) {
                    FileDownloader.instance = new FileDownloader();
                }
            }
        }
        FileDownloader fileDownloader = FileDownloader.instance;
        Intrinsics.checkNotNull(fileDownloader);
        String macAddress = null;
        // Drops the downloader's listener so it no longer holds anything belonging to this screen.
        fileDownloader.listener = null;
        BleListenerRegistry2.INSTANCE.getClass();
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        DeviceDetails deviceDetails = getViewModel().resultLive.getValue();
        if (deviceDetails != null) {
            DeviceSlaveBean deviceSlave = deviceDetails.getDeviceSlave();
            if (deviceSlave != null) {
                macAddress = deviceSlave.getMacAddress();
            }
        }
        // Throws NullPointerException if resultLive has no device slave MAC at destroy time; the
        // removal below then never happens.
        Intrinsics.checkNotNull(macAddress);
        BleListenerRegistry2.removeListenerForMac(macAddress, this.bleCallback);
    }

    /**
     * Registration must come before the query so that the reply can reach bleCallback. As in
     * onDestroy, a missing slave MAC throws NullPointerException here.
     */
    @Override
    public final void initListeners() {
        BleListenerRegistry2.INSTANCE.getClass();
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        DeviceDetails deviceDetails = getViewModel().resultLive.getValue();
        DeviceSlaveBean deviceSlave;
        String macAddress;
        if (deviceDetails != null && (deviceSlave = deviceDetails.getDeviceSlave()) != null) {
            macAddress = deviceSlave.getMacAddress();
        } else {
            macAddress = null;
        }
        Intrinsics.checkNotNull(macAddress);
        BleListenerRegistry2.addListenerForMac(macAddress, this.bleCallback);
        queryFestivals();
    }

    /**
     * A festival row was tapped: its switch sends the festival on or off with its date, its date
     * opens the picker for a new date (sent by FestivalDatePickListener). Nothing is sent while the
     * base is not connected; the row is then redrawn as it was.
     */
    public final void onFestivalChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's bean supplies the festival id and the date that is currently stored.
        Tc51FestivalBean festival = (Tc51FestivalBean) adapter.getData().get(position);
        DeviceDetails deviceDetails = getViewModel().resultLive.getValue();
        DeviceSlaveBean deviceSlave = deviceDetails != null ? deviceDetails.getDeviceSlave() : null;
        if (!BleHelper.isMacConnected(deviceSlave != null ? deviceSlave.getMacAddress() : null)) {
            TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
            adapter.notifyItemChanged(position);
            return;
        }
        if (view.getId() == R.id.cb_festival_open) {
            // The checkbox has already toggled, so isChecked is the new state; it is sent with the
            // row's unchanged date and no follow-up select.
            sendFestivalSetting(festival.getId(), festival.getYear(), festival.getMonth(), festival.getDay(), ((CheckBox) view).isChecked(), false);
        } else if (view.getId() == R.id.tv_festival_date) {
            // The picker opens at the festival's current date; the chosen date is sent by
            // FestivalDatePickListener, not here.
            PopupTripleTimeSelect popup = new PopupTripleTimeSelect(this, festival.getYear(), festival.getMonth(), festival.getDay());
            popup.setOnClickListener(new FestivalDatePickListener(this));
            new XPopup.Builder(this).asCustom(popup).show();
        }
    }

    public static int getCurrentYear() {
        // Uses the system clock in the default time zone, so the year changes at local midnight.
        return LocalDate.now().getYear();
    }

    /**
     * Compares the given date with today's date in the default time zone; today itself is not
     * before today, so it returns false.
     */
    public static boolean isDateBeforeToday(int year, int month, int day) {
        try {
            return LocalDate.of(year, month, day).isBefore(LocalDate.now());
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final void initData(Bundle bundle) {
        Serializable serializableExtra;
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        // API 33 and later use the typed lookup; older versions use the untyped one and discard
        // any value that is not a DeviceDetails, so the profile is set to null instead of failing
        // on a cast.
        if (Build.VERSION.SDK_INT >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            serializableExtra = intent.getSerializableExtra("deviceDetails");
            if (!(serializableExtra instanceof DeviceDetails)) {
                serializableExtra = null;
            }
        }
        // The profile is set before the list is built, whether or not the extra was present.
        getViewModel().getProfile().setValue((DeviceDetails) serializableExtra);
        this.festivalAdapter = new FestivalAdapter();
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(Tc51BaseFestivalActivity.this));
        FestivalAdapter festivalAdapter = this.festivalAdapter;
        if (festivalAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("festivalAdapter");
            throw null;
        }
        recyclerView.setAdapter(festivalAdapter);
        // Adds 16 dp of bottom spacing, converted to pixels for the current display density.
        recyclerView.addItemDecoration(new BottomSpacingDecoration(DisplayUtil.dpToPx(16)));
        // Opens the festival help page from the title bar's right icon
        final class OpenHelpListener extends Lambda implements Function1 {
            OpenHelpListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // Only the click itself matters; the image view passed in is just null-checked.
                Intrinsics.checkNotNullParameter((AppCompatImageView) obj, "it");
                int i = Tc51BaseFestivalHelpActivity.DEFAULT_CODE;
                Tc51BaseFestivalActivity context = Tc51BaseFestivalActivity.this;
                Intrinsics.checkNotNullParameter(context, "context");
                context.startActivity(new Intent(context, Tc51BaseFestivalHelpActivity.class));
                return Unit.INSTANCE;
            }
        }
        // setSingleClick attaches the listener to the title bar's right icon.
        ViewExtensionsKt.setSingleClick(getBinding().titleBar.getRightImView(), new OpenHelpListener());
        FestivalAdapter festivalAdapter2 = this.festivalAdapter;
        if (festivalAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("festivalAdapter");
            throw null;
        }
        // Both ids must be registered as child-click views, or taps on the switch and the date
        // never reach onFestivalChildClick.
        festivalAdapter2.addChildClickViewIds(R.id.cb_festival_open);
        FestivalAdapter festivalAdapter3 = this.festivalAdapter;
        if (festivalAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("festivalAdapter");
            throw null;
        }
        festivalAdapter3.addChildClickViewIds(R.id.tv_festival_date);
        FestivalAdapter festivalAdapter4 = this.festivalAdapter;
        if (festivalAdapter4 != null) {
            // One handler serves both registered views and tells them apart by view id.
            festivalAdapter4.setOnItemChildClickListener(this::onFestivalChildClick);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("festivalAdapter");
            throw null;
        }
    }
}
