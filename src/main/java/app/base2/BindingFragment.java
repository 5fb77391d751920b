package app.base2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import androidx.viewbinding.ViewBinding;

public abstract class BindingFragment<DB extends ViewBinding> extends BaseFragment {

    public DB binding;

    @Override
    public final void initLayout() {
    }

    @Override
    public final void onDestroyView() {
        // binding is null after this runs, so it must not be read afterwards.
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final View inflateView(@NonNull LayoutInflater inflater) {
        try {
            // Like BindingActivity, this needs a direct subclass whose first type argument is a
            // concrete class with a static inflate(LayoutInflater).
            Type[] genericParamTypes = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
            Type type = genericParamTypes[0];
            Class<?> clazz = (Class<?>) type;
            Method method = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
            // The inflater argument is not used. K is used instead, and it is created once with
            // F(null) and cached.
            LayoutInflater layoutInflater = K;
            if (layoutInflater == null) {
                layoutInflater = F(null);
                K = layoutInflater;
            }
            binding = (DB) method.invoke(this, layoutInflater);
            View view = binding.getRoot();
            return view;
        } catch (Throwable throwable) {
            // Reflection failures propagate unchanged, checked exceptions included.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any exception unchanged, checked ones included
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
