/*
 * Shows a full-screen, edge-to-edge dialog that runs a captcha page in a WebView and reports one
 * outcome back to the login screen. onCreate reads three bundled assets: a loading image, a script
 * and an HTML page. It inlines the first two into the HTML and loads the result. It also starts a
 * two-minute timeout on a main-looper handler. The page answers through a JavaScript bridge whose
 * calls are posted to that handler. A valid answer goes to onSuccess, and errors go to onFailure
 * with a message resource. The dismissed flag and dismiss() make sure at most one outcome is
 * delivered and that the WebView and pending posts are torn down.
 */
package captcha;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import com.norvetix.mlogin.login.LoginActivity;
import com.zalberex.norvetix.R;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;


public final class CaptchaDialog extends Dialog {
    public static final int DEFAULT_FLAGS;
    public final Activity activity;
    public final Runnable timeoutTask;
    public final Function1<String, Unit> onSuccess;
    public final Function1<Integer, Unit> onFailure;
    public final Handler handler;
    /**
     * Set first thing in dismiss. Every outcome path checks it, so at most one of onSuccess or
     * onFailure fires, and only once.
     */
    public boolean dismissed;
    /**
     * Null before onCreate and after dismiss. dismiss relies on that to skip WebView teardown on a
     * second call.
     */
    public WebView webView;

    public CaptchaDialog(LoginActivity activity, Function1<String, Unit> onSuccess, Function1<Integer, Unit> onError) {
        super(activity, R.style.CaptchaImmersiveDialogTheme);
        Intrinsics.checkNotNullParameter(onError, "onError");
        // Main-looper handler: the timeout and every bridge callback run on the UI thread through
        // it, and dismiss clears all of them at once.
        this.handler = new Handler(Looper.getMainLooper());
        // Two minutes without an answer end the captcha as failed.
        this.timeoutTask = () -> {
            if (!dismissed) {
                dismissWithError(R.string.captcha_failed);
            }
        };
        this.activity = activity;
        this.onSuccess = onSuccess;
        this.onFailure = onError;
    }

    /**
     * Static helper used by the anonymous WebViewClient to fail with the generic captcha message.
     */
    public static void showFailure(CaptchaDialog dialog) {
        dialog.dismissWithError(R.string.captcha_failed);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A transparent background, no dimming and zero decor padding let the WebView cover the
        // whole screen with no dialog frame around it.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        Window window3 = getWindow();
        if (window3 != null) {
            View decorView = window3.getDecorView();
            if (decorView != null) {
                decorView.setPadding(0, 0, 0, 0);
            }
        }

        applyWindowFlags();
        setContentView(R.layout.dialog_aliyun_captcha);
        FrameLayout container = findViewById(R.id.captcha_content);
        Activity context = this.activity;

        // The WebView is built in code with the activity as context and fills the layout's
        // container.
        WebView webView = new WebView(context);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        this.webView = webView;
        // A transparent background lets the activity show through wherever the page draws nothing.
        webView.setBackgroundColor(0);
        container.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        setCanceledOnTouchOutside(false);
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        // No cache and no file or content access. Because the base URL below is HTTPS, never
        // allowing mixed content blocks plain HTTP subresources.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setAllowFileAccess(false);
        ws.setAllowContentAccess(false);
        ws.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // The page calls back through an object named testInterface; dismiss removes it by that
        // same name.
        webView.addJavascriptInterface(new CaptchaJsBridge(), "testInterface");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(request, "request");
                Intrinsics.checkNotNullParameter(error, "error");
                // Only main-frame failures end the captcha; errors loading images or scripts
                // inside the page are ignored.
                if (request.isForMainFrame()) {
                    CaptchaDialog.showFailure(CaptchaDialog.this);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(request, "request");
                Intrinsics.checkNotNullParameter(errorResponse, "response");
                if (request.isForMainFrame()) {
                    CaptchaDialog.showFailure(CaptchaDialog.this);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(handler, "handler");
                Intrinsics.checkNotNullParameter(error, "error");
                // Cancelling refuses the certificate. Unlike the other errors, an SSL error fails
                // the captcha for any frame, not just the main one.
                handler.cancel();
                CaptchaDialog.showFailure(CaptchaDialog.this);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(request, "request");
                // Returning true swallows main-frame navigations, so the top level stays on the
                // injected page, while sub-frame loads go ahead.
                return request.isForMainFrame();
            }
        });
        // The timer starts before the assets are read, so even a stuck load ends after two minutes
        // unless dismiss removes it first.
        this.handler.postDelayed(this.timeoutTask, 120_000L);
        try {
            String loadingImage = "captcha/loading-figma.png";
            String iconDataUri;
            InputStream stream = context.getAssets().open(loadingImage);
            try {
                Intrinsics.checkNotNullExpressionValue(stream, "it");
                // The whole image is read into memory, with a buffer of at least 8192 bytes.
                ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(8192, stream.available()));
                ByteStreamsKt.copyTo(stream, out, 8192);
                byte[] bytes = out.toByteArray();
                Intrinsics.checkNotNullExpressionValue(bytes, "toByteArray(...)");
                // NO_WRAP keeps the Base64 text on one line so it can sit inside a data URI.
                String base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
                iconDataUri = base64;
            } catch (Throwable e) {
                // On a read failure, closeFinally closes the stream and attaches any close error
                // to e as suppressed, and then the read error propagates. Success paths close with
                // a null cause.
                try {
                    throw e;
                } catch (Throwable th) {
                    CloseableKt.closeFinally(stream, e);
                    throw th;
                }
            }
            CloseableKt.closeFinally(stream, (Throwable) null);

