/*
 * Gathers device and locale facts as static state: screen metrics in public fields, the app
 * version from PackageManager, and country and language from the current configuration. getCountry
 * and getLanguage need appContext assigned first or they throw. toString prints only static
 * values, so every instance reports the same text.
 */
package app.util2;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.LocaleList;

import org.jetbrains.annotations.NotNull;

import app.log.LogUtil;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneInfoManager {
    public static Application appContext;
    public static float density;
    public static final PhoneInfoManager INSTANCE = new PhoneInfoManager();
    /**
     * These metrics, densityDpi, density and statusBarHeight are never set in this class and read
     * 0 until assigned.
     */
    public static int screenWidthPx, screenHeightPx, screenWidthDp, screenHeightDp;
    public static int densityDpi;

    public static int statusBarHeight;

    @NotNull
    public static String getVersionName(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            // A null package name falls back to a fixed name so the lookup still runs.
            if (packageName == null) {
                packageName = "com.example.app";
            }
            PackageInfo pi = packageManager.getPackageInfo(packageName, 0);
            PackageInfo pi2 = packageManager.getPackageInfo(packageName, 0);
            String reported = pi2.versionName;
            // A null versionName fails this check with an exception that the catch below turns
            // into an empty result.
            Intrinsics.checkNotNullExpressionValue(reported, "pi.versionName");
            versionName = reported;
            return versionName.length() == 0 ? "" : versionName;
        } catch (Exception e) {
            LogUtil.error(LogUtil.INSTANCE, "VersionInfo", e, null, 12);
            return versionName;
        }
    }

    @NotNull
    public static String getCountry() {
        Application context = appContext;
        if (context != null) {
            LocaleList locales = context.getResources().getConfiguration().getLocales();
            Intrinsics.checkNotNullExpressionValue(locales, "configuration.getLocales()");
            // Index 0 is the first locale in the configuration's list; a locale without a region
            // gives an empty country string.
            String country = locales.get(0).getCountry();
            Intrinsics.checkNotNullExpressionValue(country, "locales[0].country");
            return country;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            // Unreachable, since the previous call always throws; it only satisfies the compiler's
            // need for a return or throw on this path.
            throw null;
        }
    }

    @NotNull
    public static String getLanguage() {
        Application context = appContext;
        if (context != null) {
            String language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, "locale.language");
            return language;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
    }

    @Override
    public String toString() {
        // The labels keep an m prefix that the field names lack.
        return new StringBuilder("PhoneInfoManager{" +
                "mScreenWidthPx=" + screenWidthPx +
                ", mScreenHeightPx=" + screenHeightPx +
                ", mScreenWidthDp=" + screenWidthDp +
                ", mScreenHeightDp=" + screenHeightDp +
                ", mDensityDpi=" + densityDpi +
                ", mDensity=" + density +
                ", mStatusBarHeight=").append(statusBarHeight).append('}').toString();
    }
}
