// Stand-in for WhisperLink's service description flag bits that pick a bridge or external connection (bit values of this stand-in).
package unnamed;

public final class ServiceFlags {
    /** Description flag: the service is reached through the bridge. */
    public static final int BRIDGE = 1;
    /** Access level bit of bridge services. */
    public static final int BRIDGE_ACCESS = 2;
    /** Security bit: the service is only reached over an external channel. */
    public static final int EXTERNAL = 4;

    private ServiceFlags() {
    }
}