            // The script and the page are each read whole as UTF-8 text, through the same
            // close-on-failure pattern.
            stream = context.getAssets().open("captcha/presentation.js");
            Intrinsics.checkNotNullExpressionValue(stream, "activity.assets.open(\"captcha/presentation.js\")");
            Charset charset = Charsets.UTF_8;
            Reader scriptReader = new InputStreamReader(stream, charset);
            if (!(scriptReader instanceof BufferedReader)) {
                scriptReader = new BufferedReader(scriptReader, 8192);
            }
            BufferedReader scriptBufferedReader = (BufferedReader) scriptReader;
            String asset;
            try {
                asset = TextStreamsKt.readText(scriptBufferedReader);
            } catch (Throwable e) {
                try {
                    throw e;
                } catch (Throwable th) {
                    CloseableKt.closeFinally(scriptBufferedReader, e);
                    throw th;
                }
            }
            CloseableKt.closeFinally(scriptBufferedReader, (Throwable) null);

            String indexAsset = "captcha/index.html";
            stream = context.getAssets().open(indexAsset);
            Intrinsics.checkNotNullExpressionValue(stream, "activity.assets.open(asset)");
            Reader baseReader = new InputStreamReader(stream, charset);
            if (!(baseReader instanceof BufferedReader)) {
                baseReader = new BufferedReader(baseReader, 8192);
            }
            BufferedReader bufferedReader = (BufferedReader) baseReader;
            String html;
            try {
                html = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable e) {
                try {
                    throw e;
                } catch (Throwable th) {
                    CloseableKt.closeFinally(bufferedReader, e);
                    throw th;
                }
            }
            CloseableKt.closeFinally(bufferedReader, (Throwable) null);

