/*
 * Duration spec identified by two ints and an easing curve, with value equality; it builds a
 * VectorizedTween from those three fields and ignores the converter.
 */
package unnamed;

public final class VectorizeKey implements DurationBasedSpec {
    public final int rowIndex;
    public final int columnIndex;
    public final EasingCurve spec;

    public VectorizeKey(int i, int i2, EasingCurve easingCurve) {
        this.rowIndex = i;
        this.columnIndex = i2;
        this.spec = easingCurve;
    }

    @Override
    public final boolean equals(Object obj) {
        // All three fields must match; the spec is compared with ColorSpaceMatcher.areEqual.
        if ((obj instanceof VectorizeKey) && ((VectorizeKey) obj).rowIndex == this.rowIndex && ((VectorizeKey) obj).columnIndex == this.columnIndex) {
            VectorizeKey vectorizeKey = (VectorizeKey) obj;
            if (ColorSpaceMatcher.areEqual(vectorizeKey.spec, this.spec)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals, so equal keys hash alike; for example, spec hash
        // 10, row 2 and column 3 give (10 + 62) * 31 + 3 = 2235.
        return (this.spec.hashCode() + (this.rowIndex * 31)) * 31 + this.columnIndex;
    }

    @Override
    public final VectorizedAnimation vectorize(ValueConverter valueConverter) {
        return new VectorizedTween(this.rowIndex, this.columnIndex, this.spec);
    }
}
