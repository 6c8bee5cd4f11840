// Stand-in for a piece of a bundled library: the state of a session.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface SessionState {
    ListenableFuture prepare();

    ListenableFuture start(ListenableFuture prepared);
}
