package app.base2;

import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

/**
 * A screen whose content is the binding named by its first type argument (also named
 * com.norvetix.framework.base.BaseDataBindActivity and base.BaseBindingActivity by callers).
 * The binding is in {@link #binding} and {@link #mBinding} (the same object); a data binding gets
 * this activity as its lifecycle owner.
 */
public abstract class BindingActivity<DB extends ViewBinding> extends BaseActivity {

    public DB binding;
    public DB mBinding;

    public final DB getBinding() {
        return binding;
    }

    public final DB getMBinding() {
        return mBinding;
    }


    @Override
    public void initContent() {
        DB db = BindingTypes.inflate(BindingTypes.typeArgument(getClass(), ViewBinding.class), getLayoutInflater(), null, false);
        binding = db;
        mBinding = db;
        if (db instanceof ViewDataBinding) {
            ((ViewDataBinding) db).setLifecycleOwner(this);
        }
        setContentView(db.getRoot());
        initView();
    }
}
