// Stand-in for Compose's bring-into-view modifier node: its responder with the viewport and the request queue.
package unnamed;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.geometry.Rect;

public class ScrollIntoViewNode {
    public final Responder responder = new Responder();

    public static class Queue {
        public Object value = new MutableVector<>(new Object[16], 0);
    }

    public static class Responder {
        public Rect viewportBounds = new Rect(0f, 0f, 0f, 0f);
        public final Queue requestQueue = new Queue();
        public boolean isAnimating;

        public boolean isFullyVisible(Rect bounds, Rect viewport) {
            return viewport.getLeft() <= bounds.getLeft() && viewport.getTop() <= bounds.getTop()
                    && bounds.getRight() <= viewport.getRight() && bounds.getBottom() <= viewport.getBottom();
        }

        /**
         * Only sets the flag; Compose's node launches a coroutine that scrolls requests into view.
         */
        public void startAnimation() {
            isAnimating = true;
        }
    }
}
