// Stand-in for Compose's PartialGapBuffer: the editable text of an editing buffer.
package unnamed;

public final class GapText {
    private final StringBuilder text;

    public GapText(String text) {
        this.text = new StringBuilder(text);
    }

    public int length() {
        return text.length();
    }

    public void replace(int start, int end, String replacement) {
        text.replace(start, end, replacement);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
