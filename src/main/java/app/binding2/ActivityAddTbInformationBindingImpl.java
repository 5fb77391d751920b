/*
 * Binds a form screen's layout to a FormViewModel by pushing the string values of its nameField
 * and birthdayField into two text views. Setters and observable callbacks only set bits in
 * dirtyFlags and ask for a rebind. executeBindings later takes those bits, re-registers listeners
 * on whichever ObservableField objects the current view model holds, and updates only the views
 * whose bits are set. Bit 0x1 is the name field, 0x2 the birthday field, 0x4 the view model
 * reference and 0x8 a full refresh.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.ClearEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalberex.norvetix.R;
import form.FormViewModel;
import androidx.databinding.ObservableField;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityAddTbInformationBindingImpl extends AddTbInformationBinding  {

    /**
     * Maps layout view ids to slots in the array built by mapBindings. Slots 0 to 2 are not in
     * this map; the constructor reads them as the root, the edit field and the type label.
     */
    public static final SparseIntArray ViewIdMap = new SparseIntArray();
    /**
     * The constructor replaces this starting value with 0x8 through invalidateAll. The methods
     * here read and write the field only under the lock on this binding.
     */
    public long dirtyFlags = -1L;
    static {
        ViewIdMap.put(R.id.title_bar, 3);
        ViewIdMap.put(R.id.tv_information_model, 4);
        ViewIdMap.put(R.id.layout_information_model, 5);
        ViewIdMap.put(R.id.spUpStyle, 6);
        ViewIdMap.put(R.id.dslTabLayout, 7);
        ViewIdMap.put(R.id.imv_one, 8);
        ViewIdMap.put(R.id.imv_two, 9);
        ViewIdMap.put(R.id.btn_add_success, 10);
    }

    public ActivityAddTbInformationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, indices 0 to 10, which is the highest index in ViewIdMap plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, ViewIdMap));
    }

    // the bound views are looked up once and handed to the base constructor
    private ActivityAddTbInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (QMUIRoundButton) bindings[10], (DslTabLayout) bindings[7], (ClearEditText) bindings[1], (LinearLayout) bindings[5], (MaterialSpinner) bindings[6], (TitleBar) bindings[3], (TextView) bindings[2], (TextView) bindings[4]
        );
        // These views carry layout tags that mapBindings uses to find them; clearing the tags once
        // the views are found leaves the tags free for other uses.
        this.nameEdit.setTag(null);
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.tvTypeLabel.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) can return it
        // later.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty, so the first executeBindings fills both text views even if no
        // setter has run.
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already matches both the 0xd and 0xe
                // masks in executeBindings.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from any flag change until the next executeBindings, which zeroes the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for the name
        // field and 1 for the birthday field. Any other slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNameField((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelBirthdayField((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNameField(ObservableField ViewModelNameField, int fieldId) {
        // fieldId 0 means the observable's whole value changed; any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthdayField(ObservableField ViewModelBirthdayField, int fieldId) {
        // Same rule as the name handler, but sets 0x2 so only the birthday text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelNameFieldGet = null;
        ObservableField ViewModelNameField = null;
        FormViewModel viewModel = this.viewModel;
        java.lang.String viewModelBirthdayFieldGet = null;
        ObservableField ViewModelBirthdayField = null;

        // 0xd is 0x1|0x4|0x8, so the name view is refreshed when the name field changed, the view
        // model was replaced, or everything was invalidated. For example, if only the birthday
        // field changed, the flags are 0x2, and 0x2 & 0xd is 0, so this block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read ViewModel.nameField
                    ViewModelNameField = viewModel.nameField;
                }
                // Runs even with null, so that slot 0 drops the listener on an old field and
                // follows only the current one.
                updateRegistration(0, ViewModelNameField);


                if (ViewModelNameField != null) {
                    // read the value held by ViewModel.nameField
                    viewModelNameFieldGet = (java.lang.String) ViewModelNameField.get();
                }
        }
        // 0xe is 0x2|0x4|0x8, the birthday counterpart of the 0xd mask above.
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read ViewModel.birthdayField
                    ViewModelBirthdayField = viewModel.birthdayField;
                }
                updateRegistration(1, ViewModelBirthdayField);


                if (ViewModelBirthdayField != null) {
                    // read the value held by ViewModel.birthdayField
                    viewModelBirthdayFieldGet = (java.lang.String) ViewModelBirthdayField.get();
                }
        }
        // With a null view model both values stay null, so both views are set to empty text
        // instead of keeping their old text.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, viewModelNameFieldGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.tvTypeLabel, viewModelBirthdayFieldGet);
        }
    }

    /**
     * Storing the model and then setting 0x4 makes the next executeBindings reread both fields
     * from it; property id 4 is announced to this binding's listeners.
     */
    @Override
    public final void setViewModel(FormViewModel Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
