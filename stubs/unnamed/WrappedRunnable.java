// Stand-in for Firebase's runnables merged behind one class (kind picks the wrapper); kind 1 runs the task as given.
package unnamed;

public final class WrappedRunnable implements Runnable {
    public final Runnable task;
    public final int kind;

    public WrappedRunnable(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }
}
