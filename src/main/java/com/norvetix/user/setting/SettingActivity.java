/*
 * Runs the user settings screen. initData shows the current user's phone, or else email, wires the
 * setting rows to their click handlers and collects the cache folders into cacheDirs. It then
 * starts an IO coroutine that sums those folders and posts the formatted size back through a
 * main-thread coroutine. initListeners watches the view model's logout status and result code to
 * end the session, show a message or start DestructionCoroutine. The night theme checkbox reads
 * and writes the "NIGHT_THEME" preference.
 */
package com.norvetix.user.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.base2.BaseMvvmActivity;
import app.binding.SettingActivityBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import app.dialog.DialogHelper;
import files.FileDeleter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.toast.TipToaster;
import app.binding4.ViewExtensionsKt;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norvetix.common.provider.LoginServiceProvider;
import com.tencent.mmkv.MMKV;
import com.norvetix.common.model.User;
import com.norvetix.common.provider.UserServiceProvider;
import com.zalberex.norvetix.R;

import java.io.File;
import java.util.Arrays;


import setting.AboutClickHandler;
import setting.AccountClickHandler;
import setting.CacheClickHandler;
import setting.CancelConfirmHandler;
import setting.DestructionCoroutine;
import setting.LogoutClickHandler;
import setting.PermissionClickHandler;
import setting.RefreshCacheCoroutine;
import setting.SettingViewModel;
import setting.ViewModelBlock;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingActivity extends BaseMvvmActivity<SettingActivityBinding, SettingViewModel> {

    public static final int DEFAULT_CODE = 0;

    /**
     * Holds two null entries until initData replaces it with three paths. refreshCacheSize skips
     * null entries, so a read before that sums to zero.
     */
    public String[] cacheDirs = new String[2];

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


    @Override
    public final void initListeners() {
        // The session ended (null): cookies and user are cleared and the login screen opens in a
        // fresh task, so back leaves the app.
        getViewModel().logoutStatus.observe(this, status -> {
            dismissLoading();
            if (status == null) {
                MMKV.defaultMMKV().encode("http_cookies_info", "");
                UserServiceProvider.clearUserInfo();
                finish();
                LoginServiceProvider.getLoginService().login(SettingActivity.this);
            } else {
                TipToaster.showTipRes(R.string.logout_failed);
            }
        });
        // A code of 200 starts DestructionCoroutine through the view model's launchUI. The codes
        // 15001, 15002 and 15003 open a cancel/confirm dialog that passes the code to
        // CancelConfirmHandler. Any other code, null included, only shows the view model's message
        // as a toast.
        getViewModel().resultCode.observe(this, integer -> {
            {
                if (integer == null || integer != 200) {
                    // For example, 15002 is not null and not 15001, but it matches the second
                    // test, so the whole condition is false and the dialog branch runs.
                    if ((integer == null || integer != 15001) && (integer == null || integer != 15002) && (integer == null || integer != 15003)) {
                        TipToaster.showTip(TipToaster.INSTANCE, getViewModel().message);
                    } else {
                        DialogHelper.showCancelConfirm(SettingActivity.this, getViewModel().message, "", new CancelConfirmHandler(integer, SettingActivity.this));
                    }
                } else {
                    SettingViewModel viewModel = getViewModel();
                    viewModel.launchUI(new ViewModelBlock(viewModel), new DestructionCoroutine(viewModel, null));
                }
            }
        });
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        getBinding().setActivity(this);
        User user = UserServiceProvider.getCurrentUser();
        getBinding().titleBar.setMiddleText(StringUtils.getString(R.string.user_setting));
        // Throws when there is no current user; by then the title has already been set. When the
        // user has neither a phone nor an email, both text views keep their layout text.
        Intrinsics.checkNotNull(user);
        if (!TextUtils.isEmpty(user.getUserinfo().getPhone())) {
            getBinding().tvSettingPhone.setText(user.getUserinfo().getPhone());
            getBinding().tvSettingLoginType.setText(getString(R.string.phone));
        } else if (!TextUtils.isEmpty(user.getUserinfo().getEmail())) {
            getBinding().tvSettingPhone.setText(user.getUserinfo().getEmail());
            getBinding().tvSettingLoginType.setText(getString(R.string.email));
        }

        ViewExtensionsKt.setClick(getBinding().layoutSettingAccount, new AccountClickHandler(this));
        ViewExtensionsKt.setClick(getBinding().layoutSettingPermission, new PermissionClickHandler(this));
        ViewExtensionsKt.setClick(getBinding().layoutSettingCache, new CacheClickHandler(this));
        ViewExtensionsKt.setClick(getBinding().layoutSettingAbout, new AboutClickHandler(this));
        ViewExtensionsKt.setClick(getBinding().btnLogOut, new LogoutClickHandler(this));

        String cacheDirPath = FileDeleter.getCacheDirPath();
        File pictureFile;
        // With external storage mounted, pictures go under "AppImage" in the public root, or in
        // the app's own pictures folder above SDK 28. If that folder still does not exist after
        // mkdirs, or storage is not mounted, the internal files folder is used instead.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File storageDir = Environment.getExternalStorageDirectory();
            if (Build.VERSION.SDK_INT > 28) {
                storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            }
            pictureFile = new File(storageDir, "AppImage");
            if (!pictureFile.exists()) {
                // 创建目录
                pictureFile.mkdirs();
            }
            if (!pictureFile.exists()) {
                pictureFile = getFilesDir();
            }
        } else {
            pictureFile = getFilesDir();
        }
        // The folders the size counts and clearing empties, each once: the internal cache, the
        // external cache (null when there is none) and the pictures. Must be set before the launch
        // below, because refreshCacheSize reads this field from the IO dispatcher.
        File externalCacheDir = getExternalCacheDir();
        cacheDirs = new String[] {cacheDirPath, externalCacheDir == null ? null : externalCacheDir.getAbsolutePath(), pictureFile.getAbsolutePath()};

        @DebugMetadata(c = "com.norvetix.user.setting.SettingActivity$initView$1", f = "SettingActivity.kt", l = {}, m = "invokeSuspend")
        final class InitViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            // Passes arity 2 to SuspendLambda, which matches the two arguments of invoke.
            public InitViewCoroutine(Continuation<? super InitViewCoroutine> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                // Each launch gets a fresh instance bound to the given continuation; the incoming
                // value is not used.
                return (Continuation<Unit>) (Continuation) new InitViewCoroutine((Continuation) continuation);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                return ((InitViewCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Nothing here suspends, so the whole size count runs in one step on the
                // dispatcher chosen at launch, and the result argument is ignored.
                refreshCacheSize(SettingActivity.this);
                return Unit.INSTANCE;
            }
        }
        // Cache sizes are measured on the IO dispatcher
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InitViewCoroutine(null));

        // Defaults to true when the key has never been saved, so the box starts checked. This line
        // only sets the box; it does not call setDefaultNightMode.
        getBinding().cbNightTheme.setChecked(SPUtils.getInstance().getBoolean("NIGHT_THEME",true));
        // Checked follows the system's dark mode, unchecked keeps the light theme; the choice is saved
        // under "NIGHT_THEME" before it is applied.
        getBinding().cbNightTheme.setOnClickListener(view -> {
            boolean nightTheme = getBinding().cbNightTheme.isChecked();
            SPUtils.getInstance().put("NIGHT_THEME", nightTheme);
            AppCompatDelegate.setDefaultNightMode(nightTheme ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM : AppCompatDelegate.MODE_NIGHT_NO);
        });
    }

    // Sums the sizes of the cache folders, then hands the result to the main thread
    public static final void refreshCacheSize(SettingActivity activity) {
        String[] dirs = activity.cacheDirs;
        // Reads the field once and iterates a copy, so a later reassignment of cacheDirs does not
        // affect this pass.
        String[] dirPaths = Arrays.copyOf(dirs, dirs.length);
        String size;
        try {
            long total = 0L;
            // If external storage is not mounted, every folder is skipped, the internal cache
            // included, and the total stays 0 before formatting.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                for (String path : dirPaths) {
                    if (path != null) {
                        total += FileDeleter.getFolderSize(new File(path));
                    }
                }
            }
            size = FileDeleter.formatSize(total);
        } catch (Exception e) {
            e.printStackTrace();
            size = "0KB";
        }
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
        // The text is handed to RefreshCacheCoroutine on the main dispatcher in the activity's
        // lifecycle scope, so it is dropped if the activity has been destroyed by then.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new RefreshCacheCoroutine(activity, size, null));
    }
}
