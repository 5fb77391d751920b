package app.base2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

/**
 * A fragment whose view is the binding named by its first type argument; {@link #binding} and
 * {@link #mBinding} hold it until onDestroyView.
 */
public abstract class BindingFragment<DB extends ViewBinding> extends BaseFragment {

    public DB binding;
    public DB mBinding;

    public final DB getBinding() {
        return binding;
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        DB db = BindingTypes.inflate(BindingTypes.typeArgument(getClass(), ViewBinding.class), inflater, container, false);
        binding = db;
        mBinding = db;
        if (db instanceof ViewDataBinding) {
            ((ViewDataBinding) db).setLifecycleOwner(this);
        }
        return db.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        mBinding = null;
    }
}
