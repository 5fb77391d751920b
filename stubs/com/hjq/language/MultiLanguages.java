/*
 * Stand-in for MultiLanguages (not served on Maven Central): the in-app language switcher. The
 * project never picks an app language, so the app language is the system language:
 * getAppLanguage() returns it, and attach() hands back a context set to it (the same context when
 * it already is).
 */
package com.hjq.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

public final class MultiLanguages {

    private MultiLanguages() {
    }

    /** Language the app shows its texts in. */
    public static Locale getAppLanguage() {
        return getSystemLanguage();
    }

    /** Language of the device. */
    private static Locale getSystemLanguage() {
        LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
        return locales.isEmpty() ? Locale.getDefault() : locales.get(0);
    }

    /** For Activity/Application.attachBaseContext: a context using the app language. */
    public static Context attach(Context context) {
        Locale locale = getAppLanguage();
        Configuration config = context.getResources().getConfiguration();
        LocaleList current = config.getLocales();
        if (!current.isEmpty() && current.get(0).equals(locale)) {
            return context;
        }
        Configuration changed = new Configuration(config);
        changed.setLocale(locale);
        return context.createConfigurationContext(changed);
    }
}
