// Stand-in for the suspend block a Compose drag lambda scrolls by its delta in.
package unnamed;

import kotlin.coroutines.Continuation;

public final class TimedEvent {
    public final long delta;

    public TimedEvent(long delta, Continuation<?> continuation) {
        this.delta = delta;
    }
}
