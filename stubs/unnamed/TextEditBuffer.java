// Stand-in for Compose's EditingBuffer: the edited text and its selection, with deletion.
package unnamed;

public final class TextEditBuffer {
    public final GapText text;
    public int selectionStart;
    public int selectionEnd;

    public TextEditBuffer(GapText text, int selectionStart, int selectionEnd) {
        this.text = text;
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
    }

    /** Deletes [start, end) and moves the selection as the text around it shifts. */
    public void delete(int start, int end) {
        text.replace(start, end, "");
        int length = end - start;
        selectionStart = shift(selectionStart, start, end, length);
        selectionEnd = shift(selectionEnd, start, end, length);
    }

    private static int shift(int offset, int start, int end, int length) {
        if (offset <= start) {
            return offset;
        }
        return offset >= end ? offset - length : start;
    }
}
