/*
 * Touch listener for MainActivity that, on each press, asks the activity's MainViewModel to
 * refresh the mall count when an HTTP token is stored in MMKV.
 */
package app.ui.listeners;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import app.base2.BaseMvvmActivity;
import app.viewmodel.main.GetMallCountCoroutine;
import app.viewmodel.main.MallCountCallback;
import app.viewmodel.main.MainViewModel;

import com.norvetix.main.MainActivity;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

public final class HttpTokenTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public HttpTokenTouchListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = MainActivity.DEFAULT_INDEX;
        BaseMvvmActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Action 0 is MotionEvent.ACTION_DOWN, so moves and releases do nothing; a missing or
        // empty http_token_info value also skips the request.
        if (motionEvent.getAction() == 0 && !TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("http_token_info", ""))) {
            MainViewModel mainViewModel = (MainViewModel) mainActivity.getViewModel();
            mainViewModel.launchUI(new MallCountCallback(mainViewModel), new GetMallCountCoroutine(mainViewModel));
        }
        // Returning false leaves the event unconsumed, so the view still handles it normally.
        return false;
    }
}
