package app.base2;

import android.view.LayoutInflater;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import androidx.viewbinding.ViewBinding;

public abstract class BindingActivity<DB extends ViewBinding> extends BaseActivity {
	
	public DB binding;
	
	public final DB getBinding() {
		DB db=this.binding;
		return db;
	}
	
	/**
	 * Left empty because the view comes from the binding in initContent.
	 */
	@Override
	public final void initView() {
	}

	
	@Override
	public final void initContent() {
		try {
			// Reads the first type argument of the direct generic superclass. A subclass must
			// extend BindingActivity directly with a concrete binding class that has a static
			// inflate(LayoutInflater).
			Type[] genericParamTypes = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
			Type type = genericParamTypes[0];
			Class<?> clazz = (Class<?>) type;
			Method method = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
			binding = (DB) method.invoke(this, getLayoutInflater());
			setContentView(getBinding().getRoot());
		} catch (Throwable throwable) {
			// Any failure is rethrown unchanged, not wrapped.
			throw sneakyThrow(throwable);
		}
	}
	
	// rethrows any exception unchanged, checked ones included
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
	
}
