/*
 * Immutable pairing of a Job with an arbitrary value, and neither field is checked for null.
 */
package unnamed;

public final class TaggedValue2 {
    public final Job type;
    public final Object value;

    public TaggedValue2(Job type, Object value) {
        this.type = type;
        this.value = value;
    }
}
