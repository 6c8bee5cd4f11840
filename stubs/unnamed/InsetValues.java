// Stand-in for the window insets a bundled library's insets listener reads: left, right and bottom in pixels.
package unnamed;

public final class InsetValues {
    private final int left;
    private final int right;
    private final int bottom;

    public InsetValues(int left, int right, int bottom) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }

    public int left() {
        return left;
    }

    public int right() {
        return right;
    }

    public int bottom() {
        return bottom;
    }
}
