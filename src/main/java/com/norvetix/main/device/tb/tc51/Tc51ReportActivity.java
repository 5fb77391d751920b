package com.norvetix.main.device.tb.tc51;

import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.JavascriptInterface;

import com.clj.fastble.data.BleDevice;
import com.tencent.mmkv.MMKV;
import com.zalberex.norvetix.R;

import java.io.Serializable;
import java.util.Objects;

import app.base2.BaseMvvmActivity;
import app.binding2.TbReportBinding;
import app.ble.BleListenerRegistry2;
import app.ble.TbDataCommands;
import app.ble.callback2.Tc51CallbackAdapter;
import app.ble2.BleHelper;
import app.model.DeviceDetails;
import app.model.ToothbrushState;
import app.network.ApiConfig;
import app.toothbrush.control3.ReportUiTask;
import app.toothbrush.control3.ReportUploadRunnable;
import app.viewmodel2.DeviceViewModel;

/**
 * Brushing report of a TC51. The screen reads the brushing history the brush still holds (one
 * history frame per record; each record is acknowledged and the brush sends the next, until it
 * reports none left), uploads it to the backend (device/tc51History/insert, through
 * UploadDoneCoroutine) and then shows the report page in the WebView. The page reaches the screen
 * through the "NorvetixNative" bridge; the screen tells the page about a failed upload through
 * window.nativeApp.onUploadFailed().
 */
public final class Tc51ReportActivity extends BaseMvvmActivity<TbReportBinding, DeviceViewModel> {
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_CODE = 0;
    public static final int DEFAULT_VALUE = 0;
    /** Address of the report page on the configured server; the device id and language are added as query parameters. */
    public static final String REPORT_URL = ApiConfig.retrofit.baseUrl() + "pages/brushingReport";

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Spins the icon of the step in progress. */
    public final RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    /** True from the history query until the brush has sent its last record or the link failed. */
    public boolean syncRequested;

    /** The address of the page the web view shows (set by the web client), read by the page's bridge thread. */
    public volatile String pageUrl = "";

    public final Tc51CallbackAdapter historyListener = new Tc51CallbackAdapter() {
        @Override
        public void onEventData(BleDevice bleDevice, int count, ToothbrushState state) {
            // count is the number of records the brush still holds, this one included; 0 means
            // none (the state is then empty).
            if (count > 0) {
                getViewModel().items.add(state);
            }
            if (count <= 1 && syncRequested) {
                syncRequested = false;
                mainHandler.post(new ReportUiTask(Tc51ReportActivity.this, 0));
            }
        }
    };

    /** The device this report is for (the "deviceDetails" extra). */
    public final DeviceDetails device() {
        return getViewModel().state.getValue();
    }

    /** Asks the brush for its stored history; the records arrive in historyListener. */
    public final void requestHistory() {
        DeviceDetails details = device();
        String mac = details != null ? details.getDeviceMac() : null;
        syncRequested = true;
        if (TbDataCommands.instance == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
            }
        }
        TbDataCommands.queryStatusWithCallback(mac, null);
    }

    /** The history upload ended: the page is loaded, and told when the upload failed. */
    public final void onUploadFinished(boolean uploaded) {
        TbReportBinding binding = getBinding();
        binding.imvDataUpload.clearAnimation();
        if (uploaded) {
            binding.imvDataUpload.setImageResource(R.mipmap.ic_success);
            binding.tvDataUpload.setText(R.string.data_upload_success);
        }
        DeviceDetails details = device();
        String deviceId = details != null ? details.getDeviceId() : "";
        binding.webView.loadUrl(REPORT_URL + "?deviceId=" + deviceId + "&language=" + getResources().getConfiguration().getLocales().get(0).toLanguageTag());
        if (!uploaded) {
            mainHandler.postDelayed(new ReportUploadRunnable(this, 1), 500L);
        }
    }

    @JavascriptInterface
    public final void goBack() {
        finish();
    }

    @JavascriptInterface
    public final String getToken() {
        if (!Objects.equals(Uri.parse(pageUrl).getHost(), Uri.parse(REPORT_URL).getHost())) return "";
        return MMKV.defaultMMKV().decodeString("mall_token_info", "");
    }

    /** The page asks to upload the history again (after onUploadFailed). */
    @JavascriptInterface
    public final void retryUpload() {
        mainHandler.post(new ReportUiTask(this, 0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceDetails details = device();
        if (details != null && details.getDeviceMac() != null) {
            BleListenerRegistry2.removeListenerForMac(details.getDeviceMac(), historyListener);
        }
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Serializable extra = Build.VERSION.SDK_INT >= 33
                ? getIntent().getSerializableExtra("deviceDetails", DeviceDetails.class)
                : getIntent().getSerializableExtra("deviceDetails");
        DeviceDetails details = extra instanceof DeviceDetails ? (DeviceDetails) extra : null;
        getViewModel().state.setValue(details);
        TbReportBinding binding = getBinding();
        binding.titleBar.getLlBackLayer().setOnClickListener(v -> finish());
        binding.webView.setBackgroundColor(Color.TRANSPARENT);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new Tc51ReportActivity$WebClient(this));
        binding.webView.addJavascriptInterface(this, "NorvetixNative");
        binding.webView.setVisibility(View.GONE);
        rotateAnimation.setDuration(1000L);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        binding.imvDataGetting.startAnimation(rotateAnimation);
        binding.retryButton.setOnClickListener(v -> mainHandler.post(new ReportUploadRunnable(this, 0)));
        getViewModel().refreshing.observe(this, uploaded -> onUploadFinished(Boolean.TRUE.equals(uploaded)));
        if (details == null || details.getDeviceMac() == null) {
            return;
        }
        BleListenerRegistry2.addListenerForMac(details.getDeviceMac(), historyListener);
        // A connected brush is asked at once; otherwise the screen connects first
        // (ConnectionStateDispatcher then starts ReportUploadTask).
        if (BleHelper.isMacConnected(details.getDeviceMac())) {
            requestHistory();
        } else {
            mainHandler.post(new ReportUploadRunnable(this, 0));
        }
    }
}
