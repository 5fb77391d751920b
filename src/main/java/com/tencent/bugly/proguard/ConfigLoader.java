/*
 * Loads a remote monitoring configuration, falls back to a cached snapshot when needed, and hands
 * the chosen config data to an applier. load first copies app and device fields into configParams
 * and lazily builds a URL-based source. Unless a forced update is requested, it compares those
 * params with the cached snapshot's params, and contacts the server only when they differ or the
 * cached refresh interval has run out. After a new or kept result, it replaces the store's
 * snapshot and persists it to shared preferences. It then applies whichever data it picked and
 * marks the task recorder. loadLocal applies only the stored snapshot.
 */
package com.tencent.bugly.proguard;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.net.URL;

import org.json.JSONObject;

public final class ConfigLoader implements Loadable {
    private final ConfigApplier configApplier = new ConfigApplierImpl();
    public AppInfo appInfo;
    public final ConfigParams configParams = new ConfigParams();
    private final ConfigHolder configStore = new ConfigStore();
    /**
     * Stays null until ensureLoader builds it; if that fails, load treats the source as absent and
     * serves the cache.
     */
    private ConfigSource loader = null;

    /**
     * Builds the source once from configParams.url; a bad URL is logged and null is returned, and
     * because the field stays null the next call tries again.
     */
    private ConfigSource ensureLoader() {
        if (this.loader == null) {
            try {
                this.loader = new UrlConfigLoader(new URL(this.configParams.url));
            } catch (Throwable th) {
                LogUtils.INSTANCE.exception("RMonitor_config_Loader", th);
            }
        }
        return this.loader;
    }

