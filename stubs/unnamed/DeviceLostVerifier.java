// Stand-in for WhisperLink's device-lost verifier: its dispatcher thread and executor.
package unnamed;

public class DeviceLostVerifier {
    public DispatchThread dispatchThread;
    public final TaskExecutor executor = new TaskExecutor("DeviceLostVerifier");
}
