/*
 * Wraps one packed long as a value: two instances are equal exactly when their longs match, and
 * the hash comes from Long.hashCode.
 */
package unnamed;

public final class IndirectPointerEventData {
    public final long packedValue;

    public IndirectPointerEventData(long j) {
        this.packedValue = j;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof IndirectPointerEventData) && this.packedValue == ((IndirectPointerEventData) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return StringConcat.concat("IndirectPointerEventData(packedValue=", this.packedValue, ")");
    }
}
