/*
 * Declares the data binding base for the activity_user_guide layout, holding its two guide images,
 * three step layouts, skip text and web view as final fields, and offering static bind and inflate
 * helpers that go through ViewDataBinding with that layout id and no binding component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norvetix.framework.base.BaseWebView;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class UserGuideBinding extends ViewDataBinding {

    public final ImageView imvGuide1;
    public final ImageView imvGuide2;
    public final ConstraintLayout layoutStep1;
    public final ConstraintLayout layoutStep2;
    public final ConstraintLayout layoutStep3;
    public final TextView tvSkip;
    public final BaseWebView webView;

    // The same views under their layout ids, the names the screens and dispatchers use.
    public final ImageView imvLoading; // imv_loading

    public UserGuideBinding(Object bindingComponent, View root, ImageView imvGuide1, ImageView imvGuide2, ConstraintLayout layoutStep1, ConstraintLayout layoutStep2, ConstraintLayout layoutStep3, TextView tvSkip, BaseWebView webView) {
        // Zero local observable fields: this binding watches no observable values.
        super(bindingComponent, root, 0);
        this.imvGuide1 = imvGuide1;
        this.imvGuide2 = imvGuide2;
        this.layoutStep1 = layoutStep1;
        this.layoutStep2 = layoutStep2;
        this.layoutStep3 = layoutStep3;
        this.tvSkip = tvSkip;
        this.webView = webView;
        // imvLoading is the same ImageView object as imvGuide2, so code using either name acts on
        // one view.
        this.imvLoading = imvGuide2;
    }

    /**
     * Each helper returns the instance ViewDataBinding creates for this layout, cast to this type.
     */
    public static UserGuideBinding bind(View view) {
        return (UserGuideBinding) ViewDataBinding.bind((Object) null, view, R.layout.activity_user_guide);
    }

    public static UserGuideBinding inflate(LayoutInflater inflater) {
        return (UserGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_guide, (ViewGroup) null, false, (Object) null);
    }

    /**
     * The boolean is passed to inflateInternal as the attach-to-parent flag.
     */
    public static UserGuideBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z10) {
        return (UserGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_guide, viewGroup, z10, (Object) null);
    }
}
