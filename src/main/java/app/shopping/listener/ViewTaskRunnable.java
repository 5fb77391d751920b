/*
 * Runnable that performs one of two UI actions on its target, chosen by kind. Kind 0 swaps a
 * ShoppingBagFragment's top layout for its web view. Any other kind, for example 1 or 7, closes a
 * CaptchaDialog that is still open, showing the captcha_failed message.
 */
package app.shopping.listener;

import android.view.View;

import app.base2.BindingFragment;
import app.binding2.ShoppingBagBinding;
import kotlin.jvm.internal.Intrinsics;

import captcha.CaptchaDialog;

import com.norvetix.main.ui.shopping.ShoppingBagFragment;
import com.zalberex.norvetix.R;

import androidx.viewbinding.ViewBinding;

public final class ViewTaskRunnable implements Runnable {
    public final int kind;
    public final View.OnCreateContextMenuListener target;

    public ViewTaskRunnable(View.OnCreateContextMenuListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        View.OnCreateContextMenuListener onCreateContextMenuListener = this.target;
        switch (this.kind) {
            case 0:
                // The target is cast to the type that kind implies, so a target of the other type
                // throws ClassCastException here or at the cast in the default branch.
                BindingFragment shoppingBagFragment = (ShoppingBagFragment) onCreateContextMenuListener;
                Intrinsics.checkNotNullParameter(shoppingBagFragment, "this$0");
                int i2 = ShoppingBagFragment.DEFAULT_INDEX;
                ViewBinding binding = shoppingBagFragment.binding;
                // checkNotNull throws NullPointerException if the fragment's binding is null, so
                // the view changes below happen only while a binding is set.
                Intrinsics.checkNotNull(binding);
                ((ShoppingBagBinding) binding).imageBack.clearAnimation();
                ViewBinding binding2 = shoppingBagFragment.binding;
                Intrinsics.checkNotNull(binding2);
                ((ShoppingBagBinding) binding2).layoutTop.setVisibility(View.GONE);
                ViewBinding binding3 = shoppingBagFragment.binding;
                Intrinsics.checkNotNull(binding3);
                ((ShoppingBagBinding) binding3).webView.setVisibility(View.VISIBLE);
                return;
            default:
                CaptchaDialog captchaDialog = (CaptchaDialog) onCreateContextMenuListener;
                Intrinsics.checkNotNullParameter(captchaDialog, "this$0");
                // The dismissed check keeps a second run from dismissing the dialog again; a
                // dialog that is already dismissed is left as it is.
                if (!captchaDialog.dismissed) {
                    captchaDialog.dismissWithError(R.string.captcha_failed);
                    return;
                }
                return;
        }
    }
}
