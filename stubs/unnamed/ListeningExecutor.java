// Stand-in for a piece of the ads SDK's internal dependency graph: the executor tasks are submitted to.
package unnamed;

import java.util.concurrent.Executor;

public interface ListeningExecutor extends Executor {
}
