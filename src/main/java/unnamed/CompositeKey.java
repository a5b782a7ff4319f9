/*
 * Immutable key built from three parts. equals compares the first part through
 * ColorSpaceMatcher.areEqual and the other two by reference identity. hashCode mixes the three
 * hashes and treats a null part as 0.
 */
package unnamed;

public final class CompositeKey {
    public final FirstComponent first;
    public final SecondComponent second;
    public final ThirdComponent third;

    public CompositeKey(FirstComponent first, SecondComponent second, ThirdComponent third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompositeKey)) {
            return false;
        }
        CompositeKey other = (CompositeKey) obj;
        // second and third use ==, so two distinct instances count as different even when their
        // own equals would call them equal.
        return ColorSpaceMatcher.areEqual(this.first, other.first)
                && this.second == other.second
                && this.third == other.third;
    }

    @Override
    public final int hashCode() {
        FirstComponent firstValue = this.first;
        int hashCode = firstValue != null ? firstValue.hashCode() : 0;
        SecondComponent secondValue = this.second;
        int hashCode2 = secondValue != null ? secondValue.hashCode() : 0;
        ThirdComponent thirdValue = this.third;
        // Example with all parts null: ((0 * 31 + 0) * 887503681 + 0) * 887503681 = 0; int
        // overflow simply wraps.
        return ((((hashCode * 31) + hashCode2) * 887503681) + (thirdValue != null ? thirdValue.hashCode() : 0)) * 887503681;
    }

}
