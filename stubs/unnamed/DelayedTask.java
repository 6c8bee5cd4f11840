// Stand-in for a delayed WhisperLink discovery task on one transport.
package unnamed;

public class DelayedTask {
    public String transportId;
}
