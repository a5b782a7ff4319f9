/*
 * Pairs a name with a value in two final public fields. Two elements are equal when their names
 * match and their values match, each compared with ColorSpaceMatcher.areEqual; hashCode multiplies
 * the name's hash by 31 and adds the value's.
 */
package unnamed;

public final class ValueElement {

    public final String name;

    public final Object value;

    /**
     * The value comes before the name in the constructor, the reverse of the field order.
     */
    public ValueElement(Object obj, String str) {
        this.name = str;
        this.value = obj;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueElement)) {
            return false;
        }
        ValueElement valueElement = (ValueElement) obj;
        if (!ColorSpaceMatcher.areEqual(this.name, valueElement.name) || !ColorSpaceMatcher.areEqual(this.value, valueElement.value)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A null name throws here. A null value hashes as 0, which agrees with equals.
        int hashCode = this.name.hashCode() * 31;
        Object obj = this.value;
        return hashCode + (obj == null ? 0 : obj.hashCode());
    }

    public final String toString() {
        return "ValueElement(name=" + this.name + ", value=" + this.value + ")";
    }
}
