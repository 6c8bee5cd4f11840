// Stand-in for Compose's PointerInputChange: a pointer's current and previous state.
package unnamed;

import java.util.List;

public final class RecordEntry {
    public final long id;
    public final long time;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousTime;
    public final long previousPosition;
    public final boolean previousPressed;
    public final int type;
    public final boolean active;
    public final List history;
    public final long scroll;
    public final long originalPosition;
    public final Object source;

    public RecordEntry(long id, long time, long position, boolean pressed, float pressure, long previousTime, long previousPosition,
                       boolean previousPressed, int type, boolean active, List history, long scroll, long originalPosition, Object source) {
        this.id = id;
        this.time = time;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousTime = previousTime;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = type;
        this.active = active;
        this.history = history;
        this.scroll = scroll;
        this.originalPosition = originalPosition;
        this.source = source;
    }
}
