/*
 * Computes a value once, on first read. While value holds the UNINITIALIZED marker, getValue()
 * runs the initializer, stores the result and drops the initializer; later reads return the stored
 * result.
 */
package unnamed;

import java.io.Serializable;

public final class LazyValue implements Lazy, Serializable {
    public ActionCallback2 initializer;
    public Object value;

    @Override
    public final Object getValue() {
        Object result;
        Object current = this.value;
        if (current == Alignment2.UNINITIALIZED) {
            ActionCallback2 init = this.initializer;
            init.getClass();
            result = init.invoke();
            this.value = result;
            // Clearing the reference lets the initializer be garbage collected once it has run.
            this.initializer = null;
        } else {
            result = current;
        }
        return result;
    }

    @Override
    public final String toString() {
        Object current = this.value;
        // toString never triggers initialization; it only reports the value if one is already
        // stored.
        return current != Alignment2.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
