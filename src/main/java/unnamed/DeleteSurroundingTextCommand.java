package unnamed;

/**
 * Delete the <code>lengthBeforeCursor</code> characters before the selection, and the
 * <code>lengthAfterCursor</code> characters after the selection.
 */
public final class DeleteSurroundingTextCommand implements TextEditCommand {

    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    /**
     * @param lengthBeforeCursor How many characters before the selection to be deleted. Must be non-negative.
     * @param lengthAfterCursor  How many characters after the selection to be deleted. Must be non-negative.
     */
    public DeleteSurroundingTextCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        // Negative lengths go to ArgumentChecks.fail, so applyTo can count on both lengths being
        // non-negative.
        if (!(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0)) {
            ArgumentChecks.fail("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
    }
    
    @Override
    public final void applyTo(TextEditBuffer buffer) {
        // The text after the selection is deleted first. Removing it leaves the indices before the
        // selection unchanged, and selectionStart is read only after that delete.
        int selectionEnd = buffer.selectionEnd;
        GapText text = (GapText) buffer.text;
        // With selectionEnd 5, lengthAfterCursor 3 and text length 6, the end is min(8, 6) = 6, so
        // [5, 6) is deleted. The XOR test is true only when the sum's sign differs from both
        // operands' signs, as with Integer.MAX_VALUE + 1.
        int lastVisibleWordStart = this.lengthAfterCursor + selectionEnd;
        // an overflowing sum is clamped to the text length
        if (((selectionEnd ^ lastVisibleWordStart) & (this.lengthAfterCursor ^ lastVisibleWordStart)) < 0) {
            lastVisibleWordStart = text.length();
        }
        buffer.delete(buffer.selectionEnd, Math.min(lastVisibleWordStart, text.length()));
        int selectionStart = buffer.selectionStart;
        // With selectionStart 2 and lengthBeforeCursor 5, the start becomes max(0, -3) = 0, so [0,
        // 2) is deleted.
        int firstVisibleWordEnd = selectionStart - this.lengthBeforeCursor;
        // an overflowing difference is clamped to 0
        buffer.delete(Math.max(0, ((this.lengthBeforeCursor ^ selectionStart) & (selectionStart ^ firstVisibleWordEnd)) < 0 ? 0 : firstVisibleWordEnd), buffer.selectionStart);
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSurroundingTextCommand)) {
            return false;
        }
        DeleteSurroundingTextCommand deleteSurroundingTextCommand = (DeleteSurroundingTextCommand) obj;
        if (this.lengthBeforeCursor != deleteSurroundingTextCommand.lengthBeforeCursor) {
            return false;
        }
        return this.lengthAfterCursor == deleteSurroundingTextCommand.lengthAfterCursor;
    }
    
    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal commands hash alike.
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }
    
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeleteSurroundingTextCommand(lengthBeforeCursor=");
        sb.append(this.lengthBeforeCursor);
        sb.append(", lengthAfterCursor=");
        return Strings2.appendClosing(sb, this.lengthAfterCursor, ')');
    }
}