            // Example: the placeholder becomes a data:image/png;base64 URI, then
            // "<script>init()</script>" becomes "<script>" + script +
            // "</script><script>init()</script>". Every "<script>" tag is matched, so the script
            // is inlined before each one. The appassets URL gives the page an HTTPS origin.
            webView.loadDataWithBaseURL(
                    "https://appassets.androidplatform.net/" + indexAsset,

                    StringsKt.replace(StringsKt.replace(html, "__CAPTCHA_LOADING_ICON__", "data:image/png;base64," + iconDataUri, false),
                            "<script>",
                            "<script>" + asset + "</script><script>", false),
                    "text/html",
                    "UTF-8",
                    null
            );
        } catch (IOException e2) {
            // A missing or unreadable asset fails the captcha at once; dismiss also cancels the
            // pending timeout.
            dismissWithError(R.string.captcha_failed);
        }
    }

    /**
     * Dialog windows default to wrap-content size, so each start sets the window to fill the
     * screen, clears dimming and applies the edge-to-edge flags again.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        applyWindowFlags();
    }

    /**
     * Makes the window edge to edge: content draws behind transparent status and navigation bars
     * and into short-edge cutouts, and on Q and later no contrast scrim is forced.
     */
    public final void applyWindowFlags() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        }
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setNavigationBarDividerColor(Color.TRANSPARENT);

        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(attrs);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(false);
            window.setStatusBarContrastEnforced(false);
        }

        // Mirror the activity's system bar appearance onto the dialog window.
        Activity act = this.activity;
        Window w = act.getWindow();
        View dv = act.getWindow().getDecorView();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(w, dv);
        WindowInsetsControllerCompat compat = WindowCompat.getInsetsController(window, window.getDecorView());

        // Copying the light-bar settings keeps the bar icons as readable as they are on the
        // activity behind the dialog.
        compat.setAppearanceLightStatusBars(controller.isAppearanceLightStatusBars());
        compat.setAppearanceLightNavigationBars(controller.isAppearanceLightNavigationBars());
    }

    /**
     * Dismisses first, then passes messageRes to onFailure only while the activity is neither
     * finishing nor destroyed. A call after dismissal returns at once.
     */
    public final void dismissWithError(int messageRes) {
        if (dismissed) return;
        dismiss();
        Activity act2 = this.activity;
        if (act2.isFinishing() || act2.isDestroyed()) {
        } else {
            this.onFailure.invoke(messageRes);
        }
    }

    @Override
    public void dismiss() {
        dismissed = true;
        handler.removeCallbacksAndMessages(null);
        WebView wv = webView;
        if (wv != null) {
            wv.stopLoading();
            wv.removeJavascriptInterface("testInterface");
            ViewParent parent = wv.getParent();
            ViewGroup parentGroup;
            if (parent instanceof ViewGroup) {
                parentGroup = (ViewGroup) parent;
            } else {
                parentGroup = null;
            }
            if (parentGroup != null) {
                parentGroup.removeView(wv);
            }
            wv.destroy();
        }
        webView = null;
        super.dismiss();
    }


    /**
     * The page's answer: ends the dialog and hands a well-formed verify parameter to onSuccess.
     * A blank answer, one over 16384 characters or one outside printable ASCII fails the captcha.
     * Nothing happens once the dialog or its activity is gone.
     */
    public final void verify(String code) {
        if (dismissed || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (code == null || StringsKt.isBlank(code) || code.length() > 0x4000) {
            dismissWithError(R.string.captcha_failed);
            return;
        }
        // Example: a tab or an accented letter fails the answer, while every character from space
        // to tilde passes.
        for (int index = 0; index < code.length(); index++) {
            char c = code.charAt(index);
            if (c < ' ' || c > '~') {
                dismissWithError(R.string.captcha_failed);
                return;
            }
        }
        dismiss();
        onSuccess.invoke(code);
    }

    /**
     * The WebView calls these methods off the UI thread, so each one only posts to the main
     * handler; the dismissed checks run there.
     */
    public final class CaptchaJsBridge {
        @JavascriptInterface
        public final void getCaptchaVerifyParam(String verifyParam) {
            CaptchaDialog activity = CaptchaDialog.this;
            // No dismissed check is needed here, because verify makes it itself.
            activity.handler.post(() -> activity.verify(verifyParam));
        }

        @JavascriptInterface
        public final void onError() {
            CaptchaDialog activity = CaptchaDialog.this;
            activity.handler.post(() -> {
                if (!activity.dismissed) {
                    activity.dismissWithError(R.string.captcha_failed);
                }
            });
        }

        @JavascriptInterface
        public final void onConfigurationError() {
            CaptchaDialog activity = CaptchaDialog.this;
            activity.handler.post(() -> {
                if (!activity.dismissed) {
                    // A configuration error reports its own message resource instead of the
                    // generic failure.
                    activity.dismissWithError(R.string.captcha_missing_config);
                }
            });
        }

        @JavascriptInterface
        public final void onCancel() {
            CaptchaDialog activity = CaptchaDialog.this;
            activity.handler.post(() -> {
                if (!activity.dismissed) {
                    // Cancelling closes the dialog without calling either onSuccess or onFailure.
                    activity.dismiss();
                }
            });
        }
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
