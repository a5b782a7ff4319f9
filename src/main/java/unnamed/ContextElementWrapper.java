/*
 * A coroutine context element that carries one ContextEntry so it can sit in a context and be
 * looked up by key. fold passes the accumulator and this element to the operation. get, minusKey
 * and plus hand this element to ElementDefaults, which does the key matching and merging.
 */
package unnamed;

public final class ContextElementWrapper implements CoroutineContextElement {
    /**
     * Every instance reports this same key from getKey.
     */
    public static final ElementKey ELEMENT_KEY = new ElementKey(21);
    public final ContextEntry element;

    public ContextElementWrapper(ContextEntry contextEntry) {
        this.element = contextEntry;
    }

    @Override
    public final Object fold(Object obj, Function2 operation) {
        return operation.invoke(obj, this);
    }

    @Override
    public final CoroutineContextElement get(ContextKeyType key) {
        return ElementDefaults.get(this, key);
    }

    @Override
    public final ContextKeyType getKey() {
        return ELEMENT_KEY;
    }

    @Override
    public final CoroutineContextLike minusKey(ContextKeyType key) {
        return ElementDefaults.minusKey(this, key);
    }

    @Override
    public final CoroutineContextLike plus(CoroutineContextLike context) {
        return ElementDefaults.plus(this, context);
    }
}
