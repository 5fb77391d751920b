/*
 * Holds a private copy of the request params and result, together with whether the config came
 * from the server, so that later mutation of the loader's shared objects cannot change it.
 */
package com.tencent.bugly.proguard;

public final class ConfigSnapshot {
    final boolean fromServer;
    final ConfigParams params;
    final ConfigResult result;

    public ConfigSnapshot(ConfigParams params, ConfigResult result, boolean fromServer) {
        this.fromServer = fromServer;
        this.params = new ConfigParams();
        this.params.copyFrom(params);
        this.result = new ConfigResult();
        // A null result leaves the default ConfigResult values in place.
        if (result != null) {
            this.result.configData = result.configData;
            this.result.status = result.status;
            this.result.md5Code = result.md5Code;
            this.result.nextTime = result.nextTime;
            this.result.updateTimeFromApplyInSec = result.updateTimeFromApplyInSec;
            this.result.latestUpdateTime = result.latestUpdateTime;
        }
    }

    /**
     * Empty starting snapshot, flagged as if it came from the server.
     */
    public ConfigSnapshot() {
        this.fromServer = true;
        this.params = new ConfigParams();
        this.result = new ConfigResult();
    }
}
