/*
 * Abstract ContextWrapper whose constructor wraps no base context; NULL_VALUE is just null.
 */
package unnamed;

import android.content.ContextWrapper;

public abstract class AbstractContextHolder extends ContextWrapper {
    public static final Object NULL_VALUE = null;

    protected AbstractContextHolder() {
        super(null);
    }
}
