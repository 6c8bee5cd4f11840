// Stand-in for WhisperLink's bit flag test on a description's security field.
package unnamed;

public final class FlagUtils {
    private FlagUtils() {
    }

    public static boolean hasFlag(int flags, SecurityFlags flag) {
        return (flags & flag.value) != 0;
    }

    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) != 0;
    }
}
