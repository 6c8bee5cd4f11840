// Stand-in for a piece of the Google Mobile Ads SDK internals: a named task whose result follows another result.
package unnamed;

import java.util.concurrent.ExecutionException;

public class TrackedTask<V> extends PendingResult<V> {
    public final Object key;
    public final String name;
    public final PendingResult<V> source;

    public TrackedTask(Object key, String name, PendingResult<V> source) {
        super(() -> null);
        this.key = key;
        this.name = name;
        this.source = source;
        source.addListener(() -> {
            try {
                complete(source.get());
            } catch (ExecutionException e) {
                fail(e.getCause());
            } catch (InterruptedException | RuntimeException e) {
                fail(e);
            }
        }, Runnable::run);
    }
}
