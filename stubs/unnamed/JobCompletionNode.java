// Stand-in for kotlinx.coroutines' internal JobNode (renamed copy in the app): a completion handler installed on a job.
package unnamed;

public abstract class JobCompletionNode {
    public State job;

    /** Whether the handler runs on cancelling rather than on completion. */
    public abstract boolean isOnCancelling();

    /** Runs when the job completes; cause is the failure or null. */
    public abstract void resumeWithException(Throwable cause);

    public final State getJob() {
        return job;
    }

    /** The job as the handler reads it. */
    public interface State {
        Object getState();
    }
}
