/*
 * Takes each request off the OkHttp chain, rebuilds it with the client headers plus an
 * Authorization header when a token is stored, and passes the copy on. The version name and
 * Android ID are looked up on every call. Both lookups fall back to an empty string, so every
 * header gets a non-null value.
 */
package app.network.interceptors;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.context.AppContextHolder;

import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the device, app and auth headers to every request: the login token kept under
 * "http_token_info" goes out as "Authorization: Bearer &lt;token&gt;"; with no token the request goes
 * out unauthenticated.
 */
public final class CommonHeadersInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Context context = AppContextHolder.getApp();
        String versionName = versionName(context);
        // header() replaces any value of the same name, so these override whatever the caller set.
        // Brand and model are URL-encoded as UTF-8 because OkHttp rejects header values that are
        // not ASCII.
        Request.Builder builder = chain.request().newBuilder()
                .header("device-type", "android")
                .header("app-version", versionName)
                .header("device-id", deviceId(context))
                .header("app-code", "android-norvetix")
                .header("User-Agent", String.format("%s/%s (Linux; Android %s; %s Build/%s)",
                        "norvetix-app", versionName, Build.VERSION.RELEASE, Build.MANUFACTURER, Build.ID))
                .header("device-os-version", String.valueOf(Build.VERSION.RELEASE))
                .header("device-name", URLEncoder.encode(String.valueOf(Build.BRAND), "UTF-8"))
                .header("device-model", URLEncoder.encode(String.valueOf(Build.MODEL), "UTF-8"))
                .header("Accept-Language", Locale.getDefault().toLanguageTag());
        // The token is read for every request rather than cached. A token stored at login, or
        // cleared by AuthFailureInterceptor after a 401, therefore applies from the very next
        // call.
        String token = MMKV.defaultMMKV().decodeString("http_token_info", "");
        if (!TextUtils.isEmpty(token)) {
            builder.header("Authorization", "Bearer " + token);
        }
        return chain.proceed(builder.build());
    }

    /**
     * A lookup failure and a null versionName both give "", so the app-version header and the
     * User-Agent are never built from null.
     */
    private static String versionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    private static String deviceId(Context context) {
        // ANDROID_ID can come back null. The "" fallback keeps OkHttp's header() from throwing on
        // a null value.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
