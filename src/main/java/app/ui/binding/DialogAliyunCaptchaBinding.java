/*
 * View binding for the captcha dialog layout, whose FrameLayout root has no child views bound;
 * inflate creates dialog_aliyun_captcha and bind wraps its root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalberex.norvetix.R;

import androidx.viewbinding.ViewBinding;

public final class DialogAliyunCaptchaBinding implements ViewBinding {
    public final FrameLayout rootView;

    public DialogAliyunCaptchaBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static DialogAliyunCaptchaBinding bind(View view) {
        // Only a null root is rejected here; a non-null view that is not a FrameLayout fails at
        // the cast instead.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new DialogAliyunCaptchaBinding((FrameLayout) view);
    }

    public static DialogAliyunCaptchaBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogAliyunCaptchaBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach is false so the inflated root, not the parent, reaches bind; attachToParent true
        // needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.dialog_aliyun_captcha, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
