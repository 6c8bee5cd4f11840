// Stand-in for a library executor that runs each task on the calling thread.
package unnamed;

import java.util.concurrent.Executor;

public final class SimpleExecutor implements Executor {
    private final int kind;

    public SimpleExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
