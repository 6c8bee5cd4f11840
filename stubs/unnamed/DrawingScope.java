// Stand-in for Compose's DrawScope and its drawPath call with default arguments.
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawContext;

public interface DrawingScope {
    /** The draw context: its canvas (DrawablePainter). */
    DrawContext getDrawContext();

    /** Size of the draw area, packed as a Compose Size. */
    long getSize();

    /** The stand-in scope has no canvas of its own, so the path is not drawn. */
    static void drawPathDefault(DrawingScope scope, DrawPath path, int color, int blendMode, float alpha, Object style, int mask) {
    }
}
