/*
 * Value key that bundles three ids, two packed offsets, an optional float matrix and a layout
 * modifier node. equals and hashCode both cover all seven fields.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.AwaitFirstLayoutModifier;

import java.util.Arrays;

public final class LayoutKey {
    public final long firstId;
    public final long secondId;
    public final long offsetX;
    public final long offsetY;
    public final long thirdId;
    /**
     * Can be null; a key without a matrix equals only another key without one.
     */
    public final float[] matrix;
    public final AwaitFirstLayoutModifier.Node node;

    public LayoutKey(long firstId, long secondId, long offsetX, long offsetY, long thirdId, float[] matrix, AwaitFirstLayoutModifier.Node node) {
        this.firstId = firstId;
        this.secondId = secondId;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.thirdId = thirdId;
        this.matrix = matrix;
        this.node = node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact class, not a subclass; since the class is final, this behaves like
        // instanceof apart from the explicit null check.
        if (other == null || LayoutKey.class != other.getClass()) {
            return false;
        }
        LayoutKey layoutKey = (LayoutKey) other;
        // Ids are compared directly, while the packed offsets are compared through
        // PackedValues.areEqual.
        if (this.firstId == layoutKey.firstId && this.secondId == layoutKey.secondId && this.thirdId == layoutKey.thirdId && PackedValues.areEqual(this.offsetX, layoutKey.offsetX) && PackedValues.areEqual(this.offsetY, layoutKey.offsetY)) {
            float[] otherMatrix = layoutKey.matrix;
            float[] ownMatrix = this.matrix;
            boolean z = false;
            if (ownMatrix == null) {
                if (otherMatrix == null) {
                    z = true;
                }
            } else {
                // Matrices are compared by reference
                z = otherMatrix != null && ownMatrix.equals(otherMatrix);
            }
            // The node must be the very same instance, not merely an equal one.
            if (z && this.node == layoutKey.node) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long first = this.firstId;
        int firstHash = Long.hashCode(first) * 31;
        long second = this.secondId;
        int secondHash = StringFormat.combineHash(second, firstHash, 31);
        long third = this.thirdId;
        int thirdHash = StringFormat.combineHash(third, secondHash, 31);
        long x = this.offsetX;
        int offsetHash = StringFormat.combineHash(this.offsetY, StringFormat.combineHash(x, thirdHash, 31), 31);
        float[] values = this.matrix;
        // Folds firstId, secondId, thirdId, offsetX and offsetY in that order with multiplier 31,
        // then adds the matrix contents and finally the node hash. Keys that are equal share one
        // matrix reference, so they always hash the same.
        return this.node.hashCode() + ((offsetHash + (values != null ? Arrays.hashCode(values) : 0)) * 31);
    }
}
