// Stand-in for a piece of Firebase Analytics' internals: the app state with the deferred deep link flag.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class AppState {
    public final AtomicBoolean deepLinkFetched = new AtomicBoolean();

    public final java.util.List<Runnable> foregroundListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addForegroundListener(Runnable listener) {
        foregroundListeners.add(listener);
    }
}
