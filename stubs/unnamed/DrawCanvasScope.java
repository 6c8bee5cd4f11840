// Stand-in for Compose's DrawScope as Java can call it: a rectangle fill (the real drawRect has a '-').
package unnamed;

public interface DrawCanvasScope {
    /** Fills the whole draw area with the packed colour. */
    void drawRect(long color);

    /** drawRect with its default arguments (top-left at 0 and the full size), as the bits of defaults ask. */
    static void drawRectWithDefaults(DrawCanvasScope scope, long color, long topLeft, int defaults) {
        scope.drawRect(color);
    }
}
