/*
 * Wraps a two-dimensional offset packed into one long, with X as raw float bits in the high 32
 * bits and Y in the low 32 bits; equality and hashing use only the packed long.
 */
package unnamed;

public final class DpOffset {
    public final long packedValue;

    public DpOffset(long j) {
        this.packedValue = j;
    }

    public static final float unpackX(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final float unpackY(long j) {
        // The mask keeps only the low 32 bits, so a packed value whose low word is 0x3F800000
        // unpacks to Y = 1.0.
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    // 9205357640488583168L is the packed value of an unspecified offset
    public static String format(long j) {
        if (j != 9205357640488583168L) {
            return ce4.g("(", qv0.c(unpackX(j)), ", ", qv0.c(unpackY(j)), ")");
        }
        return "DpOffset.Unspecified";
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof DpOffset) && this.packedValue == ((DpOffset) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return format(this.packedValue);
    }
}
