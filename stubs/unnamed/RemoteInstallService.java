// Stand-in for WhisperPlay's remote install service of a Fire TV: runs its remote calls on its own executor.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RemoteInstallService {
    /** submit returns a RemoteFuture, so callers can add a callback. */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>()) {
        @Override
        protected <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
            return new RemoteFuture<>(callable);
        }
    };

    /** The Fire TV this service installs on. */
    public Device device;
}
