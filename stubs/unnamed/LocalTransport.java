// Stand-in for WhisperLink's in-process transport, handed out unwrapped.
package unnamed;

public class LocalTransport extends Transport {
}
