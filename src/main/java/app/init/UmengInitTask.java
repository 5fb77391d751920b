package app.init;

import com.blankj.utilcode.util.MetaDataUtils;
import com.umeng.commonsdk.UMConfigure;

import app.context.AppContextHolder;

import startup.SyncTask;

public final class UmengInitTask extends SyncTask {
    @Override
    public final void run() {
        // Only preInit is called here, with the context from AppContextHolder.
        UMConfigure.preInit(AppContextHolder.getContext(), "YOUR_UMENG_APP_KEY", MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL"));
    }
}
