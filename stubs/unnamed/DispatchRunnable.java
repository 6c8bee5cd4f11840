// Stand-in for WhisperLink's runnables merged behind one class (kind picks the work); kind 15 runs the given task.
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final Object owner;
    public final Runnable task;
    public final int kind;

    public DispatchRunnable(Object owner, Runnable task, int kind) {
        this.owner = owner;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }
}
