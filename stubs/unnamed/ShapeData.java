// Stand-in for Compose's BorderStroke-like state: a brush and a shape.
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;

public final class ShapeData {
    public final Brush brush;
    public final Shape shape;

    public ShapeData(Brush brush, Shape shape) {
        this.brush = brush;
        this.shape = shape;
    }
}
