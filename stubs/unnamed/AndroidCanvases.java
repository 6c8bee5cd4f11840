// Stand-in for Compose's shared empty Android canvas that R8 left a read of.
package unnamed;

import android.graphics.Canvas;

public final class AndroidCanvases {
    public static final Canvas sharedCanvas = new Canvas();

    private AndroidCanvases() {
    }
}
