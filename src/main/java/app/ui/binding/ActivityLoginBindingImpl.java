/*
 * Login-screen binding that keeps a bit mask of pending changes and applies it in executeBindings.
 * Setters and observed ObservableField changes on the LoginViewModel each set one bit, and
 * invalidateAll sets bit 64, which every mask includes, to force a full pass. executeBindings
 * reads and clears the mask, re-registers the fields it reads, and updates only the views whose
 * masks intersect it. Clicks on the code button and the register text go through two callback
 * handlers to the current click listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import com.norvetix.framework.weights.ClearEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalberex.norvetix.R;

import com.norvetix.login.generated.callback.OnClickListener;
import app.login.suspend.LoginViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements OnClickListener.Listener {
    /**
     * Maps layout ids of views without binding expressions to slots 5 to 9 of the view array built
     * by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    public final OnClickListener codeClickHandler;
    /**
     * Bits: 1 buttonEnabled, 2 buttonText, 4 resendEnabled, 8 colorState, 16 click listener, 32
     * view model, 64 full rebind.
     */
    public long mDirtyFlags;
    public final OnClickListener registerClickHandler;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imv_help, 5);
        sViewsWithIds.put(R.id.tv_code, 6);
        sViewsWithIds.put(R.id.etCode, 7);
        sViewsWithIds.put(R.id.checkBox, 8);
        sViewsWithIds.put(R.id.tvAgreement, 9);
    }

    public ActivityLoginBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a ten-slot array; the constructor below reads slot 0 as the root
        // LinearLayout, slots 1 to 4 as the register text, phone input, submit and code buttons,
        // and slots 5 to 9 through sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, (QMUIRoundButton) views[3], (QMUIRoundButton) views[4], (CheckBox) views[8], (EditText) views[7], (ClearEditText) views[2], (ImageView) views[5], (TextView) views[9], (TextView) views[1]);
        this.mDirtyFlags = -1;
        this.submitButton.setTag(null);
        this.codeButton.setTag(null);
        this.phoneInput.setTag(null);
        ((LinearLayout) views[0]).setTag(null);
        this.registerText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The numbers become the sourceId passed to _internalCallbackOnClick: 2 for the code
        // button, 1 for the register text.
        this.codeClickHandler = new OnClickListener(this, 2);
        this.registerClickHandler = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        boolean submitEnabled;
        boolean inputEnabled;
        boolean enabledValue;
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the mask under the lock means a change that arrives while views
            // are updating sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String buttonText = null;
        LoginViewModel loginViewModel = this.viewModel;
        int textColor = 0;
        // 111 covers bits 1, 2, 4, 8, 32 and 64, so the view model is read only if one of its
        // fields, the model itself or a full rebind is pending.
        if ((111 & dirtyFlags) != 0) {
            long enabledFlags = dirtyFlags & 97;
            if (enabledFlags != 0) {
                ObservableField enabledField = loginViewModel != null ? loginViewModel.buttonEnabled : null;
                // Registering under local id 0 routes later changes of this field to onFieldChange
                // with localFieldId 0, and a null field drops the observation; with no view model,
                // safeUnbox turns the missing value into false.
                updateRegistration(0, enabledField);
                enabledValue = ViewDataBinding.safeUnbox(enabledField != null ? (Boolean) enabledField.get() : null);
            } else {
                enabledValue = false;
            }
            if ((dirtyFlags & 98) != 0) {
                ObservableField textField = loginViewModel != null ? loginViewModel.buttonText : null;
                updateRegistration(1, textField);
                if (textField != null) {
                    buttonText = (String) textField.get();
                }
            }
            if ((dirtyFlags & 100) != 0) {
                ObservableField resendField = loginViewModel != null ? loginViewModel.resendEnabled : null;
                updateRegistration(2, resendField);
                inputEnabled = ViewDataBinding.safeUnbox(resendField != null ? (Boolean) resendField.get() : null);
            } else {
                inputEnabled = false;
            }
            if ((dirtyFlags & 104) != 0) {
                ObservableField colorField = loginViewModel != null ? loginViewModel.colorState : null;
                updateRegistration(3, colorField);
                textColor = ViewDataBinding.safeUnbox(colorField != null ? (Integer) colorField.get() : null);
            }
            submitEnabled = enabledValue;
        } else {
            submitEnabled = false;
            inputEnabled = false;
        }
        // Each view is touched only when its own mask matches: a change of buttonText alone sets
        // bit 2, so 98 matches while 97 and 104 do not, and enabled state and color are left as
        // they are.
        if ((97 & dirtyFlags) != 0) {
            this.submitButton.setEnabled(submitEnabled);
        }
        if ((98 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, buttonText);
        }
        if ((104 & dirtyFlags) != 0) {
            this.submitButton.setTextColor(textColor);
        }
        // Only a full rebind sets bit 64, so the handlers are attached once; later listener
        // changes need no rebind because the handlers read the field at click time.
        if ((64 & dirtyFlags) != 0) {
            this.codeButton.setOnClickListener(this.codeClickHandler);
            this.registerText.setOnClickListener(this.registerClickHandler);
        }
        if ((dirtyFlags & 100) != 0) {
            this.phoneInput.setEnabled(inputEnabled);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id i maps to dirty bit 1 << i; fieldId 0 means the whole field value changed,
        // and returning true lets ViewDataBinding schedule a rebind. Other field ids are ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    ObservableField field = (ObservableField) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 8;
                        }
                        return true;
                    }
                    return false;
                }
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            }
            ObservableField field = (ObservableField) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            return false;
        }
        ObservableField field = (ObservableField) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            // Bit 16 appears in no mask of executeBindings, so this only records the listener for
            // the click handlers.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setViewModel(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
        synchronized (this) {
            // Bit 32 is in every view-model mask, so the next pass re-reads all four fields and
            // moves their registrations to the new model.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    /** Both the login button (2) and the area code (1) report to the screen's click listener. */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is not used, so both handlers behave alike; with no listener set the click is
        // dropped.
        View.OnClickListener listener = this.clickListener;
        if (listener != null) {
            listener.onClick(view);
        }
    }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
