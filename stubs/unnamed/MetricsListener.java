// Stand-in for a piece of the Google Mobile Ads SDK internals: a listener of task timing events.
package unnamed;

public interface MetricsListener {
    void onQueued(String task);

    void onTaskFailed(TaskType type, String task, Throwable error);

    void onTaskStarted(String task, TaskType type);

    void onTaskSucceeded(String task, TaskType type);
}
