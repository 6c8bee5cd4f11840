// Stand-in for a queued WhisperLink discovery task on one transport.
package unnamed;

public class QueuedTask {
    public String transportId;
    /** Runs the task when a frame step hands it back (SwitchRunnable kind 5). */
    public Runner executor;

    public interface Runner {
        void dispatch(QueuedTask task);
    }
}
