// Stand-in for WhisperLink's local transport lookup: no service of this process is exposed over a local channel here.
package unnamed;

import java.util.Set;

public final class LocalTransports {
    private LocalTransports() {
    }

    /** The transport to a service in this process, or null when there is none. */
    public static TransportResult getTransport(ConnectionRequest description, String channel, int timeout, Set excludedChannels) {
        return null;
    }
}
