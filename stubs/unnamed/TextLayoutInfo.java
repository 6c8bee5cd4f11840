// Stand-in for Compose's internal ParagraphInfo: one paragraph of a multi-paragraph text and where it sits.
package unnamed;

public final class TextLayoutInfo {
    public final ParagraphLayout paragraph;
    public final int startIndex;
    public final int endIndex;
    public final float topOffset;

    public TextLayoutInfo(ParagraphLayout paragraph, int startIndex, int endIndex, float topOffset) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.topOffset = topOffset;
    }

    /** A text offset made local to this paragraph, clamped to it. */
    public int toLayoutOffset(int offset) {
        return Math.max(startIndex, Math.min(offset, endIndex)) - startIndex;
    }
}
