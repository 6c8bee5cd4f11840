// Stand-in for Coil's BaseRequestDelegate: cancels the request's job when its lifecycle is destroyed.
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/**
 * Unlike Coil's, never adds or removes itself as a lifecycle observer.
 */
public final class LifecycleRequestDelegate implements DefaultLifecycleObserver {
    public final Lifecycle lifecycle;
    public final Job job;

    public LifecycleRequestDelegate(Lifecycle lifecycle, Job job) {
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        job.cancel((CancellationException) null);
    }
}
