/*
 * Pairs a Response with a value; the string form comes only from the Response and leaves the value
 * out.
 */
package unnamed;

public final class NamedValue2<T> {
    public final Response kind;
    public final Object value;

    public NamedValue2(Response response, Object obj) {
        this.kind = response;
        this.value = obj;
    }

    @Override
    public final String toString() {
        return this.kind.toString();
    }
}
