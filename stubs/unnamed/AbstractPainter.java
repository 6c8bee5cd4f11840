// Stand-in for Compose's Painter as Java can extend it (the real intrinsic size and draw have '-' in their names).
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public abstract class AbstractPainter {
    public abstract void setAlpha(float alpha);

    public abstract void setColorFilter(ColorFilterHolder colorFilter);

    public abstract void setLayoutDirection(LayoutDirection layoutDirection);

    /** Intrinsic size, packed as a Compose Size. */
    public abstract long getIntrinsicSize();

    public abstract void drawContent(DrawingScope drawScope);
}
