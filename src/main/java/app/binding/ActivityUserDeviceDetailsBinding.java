package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;

/**
 * Base binding for activity_user_device_details. It exposes only the title bar; the Impl maps the
 * views and runs the bind passes.
 */
public abstract class ActivityUserDeviceDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    public ActivityUserDeviceDetailsBinding(@NonNull Object bindingComponent, @NonNull View root, @NonNull TitleBar titleBar) {
        super(bindingComponent, root, 0);
        this.titleBar = titleBar;
    }

    /**
     * Returns the {@link ActivityUserDeviceDetailsBinding} for the given {@code root} view.
     *
     * @param root The root view of the layout.
     * @return The instance of {@link ActivityUserDeviceDetailsBinding} for {@code root}.
     */
    @Nullable
    public static ActivityUserDeviceDetailsBinding bind(@NonNull View root) {
        // Reading the field makes sure DataBindingUtil is initialised.
        // Can return null, as the annotation states, so callers check the result before using it.
        return (ActivityUserDeviceDetailsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), root, R.layout.activity_user_device_details);
    }

    /**
     * Inflates the layout and returns its {@link ActivityUserDeviceDetailsBinding}.
     *
     * @param inflater The {@link LayoutInflater} to use for inflating the layout.
     * @param root The {@link ViewGroup} upon which the layout is intended to be inflated to.
     * @param attachToRoot {@code true} to have the inflated layout directly added to the
     *                     {@code root}'s view hierarchy.
     * @return An instance of {@link ActivityUserDeviceDetailsBinding} that is used to access the
     *     views inside the inflated layout.
     */
    @NonNull
    public static ActivityUserDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Reading the field makes sure DataBindingUtil is initialised.
        // The cast holds only while this layout id resolves to this binding type. The same id is
        // used in all three factories.
        return (ActivityUserDeviceDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_device_details, root, attachToRoot, null);
    }

    /**
     * Inflates the layout without a parent and returns its {@link ActivityUserDeviceDetailsBinding}.
     *
     * @param inflater The {@link LayoutInflater} to use for inflating the layout.
     * @return An instance of {@link ActivityUserDeviceDetailsBinding} that is used to access the views
     *     inside the inflated layout.
     */
    @NonNull
    public static ActivityUserDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Reading the field makes sure DataBindingUtil is initialised.
        // With no parent and no attaching, the caller gets a detached root that it must add to a
        // hierarchy itself.
        return (ActivityUserDeviceDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_device_details, null, false, null);
    }
}
