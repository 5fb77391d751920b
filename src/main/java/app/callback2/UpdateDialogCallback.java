/*
 * Confirm and cancel handlers for an update dialog on the home fragment. Confirm navigates to the
 * update screen with autoUpdate set to true. Cancel launches view-model work that carries the
 * stored position.
 */
package app.callback2;

import com.norvetix.main.ui.home.HomeFragment;

import app.dialog.DialogHelper;

import app.home.viewmodel.ApkUpdateContinuation;
import app.home.viewmodel.CancelApkContinuation;
import app.home.viewmodel.HomeViewModel;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * 更新弹窗的回调：确认时打开自动更新页面，取消时交给 [HomeViewModel] 处理。
 */
public final class UpdateDialogCallback implements DialogHelper.ConfirmCallback {

    public final HomeFragment fragment;
    /**
     * May be null; it is passed unchanged to CancelApkContinuation.
     */
    public final Integer position;

    public UpdateDialogCallback(HomeFragment fragment, Integer num) {
        this.fragment = fragment;
        this.position = num;
    }

    /**
     * Does not use the fragment or the position; only the route and the autoUpdate flag are sent.
     */
    public final void onConfirm() {
        Postcard postcard = ARouter.getInstance().build("/user/activity/update");
        postcard.withBoolean("autoUpdate", true);
        postcard.navigation();
    }

    public final void onCancel() {
        HomeViewModel viewModel = fragment.getViewModel();
        // launchUI receives one continuation for the update request and one for the cancel
        // handling, both built from the same view model.
        viewModel.launchUI(new ApkUpdateContinuation(viewModel), new CancelApkContinuation(viewModel, position));
    }
}
