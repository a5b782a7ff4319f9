/*
 * Walks outward from the selection in two passes, turning code-point counts into char counts, then
 * removes both spans from the TextEditBuffer. Each pass stops at the buffer edge, so a request
 * longer than the text deletes up to the edge. equals, hashCode and toString depend only on the
 * two lengths.
 */
package unnamed;

/**
 * Deletes code points before selectionStart and after selectionEnd, counting a surrogate pair as
 * one.
 */
public final class DeleteSurroundingCodePointsCommand implements TextEditCommand {
    /**
     * Both lengths count code points, not chars; applyTo converts them.
     */
    public final int lengthAfterCursor;
    public final int lengthBeforeCursor;

    public DeleteSurroundingCodePointsCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        // Fields are stored before the check; a negative value goes to Preconditions.fail with
        // both numbers in the message.
        if (lengthBeforeCursor < 0 || lengthAfterCursor < 0) {
            Preconditions.fail("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor
                    + " respectively.");
        }
    }

    @Override
    public final void applyTo(TextEditBuffer editingBuffer) {
        int afterCount = 0;
        int beforeLength = 0;
        // Each pass adds 1, or 2 when the chars at offsets next+1 and next back from
        // selectionStart are a high/low surrogate pair. Example: a,b,H,L,c with selectionStart 5
        // and count 2 gives 1 for c, then 3 for the pair.
        for (int beforeCount = 0; beforeCount < this.lengthBeforeCursor; beforeCount++) {
            int next = beforeLength + 1;
            int end = editingBuffer.selectionStart;
            // Running out of text clamps the count to everything before selectionStart.
            if (end <= next) {
                beforeLength = editingBuffer.selectionStart;
                break;
            }
            char charAt = editingBuffer.charAt((end - next) - 1);
            char charAt2 = editingBuffer.charAt(editingBuffer.selectionStart - next);
            // a surrogate pair counts as one code point but two chars
            if (Character.isHighSurrogate(charAt) && Character.isLowSurrogate(charAt2)) {
                beforeLength += 2;
            } else {
                beforeLength = next;
            }
        }
        int afterLength = 0;
        for (; afterCount < this.lengthAfterCursor; afterCount++) {
            int next = afterLength + 1;
            int start = editingBuffer.selectionEnd;
            // Because of >=, the last char of the buffer is taken by this clamp, not by the pair
            // check.
            if (start + next >= editingBuffer.buffer.length()) {
                afterLength = editingBuffer.buffer.length() - editingBuffer.selectionEnd;
                break;
            }
            char charAt3 = editingBuffer.charAt((editingBuffer.selectionEnd + next) - 1);
            char charAt4 = editingBuffer.charAt(editingBuffer.selectionEnd + next);
            // Example: x,H,L,y with selectionEnd 1 and count 1: chars 1 and 2 are a pair, so
            // afterLength is 2.
            if (Character.isHighSurrogate(charAt3) && Character.isLowSurrogate(charAt4)) {
                afterLength += 2;
            } else {
                afterLength = next;
            }
        }
        // The span after the cursor is removed first. selectionStart is read only after that delete.
        int start = editingBuffer.selectionEnd;
        editingBuffer.delete(start, afterLength + start);
        int end = editingBuffer.selectionStart;
        editingBuffer.delete(end - beforeLength, end);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSurroundingCodePointsCommand)) {
            return false;
        }
        DeleteSurroundingCodePointsCommand deleteSurroundingCodePointsCommand = (DeleteSurroundingCodePointsCommand) obj;
        if (this.lengthBeforeCursor != deleteSurroundingCodePointsCommand.lengthBeforeCursor || this.lengthAfterCursor != deleteSurroundingCodePointsCommand.lengthAfterCursor) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Consistent with equals; lengths (2, 3) hash to 65.
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    public final String toString() {
        return StringFormat.format(this.lengthBeforeCursor, this.lengthAfterCursor, "DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=", ", lengthAfterCursor=", ")");
    }
}
