// Stand-in for a piece of the Google Mobile Ads SDK's internals: hands out a task's result.
package unnamed;

public interface TaskFutureSource {
    TaskResult getTaskFuture();
}
