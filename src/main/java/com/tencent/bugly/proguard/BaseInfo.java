/*
 * Holds process-wide monitoring state in static fields: app and server configuration, the
 * preference store with an editor over it, a JSON object, flags and a listener. init loads the two
 * preference files once under a lock; after that the editor and AppConfig point at them.
 * getBaseInfo copies process, app and device details into a new SettingsHolder, and getConfigUrl
 * builds a config endpoint from the server base URL and app id. Both init and getBaseInfo read the
 * application field as it stands when they are called.
 */
package com.tencent.bugly.proguard;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class BaseInfo {

    /**
     * The class of this instance serves as the lock object in initPrefs.
     */
    public static final BaseInfo.Setup helper = new BaseInfo.Setup((byte) 0);

    private static String TAG = "RMonitor_BaseInfo";

    public static final AppConfig appConfig = new AppConfig();

    public static final ServerConfig serverConfig = new ServerConfig();

    public static SharedPreferences sharedPrefs;

    public static PrefsEditor prefsEditor;

    public static JSONObject jsonInfo;

    public static Boolean enabled;

    public static AtomicBoolean initialized;

    public static Application application;

    public static BaseInfoListener listener;

    static {
        // Preferences are not loaded yet here, so the editor starts without a backing editor
        SharedPreferences prefs;
        prefsEditor = new PrefsEditor((prefs = BaseInfo.sharedPrefs) != null ? prefs.edit() : null);
        jsonInfo = new JSONObject();
        enabled = Boolean.TRUE;
        initialized = new AtomicBoolean(false);
    }

    /**
     * Only the exact string "v7" selects the v7 path; any other value, such as "v5" or "x", yields
     * the v5 path. With base URL B and app id 42, "v7" gives "B/appconfig/v7/config/42/". The
     * parameter is reused to hold the result.
     */
    public static final String getConfigUrl(String version) {
        Intrinsics.checkNotNullParameter(version, "version");
        String baseUrl;
        String appId;
        if ("v7".contentEquals(version)) {
            baseUrl = serverConfig.baseUrl;
            appId = appConfig.appId;
            version = baseUrl + "/appconfig/v7/config/" + appId + '/';
        } else {
            baseUrl = serverConfig.baseUrl;
            appId = appConfig.appId;
            version = baseUrl + "/appconfig/v5/config/" + appId + '/';
        }

        return version;
    }

    public static final String getTag() {
        return TAG;
    }

    public static final SettingsHolder getBaseInfo() {
        return BaseInfo.Setup.buildBaseInfo();
    }

    public static final void init() {
        BaseInfo.Setup.initPrefs();
    }

    public static final class Setup {

        /**
         * Each call builds a fresh holder from the current configuration, so later changes to
         * appConfig do not reach holders built earlier.
         */
        public static SettingsHolder buildBaseInfo() {
            SettingsHolder baseInfo = new SettingsHolder();
            Settings2.Companion settings = Settings2.Companion;
            Application app = BaseInfo.application;
            ProcessUtils.ProcessHelper processHelper = ProcessUtils.helper;
            baseInfo.processName = ProcessUtils.ProcessHelper.getProcessName(app);
            AppConfig config = BaseInfo.appConfig;
            baseInfo.appId = config.appId;
            baseInfo.appVersion = config.appVersion;
            baseInfo.appInfo = config.appInfo;
            baseInfo.deviceId = DeviceUtils.getDeviceId(BaseInfo.application);
            baseInfo.deviceInfo = DeviceUtils.getDeviceInfo();
            return baseInfo;
        }

        /**
         * The first null check runs without the lock so that calls after a successful load skip
         * synchronization.
         */
        public static void initPrefs() {
            if (BaseInfo.sharedPrefs == null) {
                Class baseClass = BaseInfo.helper.getClass();
                synchronized (baseClass){
                    try {
                        // Checked again under the lock in case another thread loaded them first
                        if (BaseInfo.sharedPrefs == null) {
                            PrefsFactory factory = PrefsFactory.getInstance();
                            Application app = BaseInfo.application;
                            BaseInfo.sharedPrefs = factory.getSharedPreferences(app, "RMonitor_SP", false);
                            SharedPreferences prefs = BaseInfo.sharedPrefs;
                            // The editor is replaced so that writes go to the store that was just
                            // loaded.
                            BaseInfo.prefsEditor = new PrefsEditor(prefs != null ? prefs.edit() : null);
                            AppConfig config = BaseInfo.appConfig;
                            config.sharedPrefs = BaseInfo.sharedPrefs;
                            config.commonPrefs = PrefsFactory.getInstance().getSharedPreferences(BaseInfo.application, "BUGLY_COMMON_VALUES", false);
                        }
                    } catch (Throwable e) {
                        LogUtils.logger.exception(BaseInfo.getTag(), e);
                        // Resetting to null makes the next call attempt the load again.
                        BaseInfo.sharedPrefs = null;
                    }

                    Unit unit = Unit.INSTANCE;
                }
            }

        }

        private Setup() {
        }

        /**
         * The byte argument is ignored; it only gives the static helper a way to construct an
         * instance.
         */
        public Setup(byte handler) {
            this();
        }
    }
}
