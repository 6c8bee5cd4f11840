// Stand-in for a piece of WhisperLink's mDNS discovery: the access levels of a service, as bits of its description.
package unnamed;

public final class AccessLevel {
    public static final int PUBLIC = 0;
    public static final int RESTRICTED = 1;
    public static final int INTERNAL = 2;
    public static final int PRIVATE = 4;

    private AccessLevel() {
    }
}
