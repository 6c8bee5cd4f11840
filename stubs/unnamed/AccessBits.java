// Stand-in for a piece of WhisperLink's mDNS discovery: combines access level bits.
package unnamed;

public final class AccessBits {
    private AccessBits() {
    }

    public static int mask(int... levels) {
        int mask = 0;
        for (int level : levels) {
            mask |= level;
        }
        return mask;
    }
}