    @Override
    public final void load(TaskRecord recorder, int mode) {
        // If appInfo is null, configParams keeps whatever values it already had, and those values
        // are then used for the change check and for the request.
        ConfigParams params = this.configParams;
        AppInfo info = this.appInfo;
        if (info != null) {
            params.appId = info.appId;
            params.appKey = info.appKey;
            String buildNumber = info.buildNumber;
            params.appVersion = info.appVersion;
            params.appChannel = info.appChannel;
            params.buildNumber = buildNumber;
            params.uin = info.uin;
            params.model = info.getModel();
            // The device value is the encoded device model, while model comes from appInfo; both
            // take part in the change comparison below.
            params.device = Codec.encode(DeviceInfoProvider.getInstance().getModel());
            params.deviceId = DeviceInfoProvider.getInstance().getDeviceId();
            params.osVer = DeviceInfoProvider.getInstance().getOsVer();
        }
        ConfigSource source = ensureLoader();
        // Read once before any request, so its params and result are the baseline for both the
        // change check and the keep-cache fallback.
        ConfigSnapshot snapshot = ((ConfigStore) this.configStore).getSnapshot();
        JSONObject configData;
        if (source != null) {
            boolean needRequest;
            if (mode != Loadable.LoadMode.FORCE_UPDATE) {
                ConfigParams current = this.configParams;
                ConfigParams cached;
                boolean paramsChanged;
                // Nine fields are compared; a difference in any of them forces a request, while
                // deviceId, url and lastMd5Code are ignored.
                if (current != null && TextUtils.equals((cached = snapshot.params).appId, current.appId)
                        && TextUtils.equals(cached.appKey, current.appKey)
                        && TextUtils.equals(cached.buildNumber, current.buildNumber)
                        && TextUtils.equals(cached.appVersion, current.appVersion)
                        && TextUtils.equals(cached.appChannel, current.appChannel)
                        && TextUtils.equals(cached.model, current.model)
                        && TextUtils.equals(cached.uin, current.uin)
                        && TextUtils.equals(cached.osVer, current.osVer)
                        && TextUtils.equals(cached.device, current.device)) {
                    paramsChanged = false;
                } else {
                    paramsChanged = true;
                }
                if (!paramsChanged) {
                    // Both times are measured in milliseconds: with latestUpdateTime 1,000,000,
                    // nextTime 600,000 and now 1,400,000, the gap of 400,000 is below 600,000, so
                    // the cache is used.
                    ConfigResult cachedResult = snapshot.result;
                    // request again only once the cached config has expired
                    if (Math.abs(System.currentTimeMillis() - cachedResult.latestUpdateTime) < cachedResult.nextTime) {
                        needRequest = false;
                    } else {
                        needRequest = true;
                    }
                } else {
                    needRequest = true;
                }
            } else {
                needRequest = true;
            }
            if (needRequest) {
                LogUtils.INSTANCE.d("RMonitor_config_Loader", "load config from server.");
                ConfigParams requestParams = this.configParams;
                // The request carries the md5 of the config currently held in the snapshot.
                requestParams.lastMd5Code = snapshot.result.md5Code;
                // ensureLoader only ever creates a UrlConfigLoader, which is what makes this cast
                // hold.
                UrlConfigLoader urlLoader = (UrlConfigLoader) source;
                ConfigResult loaded = urlLoader.result;
                urlLoader.requester.setParams(requestParams);
                // 1: new config, 2: keep cached config, 3: failed
                int loadResult;
                try {
                    // Clears the shared result object so no fields from an earlier attempt affect
                    // this attempt's outcome or the saved snapshot.
                    loaded.configData = null;
                    loaded.status = 0;
                    loaded.md5Code = null;
                    loaded.nextTime = 0L;
                    loaded.updateTimeFromApplyInSec = 0L;
                    loaded.latestUpdateTime = 0L;
                    // Mapping: from the service, status 1000 gives 1, 1200 gives 2 and any other
                    // status gives 3; a local source gives 2; an exception gives 3.
                    if (urlLoader.load() == ConfigSource.Source.FROM_SERVICE) {
                        int status = loaded.status;
                        if (status != 1200) {
                            if (status == 1000) {
                                loadResult = 1;
                            } else {
                                loadResult = 3;
                            }
                        } else {
                            loadResult = 2;
                        }
                    } else {
                        loadResult = 2;
                    }
                } catch (Throwable e) {
                    LogUtils.INSTANCE.exception("RMonitor_config_Apply", e);
                    loadResult = 3;
                }
                if (DebugSettings.INSTANCE.debugMode) {
                    LogUtils.INSTANCE.d("RMonitor_config_Apply",
                            new StringBuilder("load config result: ").append(loadResult).append(", status: ")
                                    .append(loaded.status).toString());
                }
                // Only outcome 1 uses the freshly loaded data; outcomes 2 and 3 both apply the
                // cached data.
                if (loadResult == 1) {
                    configData = loaded.configData;
                } else {
                    configData = snapshot.result.configData;
                }
                // On failure, the snapshot and preferences are left as they were, so the old
                // expiry still governs the next call.
                if (loadResult != 3) {
                    boolean fromServer = loadResult == 1;
                    // When the cache is kept, data and md5 are copied from the old snapshot so the
                    // new snapshot still holds the config alongside this call's timing fields.
                    if (!fromServer) {
                        loaded.configData = snapshot.result.configData;
                        loaded.md5Code = snapshot.result.md5Code;
                    }
                    // The snapshot copies params and result fields, so later changes to
                    // configParams or the loader's result do not alter it.
                    ConfigSnapshot newSnapshot = new ConfigSnapshot(this.configParams, loaded, fromServer);
                    ((ConfigStore) this.configStore).snapshot = newSnapshot;
                    SharedPreferences.Editor editor = PrefsUtil.getEditor();
                    String error;
                    boolean saved;
                    if (editor != null) {
                        try {
                            ConfigResult savedResult = newSnapshot.result;
                            editor.putLong("config_next_time", savedResult.nextTime);
                            editor.putLong("config_update_time_from_apply_in_sec", savedResult.updateTimeFromApplyInSec);
                            editor.putLong("config_latest_update_time", savedResult.latestUpdateTime);
                            boolean isFromServer = newSnapshot.fromServer;
                            error = "";
                            // Config data and md5 are written only for new server data, while
                            // timing fields and params are rewritten every time.
                            if (isFromServer) {
                                JSONObject data = savedResult.configData;
                                String dataText;
                                if (data == null) {
                                    dataText = "";
                                } else {
                                    dataText = data.toString();
                                }
                                editor.putString("rmonitor_config_data", dataText == null ? "" : dataText);
                                editor.putString("config_latest_md5_code", savedResult.md5Code);
                            }
                            JSONObject paramsJson = newSnapshot.params.toJson();
                            String paramsText;
                            if (paramsJson == null) {
                                paramsText = "";
                            } else {
                                paramsText = paramsJson.toString();
                            }
                            editor.putString("config_last_apply_params", paramsText == null ? "" : paramsText);
                            // commit writes synchronously; any exception from the puts or the
                            // commit is turned into the error message below.
                            editor.commit();
                            saved = true;
                        } catch (Throwable e) {
                            error = e.getMessage();
                            saved = false;
                        }
                    } else {
                        error = "editor is null.";
                        saved = false;
                    }
                    // A save failure is only logged; the in-memory snapshot has already been
                    // replaced.
                    if (!saved) {
                        LogUtils.INSTANCE.e("RMonitor_config", "save config apply data fail for ".concat(String.valueOf(error)));
                    }
                }
            } else {
                configData = snapshot.result.configData;
                LogUtils.INSTANCE.i("RMonitor_config_Loader", "load config from cache.");
            }
        } else {
            configData = snapshot.result.configData;
            LogUtils.INSTANCE.i("RMonitor_config_Loader", "load config from cache.");
        }
        // With no data, nothing is applied, but the recorder is still marked.
        if (configData != null) {
            ((ConfigApplierImpl) this.configApplier).apply(configData, recorder);
        }
        recorder.mark("loadConfig");
    }

    /**
     * Applies the stored snapshot without refreshing params or touching the network; any exception
     * is logged and swallowed, and the recorder is not marked.
     */
    public final void loadLocal(TaskRecord recorder) {
        try {
            JSONObject configData = ((ConfigStore) this.configStore).getSnapshot().result.configData;
            if (configData != null) {
                ((ConfigApplierImpl) this.configApplier).apply(configData, recorder);
            }
            LogUtils.INSTANCE.d("RMonitor_config_Loader", "load config from local.");
        } catch (Throwable unused) {
            LogUtils.INSTANCE.e("RMonitor_config_Loader", "load config from local fail.");
        }
    }
}
