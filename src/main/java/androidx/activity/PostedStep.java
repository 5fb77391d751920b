/*
 * Runs one short UI or device step against one target object, with the step chosen by an integer
 * kind, so callers can hand a single Runnable type to a Handler, a View or an executor. The
 * constructor only stores the pair. run() switches on kind, casts target to the type that branch
 * expects, and acts on it through the target's view binding, view model, or the shared Bluetooth
 * helper and command singletons. Nothing is kept between runs except what a branch changes on its
 * target and the command singletons it creates lazily. Most branches change views or a WebView, so
 * they have to run on the main thread.
 */
package androidx.activity;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.PermissionRequest;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.fl71.ShowOnAnimationStart;
import app.device.fl71.SwitchAnimationListener;
import app.ble2.BleHelper;
import app.binding2.ActivityTcModeParamsBinding;
import app.binding2.ControlActivityBinding;
import app.binding2.ControlBinding;
import app.binding2.ShoppingBinding;
import app.binding2.TbReportBinding;
import app.binding2.TimerActivityBinding;
import app.binding2.UserGuideBinding;
import app.binding2.WebActivityBinding;
import app.binding2.WirelessBinding;
import cache.DeviceCache;
import captcha.CaptchaDialog;
import app.ble.BleCommandSender;
import app.ble.DataCommandManager;
import app.dialog.AudioRecorder;
import app.toothbrush.control3.BleDisconnectListener;
import app.model.DeviceDetails;
import app.model.DeviceSlaveBean;
import app.viewmodel2.DetailViewModel;
import app.viewmodel2.RecordViewModel;
import app.toast.TipToaster;
import k8.MallViewModel;

import com.clj.fastble.data.BleDevice;
import com.norvetix.common.provider.LoginServiceProvider;
import com.norvetix.main.device.UserGuideActivity;
import com.norvetix.main.device.fl.Fl71ControlActivity;
import com.norvetix.main.device.fl.Fl71TimerActivity;
import com.norvetix.main.device.hd.hs51.Hs51ControlsActivity;
import com.norvetix.main.device.mm.MM61DeviceSettingActivity;
import com.norvetix.main.device.pb.Pb51SettingActivity;
import com.norvetix.main.device.pb.Pb51WirelessActivity;
import com.norvetix.main.device.sc.Sc51TomatoTimerActivity;
import com.norvetix.main.device.tb.report.TbReportActivity;
import com.norvetix.main.device.tb.tb32.Tb32DeviceSettingActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbInformationAddActivity;
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;
import com.norvetix.main.device.tb.tb92.Tb92DeviceSettingActivity;
import com.norvetix.main.device.tb.tb92.TbPressureMonitorActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseSettingActivity;
import com.norvetix.main.device.tb.tc51.Tc51DeviceSettingActivity;
import com.norvetix.main.device.tb.tc51.Tc51ModeParamsActivity;
import com.norvetix.main.ui.SplashActivity;
import com.norvetix.main.ui.WebActivity;
import com.norvetix.main.ui.home.HomeFragment;
import com.norvetix.main.ui.mine.MineFragment;
import com.norvetix.main.ui.shopping.ShoppingFragment;
import com.zalberex.norvetix.R;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.SizeUtils;

/**
 * A Runnable that many call sites post or run: kind picks the step and target is the object it
 * acts on (a screen, a dialog, a view, a context). A kind paired with the wrong target type fails
 * with ClassCastException when run.
 */
public final class PostedStep implements Runnable {

    /**
     * Selects the branch in run(). Any value not matched by a case, including 1 and 2, falls to
     * the default branch, so that value must be paired with a PermissionRequest target.
     */
    public final int kind;

    /**
     * The object the chosen branch casts and acts on. Its runtime type must match the kind,
     * because each branch casts it without an instanceof check.
     */
    public final Object target;

