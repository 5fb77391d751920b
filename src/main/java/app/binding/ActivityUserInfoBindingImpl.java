/*
 * Binds the user info layout and routes taps on its birthday, nickname and sex rows to the
 * activity given through setActivity. The constructor maps the views, creates three click
 * listeners with source ids 1 to 3 and sets dirty bit 4; the first executeBindings then attaches
 * the listeners to the rows. The listeners call back into _internalCallbackOnClick with their
 * source id, which reads the activity at that moment, so taps made while no activity is set do
 * nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvetix.user.info.UserInfoActivity;
import com.zalberex.norvetix.R;

import com.norvetix.user.generated.callback.OnClickListener;
import profile.dialog.GenderDialog;
import app.user.info.PopupListener;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding implements OnClickListener.Listener {
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final OnClickListener birthdayClickListener;
    @NonNull
    public final OnClickListener nicknameClickListener;
    @NonNull
    public final OnClickListener sexClickListener;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The title bar and the id-mapped views take slots 4 to 10. Slots 1 to 3 hold the three
        // rows, which are found by their binding tags rather than by ids, and slot 0 holds the
        // root, so the array has 11 slots.
        sparseIntArray.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.layout_avatar, 5);
        sViewsWithIds.put(R.id.iv_head, 6);
        sViewsWithIds.put(R.id.tv_user_name, 7);
        sViewsWithIds.put(R.id.tv_user_sex, 8);
        sViewsWithIds.put(R.id.tv_user_ip, 9);
        sViewsWithIds.put(R.id.tv_user_birthday, 10);
    }

    public ActivityUserInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[6], (RelativeLayout) bindings[5], (LinearLayout) bindings[3], (LinearLayout) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[8]);
        mDirtyFlags = -1;
        // Clears the tags the rows carried for mapping, as is done for the root below.
        layoutBirthday.setTag(null);
        layoutNickname.setTag(null);
        layoutSex.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The source id decides the action in _internalCallbackOnClick: 1 opens the birthday
        // picker, 2 the gender dialog and 3 the nickname editor.
        birthdayClickListener = new OnClickListener(this, 1);
        nicknameClickListener = new OnClickListener(this, 2);
        sexClickListener = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 4, so the listeners are attached on the first pass and after
        // each full invalidation. Bit 2 from setActivity does not reattach them, and it need not,
        // because the callbacks read the activity at tap time.
        if ((dirtyFlags & 4) != 0) {
            layoutBirthday.setOnClickListener(birthdayClickListener);
            // The nickname row gets the id-3 listener, which opens the nickname editor, and the
            // sex row gets the id-2 listener, which opens the gender dialog.
            layoutNickname.setOnClickListener(sexClickListener);
            layoutSex.setOnClickListener(nicknameClickListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int switchFieldId) {
        return false;
    }

    @Override
    public final void setActivity(@Nullable UserInfoActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Ors in bit 2, so hasPendingBindings reports true until the next executeBindings
            // clears all flags.
            mDirtyFlags = 2 | mDirtyFlags;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        boolean activityJavaLangObjectNull = false;
        switch (sourceId) {
            case 1: {
                UserInfoActivity activity = this.activity;
                // With a null activity the tap does nothing instead of throwing.
                activityJavaLangObjectNull = (activity) != null;
                if (activityJavaLangObjectNull) {
                    activity.showBirthdayPicker();
                }
                break;
            }
            case 2: {
                UserInfoActivity activity = this.activity;
                activityJavaLangObjectNull = (activity) != null;
                if (activityJavaLangObjectNull) {
                    // Builds a new dialog on each tap, sets a PopupListener over the activity as
                    // its selection callback, and shows it.
                    GenderDialog dialog = new GenderDialog(activity);
                    dialog.sexSelectedCallback = new PopupListener(activity);
                    dialog.show();
                }
                break;
            }
            case 3: {
                UserInfoActivity activity = this.activity;
                activityJavaLangObjectNull = (activity) != null;
                if (activityJavaLangObjectNull) {
                    activity.showNicknameEditor();
                }
                break;
            }
        }
    }

    @Override
    public final void releaseListeners() {
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
