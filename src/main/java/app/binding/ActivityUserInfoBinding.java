package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.user.info.UserInfoActivity;
import com.zalberex.norvetix.R;

/**
 * Base binding for activity_user_info. It holds the profile rows and the activity that the row
 * click callbacks act on.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final RelativeLayout layoutAvatar;
    @NonNull
    public final LinearLayout layoutBirthday;
    @NonNull
    public final LinearLayout layoutNickname;
    @NonNull
    public final LinearLayout layoutSex;
    @NonNull
    public final TextView nameText;
    /**
     * Not final and may be null. The Impl's click callbacks do nothing while it is null.
     */
    public UserInfoActivity activity;
    @NonNull
    public final TextView ipText;
    @NonNull
    public final TextView sexText;
    @NonNull
    public final TextView birthdayText;

    /**
     * The parameter order differs from the field order: birthdayText comes before ipText, nameText
     * and sexText. Callers must pass views in this constructor's order, not in the field order.
     */
    public ActivityUserInfoBinding(@NonNull Object bindingComponent, @NonNull View root, @NonNull AppCompatImageView avatarImage, @NonNull RelativeLayout layoutAvatar, @NonNull LinearLayout layoutBirthday, @NonNull LinearLayout layoutNickname, @NonNull LinearLayout layoutSex, @NonNull TextView birthdayText, @NonNull TextView ipText, @NonNull TextView nameText, @NonNull TextView sexText) {
        super(bindingComponent, root, 0);
        this.avatarImage = avatarImage;
        this.layoutAvatar = layoutAvatar;
        this.layoutBirthday = layoutBirthday;
        this.layoutNickname = layoutNickname;
        this.layoutSex = layoutSex;
        this.nameText = nameText;
        this.ipText = ipText;
        this.sexText = sexText;
        this.birthdayText = birthdayText;
    }

    /**
     * Stores the activity that the click callbacks use and marks the binding for a rebind.
     */
    public abstract void setActivity(@Nullable UserInfoActivity activity);

    /**
     * Returns the {@link ActivityUserInfoBinding} for the given {@code root} view.
     *
     * @param root The root view of the layout.
     * @return The instance of {@link ActivityUserInfoBinding} for {@code root}.
     */
    @Nullable
    public static ActivityUserInfoBinding bind(@NonNull View root) {
        // Can return null, as the annotation states, so callers check the result before using it.
        return (ActivityUserInfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), root, R.layout.activity_user_info);
    }

    /**
     * Inflates the layout and returns its {@link ActivityUserInfoBinding}.
     *
     * @param inflater The {@link LayoutInflater} to use for inflating the layout.
     * @param root The {@link ViewGroup} upon which the layout is intended to be inflated to.
     * @param attachToRoot {@code true} to have the inflated layout directly added to the
     *                     {@code root}'s view hierarchy.
     * @return An instance of {@link ActivityUserInfoBinding} that is used to access the
     *     views inside the inflated layout.
     */
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast holds only while this layout id resolves to this binding type.
        return (ActivityUserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, null);
    }

    /**
     * Inflates the layout without a parent and returns its {@link ActivityUserInfoBinding}.
     *
     * @param inflater The {@link LayoutInflater} to use for inflating the layout.
     * @return An instance of {@link ActivityUserInfoBinding} that is used to access the views
     *     inside the inflated layout.
     */
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return (ActivityUserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_info, null, false, null);
    }

    /**
     * Hook for subclasses. The Impl's version does nothing.
     */
    public abstract void releaseListeners();
}
