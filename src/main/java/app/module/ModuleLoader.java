/*
 * Creates an object from a class name by reflection, through its declared no-argument constructor,
 * and returns it as a LoadableModule. Each failure becomes an unchecked exception: an unknown
 * class name, a failed construction, or a result of another type.
 */
package app.module;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class ModuleLoader {

    public static LoadableModule instantiate(String className) {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            // An unknown name becomes an IllegalArgumentException with the lookup failure as its
            // cause.
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        Object module;
        try {
            module = clazz.getDeclaredConstructor().newInstance();
        } catch (NoSuchMethodException
            | InvocationTargetException
            | InstantiationException
            | IllegalAccessException e) {
            throwInstantiationFailure(clazz, e);
            // Not reached: the call above always throws.
            throw new AssertionError(e);
        }
        // A class that constructs but is not a LoadableModule is rejected here, before the cast.
        if (!(module instanceof LoadableModule)) {
             throw new RuntimeException(
                StringConcat.concat(
                    "Expected instanceof GlideModule, but found: ",
                    module));
        }

        return (LoadableModule) module;
    }

    public static void throwInstantiationFailure(Class<?> clazz, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }
}
