// Stand-in for a piece of the Google Mobile Ads SDK's internals: a task's result.
package unnamed;

public class TaskResult {

    /** Runs the task's pending completion; the stand-in task has none. */
    public void invoke() {
    }
}
