/*
 * Passes every id in a SparseIdSet to a suspending collector, in a fixed order: the extraIds array
 * first, then each set bit of lowerBits as offset+bit, then each set bit of upperBits as
 * offset+64+bit.
 */
package unnamed

class BitmaskScanContinuation(
        private val owner: SparseIdSet,
        private val collector: suspend (Long) -> Unit) {

    suspend fun scan() {
        val upperBits = owner.upperBits
        val offset = owner.offset
        val lowerBits = owner.lowerBits

        // Values stored outside the two 64-bit windows come first.
        val extra = owner.extraIds
        if (extra != null) {
            var k = 0
            while (k < extra.size) {
                collector(extra[k])
                k++
            }
        }

        if (lowerBits != 0L) {
            for (bit in 0 until 64) {
                if (lowerBits and (1L shl bit) != 0L) {
                    collector(offset + bit)
                }
            }
        }

        if (upperBits != 0L) {
            for (bit in 0 until 64) {
                if (upperBits and (1L shl bit) != 0L) {
                    // With offset 100, bit 3 of upperBits yields 100+3+64 = 167.
                    collector(offset + bit + 64L)
                }
            }
        }
    }
}
