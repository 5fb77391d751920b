/*
 * Binds an address text and a date text from a SettingsViewModel onto two views of the
 * add-information screen, and redraws only what changed. Pending work is kept as bits in
 * mDirtyFlags. onFieldChange sets a bit for a change reported by one of the two registered
 * ObservableFields, setViewModel sets another bit, and invalidateAll sets the full-refresh bit.
 * Each of these paths ends in a rebind request; onFieldChange makes that request by returning
 * true. executeBindings then reads and clears the bits, re-registers the current fields and writes
 * their values into the views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.ClearEditText;
import com.zalberex.norvetix.R;

import app.device.hd52.SettingsViewModel;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityAddHd52InformationBindingImpl extends AddInformationBinding {

    /**
     * Maps layout ids to slots in the array that mapBindings fills. Slots 0 to 2 have no id entry
     * here and are filled from the views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.tv_information_model, 4);
        sViewsWithIds.put(R.id.layout_information_model, 5);
        sViewsWithIds.put(R.id.spUpStyle, 6);
        sViewsWithIds.put(R.id.dslTabLayout, 7);
        sViewsWithIds.put(R.id.imv_one, 8);
        sViewsWithIds.put(R.id.imv_two, 9);
        sViewsWithIds.put(R.id.tv_confirm, 10);
    }

    /**
     * Pending work as bits: 0x1 means the address field changed, 0x2 the date field changed, 0x4
     * the view model was replaced and 0x8 a full refresh is due. The -1 start value is overwritten
     * with 0x8 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ActivityAddHd52InformationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityAddHd52InformationBindingImpl(DataBindingComponent bindingComponent,
                                    @NonNull View root,
                                    @NonNull Object[] bindings) {
        super(bindingComponent, root,
                (ClearEditText) bindings[1],
                (TitleBar) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[10]
        );
        // Clears the tags that mapBindings used to find these views.
        this.editText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.tvConfirm.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 lies in both the 0xd and 0xe masks, so the next pass
            // rewrites both texts.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings: 0 for the
        // address field and 1 for the date field. Returning true tells the library that a rebind
        // is needed; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAddressField((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelDateField((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAddressField(ObservableField ViewModelAddressField,
                                                  int fieldId) {
        // field id 0 stands for a change of every property
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDateField(ObservableField ViewModelDateField,
                                               int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x2 lies only in mask 0xe. For example, dirty 0x2 gives 0x2 & 0xd = 0, so only
                // tvConfirm is rewritten.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears under the lock, so a change that arrives while the views are being
            // set adds fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String viewModelAddressFieldGet = null;
        SettingsViewModel viewModel = this.viewModel;
        String viewModelDateFieldGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8 and 0xe = 0x2 | 0x4 | 0x8. After setViewModel, dirty 0x4
            // passes both masks, so both fields are re-read.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField viewModelAddressField;
                if (viewModel != null) {
                    viewModelAddressField = viewModel.addressField;
                } else {
                    viewModelAddressField = null;
                }
                // Moves the slot-0 listener to the current model's field, or drops it when there
                // is no field. This keeps onFieldChange tied to the model that was set last.
                updateRegistration(0, viewModelAddressField);

                if (viewModelAddressField != null) {
                    viewModelAddressFieldGet = (String) viewModelAddressField.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField viewModelDateField;
                if (viewModel != null) {
                    viewModelDateField = viewModel.dateField;
                } else {
                    viewModelDateField = null;
                }
                updateRegistration(1, viewModelDateField);

                if (viewModelDateField != null) {
                    viewModelDateFieldGet = (String) viewModelDateField.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.editText, viewModelAddressFieldGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.tvConfirm, viewModelDateFieldGet);
        }
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        // Notifies this binding's observers with property id 4 before asking for the pass that
        // applies the new model.
        notifyPropertyChanged(4);
        requestRebind();
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
