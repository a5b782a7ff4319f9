/*
 * Wraps a reflected Method and reports its name through MethodNames.nameOf when name() is called.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectionMethodName extends AnimationSpecKt {
    public final Method method;

    public ReflectionMethodName(Method method) {
        this.method = method;
    }

    @Override // unnamed.AnimationSpecKt
    public final String name() {
        return MethodNames.nameOf(this.method);
    }
}
