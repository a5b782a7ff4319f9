/*
 * Kotlin Lambda of arity 0; the constructor argument is discarded.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ZeroArityLambda extends Lambda {

    public ZeroArityLambda(Object obj) {
        super(0);
    }

}
