package app.base2;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.DialogDismisser;
import app.log.LogUtil;

import com.blankj.utilcode.util.BusUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zalberex.norvetix.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import ui.loading.LoadingDialog;

/**
 * The base of every screen (also named com.norvetix.framework.base.BaseActivity).
 * onCreate: the content (initContent), the status bar (transparent, dark text unless night mode),
 * then the subclass hooks in this order: initView(savedInstanceState), initData(savedInstanceState),
 * initData(), initListeners(); the activity is registered with BusUtils and unregistered in onDestroy.
 * Two hook families are served: the Java screens override initView()/initData(Bundle); the Kotlin
 * screens override initView(Bundle?)/initData().
 * showLoading/dismissLoading drive one LoadingDialog per activity (through {@link DialogDismisser}).
 */
public abstract class BaseActivity extends AppCompatActivity {
    public final String TAG = getClass().getSimpleName();
    public final Lazy<DialogDismisser> helper = LazyKt.lazy(() -> new DialogDismisser(BaseActivity.this));

    /** Sets the content; the binding activities set the binding's root here. */
    public void initContent() {
        initView();
    }

    /** Java screens: builds the views (called from initContent). */
    public void initView() {
    }

    /** Kotlin screens: after the content is set. */
    public void initView(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void initListeners() {
    }

    /** Styles the status bar; screens with their own bar style override it. */
    public void initImmersionBar() {
        try {
            boolean night = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                    == Configuration.UI_MODE_NIGHT_YES;
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(!night).init();
        } catch (Throwable t) {
            LogUtil.w("immersion bar: " + t, TAG);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
        initImmersionBar();
        initView(savedInstanceState);
        initData(savedInstanceState);
        initData();
        initListeners();
        try {
            BusUtils.register(this);
        } catch (Throwable t) {
            LogUtil.w("bus register: " + t, TAG);
        }
    }

    @Override
    public void onDestroy() {
        try {
            BusUtils.unregister(this);
        } catch (Throwable t) {
            LogUtil.w("bus unregister: " + t, TAG);
        }
        if (helper.isInitialized() && helper.getValue().dialog != null && helper.getValue().dialog.isShowing()) {
            helper.getValue().dialog.dismiss();
        }
        super.onDestroy();
    }

    public final void showDefaultLoading() {
        showLoadingRes(R.string.default_loading);
    }

    public final void showLoadingRes(int id) {
        showLoading(getString(id));
    }

    public final void showLoading() {
        showLoading(null);
    }

    /**
     * One LoadingDialog per activity, created on first use and reused; a showing one is dismissed
     * and retitled (a null title keeps the previous one). Nothing is shown while the activity is
     * finishing. It cannot be cancelled by back or an outside touch.
     */
    public final void showLoading(String title) {
        DialogDismisser dismisser = helper.getValue();
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (dismisser.dialog == null) {
            dismisser.dialog = new LoadingDialog(dismisser.context);
        }
        LoadingDialog dialog = dismisser.dialog;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (title != null) {
            dialog.setTitle(title);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /** Dismisses the loading dialog if it is showing. */
    public final void dismissLoading() {
        if (helper.isInitialized()) {
            helper.getValue().dismissSafely();
        }
    }

    /** True while the loading dialog shows. */
    public final boolean isLoadingShowing() {
        return helper.isInitialized() && helper.getValue().dialog != null && helper.getValue().dialog.isShowing();
    }
}
