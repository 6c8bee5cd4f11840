// Stand-in for WhisperLink's thread naming helper: a task runs under its own thread name, restored afterwards.
package unnamed;

public final class TaskContext {
    private TaskContext() {
    }

    /** Renames the current thread after the task and returns the previous name. */
    public static String enter(String taskName) {
        Thread thread = Thread.currentThread();
        String previous = thread.getName();
        if (taskName != null) {
            thread.setName(taskName);
        }
        return previous;
    }

    public static void exit(String taskName, String previous) {
        if (previous != null) {
            Thread.currentThread().setName(previous);
        }
    }
}
