package unnamed

/**
 * Body of the element iterator of [view]: walks the occupied slots of the backing set,
 * records each slot index in [cursor] and yields the element stored there.
 */
fun slotScan(view: ElementSetView, cursor: ElementCursor): suspend SequenceScope<Any?>.() -> Unit = scan@{
    // Each metadata word holds 8 one-byte control entries, one per slot, so group i covers slots
    // 8i to 8i+7.
    val metadata = view.set.metadata
    val lastIndex = metadata.size - 2
    for (i in 0..lastIndex) {
        var slot = metadata[i]
        // Groups whose slots are all empty or deleted are skipped (mask 0x8080808080808080)
        if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
            // The last group may hold fewer than 8 slots
            val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
            for (j in 0 until bitCount) {
                // A control byte below 0x80 marks an occupied slot; empty and deleted bytes have
                // the high bit set.
                if ((slot and 0xFFL) < 0x80L) {
                    // For example, group 2, byte 3 gives slot 19.
                    val index = (i shl 3) + j
                    cursor.current = index
                    yield(view.set.elements[index])
                }
                slot = slot shr 8
            }
            // A group shorter than 8 slots is the last one, so the scan ends here.
            if (bitCount != 8) return@scan
        }
    }
}
