// Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner: the app-wide lifecycle and its started/resumed activity counts.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class AppLifecycleTracker implements LifecycleOwner {
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    public int startedCount;
    public int resumedCount;
    public boolean pauseSent = true;
    public boolean stopSent = true;

    @Override
    public Lifecycle getLifecycle() {
        return this.registry;
    }
}
