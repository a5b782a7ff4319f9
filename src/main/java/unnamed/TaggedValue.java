/*
 * Pairs an arbitrary value with an es3 owner, both fixed at construction.
 */
package unnamed;

public final class TaggedValue implements gk2 {
    public final es3 owner;
    public final Object value;

    public TaggedValue(Object obj, es3 owner) {
        this.value = obj;
        this.owner = owner;
    }
}
