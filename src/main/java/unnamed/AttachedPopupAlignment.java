/*
 * Value type with no fields whose equality, hash and text are all built from constants. equals
 * accepts the same reference, or another instance when the shared default alignment compares equal
 * to itself. hashCode mixes fixed values, and toString reports alwaysMinimize as false with
 * NoAlignment for both alignments.
 */
package unnamed;

public final class AttachedPopupAlignment {

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AttachedPopupAlignment) {
                Alignment2 alignment = AlignmentDefaults.NoAlignment;
                if (alignment.equals(alignment) && alignment.equals(alignment)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashCode = HashCodes.mixFloat(-1.0F, Boolean.hashCode(false) * 31, 31);
        return Float.hashCode(-1.0F) + iHashCode;
    }

    @Override
    public final String toString() {
        Alignment2 alignment = AlignmentDefaults.NoAlignment;
        return "Attached(alwaysMinimize=false, minimizedAlignment=" + alignment + ", expandedAlignment=" + alignment + ")";
    }
}
