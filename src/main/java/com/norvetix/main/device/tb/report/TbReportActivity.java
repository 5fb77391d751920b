package com.norvetix.main.device.tb.report;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.clj.fastble.data.BleDevice;
import com.tencent.mmkv.MMKV;
import com.zalberex.norvetix.R;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;

import app.base2.BaseMvvmActivity;
import app.binding2.TbReportBinding;
import app.ble.BleListenerRegistry2;
import app.ble.TbDataCommands;
import app.ble.callback2.Tc51CallbackAdapter;
import app.ble2.BleHelper;
import app.history.HistoryCheckTask;
import app.history.HistoryViewModel;
import app.model.DeviceDetails;
import app.model.DeviceStatus;
import app.network.ApiConfig;
import app.tb.report.TbReportSyncTask;
import app.tb.report.TbReportUiTask;

/**
 * Brushing report of a TB92/TB32A brush (opened from its control screen with the device as the
 * "deviceDetails" extra). The screen asks the brush for the history records it still holds, the
 * brush sends them one frame per record (each acknowledged by the BLE layer), and the records are
 * uploaded together with any stored from an earlier failed sync (device/tb92History/insert, through
 * HistoryCheckTask and Tb92HistoryUploader). The report page is then shown in the WebView and told
 * the outcome through window.nativeApp.onUploadSuccess() / onUploadFailed().
 */
public final class TbReportActivity extends BaseMvvmActivity<TbReportBinding, HistoryViewModel> {
    public static final int DEFAULT_TYPE = 0;
    /** Address of the report page on the configured server; the device id and language are added as query parameters. */
    public static final String REPORT_URL = ApiConfig.retrofit.baseUrl() + "pages/brushingReport";

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Spins the icon of the step in progress. */
    public final RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    /** True from the history query until all records arrived or the link failed. */
    public boolean syncRequested;

    /** The address of the page the web view shows, read by the page's bridge thread. */
    public volatile String pageUrl = "";

    public final Tc51CallbackAdapter historyListener = new Tc51CallbackAdapter() {
        @Override
        public void onEventDetail(BleDevice bleDevice, int total, DeviceStatus record) {
            addHistory(total, record);
        }
    };

    public static final class Companion {
        private Companion() {
        }

        public static void start(Activity context, DeviceDetails details) {
            Intent intent = new Intent(context, TbReportActivity.class);
            intent.putExtra("deviceDetails", details);
            context.startActivity(intent);
        }
    }

    /** The device this report is for. */
    public final DeviceDetails device() {
        return getViewModel().result.getValue();
    }

    /** Asks the brush for its stored history; the records arrive in historyListener. */
    public final void requestHistory() {
        DeviceDetails details = device();
        syncRequested = true;
        TbDataCommands.SingletonHolder.getInstance();
        TbDataCommands.queryStatusWithCallback(details != null ? details.getDeviceMac() : null, null);
    }

