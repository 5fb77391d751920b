package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Builds a data-binding class by name for the modules' DataBinderMapperImpl (the generated mappers
 * call each binding's constructor directly). Naming the class keeps a mapper in the staged build
 * while some of its binding classes are not yet: such a layout fails when it is inflated, naming
 * the class, instead of keeping every layout of the module from binding.
 */
public final class BindingFactory {
    private BindingFactory() {
    }

    public static ViewDataBinding create(String className, DataBindingComponent component, View view) {
        Class<?> cls;
        try {
            cls = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("binding class " + className + " is not in the build", e);
        }
        try {
            Constructor<?> c = findConstructor(cls);
            c.setAccessible(true);
            return (ViewDataBinding) c.newInstance(component, view);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + className, e);
        }
    }

    private static Constructor<?> findConstructor(Class<?> cls) throws NoSuchMethodException {
        for (Constructor<?> c : cls.getDeclaredConstructors()) {
            Class<?>[] p = c.getParameterTypes();
            if (p.length == 2 && View.class.isAssignableFrom(p[1])
                    && (p[0] == DataBindingComponent.class || p[0] == Object.class)) {
                return c;
            }
        }
        throw new NoSuchMethodException(cls.getName() + "(DataBindingComponent, View)");
    }
}