    /**
     * Only stores the pair and checks neither value. A mismatched kind and target, or a null
     * target, is not caught here; the failure comes when run() executes, possibly much later.
     */
    public PostedStep(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each branch ends with its own return, so exactly one step runs per call. The Kotlin null
     * checks on target throw NullPointerException before any work is done in the branches that
     * have them.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((android.app.Dialog) this.target).onBackPressed();
                return;
            case 3:
                // Asks the AndroidX profile installer to write its profile using the given
                // Context. This is file work, so callers usually post this kind off the main
                // thread.
                androidx.profileinstaller.ProfileInstaller.writeProfile((Context) this.target);
                return;
            case 4:
                AudioRecorder audioRecorder = (AudioRecorder) this.target;
                Intrinsics.checkNotNullParameter(audioRecorder, "this$0");
                // Passes true to stop the recorder, with no further work after it in this branch.
                audioRecorder.stop(true);
                return;
            case 5:
                UserGuideActivity userGuideActivity = (UserGuideActivity) this.target;
                Intrinsics.checkNotNullParameter(userGuideActivity, "this$0");
                ((UserGuideBinding) userGuideActivity.getBinding()).imvGuide2.clearAnimation();
                ((UserGuideBinding) userGuideActivity.getBinding()).layoutStep1.setVisibility(View.GONE);
                ((UserGuideBinding) userGuideActivity.getBinding()).webView.setVisibility(View.VISIBLE);
                return;
            case 6:
                Fl71ControlActivity fl71ControlActivity = (Fl71ControlActivity) this.target;
                int controlIndex = Fl71ControlActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fl71ControlActivity, "this$0");
                ConstraintLayout constraintLayout = ((ControlActivityBinding) fl71ControlActivity.getBinding()).layoutBleConnect;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "mBinding.layoutBleConnect");
                ConstraintLayout constraintLayout2 = ((ControlActivityBinding) fl71ControlActivity.getBinding()).layoutDeviceParams;
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "mBinding.layoutDeviceParams");
                ImageView imageView = ((ControlActivityBinding) fl71ControlActivity.getBinding()).imvLoading;
                Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.imvLoading");
                TextView textView = ((ControlActivityBinding) fl71ControlActivity.getBinding()).tvBleConnect;
                Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvBleConnect");
                // Builds two 200 ms alpha animations with an accelerate-decelerate curve: a
                // fade-in from 0 to 1 and a fade-out from 1 to 0. Only the fade-out is started
                // here.
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(200L);
                alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                Animation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation2.setDuration(200L);
                alphaAnimation2.setInterpolator(new AccelerateDecelerateInterpolator());
                // The fade-out runs on the connect layout. The fade-in is not started directly; it
                // is handed to the fade-out's listener together with the loading image, the status
                // text and both layouts. The params layout only gets its own start listener.
                constraintLayout.startAnimation(alphaAnimation2);
                alphaAnimation2.setAnimationListener(new SwitchAnimationListener(fl71ControlActivity, imageView, textView, constraintLayout, constraintLayout2, alphaAnimation));
                alphaAnimation.setAnimationListener(new ShowOnAnimationStart(constraintLayout2));
                return;
            case 7:
                Fl71TimerActivity fl71TimerActivity = (Fl71TimerActivity) this.target;
                int timerValue = Fl71TimerActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fl71TimerActivity, "this$0");
                // Sends the sync command before the loading overlay is cleared, so the overlay
                // disappears only after the command has been issued.
                fl71TimerActivity.sendSyncCommand();
                ((TimerActivityBinding) fl71TimerActivity.getBinding()).imageView.clearAnimation();
                ((TimerActivityBinding) fl71TimerActivity.getBinding()).rootLayout.setVisibility(View.GONE);
                return;
            case 8:
                Hs51ControlsActivity hs51ControlsActivity = (Hs51ControlsActivity) this.target;
                Intrinsics.checkNotNullParameter(hs51ControlsActivity, "this$0");
                // Asks for the device status first and then its info. The two requests are issued
                // back to back, and this branch does not wait for either reply.
                hs51ControlsActivity.queryDeviceStatus();
                hs51ControlsActivity.queryDeviceInfo();
                return;
            case 9:
                MM61DeviceSettingActivity mM61DeviceSettingActivity = (MM61DeviceSettingActivity) this.target;
                Intrinsics.checkNotNullParameter(mM61DeviceSettingActivity, "this$0");
                mM61DeviceSettingActivity.syncDeviceData();
                return;
            case 10:
                Pb51SettingActivity pb51SettingActivity = (Pb51SettingActivity) this.target;
                Intrinsics.checkNotNullParameter(pb51SettingActivity, "this$0");
                int pb51Code = Pb51SettingActivity.initialCode;
                // Requests the device info before the device status, and returns without waiting
                // for either answer.
                pb51SettingActivity.requestDeviceInfo();
                pb51SettingActivity.requestDeviceStatus();
                return;
            case 11:
                Pb51WirelessActivity pb51WirelessActivity = (Pb51WirelessActivity) this.target;
                Intrinsics.checkNotNullParameter(pb51WirelessActivity, "this$0");
                View view = ((WirelessBinding) pb51WirelessActivity.getBinding()).mask;
                Intrinsics.checkNotNullExpressionValue(view, "mBinding.mask");
                // Makes the mask view visible, so it covers the wireless screen content beneath
                // it.
                view.setVisibility(View.VISIBLE);
                return;
            case 12:
                final Sc51TomatoTimerActivity sc51TomatoTimerActivity = (Sc51TomatoTimerActivity) this.target;
                int tomatoCode = Sc51TomatoTimerActivity.initialCode;
                Intrinsics.checkNotNullParameter(sc51TomatoTimerActivity, "this$0");
                BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                MallViewModel deviceViewModel = (MallViewModel) sc51TomatoTimerActivity.getViewModel();
                DeviceDetails timerDetails = deviceViewModel.detailLive.getValue();
                String str = null;
                bleHelper.getClass();
                // Sends the reset only when the Bluetooth helper reports the MAC from the current
                // device details as connected. If the details are missing, null is passed as the
                // MAC and the branch sends nothing.
                if (BleHelper.isMacConnected(timerDetails != null ? timerDetails.getDeviceMac() : null)) {
                    if (DataCommandManager.instance == null) {
                        // Creates the shared command manager only once, under the class lock. The
                        // second null check inside the lock stops two threads that both saw null
                        // from each creating an instance.
                        synchronized (DataCommandManager.class) {
                            if (DataCommandManager.instance == null) {
                                DataCommandManager.instance = new DataCommandManager();
                            }
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                    Intrinsics.checkNotNull(DataCommandManager.instance);
                    MallViewModel deviceViewModel2 = (MallViewModel) sc51TomatoTimerActivity.getViewModel();
                    // Reads the live details a second time rather than reusing the first read. The
                    // MAC passed to the reset is therefore whatever the live data holds at this
                    // moment.
                    DeviceDetails currentDetails = deviceViewModel2.detailLive.getValue();
                    if (currentDetails != null) {
                        str = currentDetails.getDeviceMac();
                    }
                    DataCommandManager.resetDevice(str);
                    return;
                }
                return;
            case 13:
                TbReportActivity tbReportActivity = (TbReportActivity) this.target;
                ((TbReportBinding) tbReportActivity.getBinding()).webView.evaluateJavascript("window.nativeApp.onUploadSuccess()", null);
                return;
            case 14:
                Tb32DeviceSettingActivity tb32DeviceSettingActivity = (Tb32DeviceSettingActivity) this.target;
                Intrinsics.checkNotNullParameter(tb32DeviceSettingActivity, "this$0");
                int tb32Zero = Tb32DeviceSettingActivity.DEFAULT_ZERO;
                tb32DeviceSettingActivity.syncDeviceData();
                return;
            case 15:
                TbInformationAddActivity tbInformationAddActivity = (TbInformationAddActivity) this.target;
                int infoIndex = TbInformationAddActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(tbInformationAddActivity, "this$0");
                // Same lazy creation of the command manager as above, done before the query below
                // uses it.
                if (DataCommandManager.instance == null) {
                    synchronized (DataCommandManager.class) {
                        if (DataCommandManager.instance == null) {
                            DataCommandManager.instance = new DataCommandManager();
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }
                Intrinsics.checkNotNull(DataCommandManager.instance);
                BleDevice bleDevice = tbInformationAddActivity.bleDevice;
                // Queries device info by the stored Bluetooth device's MAC. If no device is stored
                // yet, null is passed as the MAC.
                DataCommandManager.queryDeviceInfo(bleDevice != null ? bleDevice.getMac() : null);
                return;
            case 16:
                Tb92ControlActivity tb92ControlActivity = (Tb92ControlActivity) this.target;
                int tb92Zero = Tb92ControlActivity.ZERO;
                Intrinsics.checkNotNullParameter(tb92ControlActivity, "this$0");
                ((ControlBinding) tb92ControlActivity.getBinding()).layoutBleConnectBg.setVisibility(View.GONE);
                ((ControlBinding) tb92ControlActivity.getBinding()).imvMode4.clearAnimation();
                ((ControlBinding) tb92ControlActivity.getBinding()).imvMode4.setAlpha(1.0f);
                ((ControlBinding) tb92ControlActivity.getBinding()).imvMode1.setImageResource(R.mipmap.ic_ble_connected);
                ((ControlBinding) tb92ControlActivity.getBinding()).layoutMode.setAlpha(1.0f);
                ((ControlBinding) tb92ControlActivity.getBinding()).imvMode5.setAlpha(1.0f);
                ((ControlBinding) tb92ControlActivity.getBinding()).imvMode10.setAlpha(1.0f);
                ((ControlBinding) tb92ControlActivity.getBinding()).imvMode11.setAlpha(1.0f);
                ((ControlBinding) tb92ControlActivity.getBinding()).imvMode9.setAlpha(1.0f);
                ((ControlBinding) tb92ControlActivity.getBinding()).imvMode3.setAlpha(1.0f);
                ((ControlBinding) tb92ControlActivity.getBinding()).imvMode7.setAlpha(1.0f);
                ((ControlBinding) tb92ControlActivity.getBinding()).imvMode2.setAlpha(1.0f);
                ((ControlBinding) tb92ControlActivity.getBinding()).layoutFirst.setVisibility(View.GONE);
                ((ControlBinding) tb92ControlActivity.getBinding()).frameFirst.setVisibility(View.VISIBLE);
                return;
            case 17:
                Tb92DeviceSettingActivity tb92DeviceSettingActivity = (Tb92DeviceSettingActivity) this.target;
                Intrinsics.checkNotNullParameter(tb92DeviceSettingActivity, "this$0");
                // The flag makes this a one-shot. It is cleared before the toast, so a second run
                // of the same step shows nothing and posts nothing.
                if (tb92DeviceSettingActivity.factoryResetPending) {
                    tb92DeviceSettingActivity.factoryResetPending = false;
                    TipToaster tipToaster = TipToaster.INSTANCE;
                    TipToaster.showTipInternal(tipToaster, StringUtils.getString(R.string.factory_data_reset_success_new));
                    tb92DeviceSettingActivity.dismissLoading();
                    // The no-argument Handler binds to the calling thread's Looper, so this step
                    // must be run on a thread that has one. The follow-up step runs there 1000 ms
                    // later, carrying kind 18 and this screen.
                    new Handler().postDelayed(new androidx.appcompat.app.TbDelayedStep(18, tb92DeviceSettingActivity), 1000L);
                    return;
                }
                return;
            case 18:
                TbPressureMonitorActivity tbPressureMonitorActivity = (TbPressureMonitorActivity) this.target;
                Intrinsics.checkNotNullParameter(tbPressureMonitorActivity, "this$0");
                // Only closes the screen. Nothing else in this branch is done first.
                tbPressureMonitorActivity.finish();
                return;
            case 19:
                Tc51BaseSettingActivity tc51BaseSettingActivity = (Tc51BaseSettingActivity) this.target;
                Intrinsics.checkNotNullParameter(tc51BaseSettingActivity, "this$0");
                BleHelper bleHelper2 = BleHelper.SingletonHolder.INSTANCE;
                RecordViewModel recordViewModel = (RecordViewModel) tc51BaseSettingActivity.getViewModel();
                DeviceDetails baseDetails = recordViewModel.detailLive.getValue();
                DeviceSlaveBean deviceSlave;
                // Connects by the slave unit's MAC, not the main device's. If either the details
                // or the slave is absent, null is passed as the MAC, and a new disconnect listener
                // is attached on each run.
                bleHelper2.connectByMac((baseDetails == null || (deviceSlave = baseDetails.getDeviceSlave()) == null) ? null : deviceSlave.getMacAddress(), new BleDisconnectListener());
                return;
            case 20:
                Tc51DeviceSettingActivity tc51DeviceSettingActivity = (Tc51DeviceSettingActivity) this.target;
                Intrinsics.checkNotNullParameter(tc51DeviceSettingActivity, "this$0");
                // Shows the connecting indicator before starting the connection, so it is on
                // screen while the connect call runs. The main device's MAC is used, and no
                // listener is passed.
                tc51DeviceSettingActivity.showLoadingRes(R.string.connecting);
                BleHelper bleHelper3 = BleHelper.SingletonHolder.INSTANCE;
                DetailViewModel detailViewModel = (DetailViewModel) tc51DeviceSettingActivity.getViewModel();
                DeviceDetails settingDetails = detailViewModel.detailLive.getValue();
                bleHelper3.connectByMac(settingDetails != null ? settingDetails.getDeviceMac() : null, null);
                return;
            case 21:
                Tc51ModeParamsActivity tc51ModeParamsActivity = (Tc51ModeParamsActivity) this.target;
                Intrinsics.checkNotNullParameter(tc51ModeParamsActivity, "this$0");
                ((ActivityTcModeParamsBinding) tc51ModeParamsActivity.getBinding()).tabMode.setAlpha(1.0f);
                View view2 = ((ActivityTcModeParamsBinding) tc51ModeParamsActivity.getBinding()).separatorView;
                Intrinsics.checkNotNullExpressionValue(view2, "mBinding.maskTabMode");
                view2.setVisibility(View.GONE);
                return;
            case 22:
                SplashActivity splashActivity = (SplashActivity) this.target;
                int splashTab = SplashActivity.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                LoginServiceProvider.INSTANCE.getClass();
                // Starts login with the splash screen as the context, and only then finishes the
                // splash. The splash is therefore still alive when the login service uses it.
                LoginServiceProvider.getLoginService().login(splashActivity);
                splashActivity.finish();
                return;
            case 23:
                WebActivity webActivity = (WebActivity) this.target;
                Intrinsics.checkNotNullParameter(webActivity, "this$0");
                ((WebActivityBinding) webActivity.getBinding()).imvNoWifi.clearAnimation();
                ((WebActivityBinding) webActivity.getBinding()).layoutNoNet.setVisibility(View.GONE);
                ((WebActivityBinding) webActivity.getBinding()).layoutLoading.setVisibility(View.VISIBLE);
                return;
            case 24:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // Does nothing when the device cache was never created or the list is empty.
                // Otherwise it refreshes every listed device in list order.
                if (DeviceCache.instance == null || homeFragment.deviceList.size() <= 0) {
                    return;
                }
                Iterator<DeviceDetails> it = homeFragment.deviceList.iterator();
                int index = 0;
                while (it.hasNext()) {
                    int nextIndex = index + 1;
                    DeviceDetails next = it.next();
                    // On a List, get(index) returns the element the iterator just gave. The
                    // connect state set on it is therefore what isConnectState() reads back on
                    // next just below.
                    DeviceDetails deviceDetails = homeFragment.deviceList.get(index);
                    BleHelper bleHelper4 = BleHelper.SingletonHolder.INSTANCE;
                    String deviceMac = next.getDeviceMac();
                    bleHelper4.getClass();
                    deviceDetails.setConnectState(BleHelper.isMacConnected(deviceMac));
                    if (next.isConnectState()) {
                        // Connected devices are handled three ways. The first listed product code
                        // is queried through the query sender. The six codes in the next test are
                        // queried through the command manager. Every other connected device only
                        // has its row redrawn.
                        if (Intrinsics.areEqual(next.getProductCode(), "T91")) {
                            if (BleCommandSender.instance == null) {
                                synchronized (BleCommandSender.class) {
                                    if (BleCommandSender.instance == null) {
                                        BleCommandSender.instance = new BleCommandSender();
                                    }
                                    Unit unit = Unit.INSTANCE;
                                }
                            }
                            Intrinsics.checkNotNull(BleCommandSender.instance);
                            BleCommandSender.sendQuery(next.getDeviceMac());
                        } else if (!Intrinsics.areEqual(next.getProductCode(), "TB31") && !Intrinsics.areEqual(next.getProductCode(), "TB32") && !Intrinsics.areEqual(next.getProductCode(), "TB92") && !Intrinsics.areEqual(next.getProductCode(), "TC51") && !Intrinsics.areEqual(next.getProductCode(), "FL71") && !Intrinsics.areEqual(next.getProductCode(), "MM61")) {
                            RecyclerView.Adapter dragRecyclerViewAdapter = homeFragment.dragAdapter;
                            if (dragRecyclerViewAdapter == null) {
                                // The adapter is a late-initialised property. Reaching here before
                                // it is set throws, rather than silently skipping the row update.
                                Intrinsics.throwUninitializedPropertyAccessException("dragRecyclerViewAdapter");
                                throw null;
                            }
                            dragRecyclerViewAdapter.notifyItemChanged(index);
                        } else {
                            if (DataCommandManager.instance == null) {
                                synchronized (DataCommandManager.class) {
                                    if (DataCommandManager.instance == null) {
                                        DataCommandManager.instance = new DataCommandManager();
                                    }
                                    Unit unit = Unit.INSTANCE;
                                }
                            }
                            Intrinsics.checkNotNull(DataCommandManager.instance);
                            DataCommandManager.queryDeviceInfo(next.getDeviceMac());
                        }
                    } else {
                        // A device that is not connected gets only a row redraw at its position,
                        // so the row shows its new state.
                        RecyclerView.Adapter dragRecyclerViewAdapter2 = homeFragment.dragAdapter;
                        if (dragRecyclerViewAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dragRecyclerViewAdapter");
                            throw null;
                        }
                        dragRecyclerViewAdapter2.notifyItemChanged(index);
                    }
                    // index is advanced only here, at the end of the loop body, so it stays equal
                    // to the iterator's position for the get() and notifyItemChanged() calls
                    // above.
                    index = nextIndex;
                }
                return;
            case 25:
                RecyclerView recyclerView = (RecyclerView) this.target;
                int mineFlag = MineFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Only a grid layout manager is resized. With any other manager, or none, the
                // branch returns without changes.
                GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
                if (gridLayoutManager != null) {
                    int width = recyclerView.getWidth() - recyclerView.getPaddingLeft();
                    int paddingRight = recyclerView.getPaddingRight();
                    // Width available to items, inside both paddings. If the list has not been
                    // laid out yet, this is zero or less and nothing is changed.
                    int contentWidth = width - paddingRight;
                    if (contentWidth > 0) {
                        // Four columns when they fit, otherwise three; the height then follows the row count
                        int itemWidth = SizeUtils.dp2px(68.0f);
                        int spanCount = 4;
                        // Example at a density of 3: the item width is 204 px, and four items need
                        // 816 px. With 1080 px of content that fits, so 4 columns are used. With
                        // 700 px it does not fit, so the grid drops to 3 columns.
                        if (itemWidth * 4 > contentWidth) {
                            spanCount = 3;
                        }
                        if (gridLayoutManager.getSpanCount() != spanCount) {
                            gridLayoutManager.setSpanCount(spanCount);
                            // Item decorations are invalidated only when the span count really
                            // changes, so running again with the same width causes no extra pass.
                            recyclerView.invalidateItemDecorations();
                        }
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        int itemCount = adapter != null ? adapter.getItemCount() : 0;
                        // Ceiling division: 10 items over 4 columns gives (10 + 3) / 4 = 3 rows.
                        // No adapter, or an empty one, gives 0 rows.
                        int rowCount = itemCount == 0 ? 0 : ((itemCount + spanCount) - 1) / spanCount;
                        int rowHeight = SizeUtils.dp2px(65.0f);
                        int rowsHeight = rowCount * rowHeight;
                        int rowSpacing = SizeUtils.dp2px(8.0f);
                        // There are gaps only between rows. With zero rows this starts at -1 and
                        // is clamped to 0, so an empty grid ends with height 0.
                        int gapCount = rowCount - 1;
                        if (gapCount < 0) {
                            gapCount = 0;
                        }
                        // At a density of 3, 3 rows give 3 × 195 + 2 × 24 = 633 px. The layout
                        // params are replaced only when this differs from the current height,
                        // which avoids a layout loop when the step runs again.
                        int totalHeight = rowsHeight + (rowSpacing * gapCount);
                        if (recyclerView.getLayoutParams().height != totalHeight) {
                            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                            layoutParams.height = totalHeight;
                            recyclerView.setLayoutParams(layoutParams);
                            recyclerView.requestLayout();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 26:
                ShoppingFragment shoppingFragment = (ShoppingFragment) this.target;
                Intrinsics.checkNotNullParameter(shoppingFragment, "this$0");
                int shoppingIndex = ShoppingFragment.DEFAULT_INDEX;
                // The fragment's binding is checked before each use. After the view is destroyed
                // it is null, and each check would throw instead of touching a dead view.
                ViewBinding viewBinding = shoppingFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((ShoppingBinding) viewBinding).imvBack.clearAnimation();
                ViewBinding viewBinding2 = shoppingFragment.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ((ShoppingBinding) viewBinding2).layoutRoot.setVisibility(View.GONE);
                ViewBinding viewBinding3 = shoppingFragment.binding;
                Intrinsics.checkNotNull(viewBinding3);
                ((ShoppingBinding) viewBinding3).layoutContent.setVisibility(View.VISIBLE);
                return;
            case 27:
                CaptchaDialog captchaDialog = (CaptchaDialog) this.target;
                Intrinsics.checkNotNullParameter(captchaDialog, "this$0");
                // Once the dialog has been dismissed, this step does nothing. That keeps a late
                // run from dismissing it a second time with the error text.
                if (captchaDialog.dismissed) {
                    return;
                }
                captchaDialog.dismissWithError(R.string.captcha_missing_config);
                return;
            default:
                PermissionRequest permissionRequest = (PermissionRequest) this.target;
                // Grants every resource the request asked for, exactly the set it reports. No
                // resource is filtered out and none is denied.
                permissionRequest.grant(permissionRequest.getResources());
                return;
        }
    }
}
