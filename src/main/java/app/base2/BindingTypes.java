package app.base2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Finds the binding and view-model classes a screen names as type arguments of its base
 * (e.g. {@code SettingActivity : BaseMvvmActivity<ActivitySettingBinding, SettingViewModel>}) and
 * inflates the binding through its static {@code inflate(LayoutInflater[, ViewGroup, boolean])}.
 * The class hierarchy is walked upward, so intermediate bases with concrete arguments work too.
 */
public final class BindingTypes {
    private BindingTypes() {
    }

    /** The first type argument of a superclass of {@code cls} that is a subclass of {@code bound}. */
    public static Class<?> typeArgument(Class<?> cls, Class<?> bound) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                for (Type t : ((ParameterizedType) sup).getActualTypeArguments()) {
                    Class<?> k = raw(t);
                    if (k != null && bound.isAssignableFrom(k) && k != bound) {
                        return k;
                    }
                }
            }
        }
        return null;
    }

    private static Class<?> raw(Type t) {
        if (t instanceof Class) return (Class<?>) t;
        if (t instanceof ParameterizedType) return raw(((ParameterizedType) t).getRawType());
        if (t instanceof TypeVariable) return null;
        return null;
    }

    /** Inflates {@code bindingClass} with its static inflate method. */
    @SuppressWarnings("unchecked")
    public static <T> T inflate(Class<?> bindingClass, LayoutInflater inflater, ViewGroup parent, boolean attach) {
        if (bindingClass == null) {
            throw new IllegalStateException("no binding class among the type arguments");
        }
        try {
            try {
                Method m = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                return (T) m.invoke(null, inflater, parent, attach);
            } catch (NoSuchMethodException e) {
                Method m = bindingClass.getMethod("inflate", LayoutInflater.class);
                return (T) m.invoke(null, inflater);
            }
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot inflate " + bindingClass.getName(), e);
        }
    }
}
