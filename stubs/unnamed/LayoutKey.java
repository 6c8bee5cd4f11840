// Stand-in for Compose text's layout cache key.
package unnamed;

public final class LayoutKey {
    public final Object text;
    public final ParagraphStyleSpec paragraphStyle;
    public final int shrinkOnOverflow;
    public final int overflow;
    public final Object ellipsize;

    public LayoutKey(Object text, ParagraphStyleSpec paragraphStyle, int shrinkOnOverflow, int overflow, Object ellipsize) {
        this.text = text;
        this.paragraphStyle = paragraphStyle;
        this.shrinkOnOverflow = shrinkOnOverflow;
        this.overflow = overflow;
        this.ellipsize = ellipsize;
    }
}
