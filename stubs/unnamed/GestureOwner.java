// Stand-in for the Compose gesture node that owns a drag gesture loop: its drag state and event queue.
package unnamed;

import java.util.Queue;

public final class GestureOwner {
    public Object dragState;
    public Queue<Object> events;
}
