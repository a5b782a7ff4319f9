/*
 * Wraps a string key with value equality: keys are equal when their strings are equal, and the
 * hash is the string's hash.
 */
package unnamed;

public final class OpaqueKey {
    public final String key;

    /**
     * A null key makes equals and hashCode throw NullPointerException.
     */
    public OpaqueKey(String str) {
        this.key = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OpaqueKey) && this.key.equals(((OpaqueKey) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormat.l("OpaqueKey(key=", this.key, ")");
    }
}
