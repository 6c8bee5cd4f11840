// Stand-in for Material's RelativePadding as its insets listener keeps it: a view's running relative padding.
package unnamed;

public final class PaddingState {
    public int start;
    public int top;
    public int end;
    public int bottom;

    public PaddingState(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
