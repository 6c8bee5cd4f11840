// Stand-in for Compose's draw context as its draw transform reaches it: canvas and packed size.
package unnamed;

import androidx.compose.ui.graphics.Canvas;

public interface DrawContext2 {
    Canvas getTransform();

    long getSize();

    void setSize(long size);
}
