// Stand-in for the bundled libraries' merged static helpers.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

public final class NumberParser {
    private NumberParser() {
    }

    /** Logs the future's failure, if any, under the tag. */
    public static void logPending(ListenableFuture future, String tag) {
        future.addListener(new PageLoadTask(future, new PersistRequest(tag, 0), 0), MoreExecutors.directExecutor());
    }
}
