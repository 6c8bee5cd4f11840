// Stand-in for a piece of a bundled library: starts a session task.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface SessionTaskFactory {
    ListenableFuture createTask(ClientSession session, SessionFactory factory);
}
