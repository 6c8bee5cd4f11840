// Stand-in for a piece of the Google Mobile Ads SDK's internals: a snapshot of flags that can be persisted.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FlagSnapshot {
    ListenableFuture persist();
}
