// Stand-in for a piece of the Google Mobile Ads SDK internals: an executor that runs tasks on the main looper.
package unnamed;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public static final MainThreadExecutor INSTANCE = new MainThreadExecutor();

    @Override
    public void execute(Runnable task) {
        MainThread.mainHandler.post(task);
    }
}
