// Stand-in for WhisperLink's device-found verifier: its dispatcher thread and executor.
package unnamed;

public class TransportQueueSet {
    public FoundDispatchThread foundThread;
    public final TaskExecutor foundExecutor = new TaskExecutor("DeviceFoundVerifier");
}
