/*
 * Wraps an object and reads its type and accessor by reflectively calling getType and getAccessor
 * on it. Those two Method handles are looked up once from the first target's class and cached in
 * the static ReflectionCache for every later instance. When the lookup fails, a pair of nulls is
 * cached, so each later call throws NoSuchMethodError without retrying. Any throwable is rethrown
 * as is through sneakyThrow.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;

public final class ReflectionProperty extends Property {
    public final Object target;

    public ReflectionProperty(Object target) {
        // Forces a NullPointerException when target is null.
        target.getClass();
        this.target = target;
    }

    public final PropertyType getType() {
        try {
            RecordComponentMethods methods = ReflectionCache.recordComponentMethods;
            Class type = null;
            // The first call from any instance fills the shared cache, so every later instance
            // uses the methods found on the first target's class.
            if (methods == null) {
                Class targetClass = target.getClass();
                try {
                    methods = new RecordComponentMethods(targetClass.getMethod("getType", null),
                            targetClass.getMethod("getAccessor", null));
                } catch (NoSuchMethodException e) {
                    methods = new RecordComponentMethods(null, null);
                }
                ReflectionCache.recordComponentMethods = methods;
            }
            Method method = methods.typeMethod;
            if (method != null) {
                Object invoke = method.invoke(target, null);
                // A null result throws here and is rethrown unchanged by the catch below.
                invoke.getClass();
                type = (Class) invoke;
            }
            if (type == null) {
                throw new NoSuchMethodError("Can't find `getType` method");
            }
            // The class returned by getType is wrapped as a property type.
            return new ClassPropertyType(type);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Member getMember() {
        try {
            RecordComponentMethods methods = ReflectionCache.recordComponentMethods;
            Method accessor = null;
            if (methods == null) {
                Class targetClass = target.getClass();
                try {
                    methods = new RecordComponentMethods(targetClass.getMethod("getType", null),
                            targetClass.getMethod("getAccessor", null));
                } catch (NoSuchMethodException e) {
                    methods = new RecordComponentMethods(null, null);
                }
                ReflectionCache.recordComponentMethods = methods;
            }
            // Same cached lookup as getType, but this path uses the accessor handle and returns
            // the Method that invoking it produces.
            Method method = methods.accessorMethod;
            if (method != null) {
                Object invoke = method.invoke(target, null);
                invoke.getClass();
                accessor = (Method) invoke;
            }
            if (accessor == null) {
                throw new NoSuchMethodError("Can't find `getAccessor` method");
            }
            return accessor;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
