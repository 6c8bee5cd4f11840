/*
 * Linked node pairing a Runnable with the Executor that should run it; next chains nodes.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutionNode {
    /**
     * Sentinel with no runnable or executor.
     */
    public static final ExecutionNode EMPTY = new ExecutionNode();
    public final Executor executor;
    public final Runnable runnable;
    public ExecutionNode next;

    public ExecutionNode() {
        this.runnable = null;
        this.executor = null;
    }

    public ExecutionNode(Runnable runnable, Executor exception) {
        this.runnable = runnable;
        this.executor = exception;
    }
}
