// Stand-in for a queued WhisperLink discovery task on one transport.
package unnamed;

public class QueuedTask {
    public String transportId;
}
