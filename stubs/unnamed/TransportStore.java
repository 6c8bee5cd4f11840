// Stand-in for WhisperLink's connectivity verifier: the device-lost and device-found verifiers.
package unnamed;

public class TransportStore {
    public boolean running;
    public final DeviceLostVerifier lostVerifier = new DeviceLostVerifier();
    public final TransportQueueSet foundVerifier = new TransportQueueSet();
}
