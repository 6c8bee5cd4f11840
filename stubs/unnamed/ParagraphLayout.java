// Stand-in for Compose's internal AndroidParagraph: its text and platform text layout.
package unnamed;

public final class ParagraphLayout {
    public final CharSequence text;
    public final TextLayoutWrapper layout;

    public ParagraphLayout(CharSequence text, TextLayoutWrapper layout) {
        this.text = text;
        this.layout = layout;
    }
}