    /**
     * One history record (total: records the brush reports in this batch, 0 for none). The first
     * record of a batch (history label 1) starts the check that uploads the batch once all of it
     * arrived (after total * 200 ms).
     */
    public final void addHistory(int total, DeviceStatus record) {
        HistoryViewModel viewModel = getViewModel();
        DeviceDetails details = device();
        if (total <= 0 || details == null) {
            syncRequested = false;
            viewModel.loading.postValue(Boolean.TRUE);
            viewModel.saveDone.postValue(Boolean.TRUE);
            return;
        }
        if (record.getHistoryLabel() == 1) {
            viewModel.items.clear();
            if (viewModel.timer != null) {
                viewModel.timer.cancel();
            }
            viewModel.timer = new Timer();
            viewModel.timer.schedule(new HistoryCheckTask(viewModel, total, details.getDeviceMac()), total * 200L);
        }
        record.setDeviceId(Integer.parseInt(details.getDeviceId()));
        record.setDeviceMac(details.getDeviceMac());
        String time = String.format(Locale.ROOT, "%04d-%02d-%02d %02d:%02d:%02d",
                record.getYear(), record.getMonth(), record.getDay(), record.getHour(), record.getMinute(), 0);
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time);
            record.setBrushingTime(date != null ? date.getTime() : 0L);
        } catch (ParseException e) {
            record.setBrushingTime(0L);
        }
        viewModel.items.add(record);
    }

    /** The history sync ended: the upload step shows its result and the report page loads. */
    public final void onUploadFinished(boolean uploaded) {
        TbReportBinding binding = getBinding();
        binding.imvDataGetting.clearAnimation();
        binding.imvDataUpload.clearAnimation();
        if (uploaded) {
            binding.imvDataGetting.setImageResource(R.mipmap.ic_success);
            binding.imvDataProcess.setImageResource(R.mipmap.ic_success);
            binding.imvDataGenerate.setImageResource(R.mipmap.ic_success);
            binding.imvDataUpload.setImageResource(R.mipmap.ic_success);
        }
        DeviceDetails details = device();
        String deviceId = details != null ? details.getDeviceId() : "";
        binding.webView.loadUrl(REPORT_URL + "?deviceId=" + deviceId + "&language=" + getResources().getConfiguration().getLocales().get(0).toLanguageTag());
        mainHandler.postDelayed(new TbReportUiTask(this, uploaded ? 2 : 1), 500L);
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

    /** The page asks to sync the history again (after onUploadFailed). */
    @JavascriptInterface
    public final void retryUpload() {
        mainHandler.post(new TbReportSyncTask(this, 1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceDetails details = device();
        if (details != null && details.getDeviceMac() != null) {
            BleListenerRegistry2.removeListenerForMac(details.getDeviceMac(), historyListener);
        }
        if (getViewModel().timer != null) {
            getViewModel().timer.cancel();
        }
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Serializable extra = Build.VERSION.SDK_INT >= 33
                ? getIntent().getSerializableExtra("deviceDetails", DeviceDetails.class)
                : getIntent().getSerializableExtra("deviceDetails");
        DeviceDetails details = extra instanceof DeviceDetails ? (DeviceDetails) extra : null;
        getViewModel().result.setValue(details);
        TbReportBinding binding = getBinding();
        binding.titleBar.getLlBackLayer().setOnClickListener(v -> finish());
        binding.webView.setBackgroundColor(Color.TRANSPARENT);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pageUrl = String.valueOf(url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                getBinding().layoutLoading.setVisibility(View.GONE);
                getBinding().webView.setVisibility(View.VISIBLE);
            }
        });
        binding.webView.addJavascriptInterface(this, "NorvetixNative");
        binding.webView.setVisibility(View.GONE);
        rotateAnimation.setDuration(1000L);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        binding.imvDataGetting.startAnimation(rotateAnimation);
        binding.retryButton.setOnClickListener(v -> mainHandler.post(new TbReportSyncTask(this, 1)));
        getViewModel().loading.observe(this, complete -> {
            if (!Boolean.TRUE.equals(complete)) {
                // Not all records arrived: the brush keeps them (the partial batch is stored by
                // HistoryCheckTask's caller), and the page is told the upload failed.
                syncRequested = false;
                onUploadFinished(false);
            }
        });
        getViewModel().saveDone.observe(this, uploaded -> onUploadFinished(Boolean.TRUE.equals(uploaded)));
        if (details == null || details.getDeviceMac() == null) {
            return;
        }
        BleListenerRegistry2.addListenerForMac(details.getDeviceMac(), historyListener);
        // A connected brush is asked at once; otherwise the screen connects first
        // (ConnectionStateDispatcher then starts TbReportSyncTask).
        if (BleHelper.isMacConnected(details.getDeviceMac())) {
            requestHistory();
        } else {
            mainHandler.post(new TbReportSyncTask(this, 1));
        }
    }
}
