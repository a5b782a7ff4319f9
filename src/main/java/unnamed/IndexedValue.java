/*
 * Pairs an int index with any value. Equality requires the same index and values that match under
 * ColorSpaceMatcher.areEqual; a null value hashes to 0.
 */
package unnamed;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(int i, Object t) {
        this.index = i;
        this.value = t;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexedValue)) {
            return false;
        }
        IndexedValue indexedValue = (IndexedValue) obj;
        return this.index == indexedValue.index
                && ColorSpaceMatcher.areEqual(this.value, indexedValue.value);
    }

    @Override
    public final int hashCode() {
        // Example: index 2 with a null value gives 2 * 31 + 0 = 62.
        int iHashCode = Integer.hashCode(this.index) * 31;
        Object t = this.value;
        return iHashCode + (t == null ? 0 : t.hashCode());
    }

    @Override
    public final String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ')';
    }
}
